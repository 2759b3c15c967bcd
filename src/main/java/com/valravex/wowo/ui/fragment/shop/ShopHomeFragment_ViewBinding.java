/*
 * Connects ShopHomeFragment's grid and refresh layout to the views with ids shop_home_gridvew and
 * refreshLayout inside the given root view, and detaches both on unbind. The constructor is marked
 * for the UI thread. The target reference is held only until the one allowed unbind.
 */
package com.valravex.wowo.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.valravex.wowo.R;

public class ShopHomeFragment_ViewBinding implements Unbinder {
  private ShopHomeFragment target;

  @UiThread
  public ShopHomeFragment_ViewBinding(ShopHomeFragment target, View source) {
    this.target = target;

    // Throws with the field name in the message if the id is missing or the view is not a
    // GridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.shop_home_gridvew, "field 'gridView'", GridView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeFragment target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases both views so the fragment no longer holds them after unbinding.
    target.gridView = null;
    target.mRefreshLayout = null;
  }
}

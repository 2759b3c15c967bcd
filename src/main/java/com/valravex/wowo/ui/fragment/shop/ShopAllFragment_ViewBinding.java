/*
 * Connects ShopAllFragment's refresh layout and grid to the views with ids refreshLayout and
 * shop_all_gridvew inside the given root view, and detaches both on unbind. The constructor is
 * marked for the UI thread. The target reference lives only from construction until the single
 * permitted unbind.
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

public class ShopAllFragment_ViewBinding implements Unbinder {
  private ShopAllFragment target;

  @UiThread
  public ShopAllFragment_ViewBinding(ShopAllFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or the view is of the wrong type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.shop_all_gridvew, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAllFragment target = this.target;
    // Unbinding twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled so the fragment stops referencing views from the inflated layout.
    target.mRefreshLayout = null;
    target.gridView = null;
  }
}

/*
 * Connects ShopNewFragment's refresh layout and grid to the views with ids refreshLayout and
 * shop_new_gridvew inside the given root view, and detaches both on unbind. The constructor is
 * marked for the UI thread. The target reference lasts only until the single permitted unbind.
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

public class ShopNewFragment_ViewBinding implements Unbinder {
  private ShopNewFragment target;

  @UiThread
  public ShopNewFragment_ViewBinding(ShopNewFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, when the id is missing or the view has the wrong type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.shop_new_gridvew, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNewFragment target = this.target;
    // Stops a second unbind with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both references are dropped so the fragment releases its views.
    target.mRefreshLayout = null;
    target.gridView = null;
  }
}

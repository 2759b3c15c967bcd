/*
 * Assigns the order fragment's three layout views to its fields. Each lookup throws if its view is
 * missing or has the wrong type. unbind sets the fields back to null and throws if it is called a
 * second time. No click listeners are attached here.
 */
package com.valravex.wowo.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valravex.wowo.R;

public class ShoppingOrderFragment_ViewBinding implements Unbinder {
  private ShoppingOrderFragment target;

  @UiThread
  public ShoppingOrderFragment_ViewBinding(ShoppingOrderFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'listView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.ll_home_ae, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call to unbind fail the check above.
    this.target = null;

    target.listView = null;
    target.mRefreshLayout = null;
    target.linearlayout = null;
  }
}

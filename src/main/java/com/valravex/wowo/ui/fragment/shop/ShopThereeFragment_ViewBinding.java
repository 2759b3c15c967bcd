/*
 * Binds ShopThereeFragment's list and refresh layout by id into its fields, and clears those
 * fields again on unbind.
 */
package com.valravex.wowo.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.valravex.wowo.R;
import com.valravex.wowo.view.view.ListViewForScrollView;

public class ShopThereeFragment_ViewBinding implements Unbinder {
  private ShopThereeFragment target;

  @UiThread
  public ShopThereeFragment_ViewBinding(ShopThereeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or holds another view type, and the
    // message names the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.ll_hot_shop, "field 'listView'", ListViewForScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopThereeFragment target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mRefreshLayout = null;
  }
}

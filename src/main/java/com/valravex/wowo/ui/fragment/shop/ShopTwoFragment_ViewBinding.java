package com.valravex.wowo.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravex.wowo.R;
import com.valravex.wowo.view.view.HorizontalListView;

/**
 * Binds the horizontal list of recommended items of ShopTwoFragment.
 */
public class ShopTwoFragment_ViewBinding implements Unbinder {
  private ShopTwoFragment target;

  @UiThread
  public ShopTwoFragment_ViewBinding(ShopTwoFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.ll_new_shop, "field 'listView'", HorizontalListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}

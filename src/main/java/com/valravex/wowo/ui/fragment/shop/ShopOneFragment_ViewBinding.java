/*
 * Binds ShopOneFragment's banner and grid views by id into its fields, and clears those fields
 * again on unbind.
 */
package com.valravex.wowo.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valravex.wowo.R;
import com.valravex.wowo.view.view.MyGridView;

public class ShopOneFragment_ViewBinding implements Unbinder {
  private ShopOneFragment target;

  @UiThread
  public ShopOneFragment_ViewBinding(ShopOneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or is of another view
    // type, and the message names the field.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.shop_banner, "field 'convenientBanner'", ConvenientBanner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.home_gv, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOneFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.gridView = null;
  }
}

/*
 * Generated ButterKnife binding for SaleShopOrderActivity. The constructor finds each bound view
 * under the source root, assigns it to the activity's field and attaches a debounced click
 * listener to five views. Each listener calls onViewClicked, which switches on the view id. unbind
 * nulls the fields, detaches the listeners and then refuses a second call.
 */
package com.valravex.wowo.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;
import com.valravex.wowo.view.view.RoundImageView;

public class SaleShopOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private SaleShopOrderActivity target;

  /**
   * The five clickable views are kept so that unbind can remove their listeners.
   */
  private View viewIntegralLayout;
  private View viewBack;
  private View viewOrder;
  private View viewSubmit;
  private View viewDiscountLayout;

  @UiThread
  public SaleShopOrderActivity_ViewBinding(SaleShopOrderActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleShopOrderActivity_ViewBinding(final SaleShopOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description is used in that error message.
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_phone, "field 'mPhone'", TextView.class);
    target.mAddaress = Utils.findRequiredViewAsType(source, R.id.tv_shaop_order_address, "field 'mAddaress'", TextView.class);
    target.mAllmoeny = Utils.findRequiredViewAsType(source, R.id.all_moeny, "field 'mAllmoeny'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.tv_shop_sale_icon, "field 'mIcon'", RoundImageView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_sale_name, "field 'mShopName'", TextView.class);
    target.mPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_sale_pic, "field 'mPic'", RoundImageView.class);
    target.mSaleName = Utils.findRequiredViewAsType(source, R.id.tv_shop_sale_title, "field 'mSaleName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_sela_number, "field 'mNumber'", TextView.class);
    target.mAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_sela_all_moeny, "field 'mAllMoney'", TextView.class);
    target.mPirce = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_price, "field 'mPirce'", TextView.class);
    target.mTvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_discounts_moeny, "field 'mTvDiscounts'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_remark, "field 'mRemark'", TextView.class);
    target.mSpec = Utils.findRequiredViewAsType(source, R.id.tv_sale_spec, "field 'mSpec'", TextView.class);
    // mLL is both a bound field and a click target, so it is looked up once, cast for the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_item_shop_order_integral, "field 'mLL' and method 'onViewClicked'");
    target.mLL = Utils.castView(view, R.id.ll_item_shop_order_integral, "field 'mLL'", LinearLayout.class);
    viewIntegralLayout = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a fast
    // double tap on submit opens the payment screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_integral, "field 'mIntegral'", TextView.class);
    target.mSpecName = Utils.findRequiredViewAsType(source, R.id.tv_sale_specname, "field 'mSpecName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_order_item_discount, "method 'onViewClicked'");
    viewDiscountLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleShopOrderActivity target = this.target;
    // A second unbind throws instead of clearing fields on a target that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.mName = null;
    target.mPhone = null;
    target.mAddaress = null;
    target.mAllmoeny = null;
    target.mIcon = null;
    target.mShopName = null;
    target.mPic = null;
    target.mSaleName = null;
    target.mNumber = null;
    target.mAllMoney = null;
    target.mPirce = null;
    target.mTvDiscounts = null;
    target.mRemark = null;
    target.mSpec = null;
    target.mLL = null;
    target.mIntegral = null;
    target.mSpecName = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    viewIntegralLayout.setOnClickListener(null);
    viewIntegralLayout = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewDiscountLayout.setOnClickListener(null);
    viewDiscountLayout = null;
  }
}

/*
 * Connects IntegralActivity to its layout. The constructor finds the four text views and assigns
 * them to the activity's fields, then attaches a click listener to each of nine views. All nine
 * listeners call onViewClicked, which tells them apart by view id. Each clickable view is also
 * kept in a field of this binder so that unbind can remove its listener later. unbind may be
 * called once; it clears the activity's fields and the listeners so the views no longer point back
 * at the activity.
 */
package com.valravex.wowo.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind. A null value marks the binding as already
   * released.
   */
  private IntegralActivity target;

  /**
   * Kept only so that unbind can detach this view's listener. The same holds for each view field
   * below.
   */
  private View view2131296635;

  private View view2131297462;

  private View view2131296746;

  private View view2131296730;

  private View view2131296739;

  private View view2131296734;

  private View view2131296735;

  private View view2131296749;

  private View view2131296717;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Binds against the window's decor view, so every id must already be in the content set on the
    // activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception if the id is absent or the view is not a TextView. The description
    // string is used in that exception's message.
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.mCarScore = Utils.findRequiredViewAsType(source, R.id.tv_item_car_score, "field 'mCarScore'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_money, "field 'mMoney'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.tv_item_score, "field 'mScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_integral_record, "method 'onViewClicked'");
    view2131296635 = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_recharge, "method 'onViewClicked'");
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_award, "method 'onViewClicked'");
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_gain, "method 'onViewClicked'");
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_conversion, "method 'onViewClicked'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_deduction, "method 'onViewClicked'");
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_transfer, "method 'onViewClicked'");
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral_withdraw, "method 'onViewClicked'");
    view2131296717 = view;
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
    IntegralActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.mCarScore = null;
    target.mMoney = null;
    target.mScore = null;

    // Removing each listener drops the reference to the activity that the anonymous listener holds
    // through target.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
  }
}

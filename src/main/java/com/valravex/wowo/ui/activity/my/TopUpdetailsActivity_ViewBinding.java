/*
 * Connects TopUpdetailsActivity's title and detail text fields to their views, and undoes this in
 * unbind. The one-argument constructor binds against the window's decor view. The two-argument one
 * looks up each required view and hooks the back button to onViewClicked. unbind nulls the fields,
 * detaches the listener, and refuses a second call.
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

/**
 * Binds the title and the time, status, amount, payment and number texts of TopUpdetailsActivity;
 * the back button calls onViewClicked.
 */
public class TopUpdetailsActivity_ViewBinding implements Unbinder {
  private TopUpdetailsActivity target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View view2131558551;

  @UiThread
  public TopUpdetailsActivity_ViewBinding(TopUpdetailsActivity target) {
    // Binds from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpdetailsActivity_ViewBinding(final TopUpdetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout makes butterknife's Utils throw here, naming the
    // field.
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_desc_tiem, "field 'mTime'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_desc_status, "field 'mStatus'", TextView.class);
    target.mMoeny = Utils.findRequiredViewAsType(source, R.id.tv_desc_moeny, "field 'mMoeny'", TextView.class);
    target.mPay = Utils.findRequiredViewAsType(source, R.id.tv_desc_pay, "field 'mPay'", TextView.class);
    target.mSn = Utils.findRequiredViewAsType(source, R.id.tv_desc_sn, "field 'mSn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    view2131558551 = view;
    // Butterknife's DebouncingOnClickListener filters rapid repeated clicks before
    // target.onViewClicked is called.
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
    TopUpdetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.mTime = null;
    target.mStatus = null;
    target.mMoeny = null;
    target.mPay = null;
    target.mSn = null;

    // Dropping the listener stops it from holding the activity after unbind.
    view2131558551.setOnClickListener(null);
    view2131558551 = null;
  }
}

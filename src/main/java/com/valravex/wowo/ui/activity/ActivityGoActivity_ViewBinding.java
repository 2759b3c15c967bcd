/*
 * Binds ActivityGoActivity's image and countdown fields to views found by id, using the window's
 * decor view or a given root as the search root. The lookup fails if either view is missing or has
 * another type. unbind nulls both fields.
 */
package com.valravex.wowo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class ActivityGoActivity_ViewBinding implements Unbinder {
  private ActivityGoActivity target;

  @UiThread
  public ActivityGoActivity_ViewBinding(ActivityGoActivity target) {
    // With one argument, the activity's whole window is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGoActivity_ViewBinding(ActivityGoActivity target, View source) {
    this.target = target;

    target.mBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mBg'", ImageView.class);
    target.mCountDownTextView = Utils.findRequiredViewAsType(source, R.id.start_skip_count_down, "field 'mCountDownTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGoActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mCountDownTextView = null;
  }
}

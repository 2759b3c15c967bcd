/*
 * Binds VehicleActivity's title text and routes back-view clicks to onViewClicked. It keeps the
 * back view so unbind can detach its listener. unbind works once; a second call throws because
 * target is already null.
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

public class VehicleActivity_ViewBinding implements Unbinder {
  private VehicleActivity target;

  private View mBackView;

  @UiThread
  public VehicleActivity_ViewBinding(VehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleActivity_ViewBinding(final VehicleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when ui_title is absent or is not a
    // TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    mBackView = view;
    // Debounced, so a quick double tap on back calls onViewClicked once.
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
    VehicleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}

/*
 * Binds WithdrawSubmitActivity's title and password field from a source view. Clicks on both the
 * back view and the confirm view go to onViewClicked, which branches on the view id. Both
 * clickable views are held here so unbind can detach their listeners after clearing the activity's
 * fields. unbind may run only once.
 */
package com.valravex.wowo.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class WithdrawSubmitActivity_ViewBinding implements Unbinder {
  private WithdrawSubmitActivity target;

  private View mBackView;

  private View mOkView;

  @UiThread
  public WithdrawSubmitActivity_ViewBinding(WithdrawSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawSubmitActivity_ViewBinding(final WithdrawSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    // The password view must be an EditText; any other type, or a missing id, throws with this
    // description.
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ok, "method 'onViewClicked'");
    mOkView = view;
    // Debouncing keeps a rapid double tap on confirm from calling onViewClicked twice in a row.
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
    WithdrawSubmitActivity target = this.target;
    // Repeat calls throw, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.mPassword = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mOkView.setOnClickListener(null);
    mOkView = null;
  }
}

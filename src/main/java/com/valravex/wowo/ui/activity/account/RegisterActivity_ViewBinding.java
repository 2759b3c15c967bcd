/*
 * Connects RegisterActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view by id, casts it to the field's type and, for the six clickable
 * ids, installs a listener that forwards to onViewClicked. unbind reverses this by clearing the
 * fields and detaching the listeners. The binding keeps the target and each clickable view so that
 * unbind can still reach them after the lookup.
 */
package com.valravex.wowo.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a second unbind call is detected.
   */
  private RegisterActivity target;

  /**
   * This view is kept only so unbind can detach its listener.
   */
  private View tvAuthCodeView;

  private View tvYsxyView;

  private View tvYyCodeView;

  private View uiBackView;

  private View loginBtView;

  private View llAgreementView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in the error message.
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.text_agreement, "field 'mTvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auth_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_auth_code, "field 'mTvCode'", TextView.class);
    tvAuthCodeView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished dispatching, then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.et_register_username, "field 'mUsername'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'mPassword'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mCode'", EditText.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.ck_register_chkced, "field 'mCheckbox'", CheckBox.class);
    target.mYqm = Utils.findRequiredViewAsType(source, R.id.et_register_code_ren, "field 'mYqm'", EditText.class);
    target.mASD = Utils.findRequiredViewAsType(source, R.id.asd, "field 'mASD'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ysxy, "field 'mYsxy' and method 'onViewClicked'");
    target.mYsxy = Utils.castView(view, R.id.tv_ysxy, "field 'mYsxy'", TextView.class);
    tvYsxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yy_code, "field 'mYYcode' and method 'onViewClicked'");
    target.mYYcode = Utils.castView(view, R.id.tv_yy_code, "field 'mYYcode'", TextView.class);
    tvYyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ui_back, login_bt and ll_agreement have no field on the activity, so only the listener view
    // is kept for each.
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    uiBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'onViewClicked'");
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onViewClicked'");
    llAgreementView = view;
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
    RegisterActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any activity code that touches them
    // must not run.
    target.mTvAgreement = null;
    target.mTvCode = null;
    target.mUsername = null;
    target.mPassword = null;
    target.mCode = null;
    target.mCheckbox = null;
    target.mYqm = null;
    target.mASD = null;
    target.mYsxy = null;
    target.mYYcode = null;

    // Detaching each listener stops a late click from reaching the activity after unbind.
    tvAuthCodeView.setOnClickListener(null);
    tvAuthCodeView = null;
    tvYsxyView.setOnClickListener(null);
    tvYsxyView = null;
    tvYyCodeView.setOnClickListener(null);
    tvYyCodeView = null;
    uiBackView.setOnClickListener(null);
    uiBackView = null;
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
  }
}

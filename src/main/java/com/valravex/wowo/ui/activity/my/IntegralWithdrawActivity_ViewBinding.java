/*
 * Binds IntegralWithdrawActivity's title, card image, card name and number, amount field and
 * confirm button from the layout. Clicks on the confirm button, back button and card row go to
 * onViewClicked through debouncing listeners. The three clickable views are kept so that unbind
 * can detach their listeners. unbind may run once and sets every field it filled back to null.
 */
package com.valravex.wowo.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class IntegralWithdrawActivity_ViewBinding implements Unbinder {
  private IntegralWithdrawActivity target;

  private View view2131296359;

  private View view2131297462;

  private View view2131296987;

  @UiThread
  public IntegralWithdrawActivity_ViewBinding(IntegralWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralWithdrawActivity_ViewBinding(final IntegralWithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.mBankPoho = Utils.findRequiredViewAsType(source, R.id.iv_card_poho, "field 'mBankPoho'", ImageView.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mBankName'", TextView.class);
    target.mBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'mBankNumber'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.edit_integral_exchange_exchange_num, "field 'mNum'", EditText.class);
    // The confirm button is both a field and a click target. It is found once as a plain View,
    // cast to Button for mOk, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.bt_withdraw_ok, "field 'mOk' and method 'onViewClicked'");
    // castView throws an exception if the view with this id is not a Button.
    target.mOk = Utils.castView(view, R.id.bt_withdraw_ok, "field 'mOk'", Button.class);
    view2131296359 = view;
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
    view = Utils.findRequiredView(source, R.id.rl_withdraw, "method 'onViewClicked'");
    view2131296987 = view;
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
    IntegralWithdrawActivity target = this.target;
    // target doubles as the released flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.mBankPoho = null;
    target.mBankName = null;
    target.mBankNumber = null;
    target.mNum = null;
    target.mOk = null;

    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
  }
}

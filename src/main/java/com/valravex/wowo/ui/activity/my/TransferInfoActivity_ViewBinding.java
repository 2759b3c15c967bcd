/*
 * Looks up TransferInfoActivity's title, radio group, clear icon, amount text, remark field and
 * three radio buttons inside a source view and stores them on the activity's fields. It also
 * routes clicks on the confirm button and on the back view to the activity's onViewClicked. Every
 * lookup is required, so the constructor only succeeds once the activity's layout holds all these
 * ids. unbind reverses the work once, nulling the fields and detaching both listeners.
 */
package com.valravex.wowo.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class TransferInfoActivity_ViewBinding implements Unbinder {
  private TransferInfoActivity target;

  /**
   * Kept here as well as on the activity, because unbind nulls the activity's mBtnOk field before
   * it detaches this view's listener.
   */
  private View mBtnOkView;

  private View mBackView;

  @UiThread
  public TransferInfoActivity_ViewBinding(TransferInfoActivity target) {
    // The one-argument form searches the whole window decor view, so an id anywhere in the
    // activity's window is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferInfoActivity_ViewBinding(final TransferInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.rgContent = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'rgContent'", RadioGroup.class);
    target.mClean = Utils.findRequiredViewAsType(source, R.id.iv_clear_tansfer, "field 'mClean'", ImageView.class);
    // Found as a plain View first, so one lookup serves both the Button cast below and the
    // listener. The description string only appears in the exception thrown when the id is missing
    // or the cast fails.
    view = Utils.findRequiredView(source, R.id.bt_transfer_info, "field 'mBtnOk' and method 'onViewClicked'");
    target.mBtnOk = Utils.castView(view, R.id.bt_transfer_info, "field 'mBtnOk'", Button.class);
    mBtnOkView = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_transfer_info_moeny, "field 'mMoney'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.et_search_tansfer, "field 'mRemark'", EditText.class);
    target.mCar_score = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mCar_score'", RadioButton.class);
    target.mCar_money = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'mCar_money'", RadioButton.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.rb_theree, "field 'mScore'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    mBackView = view;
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
    TransferInfoActivity target = this.target;
    // A second unbind call throws here instead of passing silently, because the first call nulls
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.rgContent = null;
    target.mClean = null;
    target.mBtnOk = null;
    target.mMoney = null;
    target.mRemark = null;
    target.mCar_score = null;
    target.mCar_money = null;
    target.mScore = null;

    mBtnOkView.setOnClickListener(null);
    mBtnOkView = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}

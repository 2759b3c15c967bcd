/*
 * Binds IntegralTypeActivity's title, radio group, four radio buttons, and back and confirm
 * buttons to views under a source view. Both buttons are routed to onViewClicked, and unbind
 * clears everything. The one-argument constructor looks in the activity's whole window.
 */
package com.valravex.wowo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class IntegralTypeActivity_ViewBinding implements Unbinder {
  private IntegralTypeActivity target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view2131297462;

  /**
   * Holds the confirm view for the same reason.
   */
  private View view2131296370;

  @UiThread
  public IntegralTypeActivity_ViewBinding(IntegralTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralTypeActivity_ViewBinding(final IntegralTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or not of the stated type, naming the
    // field in the message.
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.rgContent = Utils.findRequiredViewAsType(source, R.id.radioGroup_integral, "field 'rgContent'", RadioGroup.class);
    target.mMember = Utils.findRequiredViewAsType(source, R.id.rb_member, "field 'mMember'", RadioButton.class);
    target.mDiamond = Utils.findRequiredViewAsType(source, R.id.rb_diamond, "field 'mDiamond'", RadioButton.class);
    target.mWash = Utils.findRequiredViewAsType(source, R.id.rb_wash, "field 'mWash'", RadioButton.class);
    target.mCelan = Utils.findRequiredViewAsType(source, R.id.rb_clean, "field 'mCelan'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm shares onViewClicked with back, and the activity tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.button_pay_type_choose, "method 'onViewClicked'");
    view2131296370 = view;
    // Debouncing keeps a quick double tap from posting the choice twice.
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
    IntegralTypeActivity target = this.target;
    // A second unbind finds target null and throws, so clearing happens once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.rgContent = null;
    target.mMember = null;
    target.mDiamond = null;
    target.mWash = null;
    target.mCelan = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}

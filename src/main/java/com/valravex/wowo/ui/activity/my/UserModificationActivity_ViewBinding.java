/*
 * Binds UserModificationActivity's title, name field and remark field from a source view. Clicks
 * on the confirm view and the back view go to onViewClicked, which tells them apart by view id.
 * unbind may run once; it clears the three fields and detaches both listeners held in mOkView and
 * mBackView.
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

public class UserModificationActivity_ViewBinding implements Unbinder {
  private UserModificationActivity target;

  private View mOkView;

  private View mBackView;

  @UiThread
  public UserModificationActivity_ViewBinding(UserModificationActivity target) {
    // Searches the full window decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserModificationActivity_ViewBinding(final UserModificationActivity target, View source) {
    this.target = target;

    View view;
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.mEditTete = Utils.findRequiredViewAsType(source, R.id.edit_set_name, "field 'mEditTete'", EditText.class);
    target.mBz = Utils.findRequiredViewAsType(source, R.id.edit_set_bz, "field 'mBz'", EditText.class);
    // The confirm view is held only here, not on the activity, so that unbind can clear its
    // listener. A missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.tv_modification_ok, "method 'onViewClicked'");
    mOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    UserModificationActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.mEditTete = null;
    target.mBz = null;

    mOkView.setOnClickListener(null);
    mOkView = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}

/*
 * Binds MessageActivity's annotated view fields and its back-button click when constructed, and
 * releases them in unbind. The one-argument constructor uses the activity's decor view as the root
 * for lookups. Each lookup is required, so a missing id stops binding with an exception that names
 * the field. unbind nulls every bound field, detaches the click listener, and throws if it is
 * called a second time.
 */
package com.valravex.wowo.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valravex.wowo.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View uiBackView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.rgContent = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'rgContent'", RadioGroup.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'listView'", ListView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.ll_home_ac, "field 'linearlayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    uiBackView = view;
    // The debouncing listener ignores a click that follows too closely after another, then
    // forwards to onViewClicked.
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
    MessageActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.rgContent = null;
    target.listView = null;
    target.linearlayout = null;
    target.mRefreshLayout = null;

    uiBackView.setOnClickListener(null);
    uiBackView = null;
  }
}

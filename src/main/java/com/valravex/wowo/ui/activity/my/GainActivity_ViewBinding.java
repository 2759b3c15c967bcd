/*
 * Connects GainActivity to its layout. It looks up the title view into mTtile and routes back
 * clicks, through a debouncing listener, to onViewClicked. unbind clears the field and the
 * listener.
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

public class GainActivity_ViewBinding implements Unbinder {
  private GainActivity target;

  private View viewUiBack;

  @UiThread
  public GainActivity_ViewBinding(GainActivity target) {
    // The decor view is the lookup root, so the title and back views must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GainActivity_ViewBinding(final GainActivity target, View source) {
    this.target = target;

    View view;
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    viewUiBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GainActivity target = this.target;
    // Calling unbind a second time throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;

    viewUiBack.setOnClickListener(null);
    viewUiBack = null;
  }
}

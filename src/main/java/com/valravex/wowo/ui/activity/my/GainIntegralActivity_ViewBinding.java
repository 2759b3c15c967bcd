/*
 * Connects GainIntegralActivity to its layout. It looks up the title view into mTtile and sends
 * back clicks, through a debouncing listener, to onViewClicked. unbind drops the field and
 * detaches the listener.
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

public class GainIntegralActivity_ViewBinding implements Unbinder {
  private GainIntegralActivity target;

  private View viewUiBack;

  @UiThread
  public GainIntegralActivity_ViewBinding(GainIntegralActivity target) {
    // Lookups start at the window's decor view, so the layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GainIntegralActivity_ViewBinding(final GainIntegralActivity target, View source) {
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
    GainIntegralActivity target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;

    viewUiBack.setOnClickListener(null);
    viewUiBack = null;
  }
}

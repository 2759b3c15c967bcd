/*
 * Connects HistoryOpinionActivity to its layout. It looks up the title, history list and refresh
 * layout into the activity's fields. It also routes back clicks, through a debouncing listener, to
 * onViewClicked. unbind nulls those fields and detaches the listener, and a second unbind throws.
 */
package com.valravex.wowo.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valravex.wowo.R;

public class HistoryOpinionActivity_ViewBinding implements Unbinder {
  private HistoryOpinionActivity target;

  private View viewUiBack;

  @UiThread
  public HistoryOpinionActivity_ViewBinding(HistoryOpinionActivity target) {
    // Lookups start at the decor view, so all three views must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryOpinionActivity_ViewBinding(final HistoryOpinionActivity target, View source) {
    this.target = target;

    View view;
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    // Throws if lv_history_opinion is missing or not a ListView; the quoted text names the field
    // in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_history_opinion, "field 'listView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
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
    HistoryOpinionActivity target = this.target;
    // target is nulled before the fields, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.listView = null;
    target.mRefreshLayout = null;

    viewUiBack.setOnClickListener(null);
    viewUiBack = null;
  }
}

/*
 * Binds RecordAllFragment's list, refresh layout, total labels and month label from the inflated
 * view, and routes clicks on the month label to onViewClicked. unbind clears the fields and
 * detaches that click listener.
 */
package com.valravex.wowo.ui.fragment.my;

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

public class RecordAllFragment_ViewBinding implements Unbinder {
  private RecordAllFragment target;

  private View mTimeView;

  @UiThread
  public RecordAllFragment_ViewBinding(final RecordAllFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'listView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mExpend = Utils.findRequiredViewAsType(source, R.id.tv_integral_expend, "field 'mExpend'", TextView.class);
    target.mIncome = Utils.findRequiredViewAsType(source, R.id.tv_integral_income, "field 'mIncome'", TextView.class);
    // The month label is looked up once and used for both the field and the click listener. The
    // view is kept in mTimeView so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.tv_integral_time, "field 'mTime' and method 'onViewClicked'");
    target.mTime = Utils.castView(view, R.id.tv_integral_time, "field 'mTime'", TextView.class);
    mTimeView = view;
    // The debouncing listener drops clicks that follow one another too quickly, then forwards the
    // accepted click to onViewClicked.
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
    RecordAllFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mRefreshLayout = null;
    target.mExpend = null;
    target.mIncome = null;
    target.mTime = null;

    // The listener is removed through the kept view, because the fragment's mTime field has
    // already been nulled above.
    mTimeView.setOnClickListener(null);
    mTimeView = null;
  }
}

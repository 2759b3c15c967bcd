package com.valravex.wowo.ui.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valravex.wowo.R;

/**
 * Binds the expense list and its refresh layout of CarExpenseFragment.
 */
public class CarExpenseFragment_ViewBinding implements Unbinder {
  private CarExpenseFragment target;

  @UiThread
  public CarExpenseFragment_ViewBinding(CarExpenseFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_expense_calenadr, "field 'listView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarExpenseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mRefreshLayout = null;
  }
}

/*
 * Binds CarOrderListActivity's views and click handlers. The constructor looks up five views by id
 * under the given root, stores them in the activity's fields and routes clicks on
 * tv_car_order_type and ui_back to onViewClicked. unbind clears those fields and listeners and can
 * run only once.
 */
package com.valravex.wowo.ui.activity.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valravex.wowo.R;

public class CarOrderListActivity_ViewBinding implements Unbinder {
  private CarOrderListActivity target;

  private View view2131297219;

  private View view2131297462;

  @UiThread
  public CarOrderListActivity_ViewBinding(CarOrderListActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarOrderListActivity_ViewBinding(final CarOrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'listView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.ll_home_ae, "field 'linearlayout'", LinearLayout.class);
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_order_type, "field 'mCarOrderType' and method 'onViewClicked'");
    target.mCarOrderType = Utils.castView(view, R.id.tv_car_order_type, "field 'mCarOrderType'", TextView.class);
    // Kept so unbind can remove the listener later.
    view2131297219 = view;
    // The debouncing listener drops repeat clicks that arrive right after one it has just passed
    // on, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ui_back has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    view2131297462 = view;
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
    CarOrderListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mRefreshLayout = null;
    target.linearlayout = null;
    target.mTtile = null;
    target.mCarOrderType = null;

    // Listeners are removed so these views no longer call back into the released activity.
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
  }
}

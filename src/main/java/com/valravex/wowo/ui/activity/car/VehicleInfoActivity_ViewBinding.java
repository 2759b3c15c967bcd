/*
 * Connects VehicleInfoActivity's title and list fields and its two click targets, back and add, to
 * views under a root view, and releases them in unbind. Clicks pass through debouncing listeners
 * to onViewClicked. The click views are kept here only so that unbind can detach their listeners.
 * unbind can run once; a second call throws IllegalStateException.
 */
package com.valravex.wowo.ui.activity.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;
import com.valravex.wowo.view.view.ListViewForScrollView;

public class VehicleInfoActivity_ViewBinding implements Unbinder {
  private VehicleInfoActivity target;

  private View view2131297462;

  private View view2131296703;

  @UiThread
  public VehicleInfoActivity_ViewBinding(VehicleInfoActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleInfoActivity_ViewBinding(final VehicleInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    // Throws if lv_vehicle_info is missing or is not a ListViewForScrollView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_vehicle_info, "field 'listView'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cehicle_add, "method 'onViewClicked'");
    view2131296703 = view;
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
    VehicleInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.listView = null;

    // Removing the listeners drops their reference to the activity before the stored views are
    // cleared.
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
  }
}

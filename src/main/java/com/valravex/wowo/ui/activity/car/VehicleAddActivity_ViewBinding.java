/*
 * Connects VehicleAddActivity's annotated TextView fields and its five click targets to views
 * found under a root view, and undoes this in unbind. The two-argument constructor looks up each
 * view, stores it in the activity, and routes clicks through debouncing listeners to
 * onViewClicked. Each click view is also kept here only so that unbind can detach its listener.
 * unbind can run once; a second call throws.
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

public class VehicleAddActivity_ViewBinding implements Unbinder {
  private VehicleAddActivity target;

  private View view2131297452;

  private View view2131297462;

  private View view2131296986;

  private View view2131296769;

  private View view2131296358;

  @UiThread
  public VehicleAddActivity_ViewBinding(VehicleAddActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleAddActivity_ViewBinding(final VehicleAddActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view has a
    // different type.
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'mTvType'", TextView.class);
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_color, "field 'mTvColor'", TextView.class);
    target.tv_vehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle, "field 'tv_vehicle'", TextView.class);
    // tv_vehicle_code is both the mTvCarcod field and a click target, so a single lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.tv_vehicle_code, "field 'mTvCarcod' and method 'onViewClicked'");
    target.mTvCarcod = Utils.castView(view, R.id.tv_vehicle_code, "field 'mTvCarcod'", TextView.class);
    view2131297452 = view;
    // The debouncing listener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mColor = Utils.findRequiredViewAsType(source, R.id.tv_text_color, "field 'mColor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vehicle_type, "method 'onViewClicked'");
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vehicle_color_item, "method 'onViewClicked'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_vehilce_ok, "method 'onViewClicked'");
    view2131296358 = view;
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
    VehicleAddActivity target = this.target;
    // Because target is nulled just below, a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point into the old view tree.
    target.mTtile = null;
    target.mTvType = null;
    target.mTvColor = null;
    target.tv_vehicle = null;
    target.mTvCarcod = null;
    target.mColor = null;

    // Each listener refers to the activity, so detaching it and dropping the stored view releases
    // that reference.
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}

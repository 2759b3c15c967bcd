/*
 * Fills CarFragment's five view fields from the inflated layout when constructed and clears them
 * again in unbind; BaseFragment makes it through ButterKnife.bind and calls unbind from
 * onDestroyView.
 */
package com.valravex.wowo.ui.fragment.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

/**
 * Binds the three entries, the news list and its empty text of CarFragment; its clicks are set in
 * initView.
 */
public class CarFragment_ViewBinding implements Unbinder {
  private CarFragment target;

  @UiThread
  public CarFragment_ViewBinding(CarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so a layout mismatch fails at bind time.
    target.mWash = Utils.findRequiredViewAsType(source, R.id.tv_car_wash, "field 'mWash'", TextView.class);
    target.mVehicle = Utils.findRequiredViewAsType(source, R.id.tv_car_vehicle, "field 'mVehicle'", TextView.class);
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.tv_car_order, "field 'mOrder'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_car_headline, "field 'mListView'", ListView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.tv_car_empty, "field 'mEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, CarFragment code running past onDestroyView sees null views.
    target.mWash = null;
    target.mVehicle = null;
    target.mOrder = null;
    target.mListView = null;
    target.mEmpty = null;
  }
}

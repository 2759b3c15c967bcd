/*
 * Binds CarBeautyActivity's list and search fields to their layout views and routes clicks on
 * seek_clean to onViewClicked. unbind clears both fields and the listener, and it throws if called
 * a second time.
 */
package com.valravex.wowo.ui.activity.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class CarBeautyActivity_ViewBinding implements Unbinder {
  private CarBeautyActivity target;

  private View seekCleanView;

  @UiThread
  public CarBeautyActivity_ViewBinding(CarBeautyActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBeautyActivity_ViewBinding(final CarBeautyActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_car_beauty, "field 'listView'", ListView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", EditText.class);
    // Only the listener view is kept because the activity has no field for seek_clean.
    view = Utils.findRequiredView(source, R.id.seek_clean, "method 'onViewClicked'");
    seekCleanView = view;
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
    CarBeautyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mSearch = null;

    seekCleanView.setOnClickListener(null);
    seekCleanView = null;
  }
}

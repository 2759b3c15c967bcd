/*
 * Connects MotorcycleActivity's views: it looks up the list and search field by id and stores them
 * in the activity's fields. It also routes debounced clicks on seek_clean to onViewClicked. Unbind
 * reverses all of this.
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

public class MotorcycleActivity_ViewBinding implements Unbinder {
  private MotorcycleActivity target;

  private View seekCleanView;

  @UiThread
  public MotorcycleActivity_ViewBinding(MotorcycleActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotorcycleActivity_ViewBinding(final MotorcycleActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is absent or the view has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_car_beauty, "field 'listView'", ListView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", EditText.class);
    // Kept so unbind can detach the listener later.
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
    MotorcycleActivity target = this.target;
    // The target is nulled first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mSearch = null;

    // Removes the listener, which captures the activity, so the view no longer keeps it reachable.
    seekCleanView.setOnClickListener(null);
    seekCleanView = null;
  }
}

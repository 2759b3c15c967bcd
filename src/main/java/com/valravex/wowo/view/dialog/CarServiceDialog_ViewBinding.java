/*
 * Connects CarServiceDialog's two button views to its onClick method and later disconnects them.
 * The constructor finds each view by id under a root view, keeps it in a field and gives it a
 * debouncing click listener that forwards to target.onClick. unbind removes those listeners and
 * drops the references.
 */
package com.valravex.wowo.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class CarServiceDialog_ViewBinding implements Unbinder {
  private CarServiceDialog target;

  private View view2131297376;

  private View view2131297377;

  @UiThread
  public CarServiceDialog_ViewBinding(CarServiceDialog target) {
    // With no root given, the dialog window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarServiceDialog_ViewBinding(final CarServiceDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under the root, and the text passed here
    // names the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_service_clean, "method 'onClick'");
    view2131297376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_ok, "method 'onClick'");
    view2131297377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
  }
}

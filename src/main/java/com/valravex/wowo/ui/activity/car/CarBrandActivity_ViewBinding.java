/*
 * Butter Knife binding: the constructor assigns the title and list views into the activity's
 * fields and routes back-button clicks to onViewClicked. unbind clears those fields and the
 * listener, and may run only once.
 */
package com.valravex.wowo.ui.activity.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

/**
 * Binds the title and the brand list of CarBrandActivity; the back button calls onViewClicked.
 */
public class CarBrandActivity_ViewBinding implements Unbinder {
  private CarBrandActivity target;

  private View view2131558551;

  @UiThread
  public CarBrandActivity_ViewBinding(CarBrandActivity target) {
    // Uses the activity's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBrandActivity_ViewBinding(final CarBrandActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type; the quoted text names the field in that
    // error.
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_mail_detail, "field 'rvDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    view2131558551 = view;
    // Debouncing ignores a second click that comes before the first has been handled.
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
    CarBrandActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.rvDetail = null;

    view2131558551.setOnClickListener(null);
    view2131558551 = null;
  }
}

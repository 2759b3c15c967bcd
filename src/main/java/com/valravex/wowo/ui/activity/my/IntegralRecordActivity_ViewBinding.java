/*
 * Binds IntegralRecordActivity's title, ViewPager and TabLayout fields from the layout.
 * Back-button clicks go to onViewClicked through a debouncing listener. unbind, allowed once, sets
 * those fields to null and removes the listener from the back view it kept.
 */
package com.valravex.wowo.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class IntegralRecordActivity_ViewBinding implements Unbinder {
  private IntegralRecordActivity target;

  private View view2131297462;

  @UiThread
  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target) {
    // Uses the decor view as the root, so the views must already be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRecordActivity_ViewBinding(final IntegralRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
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
    IntegralRecordActivity target = this.target;
    // Throws on a second call, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.viewPager = null;
    target.tabLayout = null;

    view2131297462.setOnClickListener(null);
    view2131297462 = null;
  }
}

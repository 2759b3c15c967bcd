/*
 * Connects AboutActivity's annotated fields and click handler to its views through ButterKnife.
 * The constructor finds each view by id, assigns the two TextViews, and gives four clickable views
 * a debouncing listener that forwards to onViewClicked. It keeps the target and each clicked view,
 * so that unbind can later detach the listeners and null the fields. unbind may run only once per
 * binding.
 */
package com.valravex.wowo.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131297462;

  private View view2131297378;

  private View view2131297089;

  private View view2131297087;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set.
    // findRequiredView throws if an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTitle'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.text_about_versions, "field 'mCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    view2131297462 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_url, "method 'onViewClicked'");
    view2131297378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_about_website, "method 'onViewClicked'");
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_about_clause, "method 'onViewClicked'");
    view2131297087 = view;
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
    AboutActivity target = this.target;
    // Clearing target first makes a second unbind call fail at once with this exception instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCode = null;

    // Removing each listener drops the anonymous listener's hold on the activity, so the activity
    // can be garbage-collected after unbind.
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131297378.setOnClickListener(null);
    view2131297378 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
  }
}

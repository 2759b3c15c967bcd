/*
 * Connects HtmlActivity's title and body fields and its back button to views found under a source
 * view, and undoes that in unbind. The one-argument constructor searches the activity's whole
 * window, and unbind can succeed only once.
 */
package com.valravex.wowo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class HtmlActivity_ViewBinding implements Unbinder {
  private HtmlActivity target;

  /**
   * Keeps the back view so unbind can detach its click listener.
   */
  private View view2131297462;

  @UiThread
  public HtmlActivity_ViewBinding(HtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlActivity_ViewBinding(final HtmlActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.tv_html_desc, "field 'mDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    view2131297462 = view;
    // The debouncing listener passes rapid repeated taps on to onViewClicked only once.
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
    HtmlActivity target = this.target;
    // A second call finds target already null and throws, so bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.mDesc = null;

    view2131297462.setOnClickListener(null);
    view2131297462 = null;
  }
}

/*
 * Connects ImgaerActivity's title and WebView fields and its back button to views found under a
 * source view, and releases them in unbind. The one-argument constructor searches the activity's
 * whole window, and unbind succeeds only once.
 */
package com.valravex.wowo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class ImgaerActivity_ViewBinding implements Unbinder {
  private ImgaerActivity target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view2131297462;

  @UiThread
  public ImgaerActivity_ViewBinding(ImgaerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgaerActivity_ViewBinding(final ImgaerActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTitle'", TextView.class);
    // A required lookup throws if the id is missing or the view is not a WebView, naming the field
    // in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    view2131297462 = view;
    // Repeated rapid taps reach onViewClicked once, because the listener debounces them.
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
    ImgaerActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.webView = null;

    view2131297462.setOnClickListener(null);
    view2131297462 = null;
  }
}

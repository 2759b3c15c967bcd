/*
 * Attaches BankActivity's title and bank list views and its back-control click handler, looking up
 * each one under the given root view, and releases them all in unbind.
 */
package com.valravex.wowo.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class BankActivity_ViewBinding implements Unbinder {
  private BankActivity target;

  private View uiBackView;

  @UiThread
  public BankActivity_ViewBinding(BankActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankActivity_ViewBinding(final BankActivity target, View source) {
    this.target = target;

    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_bank, "field 'listView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    uiBackView = view;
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
    BankActivity target = this.target;
    // A binding can be released only once; the nulled target marks it as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.listView = null;

    // Detaching the listener stops a late tap from reaching the released activity.
    uiBackView.setOnClickListener(null);
    uiBackView = null;
  }
}

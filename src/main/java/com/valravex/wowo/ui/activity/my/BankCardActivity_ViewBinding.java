/*
 * Binds BankCardActivity's title and card list, and sends clicks on the back control and on the
 * add-card row to its onViewClicked, which tells them apart by view id. unbind clears the fields
 * and both listeners and refuses a second call.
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

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View uiBackView;

  /**
   * Kept so that unbind can remove the add-card row's listener.
   */
  private View integralCardAddView;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_bankcard, "field 'listView'", ListView.class);
    View view;
    // Both clickable views share one local variable; each is stored in its own field before the
    // variable is reused.
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    uiBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integral_card_add, "method 'onViewClicked'");
    integralCardAddView = view;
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
    BankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.listView = null;

    // Both listeners are removed so that no tap after unbind reaches the activity.
    uiBackView.setOnClickListener(null);
    uiBackView = null;
    integralCardAddView.setOnClickListener(null);
    integralCardAddView = null;
  }
}

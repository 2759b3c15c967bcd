/*
 * Binds AddressActivity's title and list fields and its two clickable views through ButterKnife.
 * The back and add views forward debounced clicks to onViewClicked. Row taps are not wired here;
 * the activity sets its own item listener. unbind runs once, nulls both fields and detaches both
 * listeners.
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

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View view2131297462;

  private View view2131296341;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Searches from the window's decor view, so the content view must be set first, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTitle'", TextView.class);
    // listView must be a ListView; a view of another type under this id makes the lookup throw.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_address_add, "method 'onViewClicked'");
    view2131296341 = view;
    // Debouncing stops a double tap on the add button from opening two add forms.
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
    AddressActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.listView = null;

    // Detaching the listeners lets the activity be freed after unbind.
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}

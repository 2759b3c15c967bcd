/*
 * Binds AddressAddActivity's title, region, name, phone and address views from a root view onto
 * the activity's fields, and sends clicks on the region text, the back control and the confirm
 * button to the activity's single onViewClicked handler. The constructor does every lookup at once
 * and throws if a required view is absent. unbind reverses this work by clearing the fields and
 * the listeners, and it may run only once for each binding.
 */
package com.valravex.wowo.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; it is null after unbind, which is how a second
   * unbind is detected.
   */
  private AddressAddActivity target;

  /**
   * Clickable views are kept in fields so that unbind can detach their listeners later.
   */
  private View addressRegionView;

  private View uiBackView;

  private View addressAddOkView;

  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding; the description text appears in the
    // error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_address_region, "field 'mTvRegion' and method 'onViewClicked'");
    target.mTvRegion = Utils.castView(view, R.id.tv_address_region, "field 'mTvRegion'", TextView.class);
    addressRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_addrss_iphone, "field 'mPhone'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.et_address_address, "field 'mAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    uiBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address_add_ok, "method 'onViewClicked'");
    addressAddOkView = view;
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
    AddressAddActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.mTvRegion = null;
    target.mName = null;
    target.mPhone = null;
    target.mAddress = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the released activity.
    addressRegionView.setOnClickListener(null);
    addressRegionView = null;
    uiBackView.setOnClickListener(null);
    uiBackView = null;
    addressAddOkView.setOnClickListener(null);
    addressAddOkView = null;
  }
}

/*
 * Butter Knife binding for ShopcartActivity. The constructor finds each bound view under the given
 * root and casts it to the field's type. It gives the edit, settle, select-all and back views a
 * click listener that calls onClick. unbind nulls the fields and removes those four listeners.
 * Each lookup is required, so a view missing from the layout or of the wrong type throws during
 * binding.
 */
package com.valravex.wowo.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valravex.wowo.R;
import com.valravex.wowo.view.tool.SmoothCheckBox;

public class ShopcartActivity_ViewBinding implements Unbinder {
  private ShopcartActivity target;

  /**
   * These four view fields hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view7f090068;

  private View view7f09007b;

  private View view7f090069;

  private View view7f0904b6;

  @UiThread
  public ShopcartActivity_ViewBinding(ShopcartActivity target) {
    // The one-argument form binds against the window's decor view, so it must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopcartActivity_ViewBinding(final ShopcartActivity target, View source) {
    this.target = target;

    View view;
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    // The description strings passed to Utils appear only in the exception message when a view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_Edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_Edit, "field 'btnEdit'", Button.class);
    view7f090068 = view;
    // All four clickable views share target.onClick, which branches on the view id. Debouncing
    // ignores repeat taps that arrive together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_discover, "field 'listView'", ExpandableListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_SelectAll, "field 'cbSelectAll' and method 'onClick'");
    // The select-all box is bound both as a SmoothCheckBox field and as a click source. Its click
    // reaches onClick, which calls selectAll.
    target.cbSelectAll = Utils.castView(view, R.id.cb_SelectAll, "field 'cbSelectAll'", SmoothCheckBox.class);
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_AllMoney, "field 'tvAllMoney'", TextView.class);
    target.tvTransport = Utils.findRequiredViewAsType(source, R.id.tv_Transport, "field 'tvTransport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_Settlement, "field 'btnSettlement' and method 'onClick'");
    target.btnSettlement = Utils.castView(view, R.id.btn_Settlement, "field 'btnSettlement'", Button.class);
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    // The back view has no field on the activity. Only its listener is set, and it is stored so
    // unbind can remove it.
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onClick'");
    view7f0904b6 = view;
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
    ShopcartActivity target = this.target;
    // unbind works only once. After the first call, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.mTtile = null;
    target.btnEdit = null;
    target.listView = null;
    target.mRefreshLayout = null;
    target.cbSelectAll = null;
    target.tvAllMoney = null;
    target.tvTransport = null;
    target.btnSettlement = null;
    target.activityMain = null;

    // Removing the listeners drops each view's reference, through its anonymous listener, back to
    // the activity.
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f0904b6.setOnClickListener(null);
    view7f0904b6 = null;
  }
}

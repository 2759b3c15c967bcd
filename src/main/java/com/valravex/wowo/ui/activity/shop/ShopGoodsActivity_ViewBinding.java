/*
 * Fills the activity's view fields from a root view and wires the back button through a debounced
 * listener; unbind undoes all of it and may run only once, because a second call finds the target
 * already null and throws.
 */
package com.valravex.wowo.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valravex.wowo.R;

/**
 * Binds the goods grid, the title and the refresh layout of ShopGoodsActivity; the back button calls
 * onViewClicked.
 */
public class ShopGoodsActivity_ViewBinding implements Unbinder {
  private ShopGoodsActivity target;

  private View view2131558551;

  @UiThread
  public ShopGoodsActivity_ViewBinding(ShopGoodsActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGoodsActivity_ViewBinding(final ShopGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text only names the field in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.shop_gridvew, "field 'listView'", GridView.class);
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    view2131558551 = view;
    // The debouncing listener ignores a tap that follows another too closely, so rapid taps on
    // back reach onViewClicked once.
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
    ShopGoodsActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here rather than run its
    // steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mTtile = null;
    target.mRefreshLayout = null;

    // Removing the listener releases the anonymous class, which holds the activity, from the back
    // view.
    view2131558551.setOnClickListener(null);
    view2131558551 = null;
  }
}

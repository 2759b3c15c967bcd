/*
 * Connects the shopping fragment's annotated fields and its click handler to views in the inflated
 * layout, and undoes this in unbind. The constructor looks up each required view, assigns it to a
 * field, and gives the four clickable views a debouncing listener that forwards to onViewClicked.
 * It keeps those four views in fields so that unbind can detach their listeners. unbind clears the
 * fields and listeners and works only once.
 */
package com.valravex.wowo.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valravex.wowo.R;
import com.valravex.wowo.view.view.ObservableScrollView;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  /**
   * These view fields are kept only so that unbind can remove the click listeners.
   */
  private View view2131296612;

  private View view2131297332;

  private View view2131297333;

  private View view2131297106;

  @UiThread
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if the view is missing or has another type; the
    // description string names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'mIvCart' and method 'onViewClicked'");
    target.mIvCart = Utils.castView(view, R.id.iv_cart, "field 'mIvCart'", ImageView.class);
    view2131296612 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.shop_scrollview, "field 'mListView'", ObservableScrollView.class);
    target.mrlcart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'mrlcart'", RelativeLayout.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_red_number, "field 'mNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_recommend, "method 'onViewClicked'");
    view2131297332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_special, "method 'onViewClicked'");
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_home_toolbar_search, "method 'onViewClicked'");
    view2131297106 = view;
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
    ShoppingFragment target = this.target;
    // A second call to unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mIvCart = null;
    target.mListView = null;
    target.mrlcart = null;
    target.mNumber = null;

    // Removing the listeners drops the anonymous listeners that refer back to target, and then the
    // view references are released.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131297332.setOnClickListener(null);
    view2131297332 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
  }
}

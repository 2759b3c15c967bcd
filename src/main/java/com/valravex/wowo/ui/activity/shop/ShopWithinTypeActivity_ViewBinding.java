/*
 * Butter Knife binding for ShopWithinTypeActivity. The constructor finds the title text view and
 * the grid under the given root view and sends back-button clicks to onViewClicked. unbind undoes
 * both steps. The one-argument constructor uses the window's decor view as the root, so it must
 * run after the content view is set.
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

import com.valravex.wowo.R;

public class ShopWithinTypeActivity_ViewBinding implements Unbinder {
  private ShopWithinTypeActivity target;

  /**
   * Kept only so that unbind can remove the back button's click listener.
   */
  private View view7f0904b6;

  @UiThread
  public ShopWithinTypeActivity_ViewBinding(ShopWithinTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopWithinTypeActivity_ViewBinding(final ShopWithinTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.shop_gridvew, "field 'listView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    view7f0904b6 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive together, so a quick double tap
    // on back calls onViewClicked once.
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
    ShopWithinTypeActivity target = this.target;
    // unbind works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtile = null;
    target.listView = null;

    view7f0904b6.setOnClickListener(null);
    view7f0904b6 = null;
  }
}

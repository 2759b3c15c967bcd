/*
 * Connects GoodsTabFragment's gridView field to the view with id gridview_goods inside the given
 * root view, and clears that field again on unbind. The constructor is marked for the UI thread,
 * and unbind can succeed only once per binding.
 */
package com.valravex.wowo.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class GoodsTabFragment_ViewBinding implements Unbinder {
  private GoodsTabFragment target;

  @UiThread
  public GoodsTabFragment_ViewBinding(GoodsTabFragment target, View source) {
    this.target = target;

    // Throws with a message naming field 'gridView' if the id is missing or the view is not a
    // GridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview_goods, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTabFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind hit the check above.
    this.target = null;

    target.gridView = null;
  }
}

/*
 * Connects GoodsTabHotFragment's gridView field to the view with id gridview_goods in the given
 * root view, and clears the field on unbind. Construction is marked for the UI thread, and each
 * binding can be unbound only once.
 */
package com.valravex.wowo.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class GoodsTabHotFragment_ViewBinding implements Unbinder {
  private GoodsTabHotFragment target;

  @UiThread
  public GoodsTabHotFragment_ViewBinding(GoodsTabHotFragment target, View source) {
    this.target = target;

    // Fails with a message naming field 'gridView' when the id is absent or the view has another
    // type.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview_goods, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTabHotFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind trips the guard.
    this.target = null;

    target.gridView = null;
  }
}

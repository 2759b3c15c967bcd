/*
 * Finds the one grid field of HomeThereeFragment in the inflated layout and clears it again on
 * unbind; no click listeners are attached.
 */
package com.valravex.wowo.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravex.wowo.R;
import com.valravex.wowo.view.view.MyGridView;

public class HomeThereeFragment_ViewBinding implements Unbinder {
  private HomeThereeFragment target;

  @UiThread
  public HomeThereeFragment_ViewBinding(HomeThereeFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.theree_home_gv, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeThereeFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}

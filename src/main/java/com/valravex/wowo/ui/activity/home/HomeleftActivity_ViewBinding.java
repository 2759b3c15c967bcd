/*
 * Finds the activity's refresh layout, goods list and search view in a root view and assigns them
 * to its fields; unbind clears them again. The one-argument constructor uses the window's decor
 * view as that root. findRequiredViewAsType throws when a view is missing or has another type, so
 * the layout must contain all three ids.
 */
package com.valravex.wowo.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valravex.wowo.R;
import scut.carson_ho.searchview.SearchView;

/**
 * Binds the refresh layout, the goods list and the search view of HomeleftActivity.
 */
public class HomeleftActivity_ViewBinding implements Unbinder {
  private HomeleftActivity target;

  @UiThread
  public HomeleftActivity_ViewBinding(HomeleftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeleftActivity_ViewBinding(HomeleftActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_home_lfet, "field 'listView'", ListView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeleftActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.listView = null;
    target.searchView = null;
  }
}

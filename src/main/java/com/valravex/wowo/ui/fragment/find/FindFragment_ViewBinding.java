/*
 * Sets FindFragment's news list and empty-text fields when built and nulls them in unbind, the
 * same pattern as CarFragment's binder.
 */
package com.valravex.wowo.ui.fragment.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

/**
 * Binds the news list and its empty text of FindFragment.
 */
public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_find, "field 'mListView'", ListView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.tv_find_empty, "field 'mEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmpty = null;
  }
}

/*
 * Binds HomeTwoFragment's four image tiles and forwards a tap on any of them to onViewClicked. The
 * constructor looks up, casts and stores each tile, then attaches a debouncing listener. unbind
 * clears the fragment fields, detaches the listeners and marks the binding released; it may run
 * only once.
 */
package com.valravex.wowo.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;
import com.valravex.wowo.view.view.RoundImageView;

public class HomeTwoFragment_ViewBinding implements Unbinder {
  private HomeTwoFragment target;

  private View view2131296628;

  private View view2131296630;

  private View view2131296629;

  private View view2131296627;

  @UiThread
  public HomeTwoFragment_ViewBinding(final HomeTwoFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the failure raised when the id is missing or the view is
    // not a RoundImageView.
    view = Utils.findRequiredView(source, R.id.iv_grid_poto_one, "field 'mPotoOne' and method 'onViewClicked'");
    target.mPotoOne = Utils.castView(view, R.id.iv_grid_poto_one, "field 'mPotoOne'", RoundImageView.class);
    // Kept so unbind can detach the listener from exactly this view.
    view2131296628 = view;
    // Debouncing drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_grid_poto_two, "field 'mPotoTwo' and method 'onViewClicked'");
    target.mPotoTwo = Utils.castView(view, R.id.iv_grid_poto_two, "field 'mPotoTwo'", RoundImageView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_grid_poto_theree, "field 'mPotoTheree' and method 'onViewClicked'");
    target.mPotoTheree = Utils.castView(view, R.id.iv_grid_poto_theree, "field 'mPotoTheree'", RoundImageView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_grid_poto_four, "field 'mPotoFour' and method 'onViewClicked'");
    target.mPotoFour = Utils.castView(view, R.id.iv_grid_poto_four, "field 'mPotoFour'", RoundImageView.class);
    view2131296627 = view;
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
    HomeTwoFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPotoOne = null;
    target.mPotoTwo = null;
    target.mPotoTheree = null;
    target.mPotoFour = null;

    // Removing the listeners ends the anonymous listeners' hold on the fragment.
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}

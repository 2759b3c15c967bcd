/*
 * Connects HomeOneFragment's annotated fields to views in the inflated layout and forwards taps on
 * its four clickable views to the fragment's onViewClicked. The constructor does all lookups and
 * listener setup, and unbind undoes them; unbind may run only once per instance. The four view
 * fields keep the clickable views so their listeners can be detached later.
 */
package com.valravex.wowo.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;
import com.valravex.wowo.view.tool.TaobaoHeadline;
import com.valravex.wowo.view.view.MyGridView;

public class HomeOneFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks a binding that has already been
   * released.
   */
  private HomeOneFragment target;

  private View view2131297277;

  private View view2131296565;

  private View view2131297276;

  private View view2131296564;

  @UiThread
  public HomeOneFragment_ViewBinding(final HomeOneFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout lacks this id, so a renamed or removed view
    // shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.tv_home_red, "field 'mRed' and method 'onViewClicked'");
    target.mRed = Utils.castView(view, R.id.tv_home_red, "field 'mRed'", TextView.class);
    view2131297277 = view;
    // The debouncing listener ignores rapid repeat taps. Each clickable view gets one that passes
    // the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_bule, "field 'mBlue' and method 'onViewClicked'");
    target.mBlue = Utils.castView(view, R.id.tv_home_bule, "field 'mBlue'", TextView.class);
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid and the headline view are only looked up; they get no click listener.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.home_gv, "field 'gridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.icon_home_unfold, "field 'mIvUnfold' and method 'onViewClicked'");
    target.mIvUnfold = Utils.castView(view, R.id.icon_home_unfold, "field 'mIvUnfold'", ImageView.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_home_put, "field 'mIvPut' and method 'onViewClicked'");
    target.mIvPut = Utils.castView(view, R.id.icon_home_put, "field 'mIvPut'", ImageView.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taobaoHeadline = Utils.findRequiredViewAsType(source, R.id.fragment_taobao_headline_headline, "field 'taobaoHeadline'", TaobaoHeadline.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOneFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRed = null;
    target.mBlue = null;
    target.gridView = null;
    target.mIvUnfold = null;
    target.mIvPut = null;
    target.taobaoHeadline = null;

    // Detaching the listeners drops their references to the fragment, together with the stored
    // view references.
    view2131297277.setOnClickListener(null);
    view2131297277 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
  }
}

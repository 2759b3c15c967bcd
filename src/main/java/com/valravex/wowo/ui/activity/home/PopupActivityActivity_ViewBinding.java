/*
 * Assigns PopupActivityActivity's views to its fields and routes clicks on the back, share and
 * code views to its onViewClicked, which tells them apart by view id. Each clicked view is kept in
 * a field so unbind can remove its listener later. Binding happens once in the constructor. unbind
 * may run only once; it nulls the view fields and detaches the listeners so the views stop calling
 * into the activity.
 */
package com.valravex.wowo.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

/**
 * Binds the background, the share and code buttons and the title bar of PopupActivityActivity,
 * and routes back, share and code clicks to onViewClicked.
 */
public class PopupActivityActivity_ViewBinding implements Unbinder {
  private PopupActivityActivity target;

  /**
   * Each of these view fields is held only so unbind can detach that view's click listener.
   */
  private View view2131558551;

  private View view2131558796;

  private View view2131558799;

  @UiThread
  public PopupActivityActivity_ViewBinding(PopupActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopupActivityActivity_ViewBinding(final PopupActivityActivity target, View source) {
    this.target = target;

    // view is reused for each click target in turn.
    View view;
    target.mBg = Utils.findRequiredViewAsType(source, R.id.iv_pop_Bg, "field 'mBg'", ImageView.class);
    // mIvCode and mIvshare are the images bound from ll_code and ll_share. The clickable views are
    // the rl_ containers bound below.
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'mIvCode'", ImageView.class);
    target.mIvshare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mIvshare'", ImageView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mBgColor = Utils.findRequiredViewAsType(source, R.id.pop_bg, "field 'mBgColor'", RelativeLayout.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    view2131558551 = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    view2131558796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_code, "method 'onViewClicked'");
    view2131558799 = view;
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
    PopupActivityActivity target = this.target;
    // The second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mIvCode = null;
    target.mIvshare = null;
    target.mTvShare = null;
    target.mTvCode = null;
    target.mBgColor = null;
    target.mRlTitle = null;

    // The views can outlive this binding, so their listeners are removed to stop them reaching the
    // activity.
    view2131558551.setOnClickListener(null);
    view2131558551 = null;
    view2131558796.setOnClickListener(null);
    view2131558796 = null;
    view2131558799.setOnClickListener(null);
    view2131558799 = null;
  }
}

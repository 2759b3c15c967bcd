/*
 * Wires an EvaluateActivity to its layout. The constructor looks up sixteen views by resource id
 * and stores them in the activity's fields. It also gives three buttons click listeners that all
 * forward to the activity's onViewClicked. unbind reverses this by clearing those fields and
 * detaching the listeners, and it may run only once per binding. Construction must happen after
 * the activity's content view is set, because the lookups search the given view tree.
 */
package com.valravex.wowo.ui.activity.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valravex.wowo.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;
  /**
   * The clickable views are kept here so unbind can remove their listeners, since the activity
   * holds no field for them.
   */
  private View uiBackView;
  private View btEvaluatOkView;
  private View btEvaluateDsView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Uses the window's decor view as the search root, so the whole activity view tree is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    // The target is stored before any lookup so unbind can later find and clear the same activity.
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so a layout that drops one of these ids breaks construction.
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView_recharge, "field 'gridView'", GridView.class);
    target.rgContent = Utils.findRequiredViewAsType(source, R.id.rg_evaluate, "field 'rgContent'", RadioGroup.class);
    target.mBmy = Utils.findRequiredViewAsType(source, R.id.ll_bmy, "field 'mBmy'", LinearLayout.class);
    target.gridViewbmy = Utils.findRequiredViewAsType(source, R.id.gridView_bmy, "field 'gridViewbmy'", GridView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.tv_u_remark, "field 'mRemark'", EditText.class);
    target.gridViepic = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridViepic'", GridView.class);
    target.mRemarkmy = Utils.findRequiredViewAsType(source, R.id.tv_my_remark, "field 'mRemarkmy'", EditText.class);
    target.mllds = Utils.findRequiredViewAsType(source, R.id.ll_ds, "field 'mllds'", LinearLayout.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.gridViewds = Utils.findRequiredViewAsType(source, R.id.gridView_rechards, "field 'gridViewds'", GridView.class);
    target.mllxx = Utils.findRequiredViewAsType(source, R.id.xxxx, "field 'mllxx'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.bgll, "field 'linearLayout'", LinearLayout.class);
    target.linearLayouttext = Utils.findRequiredViewAsType(source, R.id.my_desc, "field 'linearLayouttext'", LinearLayout.class);
    target.mMcsname = Utils.findRequiredViewAsType(source, R.id.tv_mcs_name, "field 'mMcsname'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.sr_star, "field 'mStar'", SimpleRatingBar.class);
    View view;
    // One local variable is reused for all three buttons, and each button is saved in its own
    // field before the next lookup overwrites the variable.
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    uiBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is handled,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three buttons share one handler, which must tell them apart by the clicked view's
        // id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_evaluat_ok, "method 'onViewClicked'");
    btEvaluatOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_evaluate_ds, "method 'onViewClicked'");
    btEvaluateDsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent even if a later step fails.
    this.target = null;

    target.mTtile = null;
    target.gridView = null;
    target.rgContent = null;
    target.mBmy = null;
    target.gridViewbmy = null;
    target.mRemark = null;
    target.gridViepic = null;
    target.mRemarkmy = null;
    target.mllds = null;
    target.ll_one = null;
    target.gridViewds = null;
    target.mllxx = null;
    target.linearLayout = null;
    target.linearLayouttext = null;
    target.mMcsname = null;
    target.mStar = null;

    // The listeners capture the activity, so removing them breaks each view's reference back to
    // it.
    uiBackView.setOnClickListener(null);
    uiBackView = null;
    btEvaluatOkView.setOnClickListener(null);
    btEvaluatOkView = null;
    btEvaluateDsView.setOnClickListener(null);
    btEvaluateDsView = null;
  }
}

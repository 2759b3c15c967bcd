/*
 * Connects MyFragment to its inflated layout. The constructor finds each view id inside the source
 * view and assigns the fragment's seven view fields. It also attaches a debouncing click listener
 * to nineteen views, and every listener forwards to onViewClicked. Each view that gets a listener
 * is also kept in a field of this object so that unbind can later remove the listener. unbind
 * clears the fragment's fields and the listeners, and a second call throws IllegalStateException.
 */
package com.valravex.wowo.ui.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;
import com.valravex.wowo.view.view.CircleImageView;

/**
 * An instance is live from construction until unbind; the fragment is expected to keep the
 * returned Unbinder and call unbind when its views go away.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind reads and clears it first, so a null value marks a binding that
   * has already been undone.
   */
  private MyFragment target;

  /**
   * The fields named view followed by digits each hold one view that has a click listener. Their
   * names are used as they stand; they exist only so unbind can reach those views again.
   */
  private View view2131296827;

  private View view2131297116;

  private View view2131297338;

  private View view2131296732;

  private View view2131296731;

  private View view2131296736;

  private View view2131296729;

  private View view2131296744;

  private View view2131296742;

  private View view2131296733;

  private View view2131296743;

  private View view2131296738;

  private View view2131296747;

  private View view2131296741;

  private View view2131296745;

  private View view2131296737;

  private View view2131296748;

  private View view2131296740;

  private View view2131296746;

  /**
   * Must run on the UI thread. source must contain every id used below. findRequiredView and
   * findRequiredViewAsType fail with an exception whose message includes the quoted description
   * when an id is missing, so removing a view from the layout breaks binding here.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // my_pic_head is both a field and a click target, so it is found once, cast to
    // CircleImageView, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.my_pic_head, "field 'mPicHead' and method 'onViewClicked'");
    target.mPicHead = Utils.castView(view, R.id.my_pic_head, "field 'mPicHead'", CircleImageView.class);
    view2131296827 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task has run on the
    // main thread, so a quick double tap calls onViewClicked only once and opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The signature text is also both a field and a click target, handled the same way as the
    // avatar.
    view = Utils.findRequiredView(source, R.id.text_profile_signature, "field 'mSgin' and method 'onViewClicked'");
    target.mSgin = Utils.castView(view, R.id.text_profile_signature, "field 'mSgin'", TextView.class);
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views have no click handler, so one call finds and casts each view, and nothing
    // is kept for unbind.
    target.mName = Utils.findRequiredViewAsType(source, R.id.text_profile_name, "field 'mName'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'mMoney'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'mScore'", TextView.class);
    target.mXichejifen = Utils.findRequiredViewAsType(source, R.id.tv_user_xichejifen, "field 'mXichejifen'", TextView.class);
    target.mInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_my_Invitation_code, "field 'mInvitationCode'", TextView.class);
    // From here on, each view is only a click target: the fragment gets no field for it, and only
    // this binding keeps a reference so the listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_my_love_car, "method 'onViewClicked'");
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_carx, "method 'onViewClicked'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_car, "method 'onViewClicked'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_diamond, "method 'onViewClicked'");
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_activity, "method 'onViewClicked'");
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_member, "method 'onViewClicked'");
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_invitation_code, "method 'onViewClicked'");
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_cdk_convers, "method 'onViewClicked'");
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_join_us, "method 'onViewClicked'");
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_expense_calendar, "method 'onViewClicked'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_setting_up, "method 'onViewClicked'");
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_integral_withdraw, "method 'onViewClicked'");
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_my_order, "method 'onViewClicked'");
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_discountcoupon, "method 'onViewClicked'");
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_share_code, "method 'onViewClicked'");
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_integral_center, "method 'onViewClicked'");
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_item_recharge, "method 'onViewClicked'");
    view2131296746 = view;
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
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to views that may belong to a destroyed layout.
    target.mPicHead = null;
    target.mSgin = null;
    target.mName = null;
    target.mMoney = null;
    target.mScore = null;
    target.mXichejifen = null;
    target.mInvitationCode = null;

    // Each view field was set in the constructor and is still non-null on the first unbind; the
    // listener is removed before the reference is dropped, so the view no longer calls into the
    // fragment.
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
  }
}

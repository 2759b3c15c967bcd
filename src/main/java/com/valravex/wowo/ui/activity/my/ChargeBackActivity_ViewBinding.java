/*
 * Binds ChargeBackActivity's annotated fields and click handlers to views in a given root. The
 * constructor looks up each view by id, checks its type, stores it in the activity's field, and
 * attaches a debounced click listener to the four clickable views that forwards to onViewClicked.
 * Those four views are kept so that unbind can detach their listeners. unbind nulls every bound
 * field and may run only once.
 */
package com.valravex.wowo.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;
import com.zx.zxutils.views.ZXNoScrollGridView;

/**
 * Created once per activity instance; the activity must call unbind when it is destroyed to drop
 * these references.
 */
public class ChargeBackActivity_ViewBinding implements Unbinder {
  private ChargeBackActivity target;

  /**
   * The four view fields below exist only so unbind can remove the listeners attached in the
   * constructor.
   */
  private View viewOk;

  private View viewPhone;

  private View viewClean;

  private View viewBack;

  @UiThread
  public ChargeBackActivity_ViewBinding(ChargeBackActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeBackActivity_ViewBinding(final ChargeBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.mMumber = Utils.findRequiredViewAsType(source, R.id.tv_car_order_os_number, "field 'mMumber'", TextView.class);
    target.mCarGps = Utils.findRequiredViewAsType(source, R.id.tv_car_order_car_gps, "field 'mCarGps'", TextView.class);
    target.mUtiem = Utils.findRequiredViewAsType(source, R.id.tv_car_order_u_time, "field 'mUtiem'", TextView.class);
    target.mCtime = Utils.findRequiredViewAsType(source, R.id.tv_car_order_c_time, "field 'mCtime'", TextView.class);
    // For a view that needs both a field and a click handler, it is found once, cast into the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.bt_car_order_Ok, "field 'mCarOrderBt' and method 'onViewClicked'");
    target.mCarOrderBt = Utils.castView(view, R.id.bt_car_order_Ok, "field 'mCarOrderBt'", Button.class);
    viewOk = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap cannot
    // trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.tv_new_order_order_u_remark, "field 'mRemark'", TextView.class);
    target.mPrcie = Utils.findRequiredViewAsType(source, R.id.tv_order_all_price, "field 'mPrcie'", TextView.class);
    target.mOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_car_order_pay, "field 'mOrderPay'", TextView.class);
    target.mPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_order_name_plate, "field 'mPlate'", TextView.class);
    target.mCarTrim = Utils.findRequiredViewAsType(source, R.id.tv_car_order_car_trim, "field 'mCarTrim'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_order_phone, "field 'mPhone' and method 'onViewClicked'");
    target.mPhone = Utils.castView(view, R.id.tv_car_order_phone, "field 'mPhone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_new_order_order_time, "field 'mOrderTime'", TextView.class);
    target.mPhonerl = Utils.findRequiredViewAsType(source, R.id.rl_phone_item, "field 'mPhonerl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_car_order_clean, "field 'mCelan' and method 'onViewClicked'");
    target.mCelan = Utils.castView(view, R.id.bt_car_order_clean, "field 'mCelan'", Button.class);
    viewClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarpohoLL = Utils.findRequiredViewAsType(source, R.id.ll_order_car_poho, "field 'mCarpohoLL'", LinearLayout.class);
    target.mWashpohoLL = Utils.findRequiredViewAsType(source, R.id.ll_order_wash_poho, "field 'mWashpohoLL'", LinearLayout.class);
    target.mWashApohoLL = Utils.findRequiredViewAsType(source, R.id.ll_order_wash_a_poho, "field 'mWashApohoLL'", LinearLayout.class);
    target.gridViewcarpoho = Utils.findRequiredViewAsType(source, R.id.gridView_poho_car, "field 'gridViewcarpoho'", ZXNoScrollGridView.class);
    target.gridViewWashpoho = Utils.findRequiredViewAsType(source, R.id.gridView_poho_wash, "field 'gridViewWashpoho'", ZXNoScrollGridView.class);
    target.gridViewWashpohoA = Utils.findRequiredViewAsType(source, R.id.gridView_poho_wash_a, "field 'gridViewWashpohoA'", ZXNoScrollGridView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.ll_home_ae, "field 'linearlayout'", RelativeLayout.class);
    target.mYY = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mYY'", TextView.class);
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_order_name, "field 'mCarName'", TextView.class);
    // The back view has no field in the activity, only a click binding, so it is looked up without
    // a cast.
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    viewBack = view;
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
    ChargeBackActivity target = this.target;
    // A second call finds target already null and throws, which catches a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    target.mTtile = null;
    target.mMumber = null;
    target.mCarGps = null;
    target.mUtiem = null;
    target.mCtime = null;
    target.mCarOrderBt = null;
    target.mRemark = null;
    target.mPrcie = null;
    target.mOrderPay = null;
    target.mPlate = null;
    target.mCarTrim = null;
    target.mPhone = null;
    target.mOrderTime = null;
    target.mPhonerl = null;
    target.mCelan = null;
    target.mCarpohoLL = null;
    target.mWashpohoLL = null;
    target.mWashApohoLL = null;
    target.gridViewcarpoho = null;
    target.gridViewWashpoho = null;
    target.gridViewWashpohoA = null;
    target.linearlayout = null;
    target.mYY = null;
    target.mCarName = null;

    // Removing the listeners drops the anonymous classes that hold target, so views that outlive
    // the activity do not keep it in memory.
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewClean.setOnClickListener(null);
    viewClean = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

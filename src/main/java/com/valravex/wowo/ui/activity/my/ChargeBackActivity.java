/*
 * Shows the details of one service order and lets the user pay, accept, review or cancel it.
 * initView reads the user id from preferences and the order id from the launching intent, then
 * asks the presenter for the order details and the list of cancel reasons. The presenter answers
 * through onTypeOrderDtails, which fills the views and stores pay_status, check, tab_type, id,
 * price and order_type, and through onOrderCause, which stores the cancel reasons. onViewClicked
 * reads those stored fields, so the main button only acts once the details have arrived. A
 * successful cancel ends in onTypeCleanOrder, which broadcasts a refresh event and closes the
 * screen.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mylhyl.circledialog.CircleDialog;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.mvp.contract.my.ChargeBackContract;
import com.valravex.wowo.mvp.model.my.ChargeBackModel;
import com.valravex.wowo.mvp.presenter.my.ChargeBackPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.ImgaerActivity;
import com.valravex.wowo.ui.activity.car.CheckActivity;
import com.valravex.wowo.ui.activity.car.EvaluateActivity;
import com.valravex.wowo.ui.activity.car.PayActivity;
import com.valravex.wowo.view.popupwindow.OrderCelanWindow;
import com.valravex.wowo.view.popupwindow.PopWindowChargeBackOk;
import com.valravex.wowo.view.utils.DateUtil;
import com.valravex.wowo.widget.adapter.ImgaerAdapter;
import com.zx.zxutils.util.ZXToastUtil;
import com.zx.zxutils.views.ZXNoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The view fields below are filled by ChargeBackActivity_ViewBinding, which finds each one by the
 * resource id in its annotation; a field's id and type must match the layout, or binding throws.
 */
public class ChargeBackActivity extends BaseActivity<ChargeBackPresenter, ChargeBackModel> implements ChargeBackContract.View {
    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.tv_car_order_os_number)
    TextView mMumber;
    @BindView(R.id.tv_car_order_car_gps)
    TextView mCarGps;
    @BindView(R.id.tv_car_order_u_time)
    TextView mUtiem;
    @BindView(R.id.tv_car_order_c_time)
    TextView mCtime;
    @BindView(R.id.bt_car_order_Ok)
    Button mCarOrderBt;
    @BindView(R.id.tv_new_order_order_u_remark)
    TextView mRemark;
    @BindView(R.id.tv_order_all_price)
    TextView mPrcie;
    @BindView(R.id.tv_car_order_pay)
    TextView mOrderPay;
    @BindView(R.id.tv_car_order_name_plate)
    TextView mPlate;
    @BindView(R.id.tv_car_order_car_trim)
    TextView mCarTrim;
    @BindView(R.id.tv_car_order_phone)
    TextView mPhone;
    @BindView(R.id.tv_new_order_order_time)
    TextView mOrderTime;
    @BindView(R.id.rl_phone_item)
    RelativeLayout mPhonerl;
    @BindView(R.id.bt_car_order_clean)
    Button mCelan;
    @BindView(R.id.ll_order_car_poho)
    LinearLayout mCarpohoLL;
    @BindView(R.id.ll_order_wash_poho)
    LinearLayout mWashpohoLL;
    @BindView(R.id.ll_order_wash_a_poho)
    LinearLayout mWashApohoLL;
    @BindView(R.id.gridView_poho_car)
    ZXNoScrollGridView gridViewcarpoho;
    @BindView(R.id.gridView_poho_wash)
    ZXNoScrollGridView gridViewWashpoho;
    @BindView(R.id.gridView_poho_wash_a)
    ZXNoScrollGridView gridViewWashpohoA;
    //布局
    @BindView(R.id.ll_home_ae)
    RelativeLayout linearlayout;
    @BindView(R.id.tv_order_type)
    TextView mYY;
    @BindView(R.id.tv_car_order_name)
    TextView mCarName;
    //参数
    private String u_time, pay_status, c_time, price, check, id, tab_type, name, taking_status, order_type, deduction, phone;
    /**
     * Confirmation popup built by popWiin; its callback sends the cancel request with the current
     * kid field.
     */
    private PopWindowChargeBackOk pop;
    private DialogInterface.OnKeyListener mOnKeyListener;
    //取消订单弹窗
    private OrderCelanWindow popw;
    //参数
    private String uid, openid, oid, desc, kid;
    //集合
    private List<String> list_car_poho = new ArrayList<>();
    private List<String> list_wash_poho = new ArrayList<>();
    private List<String> list_wash_poho_a = new ArrayList<>();
    /**
     * Starts as an empty list and is replaced by onOrderCause; if the cancel popup opens before
     * the reasons arrive, it is handed this empty list.
     */
    private List<OrderDetailsXRBean.ListBean> baen = new ArrayList<>();
    //Adapter
    private ImgaerAdapter imageradaptercar, imageradapterwash, imageradapterwash_a;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_charge_back;
    }

    @Override
    public void initView() {
        // The toolbar title is set in code, not in the layout.
        mTtile.setText("订单详情");
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        oid = getIntent().getStringExtra("oid");
        // 请求订单详情和取消原因
        mPresenter.getTypeOrderDtails(ApiParamUtil.getOrderDetailsBody(uid, oid));
        // The details request and the reasons request are independent, so their callbacks may
        // arrive in either order; neither callback reads data set by the other.
        mPresenter.getTypeOrderCause(ApiParamUtil.gettypeall("1"));
    }

    /**
     * The caller supplies the order id that initView later reads back under the same "oid" key;
     * passing isFinish as true also closes the calling activity.
     */
    public static void startAction(Activity activity, boolean isFinish, String oid) {
        Intent intent = new Intent(activity, ChargeBackActivity.class);
        intent.putExtra("oid", oid);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * One handler serves four views, wired up by the view binding with debounced listeners.
     */
    @OnClick({R.id.ui_back, R.id.tv_car_order_phone, R.id.bt_car_order_Ok,R.id.bt_car_order_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.tv_car_order_phone:
                diallPhone(phone);
                break;
            case R.id.bt_car_order_Ok:
                // pay_status is null until onTypeOrderDtails runs, so a press before then matches
                // no branch and does nothing. "0" opens payment using the price, order_type and id
                // stored from the details, with empty strings for every other argument.
                if ("0".equals(pay_status)) {
                    PayActivity.startAction(ChargeBackActivity.this, false, "","","","","","","","","","","","","","","","",price,order_type,id);
                } else if ("3".equals(pay_status)) {
                    // With pay_status "3", check "0" leads to acceptance; otherwise the review
                    // screen opens only when tab_type is "0", and any other tab_type makes the
                    // press do nothing.
                    if (check.equals("0")) {
                        CheckActivity.startAction(ChargeBackActivity.this, false, id);
                    } else {  //待评价
                        if (tab_type.equals("0")) {
                            EvaluateActivity.startAction(ChargeBackActivity.this, false, id, name);
                        }

                    }
                }

                break;
            case R.id.bt_car_order_clean:
                iniDataPopwdin();
                break;

            default:
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed.
     */
    public void diallPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onTypeOrderDtails(OrderDetailsXRBean bean) {
        mMumber.setText(bean.getSn());
        mCarGps.setText(bean.getCar_gps());
        String time_order = bean.getC_time();
        String u_time = bean.getU_time();
        String order_time = bean.getOrder_time();
        String car_name=bean.getCar_name();
        if(car_name!=null){
            mCarName.setText(car_name);
        }
        id = bean.getId();
        // The three timestamps are reformatted by DateUtil.Hourmin. The local u_time shadows the
        // field of the same name, which is why the field is written through this.
        c_time = DateUtil.Hourmin(time_order);
        this.u_time = DateUtil.Hourmin(u_time);
        order_time = DateUtil.Hourmin(order_time);
        mCtime.setText(c_time);
        mUtiem.setText(this.u_time);
        mOrderTime.setText(order_time);
        String remark = bean.getU_remark();
        if (remark != null) {
            mRemark.setText(remark);
        }
        // The raw pay_sum string is shown with a yuan prefix and kept unformatted so it can be
        // passed on to PayActivity.
        price = bean.getPay_sum();
        mPrcie.setText("¥" + price);
        phone = bean.getMPhone();
        if (phone != null) {
            mPhone.setText(phone);
        }
        name = bean.getMName();
        mPlate.setText(bean.getCar_id());

        // Status "0", "1" and "3" each get their own label; any other non-null value, "2"
        // included, falls through to the closed label, and null leaves the layout's text
        // unchanged.
        String appOrderStatus = bean.getOrder_status();
        pay_status = bean.getPay_status();
        tab_type = bean.getTab_type();
        check = bean.getCheck();
        order_type=bean.getOrder_type();
        if(order_type.equals("1")){
            mYY.setText("已预约");
        }
        String car_name_new = bean.getServe();
        mCarTrim.setText(car_name_new);
        if (appOrderStatus != null) {
            if (appOrderStatus.equals("0")) {
                mOrderPay.setText("已失效");
            } else if (appOrderStatus.equals("1")) {
                mOrderPay.setText("已下单");
            } else if (appOrderStatus.equals("3")) {
                mOrderPay.setText("交易完成");
            } else {
                mOrderPay.setText("交易关闭");
            }
        }
        //按订单状态设置按钮
        String sta_id = bean.getSta_id();
        // The button label comes from sta_id, but the click routing uses pay_status and check.
        // Example: sta_id "1" shows cancel and pay and hides the phone row; "6" only sets the
        // accept or review label; "3" shows cancel alone; any other value hides both buttons.
        if (sta_id != null) {
            if (sta_id.equals("1")) {
                mCelan.setVisibility(View.VISIBLE);
                mCarOrderBt.setText("去付款");
                mPhonerl.setVisibility(View.GONE);
            } else {
                if (sta_id.equals("6")) {
                    if (check.equals("0")) {
                        mCarOrderBt.setText("去验收");
                    } else {
                        if (tab_type.equals("0")) {
                            mCarOrderBt.setText("去评价");
                        }
                    }
                } else if (sta_id.equals("3")){
                    mCelan.setVisibility(View.VISIBLE);
                    mCarOrderBt.setVisibility(View.GONE);
                }else {
                    mCarOrderBt.setVisibility(View.GONE);
                    mCelan.setVisibility(View.GONE);
                }
            }
        }
        // Photo fields are comma-separated paths with all spaces removed first. For example,
        // "a.jpg, b.jpg" becomes "a.jpg,b.jpg" and splits into two entries. An empty result leaves
        // the section at the layout's default visibility.
        String carphoto = bean.getCar_photo().replaceAll(" ","");
        if (!carphoto.equals("")) {
            mCarpohoLL.setVisibility(View.VISIBLE);
            String it = carphoto;
            String[] str = it.split(",");
            for (int i = 0; i < str.length; i++) {
                list_car_poho.add(str[i]);
            }
            // split on a non-empty string always returns at least one element, so the adapter is
            // created whenever this branch runs.
            if (list_car_poho.size() > 0) {
                imageradaptercar = new ImgaerAdapter(this, list_car_poho);
                gridViewcarpoho.setAdapter(imageradaptercar);
            }
            imageradaptercar.notifyDataSetChanged();
            //点击事件
            gridViewcarpoho.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String path = list_car_poho.get(position);
                    ImgaerActivity.startAction(ChargeBackActivity.this, false, path);
                }
            });
        }

        // These two branches only show a section, so the photo checks below can make a section
        // visible even when these do not.
        if (taking_status != null) {
            if (taking_status.equals("3")) {
                mWashpohoLL.setVisibility(View.VISIBLE);
            } else if (taking_status.equals("4")) {
                mWashApohoLL.setVisibility(View.VISIBLE);
            }
        }
        // Wash photos use the same strip-and-split rules and append to their own list.
        String washpoho = bean.getWash_photo().replaceAll(" ","");
        if (!washpoho.equals("")) {
            mWashpohoLL.setVisibility(View.VISIBLE);
            String it = washpoho;
            String[] str = it.split(",");
            for (int i = 0; i < str.length; i++) {
                list_wash_poho.add(str[i]);
            }
            if (list_wash_poho.size() > 0) {
                imageradapterwash = new ImgaerAdapter(this, list_wash_poho);
                gridViewWashpoho.setAdapter(imageradapterwash);
            }
            imageradapterwash.notifyDataSetChanged();
            //点击事件
            gridViewWashpoho.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String path = list_wash_poho.get(position);
                    ImgaerActivity.startAction(ChargeBackActivity.this, false, path);
                }
            });
        }
        // The second wash photo set follows the same pattern with its own list, adapter and grid.
        String washpohoa = bean.getWash_photo_a().replaceAll(" ","");
        if (!washpohoa.equals("")) {
            mWashApohoLL.setVisibility(View.VISIBLE);
            String it = washpohoa;
            String[] str = it.split(",");
            for (int i = 0; i < str.length; i++) {
                list_wash_poho_a.add(str[i]);
            }
            if (list_wash_poho_a.size() > 0) {
                imageradapterwash_a = new ImgaerAdapter(this, list_wash_poho_a);
                gridViewWashpohoA.setAdapter(imageradapterwash_a);
            }
            imageradapterwash_a.notifyDataSetChanged();
            //点击事件
            gridViewWashpohoA.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String path = list_wash_poho_a.get(position);
                    ImgaerActivity.startAction(ChargeBackActivity.this, false, path);
                }
            });
        }
    }

    @Override
    public void onTypeCleanOrder(AllBean bean) {
        ZXToastUtil.showToast("取消成功");
        EventBus.getDefault().post(new MessageEvent("celanorder-refresh"));
        popw.dismiss();
        finish();
    }

    @Override
    public void onOrderCause(OrderDetailsXRBean bean) {
        baen = bean.getList();
        desc = bean.getValue();
    }

    /**
     * Shows a centred confirm popup and dims the activity window to 0.7 alpha. The dismiss
     * listener sets alpha back to 1.
     */
    public void popWiin(View view) {
        //监听确认回调
        pop = new PopWindowChargeBackOk(this, new PopWindowChargeBackOk.okCallBack() {
            @Override
            public void setIsOk(boolean isOk) {
                if (isOk) {
                    mPresenter.getTypeCleanOrder(ApiParamUtil.getcarorderclean(uid, oid, kid));
                }
            }
        });
        // 0x000000 has a zero alpha byte, so this background is fully transparent.
        ColorDrawable cd = new ColorDrawable(0x000000);
        pop.setBackgroundDrawable(cd);
        pop.showAtLocation(view, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1;
                getWindow().setAttributes(lp);
            }
        });
    }


    /**
     * Builds a modal confirm dialog that cannot be closed by a back press or an outside touch.
     * Only the positive button sends the cancel request; the negative one just closes it.
     */
    public void ColoDialog() {
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .configDialog(params -> {
                    params.backgroundColor = Color.parseColor("#ffffff");
                })
                .setTitle("是否取消该订单")
                .setText("取消过后美车师将不能为你服务")
                .configText(params -> params.padding = new int[]{100, 0, 100, 50})
                .setNegative("取消", null)
                .configNegative(params -> params.backgroundColorPress = Color.parseColor("#000000"))
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getTypeCleanOrder(ApiParamUtil.getcarorderclean(uid, oid, kid));
                    }
                })
                .show(this.getSupportFragmentManager());
    }

    /**
     * Opens the reason picker. Its callback receives the chosen reason id; an empty id only shows
     * a prompt, and a non-empty one sends the cancel request for this oid.
     */
    private void iniDataPopwdin() {
        popw = new OrderCelanWindow(this, baen, desc, null, R.style.Transparent_Dialog, new OrderCelanWindow.StatusListener() {
            @Override
            public void onCelan(String kid) {
                if (TextUtils.isEmpty(kid)) {
                    ZXToastUtil.showToast("请选择取消原因");
                } else {
                    mPresenter.getTypeCleanOrder(ApiParamUtil.getcarorderclean(uid, oid, kid));
                }
            }
        });
        // The popup is anchored to the root layout and centred on screen.
        popw.showAtLocation(linearlayout, Gravity.CENTER, 0, 0);
        //一些设置和窗口高度
        popw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both dimensions wrap the popup's content.
        popw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //背景透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置屏幕透明度
        lp.alpha = 0.7f;
        // Dimming works by lowering the alpha of the whole activity window, so it must be undone
        // when the popup closes.
        getWindow().setAttributes(lp);
        //设置背景
        popw.setBackgroundDrawable(new BitmapDrawable());
        //popupwindow消失监听
        popw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Sets the window alpha back to fully opaque however the popup was closed.
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1;
                getWindow().setAttributes(lp);
            }
        });
    }
}

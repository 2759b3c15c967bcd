/*
 * Shows one order fetched by its id and drives the actions its status allows. initView reads the
 * user id, order number and order id, then asks for the cancel reasons and the order detail. The
 * detail callback stores the bean, fills every field and picks the buttons. Both buttons dispatch
 * on status(), which reads the stored bean, so they do nothing until a detail has arrived.
 * Confirming receipt, cancelling and a returning payment all end in getData, which reloads the
 * detail and with it the buttons.
 */
package com.valravex.wowo.ui.activity.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.MsgBean;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.bean.ShopDetailBean;
import com.valravex.wowo.mvp.contract.shop.ShopOrderDetailsContract;
import com.valravex.wowo.mvp.model.shop.ShopOrderDetailsModel;
import com.valravex.wowo.mvp.presenter.shop.ShopOrderDetailsPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.order.ViewLogisticsActivity;
import com.valravex.wowo.view.popupwindow.OrderCelanWindow;
import com.valravex.wowo.view.utils.DateUtil;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail of one mall or group-buy order: state, receiver, shop and goods, amounts, order number
 * and times. By the order's status_id its buttons pay or cancel it ("5"), remind the seller to ship
 * ("6"), or confirm receipt and track the parcel ("7"), as the order lists do.
 */
public class ShopOrderDetailsActivity extends BaseActivity<ShopOrderDetailsPresenter, ShopOrderDetailsModel>
        implements ShopOrderDetailsContract.View {

    private TextView mStatus;
    private TextView mName;
    private TextView mPhone;
    private TextView mAddress;
    private ImageView mShopIcon;
    private TextView mShopName;
    private ImageView mPic;
    private TextView mTitle;
    private TextView mSpec;
    private TextView mPrice;
    private TextView mNumber;
    private TextView mSum;
    private TextView mYouhui;
    private TextView mScore;
    private TextView mPaySum;
    private TextView mSn;
    private TextView mTime;
    private TextView mPayTime;
    private TextView mRemark;
    private TextView mLeft;
    private TextView mRight;
    private View mButtons;

    private String uid;
    private String sn;
    private String oid;
    /**
     * Null until the first detail response; each reload replaces it.
     */
    private ShopDetailBean detail;
    /**
     * Starts empty, so a cancel window opened before onOrderCause answers gets an empty list and a
     * null description.
     */
    private List<OrderDetailsXRBean.ListBean> causes = new ArrayList<>();
    private String causeDesc;
    /**
     * Kept so that a successful cancel can close the window it came from.
     */
    private OrderCelanWindow popw;

    /** sn is the order number, type "0" a mall order or "1" a group-buy order, oid the order id. */
    public static void startAction(Activity activity, boolean isFinish, String sn, String type, String oid) {
        Intent intent = new Intent(activity, ShopOrderDetailsActivity.class);
        intent.putExtra("sn", sn);
        intent.putExtra("type", type);
        intent.putExtra("oid", oid);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_order_details;
    }

    @Override
    public void initView() {
        // The user id and the order id travel together in every request this screen sends.
        uid = PreferencesManager.getString("uid");
        sn = getIntent().getStringExtra("sn");
        oid = getIntent().getStringExtra("oid");
        String type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.ui_title)).setText("1".equals(type) ? "拼团订单详情" : "订单详情");
        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mStatus = (TextView) findViewById(R.id.tv_order_details_status);
        mName = (TextView) findViewById(R.id.tv_order_details_name);
        mPhone = (TextView) findViewById(R.id.tv_order_details_phone);
        mAddress = (TextView) findViewById(R.id.tv_order_details_address);
        mShopIcon = (ImageView) findViewById(R.id.iv_order_details_shop_icon);
        mShopName = (TextView) findViewById(R.id.tv_order_details_shop_name);
        mPic = (ImageView) findViewById(R.id.iv_order_details_pic);
        mTitle = (TextView) findViewById(R.id.tv_order_details_title);
        mSpec = (TextView) findViewById(R.id.tv_order_details_spec);
        mPrice = (TextView) findViewById(R.id.tv_order_details_price);
        mNumber = (TextView) findViewById(R.id.tv_order_details_number);
        mSum = (TextView) findViewById(R.id.tv_order_details_sum);
        mYouhui = (TextView) findViewById(R.id.tv_order_details_youhui);
        mScore = (TextView) findViewById(R.id.tv_order_details_score);
        mPaySum = (TextView) findViewById(R.id.tv_order_details_pay_sum);
        mSn = (TextView) findViewById(R.id.tv_order_details_sn);
        mTime = (TextView) findViewById(R.id.tv_order_details_time);
        mPayTime = (TextView) findViewById(R.id.tv_order_details_pay_time);
        mRemark = (TextView) findViewById(R.id.tv_order_details_remark);
        mLeft = (TextView) findViewById(R.id.bt_order_details_left);
        mRight = (TextView) findViewById(R.id.bt_order_details_right);
        mButtons = findViewById(R.id.ll_order_details_buttons);
        // The number from the intent shows at once and is replaced by the server's number once the
        // detail arrives, if that number is not null.
        mSn.setText("订单编号: " + (sn != null ? sn : ""));

        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeft();
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRight();
            }
        });

        // Cancel reasons come first, so the cancel window has them when asked for.
        mPresenter.getTypeOrderCause(ApiParamUtil.gettypeall("2"));
        getData();
    }

    /**
     * Also the reload path after confirming receipt, cancelling, or a returning payment.
     */
    private void getData() {
        mPresenter.getTypeShopOrderDetail(ApiParamUtil.getOrderDetailsBody(uid, oid));
    }

    /**
     * Never returns null: it gives "" while no detail or status is known, which matches no case in
     * onLeft, onRight or showButtons.
     */
    private String status() {
        return detail != null && detail.getStatus_id() != null ? detail.getStatus_id() : "";
    }

    /** "5": cancel; "7": track the parcel. */
    private void onLeft() {
        if (status().equals("5")) {
            showCancelWindow();
        } else if (status().equals("7")) {
            // Only the order id is passed, so tracking does not depend on the rest of the loaded
            // detail.
            ViewLogisticsActivity.startAction(this, false, oid);
        }
    }

    /** "5": pay; "6": remind the seller; "7": confirm receipt. */
    private void onRight() {
        if (status().equals("5")) {
            // Status "5" can only come from a loaded detail, so detail is not null here. Unlike
            // the first payment from ShopOrderActivity, this sends no goods list or address: the
            // order is named by oid, the stored pay_sum is the amount, and the class and points
            // choice are both "0".
            ShopPayActivity.startAction(this, false, "", "", detail.getPay_sum(), "重新支付", oid, "0", "0");
        } else if (status().equals("6")) {
            // No reload follows a reminder, so the status and buttons on screen stay as they were.
            mPresenter.getTypeReminderShipmen(ApiParamUtil.getOrderDetailsBody(uid, oid));
        } else if (status().equals("7")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("我已经收到货");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Receipt is confirmed only after the user presses OK; the success callback
                    // then reloads the order.
                    mPresenter.getTypeShopOrderDetailOk(ApiParamUtil.getOrderDetailsBody(uid, oid));
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /** Asks for a reason, then cancels the order; no reason, no request. */
    private void showCancelWindow() {
        // The reasons and description are taken as they stand when the button is tapped; reasons
        // that arrive later do not reach a window that is already open.
        popw = new OrderCelanWindow(this, causes, causeDesc, null, R.style.Transparent_Dialog, new OrderCelanWindow.StatusListener() {
            @Override
            public void onCelan(String kid) {
                // A null or empty reason id only shows a toast and keeps the window open; no
                // request is sent.
                if (TextUtils.isEmpty(kid)) {
                    ZXToastUtil.showToast("请选择取消原因");
                } else {
                    mPresenter.getTypeShopOrderDetailCelan(ApiParamUtil.getcarorderclean(uid, oid, kid));
                }
            }
        });
        popw.showAtLocation((View) findViewById(R.id.ll_order_details), Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The activity window is dimmed to 0.7 opacity while the popup shows; the dismiss listener
        // sets it back to 1.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popw.setBackgroundDrawable(new BitmapDrawable());
        popw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onTypeShopOrderDetail(ShopDetailBean bean) {
        if (bean == null) {
            return;
        }
        // Stored before anything else so that status() and the pay amount read this response from
        // here on.
        detail = bean;
        mStatus.setText(text(bean.getStatus_name()));
        mName.setText("收货人 :" + text(bean.getName()));
        mPhone.setText(text(bean.getPhone()));
        mAddress.setText(text(bean.getArea()) + text(bean.getAddress()));
        mShopName.setText(text(bean.getDname()));
        if (bean.getDicon() != null) {
            Glide.with(this).load(bean.getDicon()).into(mShopIcon);
        }
        if (bean.getThumb() != null) {
            Glide.with(this).load(bean.getThumb()).into(mPic);
        }
        mTitle.setText(text(bean.getTitle()));
        mSpec.setText(text(bean.getSpec()));
        mPrice.setText("¥" + text(bean.getPrice()));
        mNumber.setText("x" + text(bean.getNumber()));
        mSum.setText("¥" + text(bean.getOrder_sum()));
        // The discount and the points are shown as negatives, and a missing value shows as "-¥0";
        // for example, a null order_youhui reads "-¥0".
        mYouhui.setText("-¥" + (bean.getOrder_youhui() != null ? bean.getOrder_youhui() : "0"));
        mScore.setText("-¥" + (bean.getScore_sum() != null ? bean.getScore_sum() : "0"));
        mPaySum.setText("¥" + text(bean.getPay_sum()));
        if (bean.getSn() != null) {
            mSn.setText("订单编号: " + bean.getSn());
        }
        mTime.setText("下单时间: " + text(DateUtil.Hourmin(bean.getOrder_time())));
        // An unpaid order has no pay time (none, or "0").
        String payTime = bean.getPay_time();
        // A null or blank pay time counts as unpaid, and so does "0". For example, " 0 " trims to
        // "0" and hides the pay time row, while a real time shows it.
        boolean paid = payTime != null && !payTime.trim().isEmpty() && !payTime.trim().equals("0");
        mPayTime.setVisibility(paid ? View.VISIBLE : View.GONE);
        mPayTime.setText("付款时间: " + (paid ? text(DateUtil.Hourmin(payTime)) : ""));
        mRemark.setText("备注: " + text(bean.getRemark()));
        showButtons();
    }

    /**
     * Everything is made visible first because an earlier status may have hidden the left button
     * or the whole bar. Each case then hides only what it does not use.
     */
    private void showButtons() {
        mButtons.setVisibility(View.VISIBLE);
        mLeft.setVisibility(View.VISIBLE);
        mRight.setVisibility(View.VISIBLE);
        switch (status()) {
            case "5":
                mLeft.setText("取消订单");
                mRight.setText("去付款");
                break;
            case "6":
                mLeft.setVisibility(View.GONE);
                mRight.setText("提醒发货");
                break;
            case "7":
                mLeft.setText("查看物流");
                mRight.setText("确认收货");
                break;
            // Any other status, including "" when status_id is null, hides the whole button bar.
            default:
                mButtons.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Turns null into "" so that labels never show the text "null".
     */
    private static String text(String value) {
        return value != null ? value : "";
    }

    @Override
    public void onTypeShopOrderDetailOk(ShopBean result) {
        ZXToastUtil.showToast("已确认收货");
        // Reloads so that the status text and the buttons follow the order's new state on the
        // server.
        getData();
    }

    @Override
    public void onTypeShopOrderDetailClean(ShopBean result) {
        ZXToastUtil.showToast("取消成功");
        // The window is closed here, once the cancel has succeeded; popw is null if the window was
        // never opened.
        if (popw != null) {
            popw.dismiss();
        }
        getData();
    }

    @Override
    public void onOrderCause(OrderDetailsXRBean result) {
        if (result == null) {
            return;
        }
        // The earlier reasons are kept when the response has no list, but causeDesc is overwritten
        // even with null.
        if (result.getList() != null) {
            causes = result.getList();
        }
        causeDesc = result.getValue();
    }

    @Override
    public void onTypeReminderShipment(ShopBean result) {
        ZXToastUtil.showToast("提醒成功");
    }

    /** A payment has come back from WeChat: the order's state may have changed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgBean msg) {
        // Only "pay-refresh" triggers a reload; any other MsgBean text is ignored.
        if ("pay-refresh".equals(msg.getMsg())) {
            getData();
        }
    }
}

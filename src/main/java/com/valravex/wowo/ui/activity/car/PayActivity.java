package com.valravex.wowo.ui.activity.car;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.MsgBean;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.PayxBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.car.PayContract;
import com.valravex.wowo.mvp.model.car.PayModel;
import com.valravex.wowo.mvp.presenter.car.PayPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.wxapi.AliPayLauncher;
import com.valravex.wowo.wxapi.WXPayLauncher;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pays a car-wash order through WeChat or Alipay. Two ways in:
 * <ul>
 * <li>a new order from the car-order screen: the first sixteen values are the order's fields in
 * the order of ApiParamUtil.getcarpay (aid vehicle, cid car model, qid compound, sid service ids,
 * yid coupon, mid assigned beautician, serve service names, pay_score, my_gps, my_long_lat,
 * car_gps, car_long_lat, car_photo, c_time, u_remark, type), id is "". The price is asked again
 * (order/CarPlaceAnOrder quote) and paying places the order (order/CarPlaceAnOrder);</li>
 * <li>an unpaid order from the order list or detail: the sixteen are "", and sum, order_type and
 * id (the order id) are given; paying asks order/CarOrderAgainPay for a new pay order.</li>
 * </ul>
 * The WeChat order goes to WeChat, the Alipay order to Alipay, with pay_interface "洗车"; when
 * the reply is back (MsgBean "pay-refresh") the server is asked for the order's pay status
 * (order/CarPlaceAnOrderStatus) and the screen closes.
 */
public class PayActivity extends BaseActivity<PayPresenter, PayModel> implements PayContract.View {

    /** Pay types the server takes: WeChat and Alipay. */
    private static final String PAY_WECHAT = "1";
    private static final String PAY_ALIPAY = "0";

    /** Extra names, in startAction's parameter order. */
    private static final String[] KEYS = {"aid", "cid", "qid", "sid", "yid", "mid", "serve", "pay_score",
            "my_gps", "my_long_lat", "car_gps", "car_long_lat", "car_photo", "c_time", "u_remark", "type",
            "sum", "order_type", "id"};

    private TextView mTitle;
    private TextView mPrice;
    private TextView mServe;
    private TextView mOrderType;
    private RadioButton mWx;
    private RadioButton mAli;
    private Button mOk;

    private String uid;
    private String aid, cid, qid, sid, yid, mid, serve, pay_score, my_gps, my_long_lat, car_gps,
            car_long_lat, car_photo, c_time, u_remark, type, sum, order_type, id;
    /** The order WeChat was last given; tapping again re-sends it instead of placing another. */
    private PayxBean lastOrder;
    /** The order Alipay was last given, kept for the same reason. */
    private PayBean lastAliOrder;
    /** The wsn of the order handed to WeChat or Alipay, for the status query. */
    private String wsn;

    public static void startAction(Activity activity, boolean isFinish, String aid, String cid, String qid,
                                   String sid, String yid, String mid, String serve, String pay_score,
                                   String my_gps, String my_long_lat, String car_gps, String car_long_lat,
                                   String car_photo, String c_time, String u_remark, String type,
                                   String sum, String order_type, String id) {
        // Must keep KEYS' order and length (nineteen), since the loop pairs them by index.
        String[] values = {aid, cid, qid, sid, yid, mid, serve, pay_score, my_gps, my_long_lat, car_gps,
                car_long_lat, car_photo, c_time, u_remark, type, sum, order_type, id};
        Intent intent = new Intent(activity, PayActivity.class);
        for (int i = 0; i < KEYS.length; i++) {
            intent.putExtra(KEYS[i], values[i]);
        }
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {
        mTitle = (TextView) findViewById(R.id.ui_title);
        mPrice = (TextView) findViewById(R.id.tv_pay_price);
        mServe = (TextView) findViewById(R.id.tv_pay_serve);
        mOrderType = (TextView) findViewById(R.id.tv_pay_order_type);
        mWx = (RadioButton) findViewById(R.id.rb_pay_wx);
        mAli = (RadioButton) findViewById(R.id.rb_pay_ali);
        mOk = (Button) findViewById(R.id.bt_pay_ok);
        mTitle.setText("订单支付");
        uid = PreferencesManager.getString("uid");

        aid = extra("aid");
        cid = extra("cid");
        qid = extra("qid");
        sid = extra("sid");
        yid = extra("yid");
        mid = extra("mid");
        serve = extra("serve");
        pay_score = extra("pay_score");
        my_gps = extra("my_gps");
        my_long_lat = extra("my_long_lat");
        car_gps = extra("car_gps");
        car_long_lat = extra("car_long_lat");
        car_photo = extra("car_photo");
        c_time = extra("c_time");
        u_remark = extra("u_remark");
        type = extra("type");
        sum = extra("sum");
        order_type = extra("order_type");
        id = extra("id");

        // This is the amount passed in. For a new order it is replaced when the quote arrives.
        mPrice.setText("¥" + sum);
        mServe.setText(serve);
        // order_type "1" is shown as an appointment order, and anything else as a regular one.
        mOrderType.setText("1".equals(order_type) ? "预约订单" : "普通订单");

        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });

        // An unpaid order already has its sum, so only a new order asks for a quote.
        if (isNewOrder()) {
            // The quote the server makes for this vehicle, compound and services.
            mPresenter.getTypeCarPrice(ApiParamUtil.getCarPriceBody(uid, aid, cid, qid, sid));
        }
    }

    /** An extra, "" when absent. */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        // Absent extras become "", so isNewOrder and the text fields never see null.
        return value == null ? "" : value;
    }

    private boolean isNewOrder() {
        // id "" marks a new order. An unpaid order always comes with its id.
        return TextUtils.isEmpty(id);
    }

    private void pay() {
        boolean alipay = mAli.isChecked();
        // Neither button checked means no payment can start.
        if (!mWx.isChecked() && !alipay) {
            ZXToastUtil.showToast("请选择支付方式");
            return;
        }
        // Re-sending the order already handed to this pay method avoids placing a second order or
        // pay order. Each method keeps its own.
        if (alipay && lastAliOrder != null) {
            AliPayLauncher.pay(this, lastAliOrder, WXPayLauncher.PAY_CAR);
            return;
        }
        if (!alipay && lastOrder != null) {
            WXPayLauncher.pay(this, lastOrder, WXPayLauncher.PAY_CAR);
            return;
        }
        String payType = alipay ? PAY_ALIPAY : PAY_WECHAT;
        if (isNewOrder()) {
            // For a new order, one request places the order and returns the pay order for the
            // chosen method.
            RequestBody body = ApiParamUtil.getcarpay(uid, aid, cid, qid, sid, yid, mid, serve,
                    payType, pay_score, my_gps, my_long_lat, car_gps, car_long_lat, car_photo, c_time,
                    u_remark, type, order_type);
            if (alipay) {
                mPresenter.getTypeRPayStatus(body);
            } else {
                mPresenter.getTypeRPayWxStatus(body);
            }
        } else if (alipay) {
            // An unpaid order asks only for a fresh pay order for its id.
            mPresenter.getTypeRPayStatuscx(ApiParamUtil.getcarpaycx(uid, id, payType));
        } else {
            mPresenter.getTypeRPayWxStatuscx(ApiParamUtil.getcarpaycx(uid, id, payType));
        }
    }

    private void sendToWeChat(PayxBean bean) {
        // The order and wsn are stored only when the launcher reports success. After a failed
        // launch the next tap requests a new order.
        if (WXPayLauncher.pay(this, bean, WXPayLauncher.PAY_CAR)) {
            lastOrder = bean;
            wsn = bean.getWsn();
        }
    }

    private void sendToAlipay(PayBean bean) {
        // Same rule as for WeChat. Both methods share one wsn, the last one handed over.
        if (AliPayLauncher.pay(this, bean, WXPayLauncher.PAY_CAR)) {
            lastAliOrder = bean;
            wsn = bean.getWsn();
        }
    }

    @Override
    public void onTypePayType(PayBean bean) {
        sendToAlipay(bean);
    }

    @Override
    public void onTypePayTypecx(PayBean bean) {
        sendToAlipay(bean);
    }

    @Override
    public void onTypePayWxType(PayxBean bean) {
        sendToWeChat(bean);
    }

    @Override
    public void onTypePayWxTypecx(PayxBean bean) {
        sendToWeChat(bean);
    }

    /**
     * The quote for a new order: the amount to pay (wxpay, else price) replaces the one passed in.
     */
    @Override
    public void onTypeCarPrcie(ShopBean bean) {
        if (bean == null) {
            return;
        }
        // wxpay is preferred, and price is used only when wxpay is empty.
        String amount = !TextUtils.isEmpty(bean.getWxpay()) ? bean.getWxpay() : bean.getPrice();
        // An empty quote leaves the passed-in sum shown.
        if (!TextUtils.isEmpty(amount)) {
            sum = amount;
            mPrice.setText("¥" + sum);
        }
    }

    /**
     * The server's word on the order handed to WeChat or Alipay: status "1" is paid.
     */
    @Override
    public void onTypePayStatus(AllBean bean) {
        if (bean != null && "1".equals(bean.getStatus())) {
            ZXToastUtil.showToast("订单已支付");
        } else {
            ZXToastUtil.showToast("订单未支付");
        }
        // The screen closes whether or not the order is paid.
        finish();
    }

    /**
     * The pay reply (WeChat's or Alipay's) has been shown by WXPayEntryActivity.showPayResult: ask
     * the server whether the order is paid. Only the screen whose order was handed over (its wsn
     * is the stored one) asks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(MsgBean bean) {
        // Other messages are ignored. So is a reply for a different wsn than this screen handed
        // over. With no wsn stored here, the message passes.
        if (!"pay-refresh".equals(bean.getMsg())
                || wsn != null && !wsn.equals(PreferencesManager.getString("wsn"))) {
            return;
        }
        // Nothing was handed over, so there is no status to ask for and the screen just closes.
        if (TextUtils.isEmpty(wsn)) {
            finish();
        } else {
            mPresenter.getTypePayStatus(ApiParamUtil.getPayStatusBody(uid, wsn));
        }
    }
}

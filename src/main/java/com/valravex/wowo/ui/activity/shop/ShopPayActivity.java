package com.valravex.wowo.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.MsgBean;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.PayxBean;
import com.valravex.wowo.mvp.contract.shop.ShopPayContract;
import com.valravex.wowo.mvp.model.shop.ShopPayModel;
import com.valravex.wowo.mvp.presenter.shop.ShopPayPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.order.ShoppingOrderActivity;
import com.valravex.wowo.wxapi.AliPayLauncher;
import com.valravex.wowo.wxapi.WXPayLauncher;
import com.zx.zxutils.util.ZXToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pays a mall order: a new one (the lines, address and points choice of the order screen, through
 * Shop_Ping/ShopUnifyPay) or, when anew_pay is "重新支付", an unpaid one by its id (through
 * Shop_Ping/ShopAgainPay). An amount left to pay goes to WeChat or Alipay: the server's signed
 * order is handed to the WeChat app, whose answer wxapi/WXPayEntryActivity shows (or to Alipay
 * through wxapi/AliPayLauncher, whose answer is shown the same way), and the preferences
 * pay_interface ("商城") and wsn tell it which order list to open and which order to ask about.
 * An order that points and coupons cover entirely is settled by the server alone.
 */
public class ShopPayActivity extends BaseActivity<ShopPayPresenter, ShopPayModel> implements ShopPayContract.View {

    /** Placeholder WeChat app id, used when the server's pay order names none. */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /** Marks a payment of an order that already exists. */
    private static final String REPAY = "重新支付";
    /** The "pay" values the pay endpoints take: WeChat, Alipay, and points/coupons covering everything. */
    private static final String PAY_WECHAT = "1";
    private static final String PAY_ALIPAY = "0";
    private static final String PAY_POINTS = "2";

    private TextView mPay;
    private RadioButton mAli;
    private String uid;
    private String list;
    private String aid;
    private String price;
    private String anew_pay;
    private String oid;
    private String score_pay;
    private IWXAPI api;

    /**
     * list, aid and score_pay describe a new order (list as built by the order screen); price is
     * the amount to pay; anew_pay "重新支付" with oid pays the existing order oid; type is the goods
     * class.
     */
    public static void startAction(Activity activity, boolean isFinish, String list, String aid, String price,
                                   String anew_pay, String oid, String type, String score_pay) {
        Intent intent = new Intent(activity, ShopPayActivity.class);
        intent.putExtra("list", list);
        intent.putExtra("aid", aid);
        intent.putExtra("price", price);
        intent.putExtra("anew_pay", anew_pay);
        intent.putExtra("oid", oid);
        intent.putExtra("type", type);
        intent.putExtra("score_pay", score_pay);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_pay;
    }

    @Override
    public void initView() {
        uid = PreferencesManager.getString("uid");
        list = getIntent().getStringExtra("list");
        aid = getIntent().getStringExtra("aid");
        price = getIntent().getStringExtra("price");
        anew_pay = getIntent().getStringExtra("anew_pay");
        oid = getIntent().getStringExtra("oid");
        score_pay = getIntent().getStringExtra("score_pay");
        // A missing or empty points choice is sent as "0", so every new-order request carries a
        // score_pay value.
        if (score_pay == null || score_pay.isEmpty()) {
            score_pay = "0";
        }

        ((TextView) findViewById(R.id.ui_title)).setText(isRepay() ? REPAY : "支付订单");
        ((TextView) findViewById(R.id.tv_shop_pay_money)).setText("¥" + (price != null ? price : "0.00"));
        mPay = (TextView) findViewById(R.id.bt_shop_pay);
        mAli = (RadioButton) findViewById(R.id.rb_shop_pay_ali);
        View wechatRow = findViewById(R.id.ll_shop_pay_wx);
        TextView coveredHint = (TextView) findViewById(R.id.tv_shop_pay_covered);
        // A covered order offers no WeChat row, and pay() then takes the points path whatever
        // radio is checked.
        if (isCovered()) {
            wechatRow.setVisibility(View.GONE);
            coveredHint.setVisibility(View.VISIBLE);
        } else {
            wechatRow.setVisibility(View.VISIBLE);
            coveredHint.setVisibility(View.GONE);
        }

        // Made with the placeholder id only to ask whether WeChat is installed; payWithWechat
        // registers the id the server sends before sending a request.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);

        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    private boolean isRepay() {
        return REPAY.equals(anew_pay);
    }

    /** True when nothing is left to pay in money. */
    private boolean isCovered() {
        try {
            // "0.00" and "-1" count as covered. "12.50", or text that is not a number, leaves an
            // amount to pay in money.
            return price != null && Double.parseDouble(price.trim()) <= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void pay() {
        // An order screen that passed no price cannot be charged, so nothing is sent.
        if (price == null || price.trim().isEmpty()) {
            ZXToastUtil.showToast("订单金额有误,请返回重新提交");
            return;
        }
        if (isRepay() && (oid == null || oid.isEmpty())) {
            ZXToastUtil.showToast("订单不存在");
            return;
        }
        // A new order needs both the lines and an address. An existing one needs only its id.
        if (!isRepay() && (list == null || aid == null)) {
            ZXToastUtil.showToast("请选择收货地址!");
            return;
        }
        // Checked before the Alipay choice, so an order with nothing to pay never reaches Alipay
        // or WeChat.
        if (isCovered()) {
            setPaying(true);
            if (isRepay()) {
                mPresenter.getTypeRPayjfStatuscx(ApiParamUtil.getcarpaycx(uid, oid, PAY_POINTS));
            } else {
                mPresenter.getTypeRPayjfStatus(ApiParamUtil.getallshoppay(uid, list, aid, PAY_POINTS, score_pay, "0"));
            }
            return;
        }
        // When Alipay is not checked, WeChat is used.
        if (mAli.isChecked()) {
            setPaying(true);
            if (isRepay()) {
                mPresenter.getTypeRPayStatuscx(ApiParamUtil.getcarpaycx(uid, oid, PAY_ALIPAY));
            } else {
                mPresenter.getTypeRPayStatus(ApiParamUtil.getallshoppay(uid, list, aid, PAY_ALIPAY, score_pay, "0"));
            }
            return;
        }
        // Checked before the order is placed, so no order is made that cannot be paid here.
        if (!api.isWXAppInstalled()) {
            ZXToastUtil.showToast("请先安装微信客户端");
            return;
        }
        setPaying(true);
        if (isRepay()) {
            mPresenter.getTypeRPayWxStatuscx(ApiParamUtil.getcarpaycx(uid, oid, PAY_WECHAT));
        } else {
            mPresenter.getTypeRPayWxStatus(ApiParamUtil.getallshoppay(uid, list, aid, PAY_WECHAT, score_pay, "0"));
        }
    }

    /** Blocks a second tap while a pay request is out; the button is freed again after 3 s. */
    private void setPaying(boolean paying) {
        // Only the timer below turns the button back on. No reply handler here does, so a reply
        // slower than 3 s still leaves a second tap possible.
        mPay.setEnabled(!paying);
        if (paying) {
            mPay.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPay.setEnabled(true);
                }
            }, 3000);
        }
    }

    /**
     * Hands the server's signed pay order to WeChat. The result comes back to WXPayEntryActivity,
     * which reads pay_interface and wsn.
     */
    private void payWithWechat(PayxBean bean) {
        // Without a prepay id nothing is written to the preferences and WeChat is not opened.
        if (bean == null || bean.getPrepayid() == null) {
            ZXToastUtil.showToast("支付订单获取失败");
            return;
        }
        // Written before WeChat opens, because WXPayEntryActivity reads them when the result comes
        // back.
        PreferencesManager.putString("pay_interface", "商城");
        PreferencesManager.putString("wsn", bean.getWsn());
        String appId = bean.getAppid() != null ? bean.getAppid() : APP_ID;
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackageX() != null ? bean.getPackageX() : "Sign=WXPay";
        req.sign = bean.getSign();
        // Registered with the same id the request carries, which may differ from the placeholder
        // used at creation.
        api.registerApp(appId);
        // When sendReq fails, the preferences written above stay set.
        if (!api.sendReq(req)) {
            ZXToastUtil.showToast("无法打开微信支付");
        }
    }

    /** The server settled the order with points and coupons alone. */
    private void paidWithoutMoney() {
        ZXToastUtil.showToast("支付成功");
        // Passing true finishes this screen along with opening the order list.
        ShoppingOrderActivity.startAction(this, true);
        // Closes the order confirmation below, as after a WeChat payment.
        EventBus.getDefault().post(new MsgBean("pay-refresh"));
    }

    @Override
    public void onTypePayWxType(PayxBean result) {
        payWithWechat(result);
    }

    @Override
    public void onTypePayWxTypecx(PayxBean result) {
        payWithWechat(result);
    }

    @Override
    public void onTypePayJf(PayBean result) {
        paidWithoutMoney();
    }

    @Override
    public void onTypePayJfcx(PayBean result) {
        paidWithoutMoney();
    }

    /** Alipay replies: the server's signed order goes to Alipay. */
    @Override
    public void onTypePayType(PayBean result) {
        AliPayLauncher.pay(this, result, WXPayLauncher.PAY_MALL);
    }

    @Override
    public void onTypePayTypecx(PayBean result) {
        AliPayLauncher.pay(this, result, WXPayLauncher.PAY_MALL);
    }

    /** WXPayEntryActivity has shown the WeChat or Alipay result and opened the order list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgBean msg) {
        // Other messages leave this screen open.
        if ("pay-refresh".equals(msg.getMsg())) {
            finish();
        }
    }
}

package com.valravex.wowo.wxapi;

import android.app.Activity;
import android.text.TextUtils;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valravex.wowo.bean.PayxBean;
import com.zx.zxutils.util.ZXToastUtil;

/**
 * Hands a WeChat pay order that the server signed (a {@link PayxBean}) to the WeChat app through
 * the WeChat SDK. Before that it writes the two preferences {@link WXPayEntryActivity} reads when
 * WeChat reports back: {@code pay_interface} (which order list to open: "商城" for the mall, any
 * other value for the car-wash orders) and {@code wsn} (the order number the status endpoints
 * take). Whether the payment succeeded is only ever told by WeChat's reply and the server.
 */
public final class WXPayLauncher {

    /** The pay_interface value for mall orders; WXPayEntryActivity opens the mall orders for it. */
    public static final String PAY_MALL = "商城";
    /** pay_interface of a car-wash order. */
    public static final String PAY_CAR = "洗车";
    /** pay_interface of a points recharge. */
    public static final String PAY_RECHARGE = "充值";
    /** pay_interface of a tip for the beautician. */
    public static final String PAY_REWARD = "打赏";

    /**
     * The WeChat app id, the same placeholder as WXPayEntryActivity's; the real id registered with
     * WeChat goes in both. A reply that carries its own appid is sent with that one.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private WXPayLauncher() {
    }

    /**
     * Sends the order to WeChat. Returns false (after a toast saying why) when the reply lacks
     * the signed fields, WeChat is not installed, or WeChat refuses the request.
     */
    public static boolean pay(Activity activity, PayxBean bean, String payInterface) {
        // The prepay id and the signature are required. Without either it stops here, before any
        // preference is written.
        if (bean == null || TextUtils.isEmpty(bean.getPrepayid()) || TextUtils.isEmpty(bean.getSign())) {
            ZXToastUtil.showToast("支付订单创建失败");
            return false;
        }
        // An appid in the reply wins over the built-in one, since the server signed the order for
        // that id.
        String appId = TextUtils.isEmpty(bean.getAppid()) ? APP_ID : bean.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, false);
        if (!api.isWXAppInstalled()) {
            ZXToastUtil.showToast("请先安装微信");
            return false;
        }
        // Registered with the same id the request carries, before sendReq.
        api.registerApp(appId);
        // Written before sendReq so WXPayEntryActivity can read them when WeChat replies. A null
        // wsn is stored as "", never null.
        PreferencesManager.putString("pay_interface", payInterface);
        PreferencesManager.putString("wsn", bean.getWsn() == null ? "" : bean.getWsn());

        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        // "Sign=WXPay" is used only when the reply has no package value.
        req.packageValue = TextUtils.isEmpty(bean.getPackageX()) ? "Sign=WXPay" : bean.getPackageX();
        req.sign = bean.getSign();
        // True means the SDK passed the request on, not that anything was paid. The preferences
        // written above stay set either way.
        if (!api.sendReq(req)) {
            ZXToastUtil.showToast("无法打开微信支付");
            return false;
        }
        return true;
    }
}

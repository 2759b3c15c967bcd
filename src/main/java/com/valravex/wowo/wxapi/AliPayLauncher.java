package com.valravex.wowo.wxapi;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.bean.PayBean;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Hands an Alipay order that the server signed (a {@link PayBean}, its order string in pay) to the
 * Alipay SDK's PayTask off the main thread, as the SDK asks. Before that it writes pay_interface
 * and wsn as {@link WXPayLauncher} does; Alipay's answer (resultStatus "9000" paid, "6001"
 * cancelled, any other failed) is then told and followed as WeChat's reply is, through
 * {@link WXPayEntryActivity#showPayResult}.
 */
public final class AliPayLauncher {

    private AliPayLauncher() {
    }

    /** Sends the order to Alipay. Returns false (after a toast) when the reply lacks the order string. */
    public static boolean pay(final Activity activity, PayBean bean, String payInterface) {
        // Without an order string there is nothing to hand to Alipay. Nothing is stored and no
        // request is made.
        if (bean == null || TextUtils.isEmpty(bean.getPay())) {
            ZXToastUtil.showToast("支付订单创建失败");
            return false;
        }
        // Both values are written before PayTask runs; a null wsn is stored as "".
        PreferencesManager.putString("pay_interface", payInterface);
        PreferencesManager.putString("wsn", bean.getWsn() == null ? "" : bean.getWsn());
        final String order = bean.getPay();
        Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                // payV2 blocks until Alipay returns, so it must stay off the main thread. true
                // asks the SDK to show its loading view.
                return new PayTask(activity).payV2(order, true);
            }
        }).compose(RxSchedulers.<Map<String, String>>io_main())
                .subscribe(new RxSubscriber<Map<String, String>>() {
                    @Override
                    protected void _onNext(Map<String, String> result) {
                        // A missing resultStatus makes this null, which counts as failed (-1).
                        String status = result.get("resultStatus");
                        // The codes WeChat's reply uses: 0 paid, -2 cancelled, -1 failed.
                        WXPayEntryActivity.showPayResult(activity, "9000".equals(status) ? 0 : "6001".equals(status) ? -2 : -1);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
        // true means the order was handed over, not that it was paid; the outcome arrives later
        // through showPayResult.
        return true;
    }
}

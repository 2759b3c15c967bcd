/*
 * Acts as the WeChat SDK callback entry point. onCreate and onNewIntent hand the incoming intent
 * to the IWXAPI handle, which calls back onReq or onResp, and only a pay response is acted on.
 * showPayResult and most status queries are static, so they run without an instance of this
 * activity. They share state only through preferences: "pay_interface" picks the order list and
 * the query, while "uid" and "wsn" make up the request body, so these must be stored before a
 * payment starts. Every query sends the same body from ApiParamUtil.getPayStatusBody and differs
 * only in its ApiService endpoint.
 */
package com.valravex.wowo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.app.MyApplication;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.MsgBean;
import com.valravex.wowo.ui.activity.car.CarOrderListActivity;
import com.valravex.wowo.ui.activity.order.ShoppingOrderActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the WeChat payment result, shows a toast, opens the matching order list, asks the
 * server whether the order is paid and finishes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Passed to createWXAPI in onCreate; the handle built from it is reused by onNewIntent.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private String moeny;
    private IWXAPI api;
    //定时器
    private Timer timer;
    private String type_key;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off signature checking. The handle is kept in a field so a
        // later intent is parsed by the same object.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // An exception while parsing the intent is only printed, and onResp then never runs, so
        // nothing finishes the activity on this path.
        try {
            //微信在使用时，调用此api的handleIntent方法传入intent和IWXAPIEventHandler的实现类来进行回调
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the callback being dispatched when
        // the running activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat to the app are ignored; only responses matter here.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        String result = baseResp.errStr;
        // Type 5 is the SDK's pay-by-WeChat command. For any other response type nothing is shown
        // and the activity stays open.
        if (baseResp.getType() == 5) {
            showPayResult(this, baseResp.errCode);
            // Finishing after showPayResult leaves the order list it started on top of the stack.
            finish();
        }

    }

    /**
     * Tells a payment app's answer (WeChat's errCode: 0 paid, -2 cancelled, any other failed; the
     * pay screens hand Alipay's here as the same codes), opens the order list of pay_interface,
     * asks the server whether the order (wsn) is paid and posts the refresh event. The car pay
     * screen asks about a car-wash order itself on that event, so it is not asked here.
     */
    public static void showPayResult(Activity activity, int errCode) {
        String pay_interface = PreferencesManager.getString("pay_interface");
        if (errCode == 0) {
            Toast.makeText(activity, "支付成功", Toast.LENGTH_LONG).show();
        } else if (errCode == -2) {
            Toast.makeText(activity, "取消支付", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG).show();
        }

        // Only the exact value "商城" takes the shop branch. Every other value opens the car order
        // list, and of those only PAY_RECHARGE and PAY_REWARD also start a query. For example, a
        // car-wash payment with any other value shows the list and posts the event without asking
        // the server.
        if (pay_interface.equals("商城")){
            ShoppingOrderActivity.startAction(activity,false);
            Shoppaystatus();
        }else {
            CarOrderListActivity.startAction(activity,false);
            if (WXPayLauncher.PAY_RECHARGE.equals(pay_interface)) {
                Rechargstatus();
            } else if (WXPayLauncher.PAY_REWARD.equals(pay_interface)) {
                mcsDs();
            }
        }
        // The refresh event is posted after the next activity has been started.
        EventBus.getDefault().post(new MsgBean("pay-refresh"));
    }


    /**
     * Sends the same uid and wsn body to getpaystatus. The reply is not used and only an error
     * message is toasted. Unlike the static queries, no scheduler transformer is composed.
     */
    public void Poststatus() {
        String user_id = PreferencesManager.getString("uid");
        PreferencesManager.getString("openid");
        String wsn = PreferencesManager.getString("wsn");
        MyApplication.appComponent.repositoryManager()
                .obtainRetrofitService(ApiService.class)
                .getpaystatus(ApiParamUtil.getPayStatusBody(user_id, wsn))
                .compose(RxHelper.<AllBean>handleResult())
                .subscribe(new RxSubscriber<AllBean>() {
                    @Override
                    protected void _onNext(AllBean data) {

                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }

    //充值接口
    public static void Rechargstatus() {
        // Asks getrechargestatus about the stored order for the PAY_RECHARGE branch. handleResult
        // is applied before the io_main transform, and the reply body is dropped in _onNext.
        String user_id = PreferencesManager.getString("uid");
        PreferencesManager.getString("openid");
        String wsn = PreferencesManager.getString("wsn");
        MyApplication.appComponent.repositoryManager()
                .obtainRetrofitService(ApiService.class)
                .getrechargestatus(ApiParamUtil.getPayStatusBody(user_id, wsn))
                .compose(RxHelper.<AllBean>handleResult())
                .compose(RxSchedulers.<AllBean>io_main())
                .subscribe(new RxSubscriber<AllBean>() {
                    @Override
                    protected void _onNext(AllBean data) {

                    }

                    @Override
                    protected void _onError(String message) {
                        // The subscriber's error text is shown as a toast, which is the only
                        // feedback a failed query gives.
                        ZXToastUtil.showToast(message);
                    }
                });
    }

    //商城接口
    public static void Shoppaystatus() {
        // Queries getshoppaystatus for the "商城" branch, using the same body and transformers as
        // Rechargstatus.
        String user_id = PreferencesManager.getString("uid");
        PreferencesManager.getString("openid");
        String wsn = PreferencesManager.getString("wsn");
        MyApplication.appComponent.repositoryManager()
                .obtainRetrofitService(ApiService.class)
                .getshoppaystatus(ApiParamUtil.getPayStatusBody(user_id, wsn))
                .compose(RxHelper.<AllBean>handleResult())
                .compose(RxSchedulers.<AllBean>io_main())
                .subscribe(new RxSubscriber<AllBean>() {
                    @Override
                    protected void _onNext(AllBean data) {

                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }

    //商城接口
    public void Shoppayliststatus() {
        // Hits the same endpoint with the same body as Shoppaystatus, but is an instance method
        // composed without the io_main transform.
        String user_id = PreferencesManager.getString("uid");
        PreferencesManager.getString("openid");
        String wsn = PreferencesManager.getString("wsn");
        MyApplication.appComponent.repositoryManager()
                .obtainRetrofitService(ApiService.class)
                .getshoppaystatus(ApiParamUtil.getPayStatusBody(user_id, wsn))
                .compose(RxHelper.<AllBean>handleResult())
                .subscribe(new RxSubscriber<AllBean>() {
                    @Override
                    protected void _onNext(AllBean data) {

                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Queries getdsstautus for the PAY_REWARD branch; as with the others, success is silent and
     * errors are toasted.
     */
    public static void mcsDs() {
        String user_id = PreferencesManager.getString("uid");
        PreferencesManager.getString("openid");
        String wsn = PreferencesManager.getString("wsn");
        MyApplication.appComponent.repositoryManager()
                .obtainRetrofitService(ApiService.class)
                .getdsstautus(ApiParamUtil.getPayStatusBody(user_id, wsn))
                .compose(RxHelper.<AllBean>handleResult())
                .compose(RxSchedulers.<AllBean>io_main())
                .subscribe(new RxSubscriber<AllBean>() {
                    @Override
                    protected void _onNext(AllBean data) {

                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }


}

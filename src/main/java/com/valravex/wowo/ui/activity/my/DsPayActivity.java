package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.MsgBean;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.PayxBean;
import com.valravex.wowo.mvp.contract.my.DsPayContract;
import com.valravex.wowo.mvp.model.my.DsPayModel;
import com.valravex.wowo.mvp.presenter.my.DsPayPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.wxapi.AliPayLauncher;
import com.valravex.wowo.wxapi.WXPayLauncher;
import com.zx.zxutils.util.ZXToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tip for the beautician of a finished car-wash order (from the evaluation screen): shows the
 * amount, asks the server for a pay order (order/orderReward, pay type "1" = WeChat, "0" = Alipay)
 * and hands it to that app. The screen closes when the reply has come back (MsgBean "pay-refresh").
 */
public class DsPayActivity extends BaseActivity<DsPayPresenter, DsPayModel> implements DsPayContract.View {

    /** Pay types the server takes: WeChat and Alipay. */
    private static final String PAY_WECHAT = "1";
    private static final String PAY_ALIPAY = "0";

    private TextView mTitle;
    private TextView mPrice;
    private RadioButton mWx;
    private RadioButton mAli;
    private Button mOk;
    private String uid;
    private String price;
    private String order_id;
    /** The order WeChat was last given; tapping again re-sends it instead of making a new one. */
    private PayxBean lastOrder;
    /** The order Alipay was last given, kept for the same reason. */
    private PayBean lastAliOrder;

    /**
     * price is the tip amount, order_id the car-wash order it is for.
     */
    public static void startAction(Activity activity, boolean isFinish, String price, String order_id) {
        Intent intent = new Intent(activity, DsPayActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("order_id", order_id);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ds_pay;
    }

    @Override
    public void initView() {
        mTitle = (TextView) findViewById(R.id.ui_title);
        mPrice = (TextView) findViewById(R.id.tv_ds_pay_price);
        mWx = (RadioButton) findViewById(R.id.rb_ds_pay_wx);
        mAli = (RadioButton) findViewById(R.id.rb_ds_pay_ali);
        mOk = (Button) findViewById(R.id.bt_ds_pay_ok);
        mTitle.setText("打赏美车师");
        uid = PreferencesManager.getString("uid");
        price = getIntent().getStringExtra("price");
        order_id = getIntent().getStringExtra("order_id");
        // A null price shows just "¥"; pay() still rejects it before any request.
        mPrice.setText("¥" + (price == null ? "" : price));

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
    }

    private void pay() {
        // The trim rejects an amount that is all spaces, but the untrimmed price is what gets
        // sent.
        if (price == null || price.trim().isEmpty()) {
            ZXToastUtil.showToast("打赏金额不能为空");
            return;
        }
        if (order_id == null || order_id.isEmpty()) {
            ZXToastUtil.showToast("订单不存在");
            return;
        }
        // Alipay is checked first, so it wins if both buttons are somehow checked; the toast below
        // appears only when neither is.
        if (mAli.isChecked()) {
            // Re-launches the order already given to Alipay instead of asking the server for a
            // second order for the same tip.
            if (lastAliOrder != null) {
                AliPayLauncher.pay(this, lastAliOrder, WXPayLauncher.PAY_REWARD);
            } else {
                mPresenter.getTypeRPayStatus(ApiParamUtil.getDsPay(uid, order_id, PAY_ALIPAY, price));
            }
            return;
        }
        if (!mWx.isChecked()) {
            ZXToastUtil.showToast("请选择支付方式");
            return;
        }
        // Same reuse for WeChat: a second tap re-sends the stored order.
        if (lastOrder != null) {
            WXPayLauncher.pay(this, lastOrder, WXPayLauncher.PAY_REWARD);
            return;
        }
        mPresenter.getTypeRPayWxStatus(ApiParamUtil.getDsPay(uid, order_id, PAY_WECHAT, price));
    }

    @Override
    public void onTypePayType(PayBean bean) {
        // The order is stored only when the launcher accepted it, so a failed launch makes the
        // next tap ask the server again.
        if (AliPayLauncher.pay(this, bean, WXPayLauncher.PAY_REWARD)) {
            lastAliOrder = bean;
        }
    }

    @Override
    public void onTypePayWxType(PayxBean bean) {
        if (WXPayLauncher.pay(this, bean, WXPayLauncher.PAY_REWARD)) {
            lastOrder = bean;
        }
    }

    /**
     * The pay reply (WeChat's or Alipay's) has been shown by WXPayEntryActivity; this screen is done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(MsgBean bean) {
        // Other MsgBean messages are ignored; only "pay-refresh" closes the screen.
        if ("pay-refresh".equals(bean.getMsg())) {
            finish();
        }
    }
}

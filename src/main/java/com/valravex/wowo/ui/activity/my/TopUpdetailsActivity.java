/*
 * Shows the details of one bill passed in by the caller. startAction puts six strings into the
 * Intent, and initView reads them back under the same keys, turns the status and payment codes
 * into labels and fills the views. Nothing here calls the presenter.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.my.TopUpdetailsContract;
import com.valravex.wowo.mvp.model.my.TopUpdetailsModel;
import com.valravex.wowo.mvp.presenter.my.TopUpdetailsPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.view.utils.DateUtil;

/**
 * 支付详情
 */

public class TopUpdetailsActivity extends BaseActivity<TopUpdetailsPresenter, TopUpdetailsModel> implements TopUpdetailsContract.View {

    /**
     * These views are bound from R.layout.activity_top_updetails; only the back view has a click
     * handler.
     */
    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.tv_desc_tiem)
    TextView mTime;
    @BindView(R.id.tv_desc_status)
    TextView mStatus;
    @BindView(R.id.tv_desc_moeny)
    TextView mMoeny;
    @BindView(R.id.tv_desc_pay)
    TextView mPay;
    @BindView(R.id.tv_desc_sn)
    TextView mSn;
    /**
     * These copies of the Intent extras are set once, in initView.
     */
    private String sn;
    private String moeny;
    private String mody;
    private String ord_time;
    private String pay_time;
    private String pay_status;
    public static void startAction(Activity activity, boolean isNewTask, String sn, String money,
                                   String mody,String ord_time,String pay_time,String pay_status) {
        Intent intent = new Intent(activity, TopUpdetailsActivity.class);
        intent.putExtra("sn",sn);
        // The money argument is stored under the key "moeny", the spelling initView reads back; if
        // one key changes without the other, the value comes back null.
        intent.putExtra("moeny",money);
        intent.putExtra("mody",mody);
        intent.putExtra("ord_time",ord_time);
        intent.putExtra("pay_time",pay_time);
        intent.putExtra("pay_status",pay_status);
        activity.startActivity(intent);
        if (isNewTask) {
            activity.finish();
        }
    }
    @Override
    public void initView() {
        mTtile.setText("账单详情");
        sn = getIntent().getStringExtra("sn");
        moeny = getIntent().getStringExtra("moeny");
        mody = getIntent().getStringExtra("mody");
        ord_time = getIntent().getStringExtra("ord_time");
        pay_time = getIntent().getStringExtra("pay_time");
        pay_status = getIntent().getStringExtra("pay_status");
        // pay_time goes through DateUtil.Hourmin before it is shown as the time label.
        mTime.setText(DateUtil.Hourmin(pay_time));
        // The amount is shown as an outgoing payment, so "30" becomes "-30".
        mMoeny.setText("-"+moeny);
        // pay_status and mody must be present, because equals is called on them directly. A status
        // of "1" means the payment is done, and any other value means unpaid.
        if (pay_status.equals("1")){
            mStatus.setText("交易完成");
        }else {
            mStatus.setText("未付款");
        }
        // mody "0" selects the first payment-method label, and every other value selects the
        // second.
        if (mody.equals("0")){
            mPay.setText("支付宝");
        }else {
            mPay.setText("微信");
        }
        mSn.setText(sn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_updetails;
    }


    @OnClick(R.id.ui_back)
    public void onViewClicked(View view) {
        // Only the back view is bound, and it closes the screen.
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
        }
    }
}

/*
 * Shows the signed-in user's points balances and links to the points screens. It fetches the
 * account through the presenter, using the uid stored in preferences, once in initView and again
 * in each onResume. onTypeLoginResult writes money, score and coin both to preferences and to the
 * three text views. Every bound row starts another screen without finishing this one, except back,
 * which closes this screen.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.IntegralContract;
import com.valravex.wowo.mvp.model.my.IntegralModel;
import com.valravex.wowo.mvp.presenter.my.IntegralPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;

/*积分中心*/
public class IntegralActivity extends BaseActivity<IntegralPresenter, IntegralModel> implements IntegralContract.View {
    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.tv_item_car_score)
    TextView mCarScore;
    @BindView(R.id.tv_item_money)
    TextView mMoney;
    @BindView(R.id.tv_item_score)
    TextView mScore;

    private String uid;
    private String openid;

    /**
     * Starts this screen from the given activity. When isFinish is true the caller is finished
     * right after, so pressing back will not return to it.
     */
    public static void startAction(Activity from, boolean isFinish) {
        from.startActivity(new Intent(from, IntegralActivity.class));
        if (isFinish) {
            from.finish();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public void initView() {
        mTtile.setText("积分中心");
        // uid is kept in a field because onResume reuses it for the refresh request.
        uid = PreferencesManager.getString("uid");
        mPresenter.getTypeLogin(ApiParamUtil.getuid(uid));
    }


    @OnClick({R.id.iv_integral_record, R.id.ui_back, R.id.ll_my_item_recharge, R.id.ll_my_item_award, R.id.ll_my_item_gain, R.id.ll_my_item_conversion, R.id.ll_my_item_deduction, R.id.ll_my_item_transfer, R.id.ll_integral_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            //积分提现
            case R.id.ll_integral_withdraw:
                IntegralWithdrawActivity.startAction(this,false);
                break;
            //积分记录
            case R.id.iv_integral_record:
                IntegralRecordActivity.startAction(this, false);
                break;
            case R.id.ll_my_item_award:
                AwardActivity.startAction(this, false);
                break;
            case R.id.ll_my_item_conversion:
                ConversionActivity.startAction(this, false);
                break;

            // Deduction opens ConversionActivity, the same screen the conversion row opens.
            case R.id.ll_my_item_deduction:
                ConversionActivity.startAction(this, false);
                break;
            case R.id.ll_my_item_gain:
                GainActivity.startAction(this, false);
                break;
            case R.id.ll_my_item_recharge:
                RechargeActivity.startAction(this, false);
                break;
            case R.id.ll_my_item_transfer:
                TransferActivity.startAction(this, false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again each time the screen comes back to the front, for example after a recharge or
        // transfer screen is closed, so the balances are requested again. This request wraps uid
        // with getAllBodyjm, while initView uses getuid.
        mPresenter.getTypeLogin(ApiParamUtil.getAllBodyjm(uid));
    }

    @Override
    public void onTypeLoginResult(LoginBean loginBean) {
        // Each value is cached in preferences under its key before it is shown. The coin value is
        // stored under "car_score" and goes into the car score view.
        String money = loginBean.getMoney();
        String score = loginBean.getScore();
        String car_score = loginBean.getCoin();
        PreferencesManager.putString("money", money);
        PreferencesManager.putString("score", score);
        PreferencesManager.putString("car_score", car_score);
        mMoney.setText(money);
        mScore.setText(score);
        mCarScore.setText(car_score);


    }

}

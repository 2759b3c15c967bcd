/*
 * Trims the typed code on each tap, rejects it when blank, and sends it with the stored uid. The
 * result callback confirms success, clears the field and, when the server returns a name or
 * amount, writes them to the result line. Nothing is kept between redemptions, so each tap stands
 * alone.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.my.CdkConversionContract;
import com.valravex.wowo.mvp.model.my.CdkConversionModel;
import com.valravex.wowo.mvp.presenter.my.CdkConversionPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.zx.zxutils.util.ZXToastUtil;

/**
 * Redeems a CDK code (user/CouponExchange): the code is required; on success the coupon the
 * server names (name, money) is shown and the field is cleared for another code.
 */
public class CdkConversionActivity extends BaseActivity<CdkConversionPresenter, CdkConversionModel> implements CdkConversionContract.View {

    private TextView mTitle;
    private EditText mCode;
    private TextView mResult;
    private Button mOk;

    public static void startAction(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, CdkConversionActivity.class));
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cdk_conversion;
    }

    @Override
    public void initView() {
        mTitle = (TextView) findViewById(R.id.ui_title);
        mCode = (EditText) findViewById(R.id.et_cdk_code);
        mResult = (TextView) findViewById(R.id.tv_cdk_result);
        mOk = (Button) findViewById(R.id.bt_cdk_ok);
        mTitle.setText("兑换优惠券");
        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = mCode.getText().toString().trim();
                if (code.isEmpty()) {
                    ZXToastUtil.showToast("兑换码不能为空");
                    return;
                }
                // uid is read from preferences on every tap, not cached in a field.
                mPresenter.getTypeCdkOk(ApiParamUtil.getcdk(PreferencesManager.getString("uid"), code));
            }
        });
    }

    @Override
    public void onTypeCdkOkResult(AllBean bean) {
        ZXToastUtil.showToast("兑换成功");
        // The field is cleared so the next code can be typed at once; the result line keeps the
        // last redemption until another replaces it.
        mCode.setText("");
        // The result line is written only when name or money is non-empty. Name "A" with money
        // "10" gives 已兑换：A  10元; name null with money "5" gives 已兑换：优惠券  5元.
        if (bean != null && (!TextUtils.isEmpty(bean.getName()) || !TextUtils.isEmpty(bean.getMoney()))) {
            String name = bean.getName() == null ? "优惠券" : bean.getName();
            String money = bean.getMoney() == null ? "" : "  " + bean.getMoney() + "元";
            mResult.setText("已兑换：" + name + money);
        }
    }
}

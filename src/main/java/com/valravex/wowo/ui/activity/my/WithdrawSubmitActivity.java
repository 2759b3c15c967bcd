/*
 * Submits a withdrawal request. The caller passes the amount and a bank id through startAction,
 * the user types a password, and confirm sends uid, password, amount and bank id to the presenter.
 * An empty password shows a toast and sends nothing. When the presenter reports back,
 * onTypeIntegralWithdraw toasts "已提交" and closes the screen.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.WithdrawSubmitContract;
import com.valravex.wowo.mvp.model.my.WithdrawSubmitModel;
import com.valravex.wowo.mvp.presenter.my.WithdrawSubmitPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.zx.zxutils.util.ZXToastUtil;

public class WithdrawSubmitActivity extends BaseActivity<WithdrawSubmitPresenter, WithdrawSubmitModel> implements WithdrawSubmitContract.View{

    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.password)
    EditText mPassword;
    private String openid;
    private String uid;
    private String sum;
    private String password;
    private String bank_id;

    /**
     * The bank id travels under the key "ban_id", which initView reads back with the same key.
     */
    public static void startAction(Activity mActivity, boolean isFinish,String sum,String ban_id) {
        Intent intent = new Intent(mActivity, WithdrawSubmitActivity.class);
        intent.putExtra("sum",sum);
        intent.putExtra("ban_id",ban_id);
        mActivity.startActivity(intent);
        if (isFinish) {
            mActivity.finish();
        }
    }

    @Override
    public void initView() {
        mTtile.setText("积分体现");
        // uid and openid both come from preferences, but only uid goes into the request.
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        sum = getIntent().getStringExtra("sum");
        bank_id = getIntent().getStringExtra("ban_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_submit;
    }

    @OnClick({R.id.ui_back, R.id.id_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.id_ok:
                password = mPassword.getText().toString().trim();
               // trim runs first, so a password made only of spaces counts as empty and is
               // rejected.
               if(TextUtils.isEmpty(password)){
                   ZXToastUtil.showToast("密码不能为空");
                   return;
               }
               // sum and bank_id are sent exactly as received from the intent; this screen does
               // not check them.
               mPresenter.getIntegralWithdraw(ApiParamUtil.getuser_sum(uid,password,sum,bank_id));

                break;
        }
    }

    @Override
    public void onTypeIntegralWithdraw(LoginBean loginBean) {
        // The returned bean is not read; reaching this callback is treated as success.
        ZXToastUtil.showToast("已提交");
        finish();
    }
}

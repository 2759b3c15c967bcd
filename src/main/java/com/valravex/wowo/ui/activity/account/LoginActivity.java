package com.valravex.wowo.ui.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.frame.zxmvp.baseapp.BaseApplication;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.account.LoginContract;
import com.valravex.wowo.mvp.model.account.LoginModel;
import com.valravex.wowo.mvp.presenter.account.LoginPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.MainActivity;
import com.zx.zxutils.util.ZXToastUtil;

/**
 * 登录: phone and password (filled in from the "username"/"password" preferences that
 * registration writes and logout clears) → index/login. On success it stores the session the rest
 * of the app reads (uid, token, openid, publickey) and the credentials, then opens the main screen.
 * Links to registration and to the forgot-password screen.
 */
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    private EditText mPhone;
    private EditText mPassword;
    private String phone;
    private String password;

    public static void startAction(Activity activity, boolean isFinish) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        mPhone = (EditText) findViewById(R.id.et_login_phone);
        mPassword = (EditText) findViewById(R.id.et_login_password);
        // The fields are prefilled from the last login or registration and are empty when nothing
        // is stored.
        mPhone.setText(PreferencesManager.getString("username"));
        mPassword.setText(PreferencesManager.getString("password"));

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.bt_login).setOnClickListener(listener);
        findViewById(R.id.tv_login_register).setOnClickListener(listener);
        findViewById(R.id.tv_login_forget).setOnClickListener(listener);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // The values are kept in fields and stored from these on the result, so what is
                // saved is what was sent, even if the boxes change meanwhile.
                phone = mPhone.getText().toString().trim();
                password = mPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ZXToastUtil.showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ZXToastUtil.showToast("请输入密码");
                    return;
                }
                // regid: the push registration id, which the push stand-in leaves empty.
                String regid = BaseApplication.msgid == null ? "" : BaseApplication.msgid;
                // regid is never null here; "" goes when no push id is known.
                mPresenter.getTypeLogin(ApiParamUtil.getLoginBody(phone, password, regid));
                break;
            case R.id.tv_login_register:
                // false keeps this screen underneath registration and password recovery, so they
                // return here.
                RegisterActivity.startAction(this, false);
                break;
            case R.id.tv_login_forget:
                FindPwdActivity.startAction(this, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTypeLoginResult(LoginBean bean) {
        // A reply without a uid counts as failure: nothing is stored and the user stays here.
        if (bean == null || TextUtils.isEmpty(bean.getUid())) {
            ZXToastUtil.showToast("登录失败");
            return;
        }
        // uid: "jm" requests and most screens; token: the push socket login and uploads;
        // openid: the profile, address and order requests; publickey: toJsonLogin's RSA key.
        PreferencesManager.putString("uid", bean.getUid());
        // Missing fields are stored as empty strings.
        PreferencesManager.putString("token", orEmpty(bean.getToken()));
        PreferencesManager.putString("openid", orEmpty(bean.getOpenid()));
        PreferencesManager.putString("publickey", orEmpty(bean.getPublickey()));
        // The credentials registration stores and logout clears: shown again on the next login.
        PreferencesManager.putString("username", phone);
        PreferencesManager.putString("password", password);
        // true closes the login screen, so back from the main screen does not return here.
        MainActivity.startAction(this, true);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}

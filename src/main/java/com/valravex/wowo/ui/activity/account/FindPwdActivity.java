package com.valravex.wowo.ui.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.account.FindPwdContract;
import com.valravex.wowo.mvp.model.account.FindPwdModel;
import com.valravex.wowo.mvp.presenter.account.FindPwdPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.view.utils.CountDownTimerUtils;
import com.valravex.wowo.view.utils.CountDownTimeryyUtils;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

/**
 * 找回密码: phone, an SMS (index/getwosms) or voice (index/VoiceMsm) code, the new password twice
 * → index/retrievepassword. On success it says so and returns to the login screen below it.
 */
public class FindPwdActivity extends BaseActivity<FindPwdPresenter, FindPwdModel> implements FindPwdContract.View {

    /**
     * The getwosms "type" for a password code. Registration sends "4"; nothing in the app names
     * the recovery type, so this value is an assumption.
     */
    static final String CODE_TYPE_PASSWORD = "2";

    private EditText mPhone;
    private EditText mCode;
    private EditText mPassword;
    private EditText mPasswordTwo;
    private TextView mCodeButton;
    private TextView mVoiceCode;
    private TextView mVoiceLabel;
    private String codeId;

    public static void startAction(Activity activity, boolean isFinish) {
        Intent intent = new Intent(activity, FindPwdActivity.class);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.ui_title)).setText("找回密码");
        mPhone = (EditText) findViewById(R.id.et_find_phone);
        mCode = (EditText) findViewById(R.id.et_find_code);
        mPassword = (EditText) findViewById(R.id.et_find_password);
        mPasswordTwo = (EditText) findViewById(R.id.et_find_password_two);
        mCodeButton = (TextView) findViewById(R.id.tv_find_code);
        mVoiceCode = (TextView) findViewById(R.id.tv_find_yy_code);
        mVoiceLabel = (TextView) findViewById(R.id.tv_find_yy_label);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.ui_back).setOnClickListener(listener);
        mCodeButton.setOnClickListener(listener);
        mVoiceCode.setOnClickListener(listener);
        findViewById(R.id.bt_find_ok).setOnClickListener(listener);
    }

    private void onViewClicked(View view) {
        // The phone is read on every click, including back, since three of the four buttons need
        // it.
        String phone = mPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.tv_find_code:
                // smsCodeBody starts the countdown itself and returns null without a phone, so
                // nothing is sent then.
                RequestBody smsBody = smsCodeBody(phone, mCodeButton);
                if (smsBody != null) mPresenter.getTypeFindCode(smsBody);
                break;
            case R.id.tv_find_yy_code:
                RequestBody voiceBody = voiceCodeBody(phone, mVoiceCode, mVoiceLabel);
                if (voiceBody != null) mPresenter.getTypeRegisterCodeyy(voiceBody);
                break;
            case R.id.bt_find_ok:
                String code = mCode.getText().toString().trim();
                String password = mPassword.getText().toString().trim();
                String passwordTwo = mPasswordTwo.getText().toString().trim();
                // codeId is only set by a code reply, so this also refuses a submit before any
                // code was asked for.
                if (!codeReady(phone, code, codeId)) {
                    return;
                }
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordTwo)) {
                    ZXToastUtil.showToast("新密码不能为空");
                    return;
                }
                // Both are compared after trimming, so passwords differing only in outer spaces
                // count as equal.
                if (!password.equals(passwordTwo)) {
                    ZXToastUtil.showToast("两次密码输入不一致");
                    return;
                }
                // Both copies go to the server even though they were checked equal here.
                mPresenter.getTypeFindPwd(ApiParamUtil.getFindpwdBody(phone, codeId, code, password, passwordTwo));
                break;
            default:
                break;
        }
    }

    /**
     * The SMS password-code request (index/getwosms) for phone: null after a toast when no phone
     * is typed, else its body, with button counting down 90 seconds. CodeActivity asks the same way.
     */
    public static RequestBody smsCodeBody(String phone, TextView button) {
        if (TextUtils.isEmpty(phone)) {
            ZXToastUtil.showToast("请输入手机号码");
            return null;
        }
        // The countdown is 90000 ms in 1000 ms ticks, 90 seconds. It starts before the request
        // goes out, whatever the request's result.
        new CountDownTimerUtils(button, 90000, 1000).start();
        return ApiParamUtil.getCodeBody(phone, CODE_TYPE_PASSWORD);
    }

    /**
     * The voice-code request (index/VoiceMsm) for phone: null after a toast when no phone is
     * typed, else its body, with button and the label beside it counting down 90 seconds.
     */
    public static RequestBody voiceCodeBody(String phone, TextView button, TextView label) {
        if (TextUtils.isEmpty(phone)) {
            ZXToastUtil.showToast("请输入手机号码");
            return null;
        }
        // This is the same 90-second countdown, shared by the button and its label.
        new CountDownTimeryyUtils(button, label, 90000, 1000).start();
        return ApiParamUtil.getCodeBodyyy(phone);
    }

    /**
     * True when the phone and the code are typed and a code has been asked for (codeId set);
     * otherwise false after a toast naming what is missing.
     */
    public static boolean codeReady(String phone, String code, String codeId) {
        // The checks run in this order, so the toast names the first missing item: phone, then
        // code, then codeId.
        if (TextUtils.isEmpty(phone)) {
            ZXToastUtil.showToast("请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ZXToastUtil.showToast("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(codeId)) {
            ZXToastUtil.showToast("请先获取验证码");
            return false;
        }
        return true;
    }

    @Override
    public void onTypeFindCodeResult(AllBean bean) {
        // Each reply replaces codeId, so the latest code asked for, SMS or voice, is the one
        // submitted. A null reply clears it and blocks submit until another request.
        codeId = bean == null ? null : bean.getId();
    }

    @Override
    public void onTypeRegisterCodeyyResult(AllBean bean) {
        codeId = bean == null ? null : bean.getId();
    }

    @Override
    public void onTypeFindPwdResult(LoginBean bean) {
        // This shows for any result delivered here; the bean is not read.
        ZXToastUtil.showToast("密码修改成功,请重新登录");
        // The login screen opened this one without finishing, so it is underneath.
        finish();
    }
}

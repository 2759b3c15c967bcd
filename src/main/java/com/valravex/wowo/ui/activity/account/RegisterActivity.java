/*
 * Shows the sign-up form and drives registration through the presenter. Each of the two code
 * buttons checks the phone field, starts a countdown on its own view and requests a code, and each
 * code callback stores the returned id in codeId. The register button reads all inputs, checks
 * phone, password, code and the agreement box in that order, and then sends them together with
 * codeId. On success the phone and password that were entered are saved to preferences and the
 * login screen is opened. Clicks on all six clickable views go through onViewClicked.
 */
package com.valravex.wowo.ui.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.account.RegisterContract;
import com.valravex.wowo.mvp.model.account.RegisterModel;
import com.valravex.wowo.mvp.presenter.account.RegisterPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.WebActivity;
import com.valravex.wowo.ui.activity.my.WebViewActivity;
import com.valravex.wowo.view.utils.CountDownTimerUtils;
import com.valravex.wowo.view.utils.CountDownTimeryyUtils;
import com.zx.zxutils.util.ZXToastUtil;

public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements RegisterContract.View {
    @BindView(R.id.text_agreement)
    TextView mTvAgreement;
    @BindView(R.id.tv_auth_code)
    TextView mTvCode;
    @BindView(R.id.et_register_username)
    EditText mUsername;
    @BindView(R.id.et_register_password)
    EditText mPassword;
    @BindView(R.id.et_register_code)
    EditText mCode;
    @BindView(R.id.ck_register_chkced)
    CheckBox mCheckbox;
    @BindView(R.id.et_register_code_ren)
    EditText mYqm;
    @BindView(R.id.asd)
    TextView mASD;
    @BindView(R.id.tv_ysxy)
    TextView mYsxy;
    @BindView(R.id.tv_yy_code)
    TextView mYYcode;
    /**
     * These fields hold the last values read from the inputs, and onTypeRegisterResult saves
     * username and password as they were at the most recent register click.
     */
    private String username;
    private String password;
    private String code;
    /**
     * This value is sent as typed with no emptiness check, so a blank field sends an empty string.
     */
    private String yqm = "";
    /**
     * This is the id from whichever code reply arrived last, and it stays null until a code
     * callback runs; the register request sends it either way.
     */
    private String codeId;
    private String codew;

    public static void startAction(Activity activity, boolean isFinish) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        // The translucent status bar and the layout flags are applied only on API 21 and above,
        // and older versions keep the default window.
        if (Build.VERSION.SDK_INT >= 21) {
            QMUIStatusBarHelper.translucent(this);
            // 全屏并且改变状态栏字体颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        String termsText = "我已认真阅读并同意用户协议";
        SpannableString spannableString = new SpannableString(termsText);
        // The clickable span covers indices 9 to 13 of the 13-character text, which are its last
        // four characters.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }
        }, 9, termsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAgreement.setText(spannableString);
        // setFlags replaces the whole paint flag set with underline alone rather than adding
        // underline to the existing flags.
        mYYcode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);   //下划线

        mYsxy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);   //下划线
    }

    @Override
    public void onTypeRegisterCodeResult(AllBean allBean) {
        // Both code callbacks write the same field, so a later reply from either one overwrites
        // the earlier id.
        codeId = allBean.getId();
    }

    @Override
    public void onTypeRegisterCodeyyResult(AllBean allBean) {
        codeId = allBean.getId();
    }


    @Override
    public void onTypeRegisterResult(LoginBean loginBean) {
        // Saves the credentials as they were read at the register click, then opens the login
        // screen with the finish flag set.
        ZXToastUtil.showToast("注册成功");
        PreferencesManager.putString("username", username);
        PreferencesManager.putString("password", password);
        LoginActivity.startAction(this, true);


    }

    @OnClick({R.id.ui_back, R.id.tv_auth_code, R.id.login_bt, R.id.ll_agreement, R.id.tv_yy_code, R.id.tv_ysxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.tv_auth_code:

                username = mUsername.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    ZXToastUtil.showToast("请输入手机号码");
                    return;
                }

                // The countdown starts before the request is sent and does not depend on the
                // request's outcome.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(mTvCode, 90000, 1000);
                countDownTimerUtils.start();
//2、获取验证码
                mPresenter.getTypeRegisterCode(ApiParamUtil.getCodeBody(username, "4"));


                break;
            case R.id.login_bt:
                //注册操作
                username = mUsername.getText().toString().trim();
                password = mPassword.getText().toString().trim();
                code = mCode.getText().toString().trim();
                yqm = mYqm.getText().toString().trim();
                // The checks stop at the first empty field, so each click shows at most one toast;
                // codeId is not checked here.
                if (TextUtils.isEmpty(username)) {
                    ZXToastUtil.showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ZXToastUtil.showToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ZXToastUtil.showToast("请输入验证码");
                    return;
                }
                if (!mCheckbox.isChecked()) {
                    ZXToastUtil.showToast("请确认阅读用户协议");
                    return;
                }
                mPresenter.getTypeRegister(ApiParamUtil.getEegisterBody(username, password, yqm, codeId, code));

                break;
            case R.id.ll_agreement:  // 阅读协议
                WebViewActivity.startAction(this, false);
                break;
            case R.id.tv_yy_code:

                username = mUsername.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    ZXToastUtil.showToast("请输入手机号码");
                    return;
                }

                // Unlike the other code button, this countdown also receives mASD, and the request
                // body carries only the phone number with no type value.
                CountDownTimeryyUtils countDownTimerUtils1 = new CountDownTimeryyUtils(mYYcode, mASD, 90000, 1000);
                countDownTimerUtils1.start();
//2、获取验证码
                mPresenter.getTypeRegisterCodeyy(ApiParamUtil.getCodeBodyyy(username));


                break;
            case R.id.tv_ysxy:
                // Opens the privacy page in WebActivity without finishing this screen.
                WebActivity.startAction(this, false,"http://api.register-demo.example/user/index/privacy","","0");
                break;
            default:
                break;
        }
    }
}

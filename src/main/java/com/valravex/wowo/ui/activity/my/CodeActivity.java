/*
 * Prefills the phone from preferences and sends every click through one handler, which reads the
 * current phone first. Code requests build their bodies with FindPwdActivity's helpers; a null
 * body means nothing is sent. Both result callbacks store the returned id in codeId. Next goes
 * ahead only when codeReady accepts the phone, code and codeId; PwdModificationActivity then opens
 * with all three, and isFinish is true.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.my.CodeContract;
import com.valravex.wowo.mvp.model.my.CodeModel;
import com.valravex.wowo.mvp.presenter.my.CodePresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.account.FindPwdActivity;

import okhttp3.RequestBody;

/**
 * 验证手机: the first step of changing the login password (Settings → 修改密码). The user asks for
 * an SMS (index/getwosms) or voice (index/VoiceMsm) code for the phone and types it in, both asked
 * for and checked with FindPwdActivity's helpers; the code id, code and phone then go to
 * PwdModificationActivity, whose request the server checks them with.
 */
public class CodeActivity extends BaseActivity<CodePresenter, CodeModel> implements CodeContract.View {

    private EditText mPhone;
    private EditText mCode;
    private TextView mCodeButton;
    private TextView mVoiceCode;
    private TextView mVoiceLabel;
    /**
     * Id of the most recent code sent by SMS or voice. It is null until a request answers, or when
     * the answer is empty; codeReady receives it as it stands.
     */
    private String codeId;

    public static void startAction(Activity activity, boolean isFinish) {
        Intent intent = new Intent(activity, CodeActivity.class);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.ui_title)).setText("验证手机号");
        mPhone = (EditText) findViewById(R.id.et_code_phone);
        mCode = (EditText) findViewById(R.id.et_code_code);
        mCodeButton = (TextView) findViewById(R.id.tv_code_get);
        mVoiceCode = (TextView) findViewById(R.id.tv_code_yy);
        mVoiceLabel = (TextView) findViewById(R.id.tv_code_yy_label);
        // The phone the user logged in with ("username" is what login stores).
        mPhone.setText(PreferencesManager.getString("username"));

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.ui_back).setOnClickListener(listener);
        mCodeButton.setOnClickListener(listener);
        mVoiceCode.setOnClickListener(listener);
        findViewById(R.id.bt_code_next).setOnClickListener(listener);
    }

    private void onViewClicked(View view) {
        // The phone is read fresh on every click, so an edited number is what the code requests
        // and the next step use.
        String phone = mPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.tv_code_get:
                RequestBody smsBody = FindPwdActivity.smsCodeBody(phone, mCodeButton);
                // A null body means the helper declined to build a request, so nothing is sent.
                if (smsBody != null) mPresenter.getTypeFindCode(smsBody);
                break;
            case R.id.tv_code_yy:
                RequestBody voiceBody = FindPwdActivity.voiceCodeBody(phone, mVoiceCode, mVoiceLabel);
                if (voiceBody != null) mPresenter.getTypeRegisterCodeyy(voiceBody);
                break;
            case R.id.bt_code_next:
                String code = mCode.getText().toString().trim();
                // The same trimmed phone, the typed code and the stored codeId must all pass
                // codeReady before leaving.
                if (!FindPwdActivity.codeReady(phone, code, codeId)) {
                    return;
                }
                PwdModificationActivity.startAction(this, true, codeId, code, phone);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTypeFindCodeResult(AllBean bean) {
        // SMS and voice results write the same field, so only the latest answered request counts.
        codeId = bean == null ? null : bean.getId();
    }

    @Override
    public void onTypeRegisterCodeyyResult(AllBean bean) {
        codeId = bean == null ? null : bean.getId();
    }
}

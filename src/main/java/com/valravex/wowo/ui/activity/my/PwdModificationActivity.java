/*
 * Lets a signed-in user change the login password. startAction passes a phone number, a code id
 * and a code through the Intent, and initView reads them along with the stored uid. The confirm
 * button checks the three password fields before sending all of these values to the presenter in
 * one request. On a successful result the user is sent to LoginActivity and this screen is
 * finished.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.PwdModificationContract;
import com.valravex.wowo.mvp.model.my.PwdModificationModel;
import com.valravex.wowo.mvp.presenter.my.PwdModificationPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.account.LoginActivity;
import com.zx.zxutils.util.ZXToastUtil;

/**
 * 文件描述：修改密码
 */
public class PwdModificationActivity extends BaseActivity<PwdModificationPresenter,PwdModificationModel> implements PwdModificationContract.View{
    @BindView(R.id.et_former_pwd)
    EditText mFormerPwd;            //原登录密码
    @BindView(R.id.et_new_pwd)
    EditText mNewPwd;               //新登录密码
    @BindView(R.id.et_new_pwd_two)
    EditText mNewPwdTwo;            //再次输入新登录密码
    @BindView(R.id.ui_title)
    TextView mTtile;

    /**
     * formerpwd, newpwd and newpwdtwo are read again from the fields on each confirm click; uid,
     * phone, codeid and code are set once in initView.
     */
    private String uid,openid,phone,codeid,code,formerpwd,newpwd,newpwdtwo;
    /**
     * The three strings travel as Intent extras under "code_id", "code" and "phone", the keys
     * initView reads back.
     */
    public static void startAction(Activity mActivity, boolean isCloseSelf, String code_id, String code, String phone) {
        Intent intent  = new Intent(mActivity, PwdModificationActivity.class);
        intent.putExtra("code_id",code_id);
        intent.putExtra("code",code);
        intent.putExtra("phone",phone);
        mActivity.startActivity(intent);
        if(isCloseSelf) {
            mActivity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.translucent(this);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);                         //SDK21
        }
        return R.layout.activity_pwd_modification;
    }

    @Override
    public void initView() {
        mTtile.setText("修改登录密码");

        uid = PreferencesManager.getString("uid");
        // getStringExtra gives null for any extra the launching Intent did not carry, and these
        // fields then hold null.
        phone = getIntent().getStringExtra("phone");          //电话
        codeid = getIntent().getStringExtra("code_id");       //ID
        code = getIntent().getStringExtra("code");            //验证码
    }

    @OnClick({R.id.ui_back, R.id.bt_new_pwd_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.bt_new_pwd_ok:
                // Values are trimmed, so spaces around a password are dropped and an entry of only
                // spaces counts as empty.
                formerpwd = mFormerPwd.getText().toString().trim();
                newpwd = mNewPwd.getText().toString().trim();
                newpwdtwo = mNewPwdTwo.getText().toString().trim();
                if (TextUtils.isEmpty(formerpwd)){
                    ZXToastUtil.showToast("请输入原密码");
                    return;
                }

                // Only the case where both are empty is caught here; if just one is empty, e.g. ""
                // and "abc", the equals check below rejects it as a mismatch.
                if (TextUtils.isEmpty(newpwd) && TextUtils.isEmpty(newpwdtwo)){
                    ZXToastUtil.showToast("新密码不能为空");
                    return;
                }

                if (!newpwd.equals(newpwdtwo)){
                    ZXToastUtil.showToast("两次密码输入不一致");
                    return;
                }

                // Both copies of the new password are sent, along with uid, phone, code id and
                // code.
                mPresenter.getTypePwdModification(ApiParamUtil.getmodificationpwdbody(uid,phone,codeid,code,formerpwd,newpwd,newpwdtwo));
                break;
        }
    }

    //修改成功
    @Override
    public void onTypePwdModificationResult(LoginBean result) {
        ZXToastUtil.showToast("修改成功,请重新登录");
        // true finishes this screen as the login screen opens.
        LoginActivity.startAction(PwdModificationActivity.this,true);
    }
}

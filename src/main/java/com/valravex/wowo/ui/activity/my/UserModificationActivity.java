/*
 * Edits one user profile value or a remark, with the mode chosen by the "modification" extra that
 * startAction passes. initView reads that extra and reshapes the screen: it sets the hint, and for
 * two modes the title, for "手机", "姓名" and "个性签名". For "备注" it swaps the single-line field for the
 * remark field. On confirm, the remark mode posts its text on EventBus and closes without a
 * request. The other three modes set type to "phone", "name" or "sign" and hand uid, type and the
 * trimmed text to the presenter. On success, onTypeUserModificationResult posts a
 * "userinfo-refresh" MessageEvent and closes.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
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
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.mvp.contract.my.UserModificationContract;
import com.valravex.wowo.mvp.model.my.UserModificationModel;
import com.valravex.wowo.mvp.presenter.my.UserModificationPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 姓名修改/
 */
public class UserModificationActivity extends BaseActivity<UserModificationPresenter, UserModificationModel> implements UserModificationContract.View {
    @BindView(R.id.edit_set_name)
    EditText mEditTete;
    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.edit_set_bz)
    EditText mBz;

    /**
     * Filled on each confirm click and read right after by the request; both values persist
     * between clicks.
     */
    private String key;
    private String uid;
    private String openid;
    private String modification;
    private String avatar;
    private String phone;
    private String name;
    private String sex;
    private String age;
    private String sign;
    private String type;
    /**
     * Only the modification extra is put on the intent. When isFinish is true the calling activity
     * is also closed, so pressing back will not return to it.
     */
    public static void startAction(Activity mActivity, boolean isFinish,String modification) {
        Intent intent = new Intent(mActivity, UserModificationActivity.class);
        intent.putExtra("modification",modification);
        mActivity.startActivity(intent);
        if (isFinish) {
            mActivity.finish();
        }
    }
    @Override
    public int getLayoutId() {
        if (Build.VERSION.SDK_INT >= 21) {
            QMUIStatusBarHelper.translucent(this);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_user_modification;
    }

    @Override
    public void initView() {
           modification = getIntent().getStringExtra("modification");
         // uid comes from stored preferences, not from the intent; it identifies the user in the
         // edit request.
         uid = PreferencesManager.getString("uid");
         openid = getIntent().getStringExtra("openid");
         avatar = getIntent().getStringExtra("avatar");
         phone = getIntent().getStringExtra("phone");
         name = getIntent().getStringExtra("name");
         sex = getIntent().getStringExtra("sex");
       age = getIntent().getStringExtra("age");
         sign = getIntent().getStringExtra("sign");
         // modification must be non-null here, since equals is called on it directly.
         if(modification.equals("手机")){
             mTtile.setText("修改手机");
             mEditTete.setHint("请输入您的手机号码");
         }else if(modification.equals("姓名")) {
             mTtile.setText("姓名修改");
             mEditTete.setHint("请输入姓名(5个字以内)");
         }else if(modification.equals("个性签名")) {
             mEditTete.setWidth(100);
             mEditTete.setHint("请编辑你的个性签名");
         }else if(modification.equals("备注")){
             mTtile.setText("添加备注");
             // The remark mode shows mBz and hides mEditTete, so confirm reads mBz in that mode.
             mBz.setVisibility(View.VISIBLE);
             mEditTete.setVisibility(View.GONE);
             mBz.setHint("请输入您需要填写的备注");
         }
    }



    @OnClick({R.id.ui_back, R.id.tv_modification_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.tv_modification_ok:
                if(modification.equals("手机")){
                   key = mEditTete.getText().toString().trim();
                     type="phone";
                }else if(modification.equals("姓名")){
                   type="name";
                    key = mEditTete.getText().toString().trim();
                }else if(modification.equals("个性签名")) {
                   type="sign";
                    key =mEditTete.getText().toString().trim();
                }else if(modification.equals("备注")){
                    // The remark is not sent through the presenter. It is posted as a
                    // MessageEvent, and the early return skips the request below.
                    String s = mBz.getText().toString().trim();
                    EventBus.getDefault().post(new MessageEvent(s));
                    finish();
                    return;
                }
                // Example: in the "姓名" mode with input "  Tom ", the request carries uid, type
                // "name" and key "Tom" after trim.
                mPresenter.getTypeUserModification(ApiParamUtil.geteditUserData(uid,type,key));
       break;

        }
    }

    @Override
    public void onTypeUserModificationResult(LoginBean loginBean) {
        // Runs after the presenter reports success. The returned LoginBean is not read; only the
        // refresh event is posted before closing.
        EventBus.getDefault().post(new MessageEvent("userinfo-refresh"));
        finish();
    }
}

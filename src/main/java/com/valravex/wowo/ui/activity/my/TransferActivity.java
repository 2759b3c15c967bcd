package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.my.TransferContract;
import com.valravex.wowo.mvp.model.shop.TransferModel;
import com.valravex.wowo.mvp.presenter.my.TransferPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.zx.zxutils.util.ZXToastUtil;

/**
 * First step of a points gift: the invitation code of the user to give to (the code the My page
 * shows is that user's uid). It must not be empty or the user's own; then TransferInfoActivity
 * takes the points type and amount. The contract has no calls, so nothing is looked up here.
 */
public class TransferActivity extends BaseActivity<TransferPresenter, TransferModel> implements TransferContract.View {

    private EditText mUid;

    /**
     * With isFinish true the caller closes, so back from this screen skips it.
     */
    public static void startAction(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, TransferActivity.class));
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.ui_title)).setText("积分转赠");
        mUid = (EditText) findViewById(R.id.et_transfer_uid);
        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_transfer_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so spaces around a pasted code neither count as input nor defeat the
                // self-check below.
                String sid = mUid.getText().toString().trim();
                if (sid.isEmpty()) {
                    ZXToastUtil.showToast("邀请码不能为空");
                    return;
                }
                // With no stored uid the comparison is false, so any non-empty code passes this
                // check.
                if (sid.equals(PreferencesManager.getString("uid"))) {
                    ZXToastUtil.showToast("不能转赠给自己");
                    return;
                }
                // Passes true, so this screen closes and back from the second step skips the code
                // entry.
                TransferInfoActivity.startAction(TransferActivity.this, true, sid);
            }
        });
    }
}

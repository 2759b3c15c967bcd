package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.TransferInfoContract;
import com.valravex.wowo.mvp.model.my.TransferInfoModel;
import com.valravex.wowo.mvp.presenter.my.TransferInfoPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.zx.zxutils.util.ZXToastUtil;

/**
 * Second step of a points gift to the user sid: the points type (洗车积分 car_score, 钻石积分 money,
 * 会员积分 score — the balances the points centre caches in preferences), the amount (at most the
 * shown balance) and a remark. Views and the OK/back clicks are bound by the checked-in
 * TransferInfoActivity_ViewBinding. Confirming checks the form and sends it
 * (ApiParamUtil.getturn_scoreturn); a success closes the screen, a refusal shows its message.
 */
public class TransferInfoActivity extends BaseActivity<TransferInfoPresenter, TransferInfoModel> implements TransferInfoContract.View {

    TextView mTtile;
    RadioGroup rgContent;
    ImageView mClean;
    Button mBtnOk;
    TextView mMoney;
    EditText mRemark;
    RadioButton mCar_score;
    RadioButton mCar_money;
    RadioButton mScore;

    private EditText mAmount;
    private String sid;

    /**
     * sid is the uid (invitation code) of the user who gets the points.
     */
    public static void startAction(Activity activity, boolean isFinish, String sid) {
        Intent intent = new Intent(activity, TransferInfoActivity.class);
        intent.putExtra("sid", sid);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_info;
    }

    @Override
    public void initView() {
        mTtile.setText("积分转赠");
        // Without the extra, sid is null and the label shows only its prefix.
        sid = getIntent().getStringExtra("sid");
        mAmount = (EditText) findViewById(R.id.et_transfer_info_amount);
        ((TextView) findViewById(R.id.tv_transfer_info_to)).setText("转赠给：" + (sid == null ? "" : sid));
        rgContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showBalance();
            }
        });
        mClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRemark.setText("");
            }
        });
        // The change listener fires only on later changes, so the initially checked type is shown
        // here once.
        showBalance();
    }

    /** The preference holding the chosen type's balance. */
    private String balanceKey() {
        // With no button checked this falls through to car_score. The same key names the
        // preference and the type sent with the gift.
        if (mCar_money.isChecked()) {
            return "money";
        } else if (mScore.isChecked()) {
            return "score";
        }
        return "car_score";
    }

    private double balance() {
        try {
            // A missing or non-numeric balance counts as 0, so every positive amount is then
            // refused as too much.
            return Double.parseDouble(PreferencesManager.getString(balanceKey()));
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    private void showBalance() {
        String value = PreferencesManager.getString(balanceKey());
        // Missing or empty shows "0", matching what balance() checks against.
        mMoney.setText("可用：" + (value == null || value.isEmpty() ? "0" : value));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.bt_transfer_info:
                confirm();
                break;
        }
    }

    private void confirm() {
        String text = mAmount.getText().toString().trim();
        if (text.isEmpty()) {
            ZXToastUtil.showToast("转赠数量不能为空");
            return;
        }
        double amount;
        try {
            // Decimals parse, so 0.5 passes when the balance allows it.
            amount = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            ZXToastUtil.showToast("请输入正确的数量");
            return;
        }
        if (amount <= 0) {
            ZXToastUtil.showToast("转赠数量须大于0");
            return;
        }
        // Read from preferences at click time, so this uses the type checked now and its cached
        // value.
        if (amount > balance()) {
            ZXToastUtil.showToast("可用积分不足");
            return;
        }
        // Sends the trimmed text as typed, not the parsed number, so "010" goes out as "010". The
        // remark is sent untrimmed.
        mPresenter.getTypeTransfer(ApiParamUtil.getturn_scoreturn(PreferencesManager.getString("uid"),
                PreferencesManager.getString("openid"), sid, text, balanceKey(), mRemark.getText().toString()));
    }

    @Override
    public void onTypeTransfer(LoginBean bean) {
        // Only closes. The cached balances in preferences are not changed here.
        finish();
    }
}

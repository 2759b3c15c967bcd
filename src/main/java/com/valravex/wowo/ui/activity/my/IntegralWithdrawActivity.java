/*
 * Lets the user withdraw points to a bank card. The card arrives through an EventBus MessageEvent,
 * which fills bank_id and the card views. Typing in the amount field switches the confirm button's
 * text and background. The confirm click checks the amount and card, then opens
 * WithdrawSubmitActivity with them. showString sends the withdrawal request with a password plus
 * the sum and bank_id kept from that click, and onTypeIntegralWithdraw reports the result with a
 * toast.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.squareup.picasso.Picasso;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.mvp.contract.my.IntegralWithdrawContract;
import com.valravex.wowo.mvp.model.my.IntegralWithdrawModel;
import com.valravex.wowo.mvp.presenter.my.IntegralWithdrawPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.view.popupwindow.PopupwindowTransfer;
import com.zx.zxutils.util.ZXToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*积分提现*/
public class IntegralWithdrawActivity extends BaseActivity<IntegralWithdrawPresenter, IntegralWithdrawModel> implements IntegralWithdrawContract.View {
    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.tv_card_name)
    TextView mBankName;
    @BindView(R.id.tv_card_number)
    TextView mBankNumber;
    @BindView(R.id.iv_card_poho)
    ImageView mBankPoho;
    private PopupwindowTransfer popupwindowTransfer;
    @BindView(R.id.edit_integral_exchange_exchange_num)
    EditText mNum;
    @BindView(R.id.bt_withdraw_ok)
    Button mOk;
    private String password;
    private String uid;
    private String openid;
    private String sum;
    private String bank_id;

    public static void startAction(Activity from, boolean isFinish) {
        from.startActivity(new Intent(from, IntegralWithdrawActivity.class));
        if (isFinish) {
            from.finish();
        }
    }


    @Override
    public int getLayoutId() {
        // On API 21 and above, the status bar is made translucent, content is laid out under it,
        // and the light-status-bar flag is requested.
        if (Build.VERSION.SDK_INT >= 21) {
            QMUIStatusBarHelper.translucent(this);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
        return R.layout.activity_integral_withdraw;
    }

    @Override
    public void initView() {
        mTtile.setText("积分提现");
        mNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Computes the length the text will have after this edit: current length, minus
                // the characters removed, plus the characters inserted. Deleting the only digit of
                // "5" gives 1 - 1 + 0 = 0, so the button turns grey and shows the arrival notice.
                // Typing into an empty field gives 0 - 0 + 1 = 1, so the button shows the blue
                // confirm state.
                if (s.length() - count + after > 0) {
                    mOk.setText("确认提现");
                    mOk.setBackgroundResource(R.drawable.shape_bg_bule);
                } else {
                    mOk.setText("预计5个工作日到账");
                    mOk.setBackgroundResource(R.drawable.shape_gray_point);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    @OnClick({R.id.ui_back, R.id.rl_withdraw, R.id.bt_withdraw_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.rl_withdraw:
                BankCardActivity.startAction(this, false);
                break;
            case R.id.bt_withdraw_ok:
                // Saved trimmed in the field, so a later showString call sends this same text.
                sum = mNum.getText().toString().trim();
                if(TextUtils.isEmpty(sum)){
                    ZXToastUtil.showToast("金额不能为空");
                    return;
                }
                int amount;
                try {
                    // Only whole numbers within int range pass. Inputs such as "20.5" or
                    // "99999999999" fall into the catch and show the invalid-amount toast.
                    amount = Integer.parseInt(sum);
                } catch (NumberFormatException e) {
                    ZXToastUtil.showToast("请输入正确的金额");
                    return;
                }
                // The checks run in order: empty, format, minimum of 20, then card. The first
                // check that fails shows its toast and stops the click.
                if(amount<20){
                    ZXToastUtil.showToast("金额不能小于20");
                    return;
                }
                if(TextUtils.isEmpty(bank_id)){
                    ZXToastUtil.showToast("请选择银行卡");
                    return;
                }

                // Passes the trimmed text rather than the parsed amount, so an input of "020"
                // passes the minimum check as 20 and goes on as "020".
                WithdrawSubmitActivity.startAction(this,false,sum,bank_id);


                break;
        }
    }

    /**
     * Reads uid and openid from preferences at call time. It then sends the presenter the uid, the
     * given password, and the sum and bank_id left by the last confirm click.
     */
    public void showString(String pass) {
        password = pass;
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        mPresenter.getIntegralWithdraw(ApiParamUtil.getuser_sum(uid, password, sum, bank_id));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)  //此回调方法在主线程中执行
    public void onEventMainThread(MessageEvent event) {
        // Only a card chosen in BankCardActivity carries id_bank; other events leave the card.
        if (event.getId_bank() == null) {
            return;
        }
        // The confirm click checks bank_id, so submitting stays blocked until a card event has
        // arrived.
        bank_id = event.getId_bank();
        mBankNumber.setText(event.getNumber_bank());
        mBankName.setText(event.getBank_name());
        // Picasso loads the card image asynchronously into the ImageView.
        Picasso.with(this).load(event.getBank_img()).into(mBankPoho);

    }

    @Override
    public void onTypeIntegralWithdraw(LoginBean loginBean) {
        ZXToastUtil.showToast("已提交");
    }
}

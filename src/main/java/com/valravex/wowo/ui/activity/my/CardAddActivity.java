/*
 * Checks the form locally before sending. The photo runs as a separate upload, tracked by
 * uploading and bank_img. The bank arrives later through the EventBus subscriber; the photo
 * arrives through onActivityResult, which starts its upload. The upload ends with the upload
 * callback or with any toast shown while it runs. Submitting is refused during an upload, so the
 * request carries either the uploaded URL or an empty one.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.mvp.contract.my.CardAddContract;
import com.valravex.wowo.mvp.model.my.CardAddModel;
import com.valravex.wowo.mvp.presenter.my.CardAddPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.view.utils.ImageUploadUtils;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Adds a bank card: holder name, ID number, bank (chosen in BankActivity, which posts
 * MessageEvent(id, name)), card number and an optional photo of the card, uploaded as soon as it
 * is picked. Sends user/AddBank (ApiParamUtil.getaddcard: name, id_card, bank_id, id_bank = card
 * number, bank_img = photo URL); on success the card list reloads (MessageEvent) and the screen
 * closes.
 */
public class CardAddActivity extends BaseActivity<CardAddPresenter, CardAddModel> implements CardAddContract.View {

    /**
     * Request code for the picture picker; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;

    private TextView mTitle;
    private EditText mName;
    private EditText mIdCard;
    private TextView mBank;
    private EditText mNumber;
    private ImageView mPhoto;
    private Button mOk;

    private String uid;
    private String token;
    /**
     * Empty until a bank is picked, and submit refuses to send while it is empty.
     */
    private String bank_id = "";
    /**
     * URL of the uploaded photo. It is empty when no photo was picked, while one is uploading, or
     * after its upload failed, and it is sent as it stands.
     */
    private String bank_img = "";
    /** True while the card photo is being uploaded. */
    private boolean uploading;

    public static void startAction(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, CardAddActivity.class));
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_add;
    }

    @Override
    public void initView() {
        mTitle = (TextView) findViewById(R.id.ui_title);
        mName = (EditText) findViewById(R.id.et_card_add_name);
        mIdCard = (EditText) findViewById(R.id.et_card_add_id_card);
        mBank = (TextView) findViewById(R.id.tv_card_add_bank);
        mNumber = (EditText) findViewById(R.id.et_card_add_number);
        mPhoto = (ImageView) findViewById(R.id.iv_card_add_photo);
        mOk = (Button) findViewById(R.id.bt_card_add_ok);
        mTitle.setText("添加银行卡");
        // uid and token are read once at start; token is used only for the photo upload.
        uid = PreferencesManager.getString("uid");
        token = PreferencesManager.getString("token");

        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_card_add_bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankActivity.startAction(CardAddActivity.this, false);
            }
        });
        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker stays closed during an upload, so a second picture cannot replace one
                // that is still being sent.
                if (!uploading) {
                    ImageUploadUtils.choose(CardAddActivity.this, 1, REQUEST_CODE_CHOOSE);
                }
            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String name = mName.getText().toString().trim();
        String idCard = mIdCard.getText().toString().trim();
        // Spaces are removed from the card number, so "6222 0200 1234 5678" is checked as 16
        // digits.
        String number = mNumber.getText().toString().replace(" ", "");
        if (name.isEmpty()) {
            ZXToastUtil.showToast("持卡人姓名不能为空");
            return;
        }
        // Accepts 15 digits, or 17 digits followed by a digit, X or x; 17 digits plus "X" passes,
        // while 16 digits fails.
        if (!idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            ZXToastUtil.showToast("请输入正确的身份证号");
            return;
        }
        if (bank_id.isEmpty()) {
            ZXToastUtil.showToast("请选择开户银行");
            return;
        }
        // After the spaces are removed, 12 to 19 digits are required; any other character fails
        // the check.
        if (!number.matches("\\d{12,19}")) {
            ZXToastUtil.showToast("请输入正确的银行卡号");
            return;
        }
        // This check comes last, so form errors are reported first. The photo itself is optional,
        // but a running upload must finish.
        if (uploading) {
            ZXToastUtil.showToast("图片上传中，请稍候");
            return;
        }
        mPresenter.getTypeCardAdd(ApiParamUtil.getaddcard(uid, name, idCard, bank_id, number, bank_img));
    }

    @Override
    public void onCardAddPotoResult(LoginBean bean) {
        // Ends the upload. A null bean or URL leaves bank_img empty, as it was set when the upload
        // began.
        uploading = false;
        if (bean != null && bean.getUrl() != null) {
            bank_img = bean.getUrl();
        }
    }

    @Override
    public void onTypeCardAddResult(LoginBean bean) {
        // The bean is not read; reaching this callback is taken as success.
        ZXToastUtil.showToast("添加成功");
        EventBus.getDefault().post(new MessageEvent("card-refresh"));
        finish();
    }

    /**
     * Upload failures arrive here (the presenter shows them through the view): the photo is
     * dropped so another can be picked.
     */
    @Override
    public void showToast(String message) {
        super.showToast(message);
        // Any message shown while uploading counts as the upload failing, whatever its source.
        if (uploading) {
            uploading = false;
            bank_img = "";
            mPhoto.setImageResource(R.drawable.icon_pic_adds);
        }
    }

    /**
     * The bank picked in BankActivity arrives as MessageEvent(id, name), which fills id and money
     * (the name) and nothing else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(MessageEvent event) {
        // All the other fields must be null, so events of other shapes on the bus are not taken
        // for a bank choice.
        if (event.getId() != null && event.getMoney() != null && event.getMsg() == null
                && event.getCar_id() == null && event.getId_bank() == null) {
            bank_id = event.getId();
            mBank.setText(event.getMoney());
            // Once a bank is chosen, its name is shown in solid dark grey.
            mBank.setTextColor(0xFF333333);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // With a null part nothing changes: no upload starts and the earlier photo state is
            // kept.
            MultipartBody.Part part = ImageUploadUtils.pickedPart(this, data, mPhoto);
            if (part == null) {
                return;
            }
            // The old URL is cleared before the new upload, so a failed upload cannot leave the
            // previous photo's URL to be sent.
            bank_img = "";
            uploading = true;
            mPresenter.getTypeCardAddPoho(ApiParamUtil.getuser(uid, token), part);
        }
    }
}

/*
 * Collects a franchise application. initView wires the clicks and asks for the join types;
 * onTypeJoinUsType fills types, which chooseType offers in a dialog. Tapping a photo starts a
 * picker with its request code. onActivityResult turns the pick into a multipart part, marks that
 * side as uploading and calls the matching upload; that side's reply callback clears the flag and
 * stores the URL, and showToast clears any flag still set. submit checks the name and phone,
 * refuses while an upload is running, then sends getjoinus with uid, name and phone.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.JoinUsContract;
import com.valravex.wowo.mvp.model.my.JoinUsModel;
import com.valravex.wowo.mvp.presenter.my.JoinUsPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.view.utils.ImageUploadUtils;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Franchise application: the join types come from index/UserJoinGroupList; the front and back
 * ID photos are each uploaded when picked (two separate upload calls with their own replies); the
 * application itself goes to user/AddJoinUs with what ApiParamUtil.getjoinus carries, the name
 * and the phone number.
 */
public class JoinUsActivity extends BaseActivity<JoinUsPresenter, JoinUsModel> implements JoinUsContract.View {

    /**
     * Request codes given to the image picker and checked in onActivityResult to tell which side a
     * picked image is for; the two must differ.
     */
    private static final int REQUEST_FRONT = 1;
    private static final int REQUEST_BACK = 2;

    private TextView mTitle;
    private EditText mName;
    private EditText mPhone;
    private TextView mType;
    private ImageView mFront;
    private ImageView mBack;
    private Button mOk;

    private String uid;
    private String token;
    private final List<BrandBean> types = new ArrayList<>();
    /**
     * URLs from the upload replies. Each is emptied when a new pick of that side starts or its
     * upload fails, and set only when a reply carries a URL.
     */
    private String frontUrl = "";
    private String backUrl = "";
    /**
     * True from the moment that side's upload is sent until its reply or a showToast call. While
     * set, it blocks a new pick of the same side and blocks submit.
     */
    private boolean uploadingFront;
    private boolean uploadingBack;

    public static void startAction(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, JoinUsActivity.class));
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_us;
    }

    @Override
    public void initView() {
        mTitle = (TextView) findViewById(R.id.ui_title);
        mName = (EditText) findViewById(R.id.et_join_us_name);
        mPhone = (EditText) findViewById(R.id.et_join_us_phone);
        mType = (TextView) findViewById(R.id.tv_join_us_type);
        mFront = (ImageView) findViewById(R.id.iv_join_us_front);
        mBack = (ImageView) findViewById(R.id.iv_join_us_back);
        mOk = (Button) findViewById(R.id.bt_join_us_ok);
        mTitle.setText("加盟我们");
        // uid and token are read once here; uploads send both through getuser, and the application
        // sends uid.
        uid = PreferencesManager.getString("uid");
        token = PreferencesManager.getString("token");

        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_join_us_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseType();
            }
        });
        mFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while this side is uploading, so a second upload cannot overlap
                // the first.
                if (!uploadingFront) {
                    ImageUploadUtils.choose(JoinUsActivity.this, 1, REQUEST_FRONT);
                }
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!uploadingBack) {
                    ImageUploadUtils.choose(JoinUsActivity.this, 1, REQUEST_BACK);
                }
            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // The types are asked for once. Until the reply arrives, chooseType finds the list empty
        // and shows "暂无加盟类型".
        mPresenter.getJoinUsType(ApiParamUtil.getAllBody());
    }

    /**
     * Uses the name, then the title, then "", so no dialog entry is ever null.
     */
    private static String label(BrandBean bean) {
        return bean.getName() != null ? bean.getName() : (bean.getTitle() != null ? bean.getTitle() : "");
    }

    private void chooseType() {
        if (types.isEmpty()) {
            ZXToastUtil.showToast("暂无加盟类型");
            return;
        }
        // The names are rebuilt from types each time the dialog opens, so a later types reply
        // shows up on the next open.
        final String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = label(types.get(i));
        }
        new AlertDialog.Builder(this)
                .setTitle("加盟类型")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice is only written into mType, with its text turned opaque dark
                        // grey (0xFF333333).
                        mType.setText(names[which]);
                        mType.setTextColor(0xFF333333);
                    }
                })
                .show();
    }

    private void submit() {
        String name = mName.getText().toString().trim();
        String phone = mPhone.getText().toString().trim();
        if (name.isEmpty()) {
            ZXToastUtil.showToast("姓名不能为空");
            return;
        }
        // After trimming, the whole string must be 11 digits starting with 1: "13800000000"
        // passes; a 10-digit number or one with a "+86" prefix fails.
        if (!phone.matches("1\\d{10}")) {
            ZXToastUtil.showToast("请输入正确的手机号");
            return;
        }
        // Both uploads must be finished first; a pending reply would otherwise arrive after the
        // application has gone.
        if (uploadingFront || uploadingBack) {
            ZXToastUtil.showToast("图片上传中，请稍候");
            return;
        }
        mPresenter.getJoinUsOK(ApiParamUtil.getjoinus(uid, name, phone));
    }

    @Override
    public void onTypeJoinUsType(List<BrandBean> IL) {
        // The list is replaced, not appended to; a null reply leaves it empty.
        types.clear();
        if (IL != null) {
            types.addAll(IL);
        }
    }

    @Override
    public void onTypeJoinUsOk(LoginBean IL) {
        ZXToastUtil.showToast("申请已提交");
        finish();
    }

    @Override
    public void onJoinUsPotoResult(LoginBean imgUrl) {
        // The flag clears even when the reply has no URL; frontUrl then stays "", since it was
        // emptied when the upload started.
        uploadingFront = false;
        if (imgUrl != null && imgUrl.getUrl() != null) {
            frontUrl = imgUrl.getUrl();
        }
    }

    @Override
    public void onJoinUsPotoFanResult(LoginBean imgUrl) {
        uploadingBack = false;
        if (imgUrl != null && imgUrl.getUrl() != null) {
            backUrl = imgUrl.getUrl();
        }
    }

    /**
     * Upload failures arrive here (the presenter shows them through the view): the photos that
     * were uploading are dropped so they can be picked again.
     */
    @Override
    public void showToast(String message) {
        super.showToast(message);
        // Both flags are checked, so a message that arrives while both sides are uploading resets
        // both sides. Any message passed through here during an upload counts, and restores the
        // icon_pic_adds placeholder.
        if (uploadingFront) {
            uploadingFront = false;
            frontUrl = "";
            mFront.setImageResource(R.drawable.icon_pic_adds);
        }
        if (uploadingBack) {
            uploadingBack = false;
            backUrl = "";
            mBack.setImageResource(R.drawable.icon_pic_adds);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_FRONT && requestCode != REQUEST_BACK)) {
            return;
        }
        // pickedPart is given the ImageView of the side that was picked. When it returns null, no
        // upload starts and the flags and URLs stay as they were.
        MultipartBody.Part part = ImageUploadUtils.pickedPart(this, data, requestCode == REQUEST_FRONT ? mFront : mBack);
        if (part == null) {
            return;
        }
        if (requestCode == REQUEST_FRONT) {
            // The old URL is cleared before the new upload, so it never stands for the new photo
            // while the upload is pending.
            frontUrl = "";
            uploadingFront = true;
            mPresenter.getTypeJoinUsPoto(ApiParamUtil.getuser(uid, token), part);
        } else {
            backUrl = "";
            uploadingBack = true;
            mPresenter.getTypeJoinUsPotoFan(ApiParamUtil.getuser(uid, token), part);
        }
    }
}

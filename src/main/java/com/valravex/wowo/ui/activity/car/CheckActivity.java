package com.valravex.wowo.ui.activity.car;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.mvp.contract.car.CheckContract;
import com.valravex.wowo.mvp.model.car.CheckModel;
import com.valravex.wowo.mvp.presenter.car.CheckPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.view.utils.ImageUploadUtils;
import com.valravex.wowo.widget.adapter.GridViewAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Acceptance of a finished car wash (order status "去验收"): shows the acceptance notes the server
 * gives (order/CarOrderCheckConfig), lets the user pass or fail the wash with remarks and up to
 * five photos (each sent to the upload endpoint first), then sends the verdict
 * (order/CarOrderCheck, check "1" passed / "2" failed, img the photo URLs joined by ", ").
 * Afterwards the order lists reload (MessageEvent) and the screen closes.
 */
public class CheckActivity extends BaseActivity<CheckPresenter, CheckModel> implements CheckContract.View {

    private static final int REQUEST_CODE_CHOOSE = 1;
    private static final int MAX_PHOTOS = 5;

    private TextView mTitle;
    private TextView mDesc;
    private RadioButton mOkRadio;
    private EditText mContent;
    private GridView mGrid;
    private Button mSubmit;

    private String uid;
    private String token;
    private String id;
    private final List<Uri> mSelected = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private GridViewAdapter adapterPic;
    /** True from the first upload until the verdict is sent or an upload fails. */
    private boolean submitting;
    private String check;
    private String content;

    /**
     * id is the car-wash order to accept.
     */
    public static void startAction(Activity activity, boolean isFinish, String id) {
        Intent intent = new Intent(activity, CheckActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check;
    }

    @Override
    public void initView() {
        mTitle = (TextView) findViewById(R.id.ui_title);
        mDesc = (TextView) findViewById(R.id.tv_check_desc);
        mOkRadio = (RadioButton) findViewById(R.id.rb_check_ok);
        mContent = (EditText) findViewById(R.id.et_check_content);
        mGrid = (GridView) findViewById(R.id.gv_check_pic);
        mSubmit = (Button) findViewById(R.id.bt_check_ok);
        mTitle.setText("订单验收");
        uid = PreferencesManager.getString("uid");
        token = PreferencesManager.getString("token");
        id = getIntent().getStringExtra("id");

        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The last cell is the add tile while fewer than five photos are chosen.
        adapterPic = ImageUploadUtils.bindPhotoGrid(this, mGrid, mSelected, MAX_PHOTOS, REQUEST_CODE_CHOOSE);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // The notes are asked for once, on open, by uid and order id.
        mPresenter.getCheckOrder(ApiParamUtil.getOrderDetailsBody(uid, id));
    }

    private void submit() {
        // Taps while uploads are in flight are ignored, so the photos are not uploaded twice and
        // the verdict is not sent twice.
        if (submitting) {
            return;
        }
        check = mOkRadio.isChecked() ? "1" : "2";
        content = mContent.getText().toString().trim();
        // Only a failed wash needs remarks. A pass may go out with an empty remark.
        if ("2".equals(check) && TextUtils.isEmpty(content)) {
            ZXToastUtil.showToast("请填写验收意见");
            return;
        }
        // A retry starts with no URLs, so those from an earlier attempt are not counted again.
        urls.clear();
        // With no photos the verdict goes out at once and submitting is never set.
        if (mSelected.isEmpty()) {
            sendCheck();
            return;
        }
        List<MultipartBody.Part> parts = ImageUploadUtils.toParts(this, mSelected);
        // A null list sends nothing and leaves the form free.
        if (parts == null) {
            return;
        }
        // Set before the uploads go out, because onPotoResult drops every reply while it is false.
        submitting = true;
        // One upload per photo. The URLs collect in the order the replies arrive, not the order
        // the photos were picked.
        for (MultipartBody.Part part : parts) {
            mPresenter.updatePoto(ApiParamUtil.getuser(uid, token), part);
        }
    }

    /**
     * The verdict request's failures are not reported back (the presenter drops them), so the
     * form is free again as soon as it is sent.
     */
    private void sendCheck() {
        submitting = false;
        // Two URLs "a" and "b" give "a, b". With no photos img is "".
        String img = TextUtils.join(", ", urls);
        mPresenter.getOrderCheck(ApiParamUtil.getordercheck(uid, id, check, content, img));
    }

    /**
     * Acceptance notes from the server (value, else neirong), shown above the form.
     */
    @Override
    public void onTypeCheckResult(LoginBean bean) {
        if (bean == null) {
            return;
        }
        // value is preferred, and neirong is used only when value is empty.
        String text = !TextUtils.isEmpty(bean.getValue()) ? bean.getValue() : bean.getNeirong();
        if (!TextUtils.isEmpty(text)) {
            mDesc.setText(text);
        }
    }

    @Override
    public void onTypeOrderCheckResult(LoginBean bean) {
        submitting = false;
        ZXToastUtil.showToast("验收已提交");
        // The order lists reload on this event.
        EventBus.getDefault().post(new MessageEvent("check-refresh"));
        finish();
    }

    /**
     * One photo's URL; when every chosen photo is back the verdict goes out.
     */
    @Override
    public void onPotoResult(LoginBean bean) {
        // Replies that come after a failure, or after the verdict was sent, are dropped.
        if (!submitting || mSelected.isEmpty()) {
            return;
        }
        // Only a reply that carries a URL counts toward the total.
        if (bean != null && bean.getUrl() != null) {
            urls.add(bean.getUrl());
        }
        // With three photos, the third URL back sends the verdict.
        if (urls.size() == mSelected.size()) {
            sendCheck();
        }
    }

    /**
     * Upload failures arrive here (the presenter shows them through the view): stop waiting so
     * the user can submit again.
     */
    @Override
    public void showToast(String message) {
        super.showToast(message);
        // Any message shown through the view frees the form. The URLs are cleared so the next
        // submit starts afresh.
        submitting = false;
        urls.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick adds photos, and addPicked is given the five-photo cap.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            ImageUploadUtils.addPicked(data, mSelected, MAX_PHOTOS, adapterPic);
        }
    }
}

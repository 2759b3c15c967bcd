/*
 * Collects a feedback text plus up to five images, uploads each image and then submits the
 * feedback with the image urls the server returns. initView reads uid and token from preferences
 * and gives the grid adapter the same mSelected list this activity edits. Tapping the trailing add
 * cell opens the Matisse picker once the camera permission is held, and tapping an image asks
 * whether to remove it. Picked Uris merge into mSelected in onActivityResult. On submit each image
 * becomes a compressed multipart upload, and onPotoResult sends the feedback once it holds one url
 * per selected image. onTypeFeedbackOk then closes the screen.
 */
package com.valravex.wowo.ui.activity.my;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nanchen.compresshelper.CompressHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.FeedBackContract;
import com.valravex.wowo.mvp.model.my.FeedBackModel;
import com.valravex.wowo.mvp.presenter.my.FeedBackPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.view.utils.FileUtils;
import com.valravex.wowo.widget.adapter.GridViewAdapter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zx.zxutils.util.ZXToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 意见反馈界面；
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter, FeedBackModel> implements FeedBackContract.View {

    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.gridView1)
    GridView gridView;
    @BindView(R.id.tv_u_remark)
    TextView mRemark;
    private GridViewAdapter adapter;
    List<MultipartBody.Part> imgFilesData = new ArrayList<>();
    /**
     * Holds the image currently being converted in the submit loop; each pass overwrites it.
     */
    private File file;
    /**
     * Passed to the picker in toChooseImage and matched in onActivityResult to pick out its
     * result.
     */
    public static final int REQUEST_CODE_CHOOSE = 1;
    private static final int REQUEST_SELECT_ADDRESS_CODE = 2;
    /**
     * Picked image Uris in grid order. The grid adapter holds this same list, so edits show after
     * notifyDataSetChanged, and onActivityResult keeps it free of duplicates.
     */
    private List<Uri> mSelected = new ArrayList<>();
    private String img = "";
    /**
     * Trimmed feedback text, saved on submit so the upload callback can send the same text later.
     */
    private String desc;
    private String uid ;
    private String token;
    /**
     * Opens this screen from activity; when isFinish is true the caller is finished, so it leaves
     * the back stack.
     */
    public static void startAction(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.translucent(this);
            //设置沉浸状态栏后,让状态栏字体颜色变为黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        mTtile.setText("意见反馈");
        // Read once here and reused in every upload and submit request.
        uid = PreferencesManager.getString("uid");
        token = PreferencesManager.getString("token");
        adapter = new GridViewAdapter(FeedBackActivity.this, mSelected);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When the adapter count exceeds mSelected's size, the last position is taken as
                // the add cell; e.g. with 2 images and a count of 3, position 2 opens the picker.
                if (adapter.getCount() > mSelected.size()) {
                    if (position == (adapter.getCount() - 1)) {//添加图片按钮位于最后一项
                        if (hasPermission(Manifest.permission.CAMERA,Manifest.permission.CAMERA)) {
                            // The count passed is 5 minus the images already chosen, e.g. 2 chosen
                            // gives 3; toChooseImage caps the pick at it.
                            toChooseImage(5 - mSelected.size());
                        } else {
                            // Without the permission, the request dialog is shown and the picker
                            // is not opened; the user has to tap the add cell again.
                            iniPermission();
                        }
                        return;
                    }
                }
                // Any other position is an image, so its Uri is logged and a removal dialog is
                // shown for it.
                Log.e("delete", mSelected.get(position).toString());
                dialog(position);
            }
        });
    }

    /**
     * The picker shows images only, allows camera capture through the app's file provider, and
     * returns at most count items per call.
     */
    private void toChooseImage(int count){
        // The chosen Uris come back to onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(FeedBackActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(count)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.valravex.wowo.fileprovider"))
                .gridExpectedSize(getResources()
                        .getDimensionPixelSize(R.dimen.px120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * 删除
     *
     * @param position
     */
    protected void dialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认移除已添加图片吗？");
        builder.setTitle("提示");
        // Copied into a final local so the anonymous listener below can read it.
        final int finalPosition = position;
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Removing shifts later images down one index; the grid refresh re-renders them.
                mSelected.remove(finalPosition);
                adapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves mSelected unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            Log.d("Matisse", "mSelected: " + mSelected);
            List<Uri> list = Matisse.obtainResult(data);
            for (Uri bean : list) {
                // A Uri already in the list is skipped, so picking the same image twice keeps one
                // copy.
                if (!mSelected.contains(bean)) {
                    mSelected.add(bean);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ui_back, R.id.tv_feedback, R.id.tv_feedback_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.tv_feedback:
                // Opens the history list on top; this screen stays because isFinish is false.
                HistoryOpinionActivity.startAction(FeedBackActivity.this, false);
                break;
            case R.id.tv_feedback_ok:
                desc = mRemark.getText().toString().trim();
                if (TextUtils.isEmpty(desc)) {
                    ZXToastUtil.showToast("意见内容不能为空！");
                } else {
                    // Urls of an earlier, refused submit are dropped; with images the feedback is
                    // sent from the upload callbacks, without them straight away.
                    StringList.clear();
                    if (mSelected.size() > 0) {
                        for (int i = 0; i < mSelected.size(); i++) {
                            // Uris whose string contains media/extern are resolved with uriToFile;
                            // all others go through getFPUriToPath.
                            if (mSelected.get(i).toString().contains("media/extern")) {
                                file = FileUtils.uriToFile(FeedBackActivity.this, mSelected.get(i));
                            }else {
                                file = new File(FileUtils.getFPUriToPath(FeedBackActivity.this, mSelected.get(i)));
                            }
                            // The compressed copy, not the source file, is what gets uploaded.
                            File compressPhotoFile = CompressHelper.getDefault(FeedBackActivity.this).compressToFile(file);
                            // Sent as a part named file with type image/png, whatever the source
                            // format.
                            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), compressPhotoFile);
                            MultipartBody.Part body = MultipartBody.Part.createFormData("file", compressPhotoFile.getName(), requestFile);
                            // One upload request per image; the replies arrive in onPotoResult,
                            // which waits for all of them.
                            mPresenter.updatePoto(ApiParamUtil.getuser(uid, token), body);
                        }
                    } else {
                        // Without images the feedback is sent at once with an empty image value.
                        mPresenter.getTypeFeedbackOk(ApiParamUtil.geteedbackok(uid, desc, ""));
                    }
                }
                break;
        }
    }

    @Override
    public void onCarPohoResult(List<String> result) {
        img = String.valueOf(result);
        mPresenter.getTypeFeedbackOk(ApiParamUtil.geteedbackok(uid, desc, img));
    }

    @Override
    public void onTypeFeedbackOk(AllBean result) {
        finish();
        ZXToastUtil.showToast("提交成功");
    }

    /**
     * Gathers returned image urls across upload replies; each submit clears it first.
     */
    private List<String> StringList = new ArrayList<>();

    @Override
    public void onPotoResult(LoginBean potoBean) {
        StringList.add(potoBean.getUrl());
        if (StringList.size() == mSelected.size()){
            img = String.valueOf(StringList).replaceAll("\\[", "").replaceAll("\\]", "");
            mPresenter.getTypeFeedbackOk(ApiParamUtil.geteedbackok(uid, desc, img));
        }
        Log.e("wash--------desc",String.valueOf(StringList));
    }

    private static final int LOCATION_CODE = 0x001;
    /**
     * 初始化权限
     */
    private void iniPermission() {
        // Only the camera permission is requested; the callbacks below just log or toast, so a
        // grant does not open the picker.
        List<PermissionItem> permissonItems = new ArrayList<PermissionItem>();
        permissonItems.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));

        HiPermission.create(FeedBackActivity.this)
                .title("亲爱的上帝")
                .permissions(permissonItems)
                .filterColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary,getTheme()))
                .msg("为了保护世界的和平，开启这些权限吧！\n你我一起拯救世界！")
                .style(R.style.PermissionBlueStyle)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        Log.i("permission-data", "onClose");
                        ZXToastUtil.showToast("如果拒绝授权,会导致应用无法正常使用");
                    }

                    @Override
                    public void onFinish() {
                        ZXToastUtil.showToast("申请完成");
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        Log.i("permission", "onDeny");
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        Log.i("permission", "onGuarantee");
                    }
                });
    }

}

/*
 * Shows and edits the signed-in user's profile. initView reads uid and token from
 * PreferencesManager and asks the presenter for the profile, and onTypeUserResult fills the
 * avatar, phone, name, age and sex views from the reply. Age and sex are changed with wheel
 * pickers; each pick sends a single-field edit, and the success callback fetches the profile
 * again. An avatar change goes through Matisse selection, compression and a multipart upload, then
 * a second request saves the returned URL on the user, so onPotoUpdateResult must come before
 * onTypeUpdateOk. The other rows open separate screens, and each MessageEvent this activity
 * receives also triggers a profile fetch.
 */
package com.valravex.wowo.ui.activity.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.nanchen.compresshelper.CompressHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.mvp.contract.my.SettingUpContract;
import com.valravex.wowo.mvp.model.my.SettingUpModel;
import com.valravex.wowo.mvp.presenter.my.SettingUpPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.account.LoginActivity;
import com.valravex.wowo.view.utils.FileUtils;
import com.valravex.wowo.view.view.CircleImageView;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */

public class SettingUpActivity extends BaseActivity<SettingUpPresenter, SettingUpModel> implements SettingUpContract.View {
    /**
     * These views are assigned by SettingUpActivity_ViewBinding, which throws if an id is missing
     * from the layout or has the wrong view type, and they are set back to null on unbind.
     */
    @BindView(R.id.ui_title)
    TextView mTtile;
    /*性别*/
    @BindView(R.id.text_setting_sex)
    TextView mTvSex;
    /*年龄*/
    @BindView(R.id.text_setting_age)
    TextView mTvAge;
    /*手机号*/
    @BindView(R.id.text_setting_phone)
    TextView mPhone;
    /*姓名*/
    @BindView(R.id.text_setting_name)
    TextView mName;
    /*地址*/
    @BindView(R.id.text_setting_address)
    TextView mAddress;
    @BindView(R.id.img_setting_avatar)
    CircleImageView mHeadPoto;

    private static final int REQUEST_CAMERA = 5;
    static final String socket_url = "http://socketio.app.example:4002/user";
    /**
     * Profile state shared across callbacks: uid and token come from preferences, each
     * onTypeUserResult overwrites the other fields, and the pickers also set age and sex just
     * before sending their edit.
     */
    private String token,sign,uid,avatar,phone,name,age,sex,address;

    /**
     * With isNewTask true the calling activity is finished right after the start, so pressing back
     * does not return to it.
     */
    public static void startAction(Activity activity, boolean isNewTask) {
        Intent intent = new Intent(activity, SettingUpActivity.class);
        activity.startActivity(intent);
        if (isNewTask) {
            activity.finish();
        }
    }
    @Override
    public int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // StatusBar的背景色跟titleBar一致
            QMUIStatusBarHelper.translucent(this);
            // 状态栏字体变成灰黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // The status bar changes above are applied to the window while the layout id is being
        // supplied.
        return R.layout.activity_setting_up;
    }

    @Override
    public void initView() {
        // uid and token must be loaded here before any picker or upload runs, because every
        // request below builds its parameters from these two fields; the reply to this fetch
        // arrives in onTypeUserResult.
        mTtile.setText("设置");
        uid = PreferencesManager.getString("uid");
        token = PreferencesManager.getString("token");
        mPresenter.getTypeUser(ApiParamUtil.getuid(uid));
    }

    @OnClick({R.id.rel_setting_sex,R.id.rel_setting_age,R.id.rel_setting_address,R.id.ui_back,R.id.rel_setting_name,R.id
            .rel_setting_phone, R.id.rel_setting_about, R.id.button_setting, R.id.rel_setting_pwd, R.id.rel_setting_versions,R.id.img_setting_avatar})
    public void onViewClicked(View view) {
        // One handler serves every id listed in @OnClick, chosen by the clicked view's id. If an
        // id has no case, the click does nothing.
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.rel_setting_sex:
                pickersSex();
                break;
            case R.id.rel_setting_age:
                pickersAge();
                break;
            case R.id.img_setting_avatar:
                // With the permission already held, the picker opens at once. Otherwise only the
                // permission dialog is shown, and the user has to tap the avatar again to choose
                // an image.
                if (hasPermission(Manifest.permission.CAMERA,Manifest.permission.CAMERA)){
                    toChooseImage();
                }else {
                    iniPermission();
                }
                break;
            case R.id.rel_setting_address:
                AddressActivity.startAction(SettingUpActivity.this,false,"0");
                break;
            // The name and phone rows open the same screen, and the label string tells it which
            // field to edit.
            case R.id.rel_setting_name:
                UserModificationActivity.startAction(SettingUpActivity.this,false,"姓名");
                break;
            case R.id.rel_setting_phone:
                UserModificationActivity.startAction(SettingUpActivity.this,false,"手机");
                break;
            case R.id.rel_setting_about:
                AboutActivity.startAction(SettingUpActivity.this, false);
                break;
            // Logout posts a "Socket-service" event before opening login, then clears the stored
            // username and password and the uid and token that mark the user signed in;
            // LoginActivity.startAction is passed true, which finishes this screen.
            case R.id.button_setting:
                EventBus.getDefault().post(new MessageEvent("Socket-service"));
                LoginActivity.startAction(this, true);
                PreferencesManager.putString("username", "");
                PreferencesManager.putString("password", "");
                PreferencesManager.putString("uid", "");
                PreferencesManager.putString("token", "");
                break;
            case R.id.rel_setting_pwd:
                CodeActivity.startAction(SettingUpActivity.this, false);
                break;
            case R.id.rel_setting_versions:
                FeedBackActivity.startAction(SettingUpActivity.this, false);
                break;
        }
    }
    private void toChooseImage() {
        // Opens Matisse for exactly one image with in-picker camera capture stored through the
        // app's FileProvider authority; the result comes back to onActivityResult under
        // REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.valravex.wowo.fileprovider"))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.px120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);

    }
//    年龄
    private void pickersAge() {
        // Ages 0 through 89 as strings, where index i holds String.valueOf(i), so the preselected
        // index 7 shows "7".
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < 90; i++) {
            datas.add(String.valueOf(i));
        }
        SinglePicker<String> picker = new SinglePicker<>(this, datas);
        picker.setCanLoop(false);//禁用循环
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xff999999);
        picker.setTopLineHeight(1);
        picker.setTitleText("请选择");
        picker.setTitleTextColor(0xff999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelTextSize(13);
        picker.setCancelText("取消");
        picker.setSubmitTextColor(0xff33B5E5);
        picker.setSubmitTextSize(13);
        picker.setSubmitText("确定");
        picker.setSelectedTextColor(0xff33B5E5);
        picker.setUnSelectedTextColor(0xff999999);
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(0xff888888);//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xffE1E1E1);//设置背景色
        picker.setSelectedIndex(7);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The label and the age field change at once, before the server answers; after a
                // successful edit, onUserModificationResult fetches again, and the server's values
                // replace both.
                mTvAge.setText(item);
                age = item;
                mPresenter.getUserModification(ApiParamUtil.geteditUserData(uid,"age",age));
            }
        });
        picker.show();
    }

//    性别
    private void pickersSex() {
        List<String> datas = new ArrayList<>();
        // Index 0 is 男 and index 1 is 女; the listener below turns these into the sex codes "0" and
        // "1" that onTypeUserResult reads back.
        datas.add("男");
        datas.add("女");
        SinglePicker<String> picker = new SinglePicker<>(this, datas);
        picker.setCanLoop(false);//禁用循环
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xff999999);
        picker.setTopLineHeight(1);
        picker.setTitleText("请选择");
        picker.setTitleTextColor(0xff999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelTextSize(13);
        picker.setCancelText("取消");
        picker.setSubmitTextColor(0xff33B5E5);
        picker.setSubmitTextSize(13);
        picker.setSubmitText("确定");
        picker.setSelectedTextColor(0xff33B5E5);
        picker.setUnSelectedTextColor(0xff999999);
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(0xff888888);//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xffE1E1E1);//设置背景色
        picker.setSelectedIndex(7);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Index 0 sends sex "0", and every other index sends "1".
                if (index == 0){
                    sex = "0";
                    mTvSex.setText("男");
                }else {
                    mTvSex.setText("女");
                    sex = "1";
                }
                mPresenter.getUserModification(ApiParamUtil.geteditUserData(uid,"sex",sex));
            }
        });
        picker.show();
    }



    @Override
    public void onTypeUserResult(LoginBean result) {
        // A null phone, name or age leaves the view's current text unchanged, while a null avatar
        // loads the error drawable directly.
        avatar = result.getAvatar();
        phone = result.getPhone();
        sign = result.getSign();
        name = result.getName();
        age = result.getAge();
        sex = String.valueOf(result.getSex());
        // Area and street are joined with no separator, so "A" and "B" give "AB", and a null part
        // appears as the text "null".
        address = result.getAddress_area()+result.getAddress_address();
        if (avatar!=null){
            Glide.with(this).load(avatar).error(R.drawable.error).into(mHeadPoto);
        }else {
            Glide.with(this).load(R.drawable.error).into(mHeadPoto);
        }
        if (phone!=null){
            mPhone.setText(phone);
        }
        if (name!=null){
            mName.setText(name);
        }
        if (age!=null){
            mTvAge.setText(age);
        }

        // Only "0" shows 男; every other value shows 女, including the "null" text that
        // String.valueOf gives for a missing sex.
        if (sex.equals("0")){
            mTvSex.setText("男");
        }else {
            mTvSex.setText("女");
        }
    }

    @Override
    public void onUserModificationResult(LoginBean result) {
        // The screen is fetched again after each successful field edit, so the views show what the
        // server stored and not just the picker's choice.
        ZXToastUtil.showToast("修改成功");
        mPresenter.getTypeUser(ApiParamUtil.getuid(uid));
    }

    @Override
    public void onPotoUpdateResult(LoginBean result) {
        // This is the second step of the avatar change: the upload reply carries the stored file's
        // URL in getUrl, and that URL is then saved as the user's avatar field.
        mPresenter.getTypeUpdateOk(ApiParamUtil.geteditUserData(uid,"avatar",result.getUrl()));
    }

    @Override
    public void onTypeUpdateOk(LoginBean result) {
        ZXToastUtil.showToast("上传成功");
        // The local pick is shown instead of the uploaded URL, so mSelected must still hold the
        // Uri from onActivityResult; it is cleared only after being shown, and the
        // "userinfo-refresh" event tells subscribers to reload the profile.
        mHeadPoto.setImageURI(mSelected.get(0));
        mSelected.clear();
        EventBus.getDefault().post(new MessageEvent("userinfo-refresh"));
    }

    /**
     * Shared by toChooseImage and onActivityResult to match the Matisse result.
     */
    public static final int REQUEST_CODE_CHOOSE = 1;
    /**
     * Replaced by the list Matisse returns on each successful pick.
     */
    private List<Uri> mSelected = new ArrayList<>();
    private File file;
    private File filepoho;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, and only the first selected Uri is
        // used, in line with maxSelectable(1).
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelected = Matisse.obtainResult(data);
            Log.d("Matisse", "mSelected: " + mSelected);
            // A Uri whose text contains "media/extern" is converted with FileUtils.uriToFile; any
            // other Uri is first turned into a path with getFPUriToPath.
            if (mSelected.get(0).toString().contains("media/extern")) {
                file = FileUtils.uriToFile(this, mSelected.get(0));
            } else {
                String strx = FileUtils.getFPUriToPath(this, mSelected.get(0));
                file = new File(strx);
            }
            File file_yuan = file;
            // This local variable hides the field: the compressed copy is uploaded, while the
            // field keeps the uncompressed source; if compression returns null, nothing is
            // uploaded and no message is shown.
            File file = CompressHelper.getDefault(this).compressToFile(file_yuan);
            if (file != null) {
                // Sent as the multipart part named "file" under the compressed file's own name,
                // always typed image/png whatever the source format.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody.Part avatar = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                mPresenter.updatePoto(ApiParamUtil.getuser(uid, token), avatar);
            }
        }
    }
    private void iniPermission() {
        // Only CAMERA is requested. None of the callbacks below opens the image picker; they just
        // log or show a toast.
        List<PermissionItem> permissonItems = new ArrayList<PermissionItem>();
        permissonItems.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable
                .permission_ic_camera));

        HiPermission.create(this)
                .title("亲爱的上帝")
                .permissions(permissonItems)
                .filterColor(ResourcesCompat.getColor(getResources(),R.color
                        .colorPrimary,getTheme()))//图标的颜色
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
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(MessageEvent event) {
        mPresenter.getTypeUser(ApiParamUtil.getuid(uid));
    }
}

/*
 * Screen for evaluating an order: it shows selectable tag items, an optional group of car items, a
 * price grid that leads to a payment screen, two remark fields and a picture grid, then posts the
 * result through the presenter. initView asks the presenter for the item lists, and the on…
 * callbacks refill in place the lists the grid adapters were built on. The type field, switched by
 * the radio group between "1" and "2", decides which remark field and which sections apply.
 * Submitting uploads each picked picture first and sends the evaluation once onPotoResult holds a
 * URL for every picture; with no pictures it sends at once, and onTypeds closes the screen.
 */
package com.valravex.wowo.ui.activity.car;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.v4.content.FileProvider;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.mylhyl.circledialog.CircleDialog;
import com.nanchen.compresshelper.CompressHelper;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.car.EvaluateContract;
import com.valravex.wowo.mvp.model.car.EvaluateModel;
import com.valravex.wowo.mvp.presenter.car.EvaluatePresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.my.DsPayActivity;
import com.valravex.wowo.view.popupwindow.PricePopupWindow;
import com.valravex.wowo.view.utils.FileUtils;
import com.valravex.wowo.widget.adapter.GridViewAdapter;
import com.valravex.wowo.widget.adapter.GridViewEvaluateAdapter;
import com.valravex.wowo.widget.adapter.GridViewEvaluatebmyAdapter;
import com.valravex.wowo.widget.adapter.GridViewRechargedsAdapter;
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

public class EvaluateActivity extends BaseActivity<EvaluatePresenter, EvaluateModel> implements EvaluateContract.View {

    @BindView(R.id.gridView_recharge)
    GridView gridView;
    @BindView(R.id.gridView_bmy)
    GridView gridViewbmy;
    @BindView(R.id.gridView_rechards)
    GridView gridViewds;
    private GridViewEvaluateAdapter adapter;
    private GridViewEvaluatebmyAdapter adapterbmy;
    private GridViewRechargedsAdapter adapterds;
    private String uid;
    private String token;
    private String order_id;
    private String mcs_name;
    @BindView(R.id.tv_mcs_name)
    TextView mMcsname;
    @BindView(R.id.ui_title)
    TextView mTtile;
    private List<String> tabList = new ArrayList<>();
    private List<String> carList = new ArrayList<>();
    @BindView(R.id.tv_u_remark)
    EditText mRemark;
    @BindView(R.id.tv_my_remark)
    EditText mRemarkmy;
    @BindView(R.id.sr_star)
    SimpleRatingBar mStar;
    private List<AllBean> datalist = new ArrayList<>();
    private List<AllBean> datalistbmy = new ArrayList<>();
    private List<AllBean> dataListds = new ArrayList<>();
    private String show = "";
    private String img = "";
    private String tab;
    private String car;
    private String type = "1";
    @BindView(R.id.rg_evaluate)
    RadioGroup rgContent;
    @BindView(R.id.ll_bmy)
    LinearLayout mBmy;
    @BindView(R.id.ll_ds)
    LinearLayout mllds;
    @BindView(R.id.bgll)
    LinearLayout linearLayout;
    @BindView(R.id.my_desc)
    LinearLayout linearLayouttext;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    //添加图片
    public static final int REQUEST_CODE_CHOOSE = 1;
    @BindView(R.id.gridView1)
    GridView gridViepic;
    private List<Uri> mSelected = new ArrayList<>();
    List<MultipartBody.Part> imgFilesData = new ArrayList<>();
    private GridViewAdapter adapterPic;
    private List<String> StringList = new ArrayList<>();
    private File filepoho;
    private final static int REQUEST_CAMERA = 5;
    private File file;

    private PricePopupWindow pop;
    @BindView(R.id.xxxx)
    LinearLayout mllxx;

    /**
     * Passes order_id and mcs_name as extras that initView reads back; with isFinish true the
     * calling activity is closed after the launch.
     */
    public static void startAction(Activity activity, boolean isFinish, String order_id, String mcs_name) {
        Intent intent = new Intent(activity, EvaluateActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("mcs_name", mcs_name);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public void initView() {
        // uid and token are read once here and reused for every upload and submit request made by
        // this screen.
        uid = PreferencesManager.getString("uid");
        token = PreferencesManager.getString("token");
        order_id = getIntent().getStringExtra("order_id");
        mcs_name = getIntent().getStringExtra("mcs_name");
        mMcsname.setText(mcs_name);
        mTtile.setText("评价");
        // The three requests go out before the adapters are built; the adapters wrap the same list
        // objects the callbacks clear and refill, so no adapter needs replacing when data arrives.
        mPresenter.getTypemcsdesc(ApiParamUtil.gettypeall(type));
        mPresenter.getTypemcsdescbds(ApiParamUtil.getAllBody());
        mPresenter.getTypemcsdescbmy(ApiParamUtil.getAllBody());
        adapterbmy = new GridViewEvaluatebmyAdapter(EvaluateActivity.this, datalistbmy);
        // Focus is requested on both remark fields in sequence, so where both requests succeed the
        // later one, mRemark, ends up focused.
        mllxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRemarkmy.setFocusable(true);
                mRemarkmy.setFocusableInTouchMode(true);
                mRemarkmy.requestFocus();
                mRemarkmy.findFocus();
                mRemark.setFocusable(true);
                mRemark.setFocusableInTouchMode(true);
                mRemark.requestFocus();
                mRemark.findFocus();
            }
        });
        //gridView 选择图片 添加
        adapterPic = new GridViewAdapter(this, mSelected);
        gridViepic.setAdapter(adapterPic);
        gridViepic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The add cell is taken to be the last position only when the adapter reports more
                // cells than pictures; with 2 pictures and a count of 3, position 2 opens the
                // picker, while positions 0 and 1 index mSelected and ask for removal.
                if (adapterPic.getCount() > mSelected.size() && position == adapterPic.getCount() - 1) {

                    if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.CAMERA)) {
                        toChooseImage(5 - mSelected.size());
                    } else {
                        iniPermission();
                    }

                } else {
                    Log.e("delete", mSelected.get(position).toString());
                    dialog(position);
                }

            }
        });
        //设置星级最少一星
        mStar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // Any change that lands on zero stars is pushed back to one, so the bar never
                // rests below one star.
                if (mStar.getRating() == 0) {
                    mStar.setRating(1);
                }
            }
        });

        gridViewbmy.setAdapter(adapterbmy);
        gridViewbmy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps only append, so the same id can be added more than once; when type is "2"
                // the submit handler rebuilds carList from the getCarbq flags and these entries
                // are replaced.
                String carData = datalistbmy.get(position).getId();
                carList.add(carData);
            }
        });
        adapter = new GridViewEvaluateAdapter(EvaluateActivity.this, datalist);
        gridView.setAdapter(adapter);
        adapterds = new GridViewRechargedsAdapter(EvaluateActivity.this, dataListds);
        gridViewds.setAdapter(adapterds);
        gridViewds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String pirce = dataListds.get(position).getPrice();
                ColoDialog(pirce);
            }
        });
        // Both branches clear tabList and carList and reload the tag items for the new type, so
        // selections made under the other mode are dropped.
        rgContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.rb_my:
                        type = "1";
                        tabList.clear();
                        carList.clear();
                        mBmy.setVisibility(View.GONE);
                        mRemarkmy.setVisibility(View.VISIBLE);
                        mllds.setVisibility(View.VISIBLE);
                        mPresenter.getTypemcsdesc(ApiParamUtil.gettypeall(type));
                        linearLayouttext.setVisibility(View.GONE);
                        break;
                    case R.id.rb_bmy:
                        type = "2";
                        tabList.clear();
                        carList.clear();
                        mPresenter.getTypemcsdesc(ApiParamUtil.gettypeall(type));
                        mRemarkmy.setVisibility(View.GONE);
                        mllds.setVisibility(View.GONE);
                        linearLayouttext.setVisibility(View.VISIBLE);
                        bmy();
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }


    @OnClick({R.id.ui_back, R.id.bt_evaluate_ds, R.id.bt_evaluat_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.bt_evaluate_ds:
                Editextlog();
                break;
            case R.id.bt_evaluat_ok:
                //评价上传
                if (type.equals("1")) {
                    show = mRemarkmy.getText().toString().trim();
                } else {
                    show = mRemark.getText().toString().trim();
                }


                // Tags are collected from the items whose getTabbq equals "1"; items with a null
                // flag are skipped rather than compared.
                tabList.clear();
                for (int i = 0; i < datalist.size(); i++) {
                    if (datalist.get(i).getTabbq() != null) {
                        if (datalist.get(i).getTabbq().equals("1")) {
                            tabList.add(datalist.get(i).getId());
                        }
                    }

                }

                if (type.equals("2")) {
                    carList.clear();
                    for (int i = 0; i < datalistbmy.size(); i++) {
                        if (datalistbmy.get(i).getCarbq() != null) {
                            if (datalistbmy.get(i).getCarbq().equals("1")) {
                                carList.add(datalistbmy.get(i).getId());
                            }

                        }
                    }
                }
                // With pictures present, the evaluation is not sent here; each picture is uploaded
                // and onPotoResult sends the evaluation after the last URL comes back.
                if (mSelected.size() > 0) {
                    for (int i = 0; i < mSelected.size(); i++) {
                        // URIs whose text contains "media/extern" go through uriToFile, and all
                        // others are resolved as FileProvider paths, such as the one the camera
                        // branch of onActivityResult builds.
                        if (mSelected.get(i).toString().contains("media/extern")) {
                            file = FileUtils.uriToFile(this, mSelected.get(i));
                        } else {
                            file = new File(FileUtils.getFPUriToPath(this, mSelected.get(i)));
                        }

                        // The compressed copy shadows the field, so the field keeps the source
                        // file and the part below carries the compressed one under the form name
                        // "file".
                        File file = CompressHelper.getDefault(this).compressToFile(this.file);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                                requestBody);
                        // StringList is emptied before the uploads so that URLs left from an
                        // earlier submit don't count toward the total that onPotoResult compares
                        // with mSelected.
                        StringList.clear();
                        mPresenter.updatePoto(ApiParamUtil.getuser(uid, token), part);
                    }
                } else {
                    // String.valueOf on a list gives "[3, 7]"; stripping the brackets leaves "3,
                    // 7", and an empty list becomes an empty string, so img, tab and car are
                    // comma-and-space joined ids or URLs.
                    img = String.valueOf(StringList).replaceAll("\\[", "").replaceAll("\\]", "");
                    tab = String.valueOf(tabList).replaceAll("\\[", "").replaceAll("\\]", "");
                    car = String.valueOf(carList).replaceAll("\\[", "").replaceAll("\\]", "");
                    mPresenter.getTypeds(ApiParamUtil.getgetevaluate(uid, order_id, type, tab, car, show, img));
                }

                break;
        }
    }

    @Override
    public void onTypemcsdesc(List<AllBean> results) {
        // Clearing and refilling the existing list, instead of assigning a new one, keeps the
        // adapter pointed at the data it displays; the grid height is then recomputed from the new
        // item count.
        datalist.clear();
        datalist.addAll(results);
        setGridViewHeight(gridView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTypemcsdescbmy(List<AllBean> results) {
        datalistbmy.clear();
        datalistbmy.addAll(results);
        setGridViewHeight(gridViewbmy);
        adapterbmy.notifyDataSetChanged();
    }

    @Override
    public void onTypemcsdescds(List<AllBean> results) {
        dataListds.clear();
        dataListds.addAll(results);
        adapterds.notifyDataSetChanged();
    }

    @Override
    public void onTypeds(AllBean results) {
        ZXToastUtil.showToast("已提交");
        finish();
    }

    @Override
    public void onPotoResult(LoginBean results) {
        // URLs are appended in the order responses arrive, not in the order of mSelected; with
        // three pictures, the third response triggers the evaluation request with all three URLs
        // joined.
        StringList.add(results.getUrl());
        if (StringList.size() == mSelected.size()) {
            img = String.valueOf(StringList).replaceAll("\\[", "").replaceAll("\\]", "");
            tab = String.valueOf(tabList).replaceAll("\\[", "").replaceAll("\\]", "");
            car = String.valueOf(carList).replaceAll("\\[", "").replaceAll("\\]", "");
            mPresenter.getTypeds(ApiParamUtil.getgetevaluate(uid, order_id, type, tab, car, show, img));
        }
    }


    public void onLongbmyClick(int position) {
    }

    public void onLongClick(int position) {
    }

    /**
     * Called from the mode "2" radio branch; it shows the car section and reloads its items
     * through onTypemcsdescbmy.
     */
    public void bmy() {
        mBmy.setVisibility(View.VISIBLE);
        mPresenter.getTypemcsdescbmy(ApiParamUtil.getAllBody());
    }


    /**
     * At most 3 items can be picked in one pass; camera capture inside the picker stores files
     * through the com.valravex.wowo.fileprovider authority.
     */
    private void toChooseImage(int mun) {
        // The picked URIs come back in onActivityResult under REQUEST_CODE_CHOOSE, where only
        // those not already in mSelected are appended.
        Matisse.from(EvaluateActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(3)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.valravex.wowo.fileprovider"))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.px120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    //gridview 点击事件
    protected void dialog(int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(EvaluateActivity.this);

        builder.setMessage("确认移除已添加图片吗？");

        builder.setTitle("提示");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                mSelected.remove(position);
                adapterPic.notifyDataSetChanged();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
        // Both conditions must hold, so a cancelled picker adds nothing; duplicates are filtered
        // by Uri equality against mSelected.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            Log.d("Matisse", "mSelected: " + mSelected);
            List<Uri> mside = Matisse.obtainResult(data);
            for (Uri uri : mside) {
                if (!mSelected.contains(uri)) {
                    mSelected.add(uri);
                }
            }
        } else if (requestCode == REQUEST_CAMERA) {
            // This branch reads filepoho and adds its FileProvider URI under the same authority
            // the picker uses; the resultCode is not checked here.
            Uri photoUri = FileProvider.getUriForFile(this, "com.valravex.wowo.fileprovider", filepoho);
            mSelected.add(photoUri);
        }

        // The picture grid is refreshed after every result, including ones that added nothing.
        adapterPic.notifyDataSetChanged();
    }

    private void iniPermission() {
        // Only the camera permission is requested; none of the callbacks opens the picker, so
        // after granting, the add cell must be tapped again.
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
        HiPermission.create(this)
                .title("亲爱的上帝")
                .permissions(permissionItems)
                .filterColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()))//图标的颜色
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

    /**
     * The price comes from the tapped price item; confirming opens DsPayActivity with that price
     * and order_id without finishing this screen, and the negative button has no listener, so it
     * only closes the dialog.
     */
    public void ColoDialog(String pirce) {
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .configDialog(params -> {
                    params.backgroundColor = Color.WHITE;
                })
                .setTitle("确认支付")
                .setText("您确认打赏美车师吗?")
                .configText(params -> {
                    params.padding = new int[]{100, 0, 100, 50};
                })//内容
                .setNegative("我拒绝", null)
                .configNegative(params -> params.backgroundColorPress = Color.BLUE)
                .setPositive("赏一个", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        DsPayActivity.startAction(EvaluateActivity.this, false, pirce, order_id);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * A price popup for order_id is centered on the root layout and the window behind it is dimmed
     * to 0.7 alpha.
     */
    public void Editextlog() {
        pop = new PricePopupWindow(EvaluateActivity.this, order_id, null, R.style.Transparent_Dialog);
        pop.showAtLocation(linearLayout, Gravity.CENTER, 0, 0);//设置layout在PopupWindow中显示的位置
        pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.alpha = 0.7f;
        getWindow().setAttributes(layoutParams);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // The dismiss listener is the only place the alpha goes back to 1, so every path that
        // closes the popup restores the window.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * The height is set to the full content so every row shows at once; it is summed from the
     * first item of each row, taking that item as the row height.
     */
    public void setGridViewHeight(GridView gridView) {
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = gridView.getAdapter();
        //Adapter 为 null 时退出处理过程
        if (listAdapter == null) {
            return;
        }

        //每行显示列数
        int colunms = gridView.getNumColumns();

        int totalHeight = 0;//totalHeight总高度

        //按行累加每行首个条目的高度
        for (int i = 0; i < listAdapter.getCount(); i += colunms) {
            View listItem = listAdapter.getView(i, null, gridView);
            // measure(0, 0) passes unspecified width and height specs, so each item reports its
            // natural size rather than a size bounded by the grid.
            listItem.measure(0, 0);// 测量 GridView中的条目,显示高度,宽度
            totalHeight += listItem.getMeasuredHeight();

        }

        // The computed height replaces the existing layout height; an empty adapter gives a height
        // of 0.
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }
}

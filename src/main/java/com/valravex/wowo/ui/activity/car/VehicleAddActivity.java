/*
 * Screen for adding a car: the user supplies a model, a color and a plate, then submits them
 * through the presenter. The model arrives as a CarMesEvent and the color as an IntegralBean
 * event. The plate arrives either as a broadcast with action INPUT_LICENSE_COMPLETE or as an
 * AllBean event, and both fill license, area and mark the same way. Data appended in
 * onTypeBrandColor collects in dataList, which is handed to the color popup. A successful add
 * closes the screen and posts a MessageEvent that VehicleInfoActivity answers by reloading its
 * list.
 */
package com.valravex.wowo.ui.activity.car;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.CarMesEvent;
import com.valravex.wowo.bean.IntegralBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.mvp.contract.car.VehicleAddContract;
import com.valravex.wowo.mvp.model.VehicleAddModel;
import com.valravex.wowo.mvp.presenter.car.VehicleAddPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.view.popupwindow.CarColorPopWin;
import com.valravex.wowo.view.tool.LicenseKeyboardUtil;
import com.valravex.wowo.widget.adapter.VehicleColorAdapter;
import com.valravex.wowo.widget.adapter.VehicleTypeAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleAddActivity extends BaseActivity<VehicleAddPresenter, VehicleAddModel> implements VehicleAddContract.View {

    @BindView(R.id.tv_text_color)
    TextView mColor;
    /**
     * 发送键盘输入完成广播的Action名称
     */
    public static final String INPUT_LICENSE_COMPLETE = "org.example.licensekeyboard.input.comp";

    /**
     * 发送键盘输入完成广播内容的Key
     */
    public static final String INPUT_LICENSE_KEY = "LICENSE";
    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.tv_vehicle)
    TextView tv_vehicle;
    @BindView(R.id.tv_vehicle_type)
    TextView mTvType;
    @BindView(R.id.tv_vehicle_color)
    TextView mTvColor;
    @BindView(R.id.tv_vehicle_code)
    TextView mTvCarcod;
    private LayoutInflater inflater;
    // 车牌输入框
    private EditText inputbox1, inputbox2, inputbox3, inputbox4,
            inputbox5, inputbox6, inputbox7, inputbox8;
    // 输入框容器
    private LinearLayout boxesContainer;
    // 键盘工具类
    private LicenseKeyboardUtil keyboardUtil;
    private String area; // 车牌地区
    private String mark; // 车牌标记
    private String license; // 完整车牌
    private String uid;
    private String openid;
    private String colorname;
    private String color;
    private String colorid;
    private List<String> listcolor = new ArrayList<String>();
    private List<String> listcolorid = new ArrayList<String>();
    private String vehicle_id;
    private VehicleTypeAdapter adapter;
    private VehicleColorAdapter adaptercolor;
    private List<String> list = new ArrayList<String>();
    ListView listView = null;
    ListView listViewcolor = null;
    private PopupWindow popcolor;
    private CarColorPopWin popw;
    private List<BrandBean> dataList = new ArrayList<>();

    /**
     * 启动该页面的方法
     */
    public static void startAction(Activity activity, boolean finish) {
        activity.startActivity(new Intent(activity, VehicleAddActivity.class));
        if (finish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_add;
    }

    @Override
    public void initView() {
        mTtile.setText("添加车辆");
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        inflater = LayoutInflater.from(VehicleAddActivity.this);
        // Calls getTypeBrandColor with the shared request body before any view is looked up, so
        // loading starts as early as possible.
        mPresenter.getTypeBrandColor(ApiParamUtil.getAllBody());

        inputbox1 = findViewById(R.id.et_car_license_inputbox1);
        inputbox2 = findViewById(R.id.et_car_license_inputbox2);
        inputbox3 = findViewById(R.id.et_car_license_inputbox3);
        inputbox4 = findViewById(R.id.et_car_license_inputbox4);
        inputbox5 = findViewById(R.id.et_car_license_inputbox5);
        inputbox6 = findViewById(R.id.et_car_license_inputbox6);
        inputbox7 = findViewById(R.id.et_car_license_inputbox7);
        inputbox8 = findViewById(R.id.et_car_license_inputbox8);
        // With focus disabled, the boxes cannot take focus from a touch or the system keyboard.
        // Their text is only changed in code, for example when they are cleared on a
        // tv_vehicle_code tap.
        inputbox1.setFocusable(false);
        inputbox2.setFocusable(false);
        inputbox3.setFocusable(false);
        inputbox4.setFocusable(false);
        inputbox5.setFocusable(false);
        inputbox6.setFocusable(false);
        inputbox7.setFocusable(false);
        inputbox8.setFocusable(false);
        // The container is hidden once a plate arrives and shown again on each tap of the plate
        // view.
        boxesContainer = findViewById(R.id.ll_car_license_inputbox_content);


        // 车牌输入完成广播接受器
        IntentFilter filter = new IntentFilter(INPUT_LICENSE_COMPLETE);
        // The anonymous receiver is registered here and unregisters itself inside onReceive.
        registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // A null or empty extra leaves area, mark and the shown plate unchanged, but the
                // receiver still unregisters below.
                license = intent.getStringExtra(INPUT_LICENSE_KEY);
                if (null != license && license.length() > 0) {
                    boxesContainer.setVisibility(View.GONE);
                    if (keyboardUtil != null) {
                        keyboardUtil.hideKeyboard();
                    }
                    // For a 7-character plate, area is the first character and mark is the
                    // remaining six. A 1-character plate gives an empty mark.
                    area = license.substring(0, 1);
                    mark = license.substring(1, license.length());
                    mTvCarcod.setText(license);

                }
                // This runs on every broadcast, even an empty one, so only the first broadcast
                // after initView is ever handled here.
                VehicleAddActivity.this.unregisterReceiver(this);
            }
        }, filter);

    }

    /**
     * One handler serves all five click targets and switches on the view id.
     */
    @OnClick({R.id.bt_vehilce_ok, R.id.tv_vehicle_code, R.id.rl_vehicle_type, R.id.ll_vehicle_color_item, R.id.ui_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_vehilce_ok:
                // The checks run in the order model, color, plate, so only the first missing item
                // is reported and nothing is sent.
                if (TextUtils.isEmpty(vehicle_id)) {
                    ZXToastUtil.showToast("请选择爱车的车型");
                    return;
                }
                if (TextUtils.isEmpty(colorname)) {
                    ZXToastUtil.showToast("请选择爱车的颜色");
                    return;
                }
                if (TextUtils.isEmpty(license)) {
                    ZXToastUtil.showToast("请输入车牌号");
                    return;
                }
                // colorid comes from the last IntegralBean event. The final argument is passed as
                // the literal "0".
                mPresenter.getVehicleAdd(ApiParamUtil.getaddvehicle(uid, vehicle_id, license, colorid, "0"));
                break;
            case R.id.tv_vehicle_code:
                // All eight boxes and the shown plate are cleared before a fresh entry, but
                // license keeps its old value until a new plate arrives.
                inputbox1.setText("");
                inputbox2.setText("");
                inputbox3.setText("");
                inputbox4.setText("");
                inputbox5.setText("");
                inputbox6.setText("");
                inputbox7.setText("");
                inputbox8.setText("");
                mTvCarcod.setText("");
                boxesContainer.setVisibility(View.VISIBLE);
                // A new LicenseKeyboardUtil is built on every tap over the same eight boxes in
                // order. It replaces the instance that the plate handlers hide.
                keyboardUtil = new LicenseKeyboardUtil(VehicleAddActivity.this, new EditText[]{inputbox1, inputbox2, inputbox3, inputbox4, inputbox5, inputbox6, inputbox7, inputbox8});
                keyboardUtil.showKeyboard();

                break;
            case R.id.rl_vehicle_type:
                CarBrandActivity.startAction(this, false);
                break;
            case R.id.ll_vehicle_color_item:
                carcolorpopwina();

                break;
            case R.id.ui_back:
                finish();
                break;

        }
    }

    /**
     * The shown model text is title followed by idname. vehicle_id, the value the submit check
     * needs first, is the event's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CarMesEvent carMesEvent) {
        String title = carMesEvent.getTitle();
        String idname = carMesEvent.getIdname();
        String name = title + idname;
        vehicle_id = carMesEvent.getId();
        if (name != null) {
            mTvType.setText(name);
            tv_vehicle.setText("车型");
        }

    }

    @Override
    public void onTypeBrandColor(List<BrandBean> mData) {
        // Entries are appended without clearing, so repeated responses grow the list that the
        // color popup receives.
        dataList.addAll(mData);

    }

    @Override
    public void onTypeVehicleAdd(LoginBean mData) {
        // The screen is finished first, then the toast is shown and an empty MessageEvent is
        // posted to trigger the list reload in VehicleInfoActivity.
        finish();
        ZXToastUtil.showToast("添加成功");
        EventBus.getDefault().post(new MessageEvent(""));

    }

    /**
     * This is a second plate source with the same effect as the broadcast path, except that
     * nothing is unregistered. The plate text is read from the bean's uid field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllBean allBean) {
        license = allBean.getUid();
        if (null != license && license.length() > 0) {
            boxesContainer.setVisibility(View.GONE);
            if (keyboardUtil != null) {
                keyboardUtil.hideKeyboard();
            }
            area = license.substring(0, 1);
            mark = license.substring(1, license.length());
            mTvCarcod.setText(license);

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntegralBean integralBean) {
        // color, colorid and colorname all come from the same event. colorid is the value later
        // sent on submit.
        color = integralBean.getColor();
        colorid = integralBean.getColor_id();
        mColor.setText("");
        colorname = integralBean.getColor_name();
        mTvColor.setText(colorname);
        // The background is reset to shape_color before the cast below, so that cast depends on
        // the resource being a shape drawable.
        mColor.setBackgroundResource(R.drawable.shape_color);
        // This prepends full opacity: "#1a2b3c" becomes "#ff1a2b3c", which Color.parseColor reads
        // as AARRGGBB. A null color throws here, and a malformed one throws in parseColor.
        color = color.replace("#", "#ff");
        GradientDrawable background = (GradientDrawable) mColor.getBackground();
        background.setColor(Color.parseColor(color));

    }

    /**
     * Opens a new CarColorPopWin over dataList and dims the whole window to alpha 0.8. Its dismiss
     * listener restores alpha 1, so each popup undoes its own dimming.
     */
    public void carcolorpopwina() {
        popw = new CarColorPopWin(this);
        popw.show(this, dataList);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        popw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }
}

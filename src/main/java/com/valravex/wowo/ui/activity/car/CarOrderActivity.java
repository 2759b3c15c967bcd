package com.valravex.wowo.ui.activity.car;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.CardBean;
import com.valravex.wowo.bean.HeadlineBean;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.bean.MsgBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.car.CarOrderContract;
import com.valravex.wowo.mvp.model.car.CarOrderModel;
import com.valravex.wowo.mvp.presenter.car.CarOrderPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.my.DiscountCouponActivity;
import com.valravex.wowo.ui.activity.my.UserModificationActivity;
import com.valravex.wowo.ui.fragment.car.UserOrderFragment;
import com.valravex.wowo.view.dialog.CarServiceDialog;
import com.valravex.wowo.view.utils.DateUtil;
import com.valravex.wowo.view.utils.ImageUploadUtils;
import com.valravex.wowo.widget.adapter.GridViewAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Places a car-wash order. On start it loads the user's vehicles (user/archivesList, the default
 * one is pre-chosen), the wash services and prices (order/carMallPrice), the residential compounds
 * near the saved location (home/GetVillageList) and the order tip (index/CarOrderTip). The user
 * picks a vehicle (VehicleInfoActivity, MessageEvent with car_id), a compound, the services
 * (CarServiceDialog, CardBean), now or a reservation time, optionally a beautician
 * (CarBeautyActivity, HomeBean), a coupon (DiscountCouponActivity, LoginBean), points deduction, a
 * remark (UserModificationActivity "备注", MessageEvent text) and up to five car photos. Each change
 * of vehicle, compound or services asks for a new quote (order/CarPlaceAnOrder, ShopBean). Submit
 * uploads the photos, then opens PayActivity with the order's fields, which places and pays it.
 * Under the form, UserOrderFragment lists recommended goods.
 * <p>
 * Field meanings as sent: aid vehicle (archive) id, cid car model id, qid compound id, sid service
 * ids, serve service names, yid coupon id, mid assigned beautician's uid, type "1" when a
 * beautician is assigned else "0", order_type "1" reservation / "0" now, c_time the wash time in
 * Unix seconds, car_gps / my_gps the typed car location, car_long_lat / my_long_lat the saved
 * "longitude,latitude", pay_score "1" when points are used.
 */
public class CarOrderActivity extends BaseActivity<CarOrderPresenter, CarOrderModel> implements CarOrderContract.View {

    /**
     * This is the photo picker's request code, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    /** AppConfig.CAR_ORDER_IMAGE_MAXCOUNT. */
    private static final int MAX_PHOTOS = 5;
    /** DiscountCouponActivity's type for choosing a coupon for an order. */
    private static final int COUPON_FOR_ORDER = 1000;

    private TextView mTitle, mTip, mVehicle, mMansion, mService, mTime, mBeauty, mCoupon, mRemark, mPrice;
    private EditText mAddress;
    private RadioButton mBook;
    private CheckBox mScore;
    private GridView mGrid;
    private Button mSubmit;

    private String uid, token;
    /**
     * All of these start as "" and are never set to null; each setter maps null to "". The isEmpty
     * checks in submit and requestQuote rely on it.
     */
    private String aid = "", cid = "", qid = "", sid = "", serve = "", yid = "", mid = "";
    private String u_remark = "";
    /** The chosen reservation time in Unix seconds, "" until chosen. */
    private String bookTime = "";
    /** The amount to pay as last known: the services' sum, then the server's quote. */
    private String sum = "";
    private final List<BrandBean> vehicles = new ArrayList<>();
    private final List<AllBean> mansions = new ArrayList<>();
    private final List<HeadlineBean.ServiceBean> services = new ArrayList<>();
    /**
     * mSelected holds the picked photos. urls collects upload replies and is complete when its
     * size reaches mSelected's.
     */
    private final List<Uri> mSelected = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private GridViewAdapter adapterPic;
    /** Set while the remark screen is open: its text comes back as a plain MessageEvent. */
    private boolean waitingRemark;
    /** True while the car photos are being uploaded. */
    private boolean uploading;

    public static void startAction(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, CarOrderActivity.class));
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_order;
    }

    @Override
    public void initView() {
        mTitle = (TextView) findViewById(R.id.ui_title);
        mTip = (TextView) findViewById(R.id.tv_car_order_tip);
        mVehicle = (TextView) findViewById(R.id.tv_car_order_vehicle);
        mMansion = (TextView) findViewById(R.id.tv_car_order_mansion);
        mAddress = (EditText) findViewById(R.id.et_car_order_address);
        mService = (TextView) findViewById(R.id.tv_car_order_service);
        mBook = (RadioButton) findViewById(R.id.rb_car_order_book);
        mTime = (TextView) findViewById(R.id.tv_car_order_time);
        mBeauty = (TextView) findViewById(R.id.tv_car_order_beauty);
        mCoupon = (TextView) findViewById(R.id.tv_car_order_coupon);
        mScore = (CheckBox) findViewById(R.id.cb_car_order_score);
        mRemark = (TextView) findViewById(R.id.tv_car_order_remark);
        mGrid = (GridView) findViewById(R.id.gv_car_order_pic);
        mPrice = (TextView) findViewById(R.id.tv_car_order_price);
        mSubmit = (Button) findViewById(R.id.bt_car_order_submit);
        mTitle.setText("上门洗车");
        uid = PreferencesManager.getString("uid");
        token = PreferencesManager.getString("token");

        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        int[] ids = {R.id.ui_back, R.id.ll_car_order_vehicle, R.id.ll_car_order_mansion, R.id.ll_car_order_service,
                R.id.ll_car_order_time, R.id.ll_car_order_beauty, R.id.ll_car_order_coupon, R.id.ll_car_order_remark,
                R.id.bt_car_order_submit};
        for (int id : ids) {
            findViewById(id).setOnClickListener(clicks);
        }
        // The row is hidden until reservation is picked. submit checks the radio button, not this
        // row.
        final View timeRow = findViewById(R.id.ll_car_order_time);
        timeRow.setVisibility(View.GONE);
        ((RadioGroup) findViewById(R.id.rg_car_order_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                timeRow.setVisibility(checkedId == R.id.rb_car_order_book ? View.VISIBLE : View.GONE);
            }
        });
        // The grid picks photos with REQUEST_CODE_CHOOSE, and the picks return through
        // onActivityResult.
        adapterPic = ImageUploadUtils.bindPhotoGrid(this, mGrid, mSelected, MAX_PHOTOS, REQUEST_CODE_CHOOSE);

        // The recommended goods under the form (UserOrderContract's hot list).
        if (getSupportFragmentManager().findFragmentById(R.id.fl_car_order_hot) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_car_order_hot, UserOrderFragment.newInstance())
                    .commit();
        }

        // These are four independent requests whose replies may arrive in any order; each handler
        // fills only its own state.
        mPresenter.getTypeVehiclen(ApiParamUtil.getAllBodyjm(uid));
        mPresenter.getTypeCarPicel(ApiParamUtil.getAllBodyjm(uid));
        // Missing saved coordinates go as empty strings.
        mPresenter.getMansionList(ApiParamUtil.getmansion(pref("latitude"), pref("longitude")));
        mPresenter.getDituSite(ApiParamUtil.getAllBody());
    }

    private static String pref(String key) {
        String value = PreferencesManager.getString(key);
        return value == null ? "" : value;
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.ll_car_order_vehicle:
                VehicleInfoActivity.startAction(this, false);
                break;
            case R.id.ll_car_order_mansion:
                chooseMansion();
                break;
            case R.id.ll_car_order_service:
                if (services.isEmpty()) {
                    ZXToastUtil.showToast("暂无可选服务");
                } else {
                    // A new dialog each time: one dialog can only be confirmed once.
                    new CarServiceDialog(this, R.style.DialogNoFrame, false, services).show();
                }
                break;
            case R.id.ll_car_order_time:
                chooseTime();
                break;
            case R.id.ll_car_order_beauty:
                CarBeautyActivity.startAction(this, false);
                break;
            case R.id.ll_car_order_coupon:
                // The current amount goes along; it is "" until services are chosen.
                DiscountCouponActivity.startAction(this, false, COUPON_FOR_ORDER, sum);
                break;
            case R.id.ll_car_order_remark:
                // This is set before opening, so onEventMainThread takes the next plain message as
                // the remark.
                waitingRemark = true;
                UserModificationActivity.startAction(this, false, "备注");
                break;
            case R.id.bt_car_order_submit:
                submit();
                break;
        }
    }

    private void chooseMansion() {
        if (mansions.isEmpty()) {
            ZXToastUtil.showToast("附近暂无可服务小区");
            return;
        }
        String[] names = new String[mansions.size()];
        for (int i = 0; i < names.length; i++) {
            AllBean bean = mansions.get(i);
            // A compound without a name is listed by its title.
            names[i] = bean.getName() != null ? bean.getName() : bean.getTitle();
        }
        new AlertDialog.Builder(this)
                .setTitle("选择小区")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AllBean bean = mansions.get(which);
                        qid = bean.getId() == null ? "" : bean.getId();
                        mMansion.setText(names[which]);
                        requestQuote();
                    }
                })
                .show();
    }

    private void chooseTime() {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month is zero-based, as both DatePicker and Calendar use it, so it passes
                // through unchanged.
                calendar.set(year, month, dayOfMonth);
                new TimePickerDialog(CarOrderActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // Seconds are zeroed; the milliseconds left from now are dropped by the
                        // division to seconds below.
                        calendar.set(Calendar.SECOND, 0);
                        // A time now or past is refused, and any earlier choice stays.
                        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                            ZXToastUtil.showToast("预约时间须晚于当前时间");
                            return;
                        }
                        // For example, 1700000000123 ms becomes "1700000000".
                        bookTime = String.valueOf(calendar.getTimeInMillis() / 1000);
                        mTime.setText(DateUtil.Hourmin(bookTime));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** A new quote once vehicle, compound and services are all chosen. */
    private void requestQuote() {
        // cid is not required, so a vehicle without a model id still gets a quote.
        if (!aid.isEmpty() && !qid.isEmpty() && !sid.isEmpty()) {
            mPresenter.getTypeCarPrice(ApiParamUtil.getCarPriceBody(uid, aid, cid, qid, sid));
        }
    }

    private void showSum() {
        // An empty sum shows as 0.00; otherwise the value is shown as received, not reformatted.
        mPrice.setText("合计：¥" + (sum.isEmpty() ? "0.00" : sum));
    }

    private void submit() {
        // Taps during an upload are ignored, so photos are not sent twice.
        if (uploading) {
            return;
        }
        if (aid.isEmpty()) {
            ZXToastUtil.showToast("请选择车辆");
            return;
        }
        if (qid.isEmpty()) {
            ZXToastUtil.showToast("请选择小区");
            return;
        }
        if (mAddress.getText().toString().trim().isEmpty()) {
            ZXToastUtil.showToast("请填写车辆位置");
            return;
        }
        if (sid.isEmpty()) {
            ZXToastUtil.showToast("请选择服务");
            return;
        }
        if (mBook.isChecked() && bookTime.isEmpty()) {
            ZXToastUtil.showToast("请选择预约时间");
            return;
        }
        // urls is cleared first so URLs from an earlier failed attempt are not counted.
        urls.clear();
        if (mSelected.isEmpty()) {
            toPay();
            return;
        }
        List<MultipartBody.Part> parts = ImageUploadUtils.toParts(this, mSelected);
        // null means no parts could be made; nothing is sent and uploading stays false.
        if (parts == null) {
            return;
        }
        uploading = true;
        // One request goes per photo, and onPotoResult counts the replies.
        for (MultipartBody.Part part : parts) {
            mPresenter.updatePoto(ApiParamUtil.getuser(uid, token), part);
        }
    }

    private void toPay() {
        // uploading is cleared so the form can be submitted again after returning from payment.
        uploading = false;
        String place = mAddress.getText().toString().trim();
        // Longitude comes first: longitude 116.4 and latitude 39.9 give "116.4,39.9". It is empty
        // when no longitude is saved.
        String longLat = pref("longitude").isEmpty() ? "" : pref("longitude") + "," + pref("latitude");
        boolean book = mBook.isChecked();
        // An immediate order is stamped with the current time in seconds.
        String c_time = book ? bookTime : String.valueOf(System.currentTimeMillis() / 1000);
        String order_type = book ? "1" : "0";
        String type = mid.isEmpty() ? "0" : "1";
        String pay_score = mScore.isChecked() ? "1" : "0";
        // The URLs go in reply order, not photo order, joined with ", ".
        String car_photo = TextUtils.join(", ", urls);
        // The typed place and the saved coordinates go as both the car's and the user's location;
        // the last argument is "".
        PayActivity.startAction(this, false, aid, cid, qid, sid, yid, mid, serve, pay_score, place, longLat,
                place, longLat, car_photo, c_time, u_remark, type, sum, order_type, "");
    }

    // ---- results ----

    /**
     * The user's vehicles: the default one (or the only one) is chosen unless one already is.
     */
    @Override
    public void onVehiclen(List<BrandBean> bean) {
        vehicles.clear();
        if (bean != null) {
            vehicles.addAll(bean);
        }
        // A vehicle already chosen is kept when the list loads again.
        if (!aid.isEmpty() || vehicles.isEmpty()) {
            if (vehicles.isEmpty()) {
                mVehicle.setText("请添加车辆");
            }
            return;
        }
        BrandBean chosen = vehicles.get(0);
        // The last vehicle marked "1" wins; with none marked, the first one does.
        for (BrandBean vehicle : vehicles) {
            if ("1".equals(vehicle.getDefaultX())) {
                chosen = vehicle;
            }
        }
        setVehicle(chosen.getId(), chosen.getCar_id(), chosen.getArea(), chosen.getMark(), chosen.getCar_name(),
                chosen.getColor_name());
    }

    private void setVehicle(String id, String carId, String area, String mark, String carName, String colorName) {
        aid = id == null ? "" : id;
        cid = carId == null ? "" : carId;
        StringBuilder text = new StringBuilder();
        // Area and plate are joined without a space, then model and colour follow, two spaces
        // apart: "AB123  Sedan  White". Empty parts are skipped.
        for (String part : new String[]{(area == null ? "" : area) + (mark == null ? "" : mark), carName, colorName}) {
            if (part != null && !part.isEmpty()) {
                if (text.length() > 0) text.append("  ");
                text.append(part);
            }
        }
        // With every part empty, the row still shows that a vehicle is set.
        mVehicle.setText(text.length() > 0 ? text.toString() : "已选择");
        requestQuote();
    }

    /**
     * The wash services with their prices, for the services dialog.
     */
    @Override
    public void onCarPice(HeadlineBean bean) {
        services.clear();
        if (bean != null && bean.getService() != null) {
            services.addAll(bean.getService());
        }
    }

    /**
     * The server's quote: the amount to pay (wxpay, else price).
     */
    @Override
    public void onTypeCarPrcie(ShopBean bean) {
        if (bean == null) {
            return;
        }
        // wxpay is preferred over price, and an empty quote keeps the earlier sum.
        String amount = !TextUtils.isEmpty(bean.getWxpay()) ? bean.getWxpay() : bean.getPrice();
        if (!TextUtils.isEmpty(amount)) {
            sum = amount;
            showSum();
        }
    }

    @Override
    public void onPotoResult(LoginBean bean) {
        // Replies that come after a failure or after payment has opened are ignored.
        if (!uploading) {
            return;
        }
        // A reply without a url adds nothing to the count.
        if (bean != null && bean.getUrl() != null) {
            urls.add(bean.getUrl());
        }
        // Payment opens once every photo has a url.
        if (urls.size() == mSelected.size()) {
            toPay();
        }
    }

    @Override
    public void onMansionListResult(List<AllBean> bean) {
        mansions.clear();
        if (bean != null) {
            mansions.addAll(bean);
        }
    }

    @Override
    public void onDituSite(AllBean bean) {
        if (bean == null) {
            return;
        }
        String text = !TextUtils.isEmpty(bean.getContent()) ? bean.getContent() : bean.getTitle();
        if (!TextUtils.isEmpty(text)) {
            mTip.setText(text);
            mTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Upload failures arrive here (the presenter shows them through the view): stop waiting so
     * the user can submit again.
     */
    @Override
    public void showToast(String message) {
        // Every toast shown through the view resets the upload state, not only upload failures.
        super.showToast(message);
        uploading = false;
        urls.clear();
    }

    // ---- choices made on other screens ----

    /**
     * A vehicle picked in the vehicle list (it carries car_id), or the remark typed on the remark
     * screen (plain text, taken only while that screen is open).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(MessageEvent event) {
        // car_id is checked first, so a vehicle choice wins even while the remark screen is open.
        if (event.getCar_id() != null) {
            setVehicle(event.getId(), event.getCar_id(), event.getArea(), event.getMark(), event.getCar_name(),
                    event.getColor_name());
        } else if (waitingRemark && event.getMsg() != null) {
            waitingRemark = false;
            u_remark = event.getMsg();
            mRemark.setText(u_remark.isEmpty() ? "选填" : u_remark);
        } else if (event.getMsg() != null && vehicles.isEmpty()) {
            // e.g. a vehicle added from the vehicle list: load the vehicles again.
            mPresenter.getTypeVehiclen(ApiParamUtil.getAllBodyjm(uid));
        }
    }

    /**
     * Services confirmed in the services dialog: ids, names and their summed price; empty ids
     * clear the choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceChosen(CardBean bean) {
        // The choice counts as cleared only when both name and price are null; the id is not
        // checked.
        if (bean.getName() == null && bean.getPrice() == null) {
            sid = "";
            serve = "";
            sum = "";
            mService.setText("请选择服务");
        } else {
            sid = bean.getId() == null ? "" : bean.getId();
            serve = bean.getName() == null ? "" : bean.getName();
            sum = bean.getPrice() == null ? "" : bean.getPrice();
            mService.setText(serve);
            // The dialog's summed price shows until the server's quote replaces it.
            requestQuote();
        }
        showSum();
    }

    /**
     * A beautician found by phone, or none (system dispatch).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeautyChosen(HomeBean bean) {
        // A null uid means system dispatch, which toPay sends as type "0".
        if (bean.getUid() == null) {
            mid = "";
            mBeauty.setText("系统派单");
        } else {
            mid = bean.getUid();
            mBeauty.setText(bean.getPhone() != null ? bean.getPhone() : mid);
        }
    }

    /**
     * A coupon from the coupon list; discount_id "0" means none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponChosen(LoginBean bean) {
        // Events without a discount_id are ignored.
        if (bean.getDiscount_id() == null) {
            return;
        }
        if ("0".equals(bean.getDiscount_id())) {
            yid = "";
            mCoupon.setText("不使用");
        } else {
            yid = bean.getDiscount_id();
            mCoupon.setText("-¥" + (bean.getMoney() == null ? "" : bean.getMoney()));
        }
    }

    /**
     * The order has gone to WeChat and its reply is back: this form is done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(MsgBean bean) {
        // Other MsgBean messages leave the form open.
        if ("pay-refresh".equals(bean.getMsg())) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // MAX_PHOTOS goes along as the same cap the grid was bound with.
            ImageUploadUtils.addPicked(data, mSelected, MAX_PHOTOS, adapterPic);
        }
    }
}

package com.valravex.wowo.ui.activity.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.GoodBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.bean.MsgBean;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopOrderContract;
import com.valravex.wowo.mvp.model.shop.ShopOrderModel;
import com.valravex.wowo.mvp.presenter.shop.ShopOrderPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.IntegralTypeActivity;
import com.valravex.wowo.ui.activity.my.AddressActivity;
import com.valravex.wowo.view.view.ListViewForScrollView;
import com.valravex.wowo.widget.adapter.ShopOrderAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Order confirmation for the goods settled in the cart: the default (or a picked) address, one
 * line per goods with its shop, remark and coupon, the points deduction and the amount to pay,
 * which the server prices again whenever the address, a coupon or the points choice changes.
 * Submitting hands the order to ShopPayActivity.
 */
public class ShopOrderActivity extends BaseActivity<ShopOrderPresenter, ShopOrderModel> implements ShopOrderContract.View {

    /** Shown while no address is known; submitting is refused while it shows. */
    private static final String NO_ADDRESS = "请添加默认地址";

    private TextView mName;
    private TextView mPhone;
    private TextView mAddress;
    private TextView mAllMoney;
    private TextView mIntegral;
    private ListViewForScrollView listView;

    private String uid;
    /** Goods class sent with each line and to the payment; the cart sends "" for ordinary goods, taken as "0". */
    private String type;
    private String aid;
    private String list;
    private String allPrice;
    private String score_pay = "0";
    private List<GoodBean.ContentBean.GooddetailBean> goods = new ArrayList<>();
    private final List<ShopBean> dataList = new ArrayList<>();
    /** Coupon id chosen per line, "0" for none. */
    private final List<String> discountIds = new ArrayList<>();
    /** Line whose coupon row was touched last; the picked coupon applies to it. */
    private int couponPosition;
    private ShopOrderAdapter adapter;

    /** type is the goods class ("" from the cart); list holds the selected cart lines. */
    public static void startAction(Activity activity, boolean isFinish, String type, List<GoodBean.ContentBean.GooddetailBean> list) {
        Intent intent = new Intent(activity, ShopOrderActivity.class);
        intent.putExtra("type", type);
        // The lines are copied into an ArrayList so the extra is Serializable, whatever List the
        // caller passes.
        intent.putExtra("list", (Serializable) new ArrayList<>(list));
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_order;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        ((TextView) findViewById(R.id.ui_title)).setText("确认订单");
        mName = (TextView) findViewById(R.id.tv_shop_order_name);
        mPhone = (TextView) findViewById(R.id.tv_shop_order_phone);
        mAddress = (TextView) findViewById(R.id.tv_shaop_order_address);
        mAllMoney = (TextView) findViewById(R.id.all_moeny);
        mIntegral = (TextView) findViewById(R.id.tv_shop_order_integral);
        listView = (ListViewForScrollView) findViewById(R.id.lv_shop_order);
        LinearLayout llIntegral = (LinearLayout) findViewById(R.id.ll_item_shop_order_integral);

        uid = PreferencesManager.getString("uid");
        type = getIntent().getStringExtra("type");
        // A missing extra is treated like "", so type is never null after this.
        if (type == null || type.isEmpty()) {
            type = "0";
        }
        Serializable extra = getIntent().getSerializableExtra("list");
        // A missing or non-list extra leaves goods empty, and submit then refuses with 未勾选商品.
        if (extra instanceof List) {
            goods = (List<GoodBean.ContentBean.GooddetailBean>) extra;
        }
        // Points may pay part of ordinary goods only, as on the single-goods order.
        llIntegral.setVisibility("0".equals(type) ? View.VISIBLE : View.GONE);

        for (GoodBean.ContentBean.GooddetailBean item : goods) {
            ShopBean line = new ShopBean();
            line.setId(item.getGid());
            line.setSicon(item.getPic());
            line.setTitle(item.getName());
            line.setDname(item.getShopName());
            line.setDicon(item.getShopImg());
            line.setSpec(item.getSpec());
            // An unreadable count or price counts as 0, so the line shows a zero amount instead of
            // failing. For example, count "2" and price "9.9" give "19.80".
            int count = parseInt(item.getCount());
            line.setNumber(count);
            line.setMoney(String.format("%.2f", count * parseDouble(item.getPrice())));
            dataList.add(line);
            // discountIds and dataList grow in step with goods. jsgon reads all three by the same
            // index, so they must stay the same length.
            discountIds.add("0");
        }
        adapter = new ShopOrderAdapter(this, dataList) {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public View getView(final int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // The adapter opens the coupon list itself; this only notes which line asked.
                view.findViewById(R.id.ll_shop_order_item_discount).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only ACTION_DOWN records the line. Returning false lets the row's own
                        // touch and click handling go on.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            couponPosition = position;
                        }
                        return false;
                    }
                });
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setDivider(null);

        findViewById(R.id.ui_back).setOnClickListener(clickListener);
        findViewById(R.id.ll_order).setOnClickListener(clickListener);
        findViewById(R.id.tv_order_submit).setOnClickListener(clickListener);
        llIntegral.setOnClickListener(clickListener);

        // This builds list from the lines as they are, before any price answer arrives.
        jsgon();
        // The address answer always leads to the first price request. That answer fills allPrice,
        // and until then submit is refused.
        mPresenter.getTypeShoporderaddress(ApiParamUtil.getAllBodyjm(uid));
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ui_back:
                    finish();
                    break;
                case R.id.ll_order:
                    AddressActivity.startAction(ShopOrderActivity.this, false, "1");
                    break;
                case R.id.ll_item_shop_order_integral:
                    IntegralTypeActivity.startAction(ShopOrderActivity.this, false, "1");
                    break;
                case R.id.tv_order_submit:
                    submit();
                    break;
                default:
                    break;
            }
        }
    };

    private void submit() {
        if (goods.isEmpty()) {
            ZXToastUtil.showToast("未勾选商品");
            return;
        }
        // Both checks are needed: aid may be null while the text still shows an old address, and
        // the placeholder may show after a failed load.
        if (aid == null || mAddress.getText().toString().trim().equals(NO_ADDRESS)) {
            ZXToastUtil.showToast("请选择收货地址!");
            return;
        }
        // allPrice stays null until a price answer brings a wxpay value.
        if (allPrice == null) {
            ZXToastUtil.showToast("正在计算价格,请稍候");
            return;
        }
        // Remarks are read from the rows before list is rebuilt. In the other order the payment
        // would get the old remarks.
        readRemarks();
        jsgon();
        ShopPayActivity.startAction(this, false, list, aid, allPrice, "", "", type, score_pay);
    }

    /** Copies each line's typed remark into its bean; every row is on screen in this list. */
    private void readRemarks() {
        // Child i of the list shows adapter position first + i. The bound check keeps that
        // position inside dataList.
        int first = listView.getFirstVisiblePosition();
        for (int i = 0; i < listView.getChildCount(); i++) {
            int position = first + i;
            if (position >= dataList.size()) {
                break;
            }
            TextView remark = (TextView) listView.getChildAt(i).findViewById(R.id.tv_shop_order_remark);
            if (remark != null) {
                dataList.get(position).setRemark(remark.getText().toString().trim());
            }
        }
    }

    /**
     * Builds the list sent as "list": per line the goods id, quantity, coupon id, remark, spec id,
     * class and group id ("0": no group), plus the cart line id cid so the server can clear it.
     */
    private void jsgon() {
        JsonArray array = new JsonArray();
        for (int i = 0; i < goods.size(); i++) {
            GoodBean.ContentBean.GooddetailBean item = goods.get(i);
            String remark = dataList.get(i).getRemark();
            JsonObject line = new JsonObject();
            line.addProperty("id", item.getGid());
            line.addProperty("number", item.getCount());
            // "0" stands for no coupon on this line.
            line.addProperty("yid", discountIds.get(i));
            line.addProperty("remark", remark == null ? "" : remark);
            line.addProperty("specs", item.getSpecs());
            line.addProperty("class", type);
            line.addProperty("gid", "0");
            line.addProperty("cid", item.getId());
            array.add(line);
        }
        list = String.valueOf(array);
    }

    private void requestPrice() {
        // list is rebuilt first, so the price asked for uses the current coupons and remarks.
        jsgon();
        mPresenter.getTypeShoporderinfo(ApiParamUtil.getallshoppay(uid, list, aid, "0", score_pay, "1"));
    }

    @Override
    public void onTypeShoporderaddressinfo(ShopBean msg) {
        if (msg == null) {
            return;
        }
        mName.setText(msg.getName() != null ? "收货人 :" + msg.getName() : "");
        mPhone.setText(msg.getPhone() != null ? msg.getPhone() : "");
        // The area alone decides whether an address exists. Without one, aid is cleared so submit
        // refuses, but the price is still asked for with aid null.
        if (msg.getArea() != null) {
            mAddress.setText(msg.getArea() + (msg.getAddress() != null ? msg.getAddress() : ""));
            aid = msg.getId();
        } else {
            mAddress.setText(NO_ADDRESS);
            aid = null;
        }
        requestPrice();
    }

    @Override
    public void onTypeShoporderinfo(ShopBean msg) {
        if (msg == null) {
            return;
        }
        String score = msg.getScore();
        // Only "1" and "2" show a deduction. Any other value, including the starting "0", shows
        // none.
        if (score_pay.equals("1")) {
            mIntegral.setText("钻石积分抵扣: ¥" + score);
        } else if (score_pay.equals("2")) {
            mIntegral.setText("会员积分抵扣: ¥" + score);
        } else {
            mIntegral.setText("");
        }
        // A price answer without wxpay sets allPrice back to null, which blocks submit again.
        allPrice = msg.getWxpay();
        mAllMoney.setText("¥" + (allPrice != null ? allPrice : ""));
    }

    /** Address picked in AddressActivity; the price is asked again for it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllBean all) {
        // AllBean("address-refresh") from the vehicle list carries no address.
        if (all.getId() == null || all.getName() == null) {
            return;
        }
        mName.setText("收货人 :" + all.getName());
        mPhone.setText(all.getPhone());
        mAddress.setText(all.getArea() + all.getAddress());
        aid = all.getId();
        requestPrice();
    }

    /** Coupon picked for the line whose coupon row was tapped; "0" removes it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginBean coupon) {
        String discountId = coupon.getDiscount_id();
        // A null coupon id is ignored. If no row was touched yet, couponPosition is 0, so the
        // coupon goes to the first line.
        if (discountId == null || couponPosition < 0 || couponPosition >= dataList.size()) {
            return;
        }
        discountIds.set(couponPosition, discountId);
        // Choosing "0" clears the shown coupon money for the line.
        dataList.get(couponPosition).setDiscount_moeny(discountId.equals("0") ? null : coupon.getMoney());
        // Typed remarks are saved to the beans before the rows are redrawn.
        readRemarks();
        adapter.notifyDataSetChanged();
        requestPrice();
    }

    /** Points choice from IntegralTypeActivity. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayBean payBean) {
        // Any choice, even the same one, asks for the price again.
        score_pay = payBean.getPay_type();
        requestPrice();
    }

    /** The default address changed or an address was edited: load the default again. */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Both messages reload the default address. This replaces any address picked earlier in
        // AddressActivity, and the price follows.
        if ("default-address".equals(event.getMsg()) || "address-refresh".equals(event.getMsg())) {
            mPresenter.getTypeShoporderaddress(ApiParamUtil.getAllBodyjm(uid));
        }
    }

    /** The WeChat payment of this order has come back: the order now lives in the order list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgBean msg) {
        // Only "pay-refresh" closes the page. Other messages are ignored.
        if ("pay-refresh".equals(msg.getMsg())) {
            finish();
        }
    }

    /**
     * Null or non-numeric text gives 0. trim on null throws a NullPointerException, which is a
     * RuntimeException and is caught here.
     */
    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}

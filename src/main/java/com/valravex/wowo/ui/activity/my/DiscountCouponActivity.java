package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.DiscountCouponContract;
import com.valravex.wowo.mvp.model.my.DiscountCouponModel;
import com.valravex.wowo.mvp.presenter.my.DiscountCouponPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.widget.adapter.DiscountCouponAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's coupons (user/GetCouponList) in DiscountCouponAdapter's rows. Opened with type
 * {@link #TYPE_VIEW} (My page, activity centre) it only lists them. Any other type (1000 from an
 * order screen, a goods row's position from ShopOrderAdapter) makes it a picker: a tap posts a
 * LoginBean with discount_id and money (what SaleShopOrderActivity and CarOrderActivity take) and
 * closes; "不使用优惠券" posts discount_id "0".
 */
public class DiscountCouponActivity extends BaseActivity<DiscountCouponPresenter, DiscountCouponModel> implements DiscountCouponContract.View {

    /** The type of the plain list, without picking. */
    public static final int TYPE_VIEW = 520;

    private TextView mTitle;
    private ListView mList;
    private TextView mEmpty;
    private Button mNone;
    private final List<AllBean> dataList = new ArrayList<>();
    private DiscountCouponAdapter adapter;
    private int type;

    /**
     * type: {@link #TYPE_VIEW} to list, anything else to pick; price: the order amount the coupon
     * is for ("" when none), shown in the picker's title.
     */
    public static void startAction(Activity activity, boolean isFinish, int type, String price) {
        Intent intent = new Intent(activity, DiscountCouponActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("price", price);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_coupon;
    }

    @Override
    public void initView() {
        mTitle = (TextView) findViewById(R.id.ui_title);
        mList = (ListView) findViewById(R.id.lv_discount_coupon);
        mEmpty = (TextView) findViewById(R.id.tv_discount_coupon_empty);
        mNone = (Button) findViewById(R.id.bt_discount_coupon_none);
        // A missing "type" extra falls back to TYPE_VIEW, so a plain start only lists the coupons
        // and never posts a choice.
        type = getIntent().getIntExtra("type", TYPE_VIEW);
        String price = getIntent().getStringExtra("price");
        // Computed once from the extra and final because the row-click listener reads it; in list
        // mode row taps do nothing.
        final boolean picking = type != TYPE_VIEW;
        if (picking) {
            // A null or "" price gives the bare title without the order amount.
            mTitle.setText(TextUtils.isEmpty(price) ? "选择优惠券" : "选择优惠券（订单¥" + price + "）");
            mNone.setVisibility(View.VISIBLE);
        } else {
            mTitle.setText("我的优惠券");
        }

        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the same post-and-close path as a picked coupon, with both
                // discount_id and money set to "0".
                choose("0", "0");
            }
        });
        adapter = new DiscountCouponAdapter(this, dataList);
        mList.setAdapter(adapter);
        // The empty text shows whenever dataList is empty, including before the first reply
        // arrives.
        mList.setEmptyView(mEmpty);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (picking) {
                    // The position indexes dataList directly; this holds because the adapter is
                    // built on the same list and the list only changes in onTypeMyCoupons, which
                    // notifies the adapter.
                    AllBean bean = dataList.get(position);
                    choose(bean.getId(), bean.getMoney());
                }
            }
        });

        mPresenter.getTypeMyCoupons(ApiParamUtil.getAllBodyjm(PreferencesManager.getString("uid")));
    }

    /**
     * Posts before finishing. The LoginBean carries only discount_id and money; its other fields
     * stay unset.
     */
    private void choose(String discountId, String money) {
        LoginBean bean = new LoginBean();
        bean.setDiscount_id(discountId);
        bean.setMoney(money);
        EventBus.getDefault().post(bean);
        finish();
    }

    @Override
    public void onTypeMyCoupons(List<AllBean> bean) {
        // The reply replaces the list rather than adding to it; a null reply leaves it empty.
        dataList.clear();
        if (bean != null) {
            dataList.addAll(bean);
        }
        adapter.notifyDataSetChanged();
    }
}

/*
 * Shows a store by the id in the intent. initView builds a three-tab pager whose fragments each
 * get that id, then asks the presenter for the store info; its callback fills the header. The
 * header keeps its layout defaults, including the title 店铺, until non-null server values replace
 * them. The type extra decides where back leads, and both the title-bar back and the system back
 * key go through goBack.
 */
package com.valravex.wowo.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.home.ShopDetailsContract;
import com.valravex.wowo.mvp.model.home.ShopDetailsModel;
import com.valravex.wowo.mvp.presenter.home.ShopDetailsPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.MainActivity;
import com.valravex.wowo.ui.activity.shop.ShopTypeActivity;
import com.valravex.wowo.ui.fragment.shop.ShopAllFragment;
import com.valravex.wowo.ui.fragment.shop.ShopHomeFragment;
import com.valravex.wowo.ui.fragment.shop.ShopNewFragment;

/**
 * A store's page: its picture, logo, name and address (shop/shopData), a link to its goods
 * categories, and its goods in three tabs: the store's home selection, all goods and new goods.
 */
public class ShopDetailsActivity extends BaseActivity<ShopDetailsPresenter, ShopDetailsModel> implements ShopDetailsContract.View {

    private ImageView mBg;
    private ImageView mIcon;
    private TextView mName;
    private TextView mAddress;
    private TextView mTitle;
    /**
     * Store id from the intent, passed to each tab fragment, to the categories screen and to the
     * info request.
     */
    private String sid;
    /** "1" when opened from the start advert, whose screen is gone: back then opens the main screen. */
    private String type;

    /**
     * sid is the store id; type is "1" when the caller (the start advert) finishes itself, "0"
     * otherwise.
     */
    public static void startAction(Activity activity, boolean isFinish, String sid, String type) {
        // Both extras are read back in initView; a missing type reads as null, and goBack treats
        // that like "0".
        Intent intent = new Intent(activity, ShopDetailsActivity.class);
        intent.putExtra("sid", sid);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_details;
    }

    @Override
    public void initView() {
        sid = getIntent().getStringExtra("sid");
        type = getIntent().getStringExtra("type");
        mTitle = (TextView) findViewById(R.id.ui_title);
        mTitle.setText("店铺");
        mBg = (ImageView) findViewById(R.id.iv_shop_details_bg);
        mIcon = (ImageView) findViewById(R.id.iv_shop_details_icon);
        mName = (TextView) findViewById(R.id.tv_shop_details_name);
        mAddress = (TextView) findViewById(R.id.tv_shop_details_address);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        findViewById(R.id.tv_shop_details_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopTypeActivity.startAction(ShopDetailsActivity.this, false, sid);
            }
        });

        // The label order must match getItem's positions: 0 home, 1 all goods, 2 new goods.
        final String[] titles = {"首页", "全部商品", "新品"};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return ShopHomeFragment.newInstance(sid);
                } else if (position == 1) {
                    return ShopAllFragment.newInstance(sid);
                }
                // Every position except 0 and 1 gives the new-goods tab; with three titles that is
                // only position 2.
                return ShopNewFragment.newInstance(sid);
            }

            @Override
            public int getCount() {
                // The count comes from titles, so the number of pages always matches the number of
                // tab labels.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // A limit of 2 keeps both neighbours of the shown page alive, so with three pages none is
        // destroyed while swiping.
        viewPager.setOffscreenPageLimit(2);
        // The tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        mPresenter.getTypeShopinfo(ApiParamUtil.getShopDetailsBody(sid));
    }

    @Override
    public void onBackPressed() {
        // System back takes the same route as the title-bar back.
        goBack();
    }

    private void goBack() {
        // With type "1" there is no screen below this one, so the main screen is opened with
        // isFinish true instead of simply finishing.
        if ("1".equals(type)) {
            MainActivity.startAction(this, true);
        } else {
            // Any other type, null included, just finishes.
            finish();
        }
    }

    @Override
    public void onTypeShopinfo(ShopBean bean) {
        if (bean == null) {
            return;
        }
        // The name replaces both the name line and the title; a null name leaves 店铺 as the title.
        if (bean.getName() != null) {
            mName.setText(bean.getName());
            mTitle.setText(bean.getName());
        }
        // Area and address are joined, with null parts read as empty; area "A" and address null
        // give "A". If the joined text is empty, the store title is shown instead, and if that is
        // null too, the empty text is set.
        String address = (bean.getArea() != null ? bean.getArea() : "") + (bean.getAddress() != null ? bean.getAddress() : "");
        mAddress.setText(address.isEmpty() && bean.getTitle() != null ? bean.getTitle() : address);
        // Each picture loads only when its URL is present, so a null keeps the layout's image.
        if (bean.getIcon() != null) {
            Glide.with(this).load(bean.getIcon()).into(mIcon);
        }
        if (bean.getImg() != null) {
            Glide.with(this).load(bean.getImg()).into(mBg);
        }
    }
}

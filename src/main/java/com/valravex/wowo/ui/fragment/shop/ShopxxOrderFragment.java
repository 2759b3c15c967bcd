/*
 * Shows the shop's order management screen as tabbed pages. initView plugs a
 * ShopxxOrderFragmentAdapter into the ViewPager and links the TabLayout to it, so the tabs come
 * from the adapter's pages. Layout inflation and view binding are left to BaseFragment, which
 * reads getLayoutId.
 */
package com.valravex.wowo.ui.fragment.shop;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.shop.ShopxxOrderContract;
import com.valravex.wowo.mvp.model.shop.ShopxxOrderModel;
import com.valravex.wowo.mvp.presenter.shop.ShopxxOrderPresenter;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.widget.adapter.ShopxxOrderFragmentAdapter;

/**
 * 商城-订单管理
 */

public class ShopxxOrderFragment extends BaseFragment<ShopxxOrderPresenter, ShopxxOrderModel> implements ShopxxOrderContract.View {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private TabLayout.Tab one;
    private TabLayout.Tab two;
    private TabLayout.Tab theree;
    private TabLayout.Tab four;
    private TabLayout.Tab five;
    private ShopxxOrderFragmentAdapter shopxxOrderFragmentAdapter;
    private String openid;
    private String uid;

    /**
     * Creates the fragment without an arguments Bundle.
     */
    public static ShopxxOrderFragment newInstance() {
        return new ShopxxOrderFragment();
    }

    @Override
    protected void initView() {
        //添加Tab数据
        shopxxOrderFragmentAdapter = new ShopxxOrderFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(shopxxOrderFragmentAdapter);
        // This must follow setAdapter, because setupWithViewPager builds one tab per adapter page.
        // The tabs read next exist only after this call.
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt returns null for an index past the tab count, so these fields stay null when
        // the adapter has fewer than five pages.
        one = tabLayout.getTabAt(0);
        two = tabLayout.getTabAt(1);
        theree = tabLayout.getTabAt(2);
        four = tabLayout.getTabAt(3);
        five = tabLayout.getTabAt(4);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopxx_order;
    }


    public void onViewClicked(View view) {
    }
}

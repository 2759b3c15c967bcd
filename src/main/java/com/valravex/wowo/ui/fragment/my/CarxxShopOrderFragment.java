/*
 * Hosts a tab bar over a swipeable pager of order pages. The pager adapter is built on the child
 * fragment manager, so the pages it creates are nested in this fragment. setupWithViewPager then
 * builds one tab per adapter page, which is why the adapter has to be set on the pager first.
 */
package com.valravex.wowo.ui.fragment.my;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.my.CarxxShopOrderContract;
import com.valravex.wowo.mvp.model.my.CarxxShopOrderModel;
import com.valravex.wowo.mvp.presenter.my.CarxxShopOrderPresenter;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.widget.adapter.CarxxShopOrderFragmentAdapter;

public class CarxxShopOrderFragment extends BaseFragment<CarxxShopOrderPresenter, CarxxShopOrderModel>implements CarxxShopOrderContract.View{
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private CarxxShopOrderFragmentAdapter carxxShopOrderFragmentAdapter;
    private String[] mTitles = {"全部", "待付款", "待验收", "已完成", "退款"};
    private TabLayout.Tab one;
    private TabLayout.Tab two;
    private TabLayout.Tab theree;
    private TabLayout.Tab four;
    private TabLayout.Tab five;

    public static CarxxShopOrderFragment newInstance() {
        CarxxShopOrderFragment fragment = new CarxxShopOrderFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        carxxShopOrderFragmentAdapter = new CarxxShopOrderFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(carxxShopOrderFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Tabs exist only after setupWithViewPager has run; getTabAt returns null for any index
        // beyond the adapter's page count, so any of these five fields can be null.
        one = tabLayout.getTabAt(0);
        two = tabLayout.getTabAt(1);
        theree = tabLayout.getTabAt(2);
        four = tabLayout.getTabAt(3);
        five = tabLayout.getTabAt(4);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_carxx_shop_order;
    }

    public void onViewClicked(View view) {
    }
}

/*
 * Supplies the order centre's ViewPager with three pages. getCount takes the page count from
 * mTitles, and getItem builds a new fragment for the position it is asked for.
 */
package com.valravex.wowo.widget.factory;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valravex.wowo.ui.fragment.my.CarxxShopOrderFragment;
import com.valravex.wowo.ui.fragment.my.GroupFragment;
import com.valravex.wowo.ui.fragment.shop.ShopxxOrderFragment;

/**
 * The order centre's pages, as MyOrderActivity names them: car-wash, shopping and group-buy orders.
 */
public class MyOrderFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTitles = new String[]{"洗车订单", "购物订单", "拼团订单"};

    public MyOrderFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 are matched explicitly, and every other position gets a GroupFragment.
        // So a fourth title added to mTitles would show a second group-buy page unless this line
        // is extended.
        return position == 0 ? new CarxxShopOrderFragment() : position == 1 ? new ShopxxOrderFragment() : new GroupFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}

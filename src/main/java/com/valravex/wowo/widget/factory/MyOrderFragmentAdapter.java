package com.valravex.wowo.widget.factory;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valravex.wowo.ui.fragment.shop.ShopxxOrderFragment;

/**
 * The pager has a single tab holding a ShopxxOrderFragment, because getCount follows the title
 * array length of one.
 */
public class MyOrderFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTitles = new String[]{"购物订单"};

    public MyOrderFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return new ShopxxOrderFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position is only ever 0 here, since getCount is 1.
        return mTitles[position];
    }
}

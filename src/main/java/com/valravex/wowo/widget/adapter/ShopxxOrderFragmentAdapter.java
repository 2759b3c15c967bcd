/*
 * Supplies five order-list pages to a pager, one ShoppingOrderFragment per tab, titled from
 * mTitles.
 */
package com.valravex.wowo.widget.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valravex.wowo.ui.fragment.shop.ShoppingOrderFragment;

public class ShopxxOrderFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTitles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};

    public ShopxxOrderFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Each page gets its position as a string argument, so page 0 gets "0" and page 3 gets
        // "3". Any position past 3 gets "4", and with getCount at 5 that is only the last tab.
        if (position==0){
            return ShoppingOrderFragment.newInstance("0");
        }else if (position==1){
            return ShoppingOrderFragment.newInstance("1");
        }else if (position==2){
            return ShoppingOrderFragment.newInstance("2");
        }else if (position==3){
            return ShoppingOrderFragment.newInstance("3");
        }else {
            return ShoppingOrderFragment.newInstance("4");
        }
    }


    @Override
    public int getCount() {
        // The page count comes from the titles array, so tabs and titles stay matched by index.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}

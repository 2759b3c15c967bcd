/*
 * Builds a five-page pager of group orders: each page is a GroupOrderFragment created with a
 * status code from "0" to "4" that matches its position. The page titles come from the same array
 * whose length sets the page count.
 */
package com.valravex.wowo.widget.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valravex.wowo.ui.fragment.my.GroupOrderFragment;

public class GroupOrderFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Order must match getItem: index 0 is code "0" and so on up to index 4, code "4". The array
     * length is the page count.
     */
    private String[] mTitles = {"全部", "待拼团","待发货", "待收货","已完成"};

    public GroupOrderFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built per call; FragmentPagerAdapter calls getItem only when it has no
        // fragment yet for that position.
        if (position == 0) {
            return GroupOrderFragment.newInstance("0");
        }else if(position==1){
            return GroupOrderFragment.newInstance("1");
        }
        else if (position == 2) {
            return GroupOrderFragment.newInstance("2");


        } else if (position == 3) {
            return GroupOrderFragment.newInstance("3");
        }
        // Position 4 lands here, and so does any other position the branches above do not match.
        return GroupOrderFragment.newInstance("4");
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }
    /**
     * 设置标题(setupWithViewPager设置后,会自动从viewPage的适配器获取标题)
     * 可以不设置标题
     *
     * @param position
     * @return
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}

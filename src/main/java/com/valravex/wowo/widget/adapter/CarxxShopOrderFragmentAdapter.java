/*
 * Supplies five order-list pages to a pager, each an OrderFragment created with a status string,
 * with tab titles from mTitles. getCount is the titles array length, so the titles and the
 * branches in getItem must stay in step.
 */
package com.valravex.wowo.widget.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valravex.wowo.ui.fragment.my.OrderFragment;

public class CarxxShopOrderFragmentAdapter extends FragmentPagerAdapter {


    /**
     * 顶部item的标题
     */
    private String[] mTitles = new String[]{"全部"+"", "待付款", "待验收", "已完成", "退款"};

    public CarxxShopOrderFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int pos) {

        // Position 0 passes an empty status for the "全部" tab. Positions 1 to 3 pass "1" to "3",
        // and any other position, in practice 4, passes "4".
        if (pos ==0){
            return OrderFragment.newInstance("");
        }else if (pos ==1){
            return OrderFragment.newInstance("1");
        }else if (pos ==2){
            return OrderFragment.newInstance("2");
        }else if (pos ==3){
            return OrderFragment.newInstance("3");
        }else {
            return OrderFragment.newInstance("4");
        }


    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        return mTitles[pos];
    }
}

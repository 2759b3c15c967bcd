package com.valravex.wowo.widget.factory;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.valravex.wowo.ui.fragment.my.RecordAllFragment;

/**
 * Every one of the four tabs gets its own RecordAllFragment: "" for the first tab, then "0", "1"
 * and "2" for the three points types.
 */
public class FragmenRecordtAdapter extends FragmentPagerAdapter {

    private String[] mTitles = new String[]{"全部", "洗车积分", "会员积分", "钻石积分"};

    public FragmenRecordtAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return RecordAllFragment.newInstance(position == 0 ? "" : String.valueOf(position - 1));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE makes the pager drop and recreate pages whenever notifyDataSetChanged is
        // called.
        return PagerAdapter.POSITION_NONE;
    }
}

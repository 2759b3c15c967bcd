/*
 * Shows the points transaction records as four swipeable tabs. initView gives the ViewPager an
 * adapter that builds one RecordAllFragment per title in mTitles. It then links the TabLayout to
 * the ViewPager, so the tab labels come from getPageTitle. Each tab's position decides the filter
 * string passed to its fragment.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.IntegralBean;
import com.valravex.wowo.mvp.contract.my.IntegralRecordContract;
import com.valravex.wowo.mvp.model.my.IntegralRecordModel;
import com.valravex.wowo.mvp.presenter.my.IntegralRecordPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.fragment.my.RecordAllFragment;

import java.util.ArrayList;
import java.util.List;

/*积分记录列表页*/
public class IntegralRecordActivity extends BaseActivity<IntegralRecordPresenter, IntegralRecordModel> implements IntegralRecordContract.View {
    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private TabLayout.Tab one;
    private TabLayout.Tab two;
    private TabLayout.Tab theree;
    private TabLayout.Tab four;
    /**
     * Order matters here: index i is both the tab label and the page built by getItem(i), and the
     * array length sets the page count.
     */
    private static final String[] mTitles = {"全部", "洗车积分", "会员积分", "钻石积分"};
    private int mCurrentPosition;
    private List<IntegralBean> dataList = new ArrayList<>();
    private RecordAllFragment mFragment;

    public static void startAction(Activity from, boolean isFinish) {
        from.startActivity(new Intent(from, IntegralRecordActivity.class));
        if (isFinish) {
            from.finish();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_record;
    }

    @Override
    public void initView() {
        mTtile.setText("交易记录");
        mFragment = new RecordAllFragment();
        FragmenRecordtAdapter adapter = new FragmenRecordtAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        one = tabLayout.getTabAt(0);
        two = tabLayout.getTabAt(1);
        theree = tabLayout.getTabAt(2);
        four = tabLayout.getTabAt(3);
        // With a limit of 4 and only 4 pages, all three pages beside the current one stay alive,
        // so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(mTitles.length);
    }

    @OnClick(R.id.ui_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back button is bound to this handler, and it closes the screen.
            case R.id.ui_back:
                finish();
                break;
        }
    }

    class FragmenRecordtAdapter extends FragmentPagerAdapter {

        FragmenRecordtAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 passes an empty string, 1 passes "0", 2 passes "1", and any other
            // position passes "2"; since getCount returns 4, that other position is 3. For
            // example, the "会员积分" tab at index 2 gets "1".
            if (position == 0) {
                return RecordAllFragment.newInstance("");
            } else if (position == 1) {
                return RecordAllFragment.newInstance("0");
            } else if (position == 2) {
                return RecordAllFragment.newInstance("1");
            } else {
                return RecordAllFragment.newInstance("2");
            }

        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE marks every page as stale whenever notifyDataSetChanged is
            // called, so the ViewPager destroys and re-instantiates the pages instead of keeping
            // them in place.
            return POSITION_NONE;
        }
    }

}

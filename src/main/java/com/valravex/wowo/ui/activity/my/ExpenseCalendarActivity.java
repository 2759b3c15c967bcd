/*
 * Shows the consumption calendar: a title, a back button that closes the screen, and a TabLayout
 * driven by a ViewPager whose pages come from ExpensePagerAdapter. TITLES sets both the page count
 * and the tab labels, so a new tab needs a new title and a matching branch in getItem. initView
 * makes no presenter call; each page fragment loads its own rows.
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

import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.my.ExpenseCalendarContract;
import com.valravex.wowo.mvp.model.my.ExpenseCalendarModel;
import com.valravex.wowo.mvp.presenter.my.ExpenseCalendarPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.fragment.my.CarExpenseFragment;
import com.valravex.wowo.ui.fragment.my.ExpenseCelendarFragment;
import com.valravex.wowo.ui.fragment.my.ShopxpenseFragment;

/**
 * Consumption calendar: three tabs over the consumption log (user/ConsumeLog), each its own
 * fragment that loads its rows — 全部 (ExpenseCelendarFragment, type ""), 洗车
 * (CarExpenseFragment, type "1") and 商城 (ShopxpenseFragment, type "2").
 */
public class ExpenseCalendarActivity extends BaseActivity<ExpenseCalendarPresenter, ExpenseCalendarModel> implements ExpenseCalendarContract.View {

    /** Tab titles in page order; getItem returns the fragments in the same order. */
    private static final String[] TITLES = {"全部", "洗车", "商城"};

    /**
     * Starts the calendar; with isFinish true the calling screen is closed too, so back does not
     * return to it.
     */
    public static void startAction(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, ExpenseCalendarActivity.class));
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expense_calendar;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.ui_title)).setText("消费日历");
        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The pages are child fragments managed by this activity's support FragmentManager.
        viewPager.setAdapter(new ExpensePagerAdapter(getSupportFragmentManager()));
        // All three pages stay alive, so switching tabs does not reload their lists.
        viewPager.setOffscreenPageLimit(TITLES.length);
        // The tabs take their count and labels from the adapter's getCount and getPageTitle, so
        // TITLES decides both.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * One consumption fragment per tab.
     */
    private static class ExpensePagerAdapter extends FragmentPagerAdapter {

        ExpensePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run 0 to 2 because getCount returns TITLES.length; 0 is the whole log, 1
            // car wash, and 2 falls through to the shop fragment.
            if (position == 0) {
                return ExpenseCelendarFragment.newInstance();
            } else if (position == 1) {
                return CarExpenseFragment.newInstance();
            }
            return ShopxpenseFragment.newInstance();
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of cases getItem can return, or getPageTitle would
            // index past TITLES.
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads TITLES by position directly; this is safe only while the position stays below
            // getCount.
            return TITLES[position];
        }
    }
}

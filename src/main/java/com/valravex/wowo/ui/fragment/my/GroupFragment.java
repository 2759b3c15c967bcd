/*
 * Hosts a tab bar over a pager of group-order pages supplied by GroupOrderFragmentAdapter. The
 * adapter uses the child fragment manager, so its pages are nested in this fragment. It is set on
 * the pager before setupWithViewPager, which then builds one tab for each adapter page.
 */
package com.valravex.wowo.ui.fragment.my;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.my.GroupContract;
import com.valravex.wowo.mvp.model.my.GroupModel;
import com.valravex.wowo.mvp.presenter.my.GroupPresenter;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.widget.adapter.GroupOrderFragmentAdapter;

public class GroupFragment extends BaseFragment<GroupPresenter, GroupModel>implements GroupContract.View{
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private String openid;
    private String uid;
    private TabLayout.Tab one;
    private TabLayout.Tab two;
    private TabLayout.Tab theree;
    private TabLayout.Tab four;
    private TabLayout.Tab five;
    private GroupOrderFragmentAdapter groupOrderFragment;

    public static GroupFragment newInstance() {
        GroupFragment fragment = new GroupFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        groupOrderFragment = new GroupOrderFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(groupOrderFragment);
        tabLayout.setupWithViewPager(viewPager);

        // These lookups work only after the tabs have been built; any index past the adapter's
        // page count yields null.
        one = tabLayout.getTabAt(0);
        two = tabLayout.getTabAt(1);
        theree = tabLayout.getTabAt(2);
        four = tabLayout.getTabAt(3);
        five = tabLayout.getTabAt(4);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group;
    }

    public void onViewClicked(View view) {
    }
}

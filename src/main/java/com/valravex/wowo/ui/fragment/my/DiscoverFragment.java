package com.valravex.wowo.ui.fragment.my;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;

import butterknife.BindView;

import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.DiscoverBean;
import com.valravex.wowo.mvp.contract.my.DiscoverContract;
import com.valravex.wowo.mvp.model.my.DiscoverModel;
import com.valravex.wowo.mvp.presenter.my.DiscoverPresenter;
import com.valravex.wowo.ui.fragment.MainBaseFragment;
import com.valravex.wowo.ui.fragment.find.FindFragment;

import java.util.List;

/**
 * The discover tab: the news categories (Content/sort) as tabs over one news list
 * ({@link FindFragment}), which shows the picked category; the first category is picked when they
 * arrive.
 */
public class DiscoverFragment extends MainBaseFragment<DiscoverPresenter, DiscoverModel> implements DiscoverContract.View {

    private static final String TAG_FIND = "discover_find";

    @BindView(R.id.tab_discover)
    TabLayout mTabLayout;

    private FindFragment mFindFragment;
    /** Set while the tabs are rebuilt, so that adding them picks nothing. */
    private boolean filling;

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initView() {
        FragmentManager manager = getChildFragmentManager();
        mFindFragment = (FindFragment) manager.findFragmentByTag(TAG_FIND);
        if (mFindFragment == null) {
            mFindFragment = FindFragment.newInstance();
            manager.beginTransaction().add(R.id.fl_discover_list, mFindFragment, TAG_FIND).commitAllowingStateLoss();
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!filling) {
                    mFindFragment.setType((String) tab.getTag());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mPresenter.getTypeDiscoverSort(ApiParamUtil.getAllBody());
    }

    @Override
    public void onTypeDiscoverSort(List<DiscoverBean> bean) {
        filling = true;
        mTabLayout.removeAllTabs();
        if (bean != null) {
            for (DiscoverBean item : bean) {
                mTabLayout.addTab(mTabLayout.newTab().setText(item.getTitle()).setTag(item.getId()));
            }
        }
        if (mTabLayout.getTabCount() > 0) {
            TabLayout.Tab first = mTabLayout.getTabAt(0);
            first.select();
            filling = false;
            mFindFragment.setType((String) first.getTag());
        } else {
            filling = false;
            // No categories: the list of every category.
            mFindFragment.setType("");
        }
    }
}

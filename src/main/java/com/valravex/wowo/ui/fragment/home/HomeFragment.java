package com.valravex.wowo.ui.fragment.home;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiConstants;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.mvp.contract.home.HomeContract;
import com.valravex.wowo.mvp.model.home.HomeModel;
import com.valravex.wowo.mvp.presenter.home.HomePresenter;
import com.valravex.wowo.ui.activity.WebActivity;
import com.valravex.wowo.ui.activity.home.MessageActivity;
import com.valravex.wowo.ui.activity.home.ShopDetailsActivity;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.ui.fragment.MainBaseFragment;
import com.valravex.wowo.view.view.LocalImageHolderView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: a title bar with the message-centre entry, the looping home banner (home/banner)
 * and, below it, the three home sections (categories and the pre-sale / group-buy entries, the
 * promo tiles, the recommended goods). Pulling down reloads the banner and every section.
 */
public class HomeFragment extends MainBaseFragment<HomePresenter, HomeModel> implements HomeContract.View, OnItemClickListener {

    private static final String TAG_ONE = "home_one";
    private static final String TAG_TWO = "home_two";
    private static final String TAG_THEREE = "home_theree";

    @BindView(R.id.home_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.home_banner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tv_home_msg)
    TextView mMsg;

    private HomeOneFragment mOneFragment;
    private HomeTwoFragment mTwoFragment;
    private HomeThereeFragment mThereeFragment;
    /** Image URLs of the banner pages, index-aligned with banners. */
    private final List<String> localImages = new ArrayList<>();
    private final List<HomeBean> banners = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        mOneFragment = (HomeOneFragment) manager.findFragmentByTag(TAG_ONE);
        if (mOneFragment == null) {
            mOneFragment = HomeOneFragment.newInstance();
            transaction.add(R.id.fl_home_one, mOneFragment, TAG_ONE);
        }
        mTwoFragment = (HomeTwoFragment) manager.findFragmentByTag(TAG_TWO);
        if (mTwoFragment == null) {
            mTwoFragment = HomeTwoFragment.newInstance();
            transaction.add(R.id.fl_home_two, mTwoFragment, TAG_TWO);
        }
        mThereeFragment = (HomeThereeFragment) manager.findFragmentByTag(TAG_THEREE);
        if (mThereeFragment == null) {
            mThereeFragment = HomeThereeFragment.newInstance();
            transaction.add(R.id.fl_home_theree, mThereeFragment, TAG_THEREE);
        }
        transaction.commitAllowingStateLoss();

        mPresenter.getTypeBanner(ApiParamUtil.getAllBody());

        mRefreshLayout.setRefreshHeader(new WaterDropHeader(getActivity()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(1000);
                mPresenter.getTypeBanner(ApiParamUtil.getAllBody());
                // A section whose view is not made yet loads by itself when it is.
                if (mOneFragment.mPresenter != null) {
                    mOneFragment.refurbish();
                }
                if (mTwoFragment.mPresenter != null) {
                    mTwoFragment.refurbish();
                }
                if (mThereeFragment.mPresenter != null) {
                    mThereeFragment.refurbish();
                }
            }
        });
        mMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.startAction(getActivity(), false);
            }
        });
    }

    /**
     * home/banner also carries the promo tiles of HomeTwoFragment (pid 2 to 5); the banner shows
     * the other entries.
     */
    @Override
    public void onTypeBanner(List<HomeBean> bean) {
        banners.clear();
        localImages.clear();
        if (bean != null) {
            for (HomeBean item : bean) {
                if (item.getPid() >= 2 && item.getPid() <= 5) {
                    continue;
                }
                banners.add(item);
                localImages.add(item.getImg());
            }
        }
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, localImages)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this)
                .setCanLoop(true)
                .startTurning(4000);
        convenientBanner.setcurrentitem(0);
    }

    /** Banner types as on the shop banner: 0 goods, 1 shop, 2 article, 3 web address. */
    @Override
    public void onItemClick(int position) {
        if (position < 0 || position >= banners.size()) {
            return;
        }
        HomeBean bean = banners.get(position);
        String type = bean.getType();
        String value = bean.getValue();
        if ("0".equals(type)) {
            GoodsActivity.startAction(getActivity(), false, value, "0");
        } else if ("1".equals(type)) {
            ShopDetailsActivity.startAction(getActivity(), false, value, "0");
        } else if ("2".equals(type)) {
            WebActivity.startAction(getActivity(), false, ApiConstants.RELEASE_URL + "Content/newsDetails/id/", value, "0");
        } else if ("3".equals(type)) {
            WebActivity.startAction(getActivity(), false, TextUtils.isEmpty(bean.getUrl()) ? value : bean.getUrl(), "", "0");
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of orders fetched with the fixed type "2". initView reads
 * the stored uid, requests page 1, then attaches the adapter and the refresh callbacks, and
 * replies arrive in onTypeShopExpense. The page counter decides whether a reply replaces dataList
 * (page 1) or is appended to it (later pages). Refresh resets the counter and load-more increments
 * it.
 */
package com.valravex.wowo.ui.fragment.my;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.OrderBean;
import com.valravex.wowo.mvp.contract.my.ShopxpenseContract;
import com.valravex.wowo.mvp.model.my.ShopxpenseModel;
import com.valravex.wowo.mvp.presenter.my.ShopxpensePresenter;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.widget.adapter.ExpenseCalenadrAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopxpenseFragment extends BaseFragment<ShopxpensePresenter, ShopxpenseModel> implements ShopxpenseContract.View {

    @BindView(R.id.lv_expense_calenadr)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    private ExpenseCalenadrAdapter adapter;
    private List<OrderBean> dataList = new ArrayList<>();
    private String uid;
    private String openid;

    private static final int PAGEINDEX_FROM = 1;
    private int page = PAGEINDEX_FROM;


    /**
     * No arguments are stored, because the category is fixed inside getData.
     */
    public static ShopxpenseFragment newInstance() {
        ShopxpenseFragment fragment = new ShopxpenseFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopxpense;
    }

    @Override
    protected void initView() {
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");

        getData();

        // The adapter is given dataList itself, so a reply only needs notifyDataSetChanged to
        // show.
        adapter = new ExpenseCalenadrAdapter(getActivity(), dataList);
        listView.setAdapter(adapter);
        listView.setDivider(null);

        mRefreshLayout.setRefreshHeader(new WaterDropHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(2000);
                ZXToastUtil.showToast("刷新成功");
                page = PAGEINDEX_FROM;
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                ZXToastUtil.showToast("加载成功");
                // Example: after a refresh, page is 1. Two load-mores then send pages 2 and 3, and
                // each reply is added after the rows already shown.
                page++;
                getData();


            }
        });
    }


    private void getData() {
        mPresenter.getTypeShopExpense(ApiParamUtil.getorderall(uid,"2",page));
    }

    @Override
    public void onTypeShopExpense(List<OrderBean> mDatas) {
        // Only page 1 clears the list. A null reply on page 1 therefore leaves an empty list,
        // while a null reply on a later page changes nothing.
        if (page == PAGEINDEX_FROM) {
            dataList.clear();
        }

        if (mDatas != null) {
            // An empty page shows a toast and adds nothing.
            if (mDatas.isEmpty()) {
                ZXToastUtil.showToast("没有更多数据了");
            }
            dataList.addAll(mDatas);
        }
        adapter.notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
    }

}

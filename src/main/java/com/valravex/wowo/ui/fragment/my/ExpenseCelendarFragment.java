/*
 * Shows a paged list of orders of every type, requested with an empty type through
 * getTypeAllExpense and delivered to onTypeAllExpense. initView reads the stored uid, sends the
 * first request, and then sets up the list adapter and the refresh layout. The page field links
 * the gestures to the callback. Refresh resets it and load-more raises it before each request, and
 * the callback uses it to choose between replacing and appending rows.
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
import com.valravex.wowo.mvp.contract.my.ExpenseCelendarContract;
import com.valravex.wowo.mvp.model.my.ExpenseCelendarModel;
import com.valravex.wowo.mvp.presenter.my.ExpenseCelendarPresenter;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.widget.adapter.ExpenseCalenadrAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpenseCelendarFragment extends BaseFragment<ExpenseCelendarPresenter, ExpenseCelendarModel> implements ExpenseCelendarContract.View{

    /**
     * First page number; a reply that arrives while page holds it replaces the list instead of
     * appending to it.
     */
    private static final int PAGEINDEX_FROM = 1;

    @BindView(R.id.lv_expense_calenadr)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private String uid;
    private String openid;
    private ExpenseCalenadrAdapter adapter;
    /**
     * The adapter reads this same instance, so it is only changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<OrderBean> dataList = new ArrayList<>();
    private int page = PAGEINDEX_FROM;



    public static ExpenseCelendarFragment newInstance() {
        ExpenseCelendarFragment fragment = new ExpenseCelendarFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        getData();
        adapter = new ExpenseCalenadrAdapter( getActivity(),dataList);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes 2000 ms later, whatever the request does.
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
                // Incremented before the request so the next page is fetched; from page 3 this
                // sends page 4, and its rows are added after the current ones.
                page ++;
                getData();
            }
        });

    }

    private void getData(){
        // The empty type string is what separates this request from the single-type expense list;
        // the reply arrives in onTypeAllExpense.
        mPresenter.getTypeAllExpense(ApiParamUtil.getorderall(uid, "", page));
    }

    @Override
    public void onTypeAllExpense(List<OrderBean> shopingBeanList) {
        // Rows are cleared only for page 1. A null list adds nothing; an empty list also adds
        // nothing but shows the no-more-data toast.
        if(page == PAGEINDEX_FROM) {
            dataList.clear();
        }
        if (shopingBeanList != null) {
            if (shopingBeanList.isEmpty()) {
                ZXToastUtil.showToast("没有更多数据了");
            }
            dataList.addAll(shopingBeanList);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expense_celendar;
    }

    public void onViewClicked(View view) {
    }
}

/*
 * Shows a paged list of expense orders, requested through the presenter's getTypeExpense and
 * returned to onTypeCarExpense. initView reads the stored uid and sends the first request, then
 * wires the list adapter and the refresh layout. After that, each request comes from a pull or a
 * load-more gesture. The page field is shared state: the gesture handlers set it before getData,
 * and the callback reads it to decide whether to replace or append rows.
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
import com.valravex.wowo.mvp.contract.my.CarExpenseContract;
import com.valravex.wowo.mvp.model.my.CarExpenseModel;
import com.valravex.wowo.mvp.presenter.my.CarExpensePresenter;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.widget.adapter.ExpenseCalenadrAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged expense list for the order type "1"; pull-to-refresh reloads page 1 and load-more appends
 * the next page.
 */
public class CarExpenseFragment extends BaseFragment<CarExpensePresenter, CarExpenseModel>implements CarExpenseContract.View{
    /**
     * First page number; a response that arrives while page holds this value replaces the whole
     * list instead of adding to it.
     */
    private static final int PAGEINDEX_FROM = 1;

    @BindView(R.id.lv_expense_calenadr)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private ExpenseCalenadrAdapter adapter;
    /**
     * The adapter receives this same list instance, so it is only changed in place, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<OrderBean> dataList = new ArrayList<>();
    private int page = PAGEINDEX_FROM;
    private String uid;
    private String openid;

    public static CarExpenseFragment newInstance() {
        CarExpenseFragment fragment = new CarExpenseFragment();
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
                ZXToastUtil.showToast("刷新成功");
                // The refresh animation closes after a 2000 ms delay, not when the response
                // arrives.
                refreshLayout.finishRefresh(2000);
                page = PAGEINDEX_FROM;
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                ZXToastUtil.showToast("加载成功");
                // Page is raised before the request so the next page is fetched; after page 1 has
                // loaded, this sends page 2 and the callback appends its rows.
                page++;
                getData();
            }
        });

    }

    private void getData(){
        // Sends the uid, the fixed type "1" and the current page; the reply comes back through
        // onTypeCarExpense.
        mPresenter.getTypeExpense(ApiParamUtil.getorderall(uid, "1", page));
    }

    @Override
    public void onTypeCarExpense(List<OrderBean> shopingBeanList) {
        // Only page 1 clears the old rows, so a null list on page 1 leaves the view empty, while a
        // null list on a later page keeps the current rows.
        if(page == PAGEINDEX_FROM) {
            dataList.clear();
        }
        if (shopingBeanList != null) {
            if (shopingBeanList.isEmpty()) {
                ZXToastUtil.showToast("没有更多数据了");
            }
            dataList.addAll(shopingBeanList);
        }
        // Runs for null, empty and filled replies alike, so a page-1 clear is always redrawn.
        adapter.notifyDataSetChanged();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_expense;
    }

    public void onViewClicked(View view) {
    }
}

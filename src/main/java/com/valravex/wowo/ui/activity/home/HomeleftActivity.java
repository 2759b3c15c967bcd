/*
 * Shows one paged list of goods, whose kind comes from the "type" extra, and opens a detail screen
 * for a tapped row. initView reads the type, asks for page 1, and wires row clicks plus
 * pull-to-refresh and load-more. Both refresh paths set page and then call getData, which sends
 * one of two presenter requests by type. The matching reply callback clears the shared list when
 * page is back at 1, appends otherwise, and has the adapter redraw.
 */
package com.valravex.wowo.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.PtuanYshouBean;
import com.valravex.wowo.mvp.contract.home.HomeleftContract;
import com.valravex.wowo.mvp.model.home.HomeleftModel;
import com.valravex.wowo.mvp.presenter.home.HomeleftPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.shop.BookGoodsPuzzleActivity;
import com.valravex.wowo.widget.adapter.BookAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

import scut.carson_ho.searchview.ICallBack;
import scut.carson_ho.searchview.SearchView;
import scut.carson_ho.searchview.bCallBack;

public class HomeleftActivity extends BaseActivity<HomeleftPresenter, HomeleftModel> implements HomeleftContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.lv_home_lfet)
    ListView listView;
    /**
     * Shared with the adapter and only cleared or appended to, never replaced, so
     * notifyDataSetChanged is enough to show each reply.
     */
    private List<PtuanYshouBean> dataList = new ArrayList<>();
    private BookAdapter adapter;
    private static final int PAGEINDEX_FROM = 1;
    /**
     * Pages count from 1; the reply handlers read page == 1 as a refresh and drop old rows first.
     */
    private int page = PAGEINDEX_FROM;
    @BindView(R.id.search_view)
    SearchView searchView;
    /**
     * Value "0" picks the first list request and the details screen; any other value picks the
     * second request and the puzzle screen.
     */
    private String type;

    public static void startAction(Activity activity, boolean finish, String type) {
        Intent intent = new Intent(activity, HomeleftActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_homeleft;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        getData();
        adapter = new BookAdapter(HomeleftActivity.this, dataList, type);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly, which matches because the adapter wraps this
                // same list and no header rows are added here.
                String goodsid = String.valueOf(dataList.get(position).getId());
                if (type.equals("0")) {
                    BookGoodsDetailsActivity.startAction(HomeleftActivity.this, false, goodsid);
                } else {
                    BookGoodsPuzzleActivity.startAction(HomeleftActivity.this, false, goodsid);
                }

            }
        });
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(HomeleftActivity.this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(HomeleftActivity.this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after a fixed 2000 ms delay, not when the reply arrives, so
                // the toast shows before data loads.
                refreshLayout.finishRefresh(2000);
                ZXToastUtil.showToast("刷新成功");
                // Back at page 1 the reply replaces all rows: after pages 1 to 3 are loaded, a
                // refresh leaves only the new page 1.
                page = PAGEINDEX_FROM;
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                ZXToastUtil.showToast("加载成功");
                // Example: from page 2 a load-more asks for page 3 and its reply is appended; an
                // empty reply does not roll page back, so the next try asks for page 4.
                page++;
                getData();
            }
        });

        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {

            }
        });
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                // 返回按键监听
                // 主要用于:销毁Activity

                HomeleftActivity.this.finish();
            }
        });
    }

    public void onViewClicked(HomeleftContract.View view) {
    }

    private void getData() {
        if (type.equals("0")) {
            // Both requests carry the same paging body built from the current page; only the
            // request sent differs by type.
            mPresenter.getTypeshopgoodsyslist(ApiParamUtil.getPageBody(page));
        } else {
            mPresenter.getTypeshopgoodsptlist(ApiParamUtil.getPageBody(page));
        }


    }

    @Override
    public void onTypeShopgoodslistys(List<PtuanYshouBean> list) {
        // Uses the current page, so a refresh reply replaces rows and a load-more reply is
        // appended.
        if (page == PAGEINDEX_FROM) {
            dataList.clear();
        }
        // A null list leaves rows unchanged; an empty one shows the no-more-data toast and then
        // adds nothing.
        if (list != null) {
            if (list.isEmpty()) {
                ZXToastUtil.showToast("没有更多数据了");
            }
            dataList.addAll(list);
        }
        // Runs even on a null reply, so on page 1 the cleared, empty list is still redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTypeShopgoodslistpt(List<PtuanYshouBean> list) {
        if (page == PAGEINDEX_FROM) {
            dataList.clear();
        }
        if (list != null) {
            if (list.isEmpty()) {
                ZXToastUtil.showToast("没有更多数据了");
            }
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

}

/*
 * Lists discounted goods near the user's stored location, one server page at a time. initView
 * prepares the location parameter, asks the presenter for page one, and sets up the list, item
 * clicks and pull-to-refresh. Replies come back through onTypeShopGroom, which uses the shared
 * page counter to decide whether to replace or extend datalist, then tells the adapter to redraw.
 */
package com.valravex.wowo.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valravex.wowo.bean.GroomBean;
import com.valravex.wowo.mvp.contract.shop.MoreSpecialContract;
import com.valravex.wowo.mvp.model.shop.MoreSpecialModel;
import com.valravex.wowo.mvp.presenter.shop.MoreSpecialPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.widget.adapter.ShopGroomAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多特卖
 */
public class MoreSpecialActivity extends BaseActivity<MoreSpecialPresenter, MoreSpecialModel> implements MoreSpecialContract.View{


    @BindView(R.id.ui_title)
    TextView mTitle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private String uid;
    private String longitude;
    private String latitude;
    private String long_lat;
    /**
     * Page 1 is the first page. onRefresh resets the counter to it, onLoadMore raises it by one,
     * and onTypeShopGroom compares against it.
     */
    private int page = PAGEINDEX_FROM;
    private static final int PAGEINDEX_FROM = 1;

    private ShopGroomAdapter adapter;
    /**
     * This list object is shared with the adapter, so the results are written into it in place.
     */
    private List<GroomBean> datalist = new ArrayList<>();
    @BindView(R.id.lv_more_special)
    ListView listView;

    /**
     * Starts this screen and, if isFinish is true, also finishes the activity that launched it.
     */
    public static void startAction(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, MoreSpecialActivity.class));
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public void initView() {
        mTitle.setText("更多特价");
        longitude = PreferencesManager.getString("longitude");
        latitude = PreferencesManager.getString("latitude");
        // The request location is both stored strings joined by one comma, longitude before
        // latitude.
        long_lat = longitude+","+latitude;


        // The request is sent before the adapter exists, and the reply fills the same datalist
        // that the adapter receives below.
        getData();
        adapter = new ShopGroomAdapter(MoreSpecialActivity.this,datalist);
        listView.setAdapter(adapter);
        listView.setDivider(null);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's id comes from datalist at the clicked position, which lines up
                // because no header rows are added.
                String shopid = datalist.get(position).getId();
                GoodsActivity.startAction(MoreSpecialActivity.this, false, shopid, "0");
            }
        });

        mRefreshLayout.setRefreshHeader(new WaterDropHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closing is timed at 2000 ms rather than tied to the reply, and the success toast
                // shows before any data returns.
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
                // For example, three pulls up after the first page request pages 2, 3 and 4,
                // whether or not earlier pages returned anything.
                page ++;
                getData();
            }
        });

    }

    @OnClick({R.id.ui_back})
    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.ui_back:
                finish();
                break;
        }
    }

    public void getData(){
        mPresenter.getTypeShopGroom(ApiParamUtil.getgroom(long_lat,page));
    }

    @Override
    public void onTypeShopGroom(List<GroomBean> list) {
        // The page counter is 1 only for the initial load or a refresh, so only those replies
        // discard the old rows. Later pages are appended after them.
        if (page == PAGEINDEX_FROM){
            datalist.clear();
        }
        if (list !=null){
            // An empty page shows the no-more-data toast and leaves the list unchanged. A null
            // reply shows nothing and appends nothing.
            if (list.isEmpty()){
                ZXToastUtil.showToast("没有更多数据了");
            }
            datalist.addAll(list);
        }
        adapter.notifyDataSetChanged();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_more_special;
    }
}

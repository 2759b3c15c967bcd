/*
 * Shows a paged list of recommended goods for the user's stored location. initView builds the
 * location parameter, requests page one, and wires the list and the pull-to-refresh controls. Each
 * request goes through the presenter with the current page number. The reply arrives in
 * onTypeShopHot, which replaces or extends datalist before the adapter redraws. The page field is
 * the state shared by the refresh, load-more and result paths.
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
import com.valravex.wowo.mvp.contract.shop.MoreRecommendContract;
import com.valravex.wowo.mvp.model.shop.MoreRecommendModel;
import com.valravex.wowo.mvp.presenter.shop.MoreRecommendPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.widget.adapter.ShopHotAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多推荐
 */
public class MoreRecommendActivity extends BaseActivity<MoreRecommendPresenter, MoreRecommendModel> implements MoreRecommendContract.View{

    @BindView(R.id.ui_title)
    TextView mTitle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private String uid;
    private String longitude;
    private String latitude;
    private String long_lat;
    /**
     * Starts at 1. Refresh resets it and load-more raises it, and onTypeShopHot reads it to choose
     * between replacing and appending.
     */
    private int page = PAGEINDEX_FROM;
    private static final int PAGEINDEX_FROM = 1;
    private ShopHotAdapter adapter;
    /**
     * The adapter gets this same list, so it is only changed in place and never reassigned.
     */
    private List<GroomBean> datalist = new ArrayList<>();
    @BindView(R.id.lv_more_special)
    ListView listView;

    /**
     * When isFinish is true, the calling activity is finished right after this one is started.
     */
    public static void startAction(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, MoreRecommendActivity.class));
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public void initView() {
        mTitle.setText("更多特价");
        longitude = PreferencesManager.getString("longitude");
        latitude = PreferencesManager.getString("latitude");
        // Joins the two stored strings, longitude first, with a comma between them for the request
        // parameter.
        long_lat = longitude+","+latitude;
        getData();


        adapter = new ShopHotAdapter(this, datalist, null);
        listView.setAdapter(adapter);
        listView.setDivider(null);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes datalist directly, since the list adds no header rows.
                String shopid = datalist.get(position).getId();
                GoodsActivity.startAction(MoreRecommendActivity.this, false, shopid, "0");
            }
        });

        mRefreshLayout.setRefreshHeader(new WaterDropHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes on a 2000 ms timer and the toast shows at once, both before
                // the new page has arrived.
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
                // For example, after page 1 a pull up asks for page 2. If that page comes back
                // empty, the counter stays at 2, so the next pull asks for page 3.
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
        mPresenter.getTypeShopHot(ApiParamUtil.getgroom(long_lat,page));
    }

    @Override
    public void onTypeShopHot(List<GroomBean> list) {
        // Only a first-page result clears the list. A null reply to a refresh therefore leaves the
        // list empty, while a null reply to page 2 keeps the rows already shown.
        if (page == PAGEINDEX_FROM){
            datalist.clear();
        }
        if (list !=null){
            // An empty page is still appended, which adds nothing, and it only triggers the
            // no-more-data toast.
            if (list.isEmpty()){
                ZXToastUtil.showToast("没有更多数据了");
            }
            datalist.addAll(list);
        }
        adapter.notifyDataSetChanged();


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_recommend;
    }
}

/*
 * Shows a grid of goods for the category pid, with pull-to-refresh and paged loading. initView
 * requests the first page. Refresh resets page to the first page, and load-more increments it
 * before requesting. onTypeShopSortGoods replaces the list on the first page and appends on later
 * pages. Tapping an item opens one of three detail screens chosen by its classX.
 */
package com.valravex.wowo.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopGoodsContract;
import com.valravex.wowo.mvp.model.shop.ShopGoodsModel;
import com.valravex.wowo.mvp.presenter.shop.ShopGoodsPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.home.BookGoodsDetailsActivity;
import com.valravex.wowo.widget.adapter.ShopGridViewAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsActivity extends BaseActivity<ShopGoodsPresenter,ShopGoodsModel> implements ShopGoodsContract.View {
    /**
     * First page number; the result callback compares page with it to decide between replacing and
     * appending.
     */
    private static final int PAGEINDEX_FROM = 1;
    @BindView(R.id.shop_gridvew)
    GridView listView;
    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private ShopGridViewAdapter adapter;
    private List<ShopBean>  dataList=new ArrayList<>();
    private String uid;
    /**
     * The last page requested. Each listener changes it before requesting, so the callback reads
     * the page it asked for.
     */
    private int page=PAGEINDEX_FROM;
    private String openid;
    private String title;
    private String pid;

    public static void startAction(Activity mActivity,boolean isFinsh,String pid,String name) {
        Intent intent = new Intent(mActivity, ShopGoodsActivity.class);
        intent.putExtra("pid",pid);
        intent.putExtra("name",name);
        mActivity.startActivity(intent);
        if (isFinsh)
            mActivity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_goods;
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("name");
        pid =getIntent().getStringExtra("pid");
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        mTtile.setText(title);
        mPresenter.getTypeShopSortGoods(ApiParamUtil.getshopsortgoodbody(pid,page));
        // The adapter is given the same dataList instance that the callback fills, so
        // notifyDataSetChanged alone shows new items.
        adapter=new ShopGridViewAdapter(ShopGoodsActivity.this,dataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String goodsid = dataList.get(position).getId();

                // "0" opens GoodsActivity, "1" opens BookGoodsDetailsActivity and any other value
                // opens BookGoodsPuzzleActivity. A null classX throws.
                String classX = dataList.get(position).getClassX();
                //判断进入那种详情
                if (classX.equals("0")){
                    GoodsActivity.startAction(ShopGoodsActivity.this,false,goodsid,"0");
                }else if (classX.equals("1")){
                    BookGoodsDetailsActivity.startAction(ShopGoodsActivity.this,false,goodsid);
                }else{
                    BookGoodsPuzzleActivity.startAction(ShopGoodsActivity.this,false,goodsid);
                }
            }
        });
        //刷新
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after a fixed delay whether or not the request has returned.
                refreshlayout.finishRefresh(2000);
                ZXToastUtil.showToast("刷新成功");
                page = PAGEINDEX_FROM;
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                ZXToastUtil.showToast("加载成功");
                // Example: after the first load, page goes from 1 to 2 and getData requests page
                // 2, whose items are appended.
                page++;
                getData();
            }
        });
    }

    @OnClick(R.id.ui_back)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.ui_back){
            finish();
        }
    }

    @Override
    public void onTypeShopSortGoods(List<ShopBean> list) {
        // Only a first-page result clears the list, so a refresh replaces old items and a later
        // page adds to them.
        if (page == PAGEINDEX_FROM) {
            dataList.clear();
        }
        if (list != null) {
            // An empty page only shows the toast. A null list leaves dataList unchanged, yet the
            // adapter is still notified.
            if (list.size() == 0) {
                ZXToastUtil.showToast("没有更多数据了");
            }
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Requests the current page for pid; the result comes back through onTypeShopSortGoods.
     */
    private void getData() {
        mPresenter.getTypeShopSortGoods(ApiParamUtil.getshopsortgoodbody(pid, page));

    }
}

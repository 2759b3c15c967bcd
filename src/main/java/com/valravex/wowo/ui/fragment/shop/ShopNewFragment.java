/*
 * Lists a shop's new goods page by page in a grid with pull-to-refresh and load-more, and opens a
 * product page on tap. The page field is the only paging state: refresh resets it to
 * PAGEINDEX_FROM, load-more increments it, and getData sends it with did and a fixed page size.
 * onTypeShopNewGoods reads the same field when the answer arrives to choose between replacing the
 * list and appending to it.
 */
package com.valravex.wowo.ui.fragment.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopNewContract;
import com.valravex.wowo.mvp.model.shop.ShopNewModel;
import com.valravex.wowo.mvp.presenter.shop.ShopNewPresenter;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.widget.adapter.ShopGridViewAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopNewFragment extends BaseFragment<ShopNewPresenter, ShopNewModel> implements ShopNewContract.View {

    @BindView(R.id.shop_new_gridvew)
    GridView gridView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * The adapter reads this list object directly, so it is only modified in place.
     */
    private  List<ShopBean> dataList=new ArrayList<>();

    private ShopGridViewAdapter adapter;
    private String did;
    private String uid,openid;


    /**
     * Pages are 1-based; page 1 marks a fresh load that replaces the list.
     */
    private static final  int PAGEINDEX_FROM=1;
    private int page =PAGEINDEX_FROM;


    /**
     * Page size sent with every request, so each page asks for up to 20 items.
     */
    private static final int list=20;

    public static ShopNewFragment newInstance(String did) {
        ShopNewFragment fragment = new ShopNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView() {
        did= getArguments().getString("did");
        uid= PreferencesManager.getString("uid");
        openid= PreferencesManager.getString("openid");
        // First request for page 1 with 20 items, the same body getData builds.
        mPresenter.getTypeShopNewGoods(ApiParamUtil.getshopnewandhotBody(did,page,list));
        adapter =new ShopGridViewAdapter(getActivity(),dataList);
        gridView.setAdapter(adapter);
        //设置item 的点击监听  直接跳转
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String gid =dataList.get(position).getId();
                GoodsActivity.startAction(getActivity(),false,gid,"0");
            }
        });
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 2000 ms regardless of when the response arrives.
                refreshlayout.finishRefresh(2000);
                ZXToastUtil.showToast("刷新成功");
                // Reset before getData so the callback sees page 1 and clears the old items.
                page =PAGEINDEX_FROM;
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                ZXToastUtil.showToast("加载成功");
                // Example: the third load-more after a refresh sets page to 4, requesting 20 items
                // per page for that page number, and the result is appended.
                page +=1;
                getData();
            }
        });
    }

    private void getData() {
        // The one place the current page and page size become a request.
        mPresenter.getTypeShopNewGoods(ApiParamUtil.getshopnewandhotBody(did,page,list));
    }

    @Override
    public void onTypeShopNewGoods(List<ShopBean> bean) {
        // Uses the current field, so only page-1 responses clear the list; any other page appends.
        if (page ==PAGEINDEX_FROM )
            dataList.clear();
        // A null response adds nothing. An empty one triggers the no-more-data toast while page
        // keeps its incremented value.
        if (bean !=null ){
            if (bean.isEmpty()){
                ZXToastUtil.showToast("没有更多数据了");
            }
            dataList.addAll(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_new;
    }



    public void onViewClicked(View view) {
    }
}

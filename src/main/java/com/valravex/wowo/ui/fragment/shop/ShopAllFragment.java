/*
 * Lists all goods of a shop page by page in a grid with pull-to-refresh and load-more, and opens a
 * product page on tap. The page field is the only paging state: refresh resets it to
 * PAGEINDEX_FROM, load-more increments it, and getData sends it with did to the presenter. When
 * the presenter answers through onTypeShopAllGoods, the same field decides whether the response
 * replaces the list or is appended to it.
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
import com.valravex.wowo.mvp.contract.shop.ShopAllContract;
import com.valravex.wowo.mvp.model.shop.ShopAllModel;
import com.valravex.wowo.mvp.presenter.shop.ShopAllPresenter;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.widget.adapter.ShopGridViewAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopAllFragment extends BaseFragment<ShopAllPresenter, ShopAllModel> implements ShopAllContract.View {

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.shop_all_gridvew)
    GridView gridView;
    /**
     * The adapter is built on this list, so it is changed only through clear and addAll.
     */
    private  List<ShopBean> dataList=new ArrayList<>();

    private ShopGridViewAdapter adapter;
    private String did;
    private String uid,openid;


    /**
     * Pages start at 1; the first request and every refresh use this value.
     */
    private static final int PAGEINDEX_FROM=1;
    private int page =PAGEINDEX_FROM;

    public static ShopAllFragment newInstance(String did) {
        ShopAllFragment fragment = new ShopAllFragment();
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
        // Initial load of page 1; it builds the same body as getData.
        mPresenter.getTypeShopAllGoods(ApiParamUtil.getShopGoodsAllBody(did,page));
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
                // Closes the header after 2000 ms whatever the response timing; the success toast
                // likewise appears before any data arrives.
                refreshlayout.finishRefresh(2000);
                ZXToastUtil.showToast("刷新成功");
                // Reset before getData so both the request and the later callback see page 1,
                // which makes the callback clear the list.
                page =PAGEINDEX_FROM;
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer closes after 2000 ms independently of the response.
                refreshlayout.finishLoadMore(2000);
                ZXToastUtil.showToast("加载成功");
                // Example: after the first screen, one load-more sets page to 2, and the page-2
                // response is appended below the page-1 items.
                page +=1;
                getData();
            }
        });
    }

    @Override
    public void onTypeShopAllGoods(List<ShopBean> bean) {
        // Reads the current field, so only page-1 responses clear the list and later pages append.
        if (page ==PAGEINDEX_FROM)
            dataList.clear();
        // A null response adds nothing. An empty one shows the no-more-data toast, but page stays
        // incremented, so the next load-more asks for the page after it.
        if (bean !=null ){
            if (bean.isEmpty()){
                ZXToastUtil.showToast("没有更多数据了");
            }
            dataList.addAll(bean);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * The load-more and refresh handlers both call this, so it is the only place the current page
     * becomes a request.
     */
    private void getData() {
        mPresenter.getTypeShopAllGoods(ApiParamUtil.getShopGoodsAllBody(did,page));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_all;
    }



    public void onViewClicked(View view) {
    }
}

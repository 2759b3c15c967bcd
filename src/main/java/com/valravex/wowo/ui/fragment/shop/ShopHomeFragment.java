/*
 * Shows a shop's home goods in a grid with a load-more footer but no pull-down refresh, and opens
 * a product page on tap. Both the first fetch and every load-more send the same body, built only
 * from did. onTypeShopHomeGoods replaces the list with each response and redraws, so a load-more
 * reloads the same selection rather than extending it.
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
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopHomeContract;
import com.valravex.wowo.mvp.model.shop.ShopHomeModel;
import com.valravex.wowo.mvp.presenter.shop.ShopHomePresenter;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.widget.adapter.ShopGridViewAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeFragment extends BaseFragment<ShopHomePresenter, ShopHomeModel> implements ShopHomeContract.View {

    @BindView(R.id.shop_home_gridvew)
    GridView gridView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Backing list for the adapter; it is mutated in place so the adapter keeps seeing it.
     */
    private  List<ShopBean> dataList=new ArrayList<>();

    private ShopGridViewAdapter adapter;
    private String did;
    private String uid,openid;


    private static final int PAGEINDEX_FROM=1;
    private int page =PAGEINDEX_FROM;

    public static ShopHomeFragment newInstance(String did) {
        ShopHomeFragment fragment = new ShopHomeFragment();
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
        // Unlike the All and New tabs, the body carries no page number.
        mPresenter.getTypeShopHomeGoods(ApiParamUtil.getShopDataBody(did));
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
        // Pull-down refresh is turned off, so only the load-more footer reacts to gestures.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Closes the footer after 2000 ms, whether or not the response has arrived.
                refreshlayout.finishLoadMore(2000);
                ZXToastUtil.showToast("加载成功");
                // Repeats the initial request unchanged; the result replaces the list instead of
                // being appended.
                mPresenter.getTypeShopHomeGoods(ApiParamUtil.getShopDataBody(did));
            }
        });
    }

    @Override
    public void onTypeShopHomeGoods(List<ShopBean> bean) {
        // Clears before adding, so the grid shows only the latest response; bean must not be null.
        dataList.clear();
        dataList.addAll(bean);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_home;
    }



    public void onViewClicked(View view) {
    }
}

/*
 * Shows one category's recommended goods in a grid and opens a product page when an item is
 * tapped. newInstance stores the category id under the "did" argument, and initView reads it back,
 * asks the presenter for goods, and attaches the adapter to datalist. The presenter answers
 * through onTypeShopGroom, which refills that same list in place and tells the adapter to redraw.
 */
package com.valravex.wowo.ui.fragment.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.GoodsTabContract;
import com.valravex.wowo.mvp.model.shop.GoodsTabModel;
import com.valravex.wowo.mvp.presenter.shop.GoodsTabPresenter;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.widget.adapter.GoodsTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsTabFragment extends BaseFragment<GoodsTabPresenter, GoodsTabModel> implements GoodsTabContract.View {

    @BindView(R.id.gridview_goods)
    GridView gridView;
    /**
     * The adapter is built on this exact list object, so it is only ever mutated in place and
     * never reassigned.
     */
    private List<ShopBean> datalist =new ArrayList<>();
    private GoodsTabAdapter adapter;
    private String did;
    private String uid,openid;
    public static GoodsTabFragment newInstance(String did) {

        GoodsTabFragment fragment = new GoodsTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        fragment.setArguments(bundle);

        return fragment;
    }
    @Override
    protected void initView() {
        // The arguments are set only by newInstance, so creating the fragment any other way leaves
        // getArguments() null here.
        did= getArguments().getString("did");
        uid= PreferencesManager.getString("uid");
        openid= PreferencesManager.getString("openid");
        // Starts the fetch for this category; the goods come back through onTypeShopGroom.
        mPresenter.getTypeShopGroom(ApiParamUtil.getShopDataBody(did));
        adapter = new GoodsTabAdapter(getActivity(),datalist);
        gridView.setAdapter(adapter);
        /**
         * 这里设置item 的点击监听  直接跳转
         */
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position can index datalist directly because the adapter shows the same list
                // in the same order.
                String gid =datalist.get(position).getId();
                // The false flag and "0" are passed through unchanged; GoodsActivity decides what
                // they mean.
                GoodsActivity.startAction(getActivity(),false,gid,"0");
            }
        });
    }

    @Override
    public void onTypeShopGroom(List<ShopBean> bean) {
        // Replaces the contents instead of appending, so the grid always shows exactly the latest
        // response; bean must be a non-null list.
        datalist.clear();
        datalist.addAll(bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_tab;
    }



    public void onViewClicked(View view) {
    }
}

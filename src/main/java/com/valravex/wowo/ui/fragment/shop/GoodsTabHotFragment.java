/*
 * Shows one category's hot goods in a grid and opens a product page on tap. newInstance stores the
 * category id under "did", and initView reads it back, requests the hot list from the presenter,
 * and binds the adapter to datalist. onTypeShopHot later swaps the list contents and refreshes the
 * grid, so the adapter and the click handler always read from the same list.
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
import com.valravex.wowo.mvp.contract.shop.GoodsTabHotContract;
import com.valravex.wowo.mvp.model.shop.GoodsTabHotModel;
import com.valravex.wowo.mvp.presenter.shop.GoodsTabHotPresenter;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.widget.adapter.GoodsTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsTabHotFragment extends BaseFragment<GoodsTabHotPresenter, GoodsTabHotModel> implements GoodsTabHotContract.View {

    @BindView(R.id.gridview_goods)
    GridView gridView;
    /**
     * Shared by reference with the adapter; replacing the object instead of its contents would
     * leave the grid showing stale data.
     */
    private List<ShopBean> datalist =new ArrayList<>();
    private GoodsTabAdapter adapter;
    private String did;
    private String uid,openid;
    public static GoodsTabHotFragment newInstance(String did) {

        GoodsTabHotFragment fragment = new GoodsTabHotFragment();
        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        fragment.setArguments(bundle);

        return fragment;
    }
    @Override
    protected void initView() {
        // Relies on newInstance having set the arguments; without them getArguments() returns
        // null.
        did= getArguments().getString("did");
        uid= PreferencesManager.getString("uid");
        openid= PreferencesManager.getString("openid");
        // Uses the same request body as the recommended tab, only sent through the hot-goods call.
        mPresenter.getTypeShopHot(ApiParamUtil.getShopDataBody(did));
        adapter = new GoodsTabAdapter(getActivity(),datalist);
        gridView.setAdapter(adapter);
        /**
         * 这里设置item 的点击监听  直接跳转
         */
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions match datalist indexes because the adapter is backed by this
                // list.
                String gid =datalist.get(position).getId();
                GoodsActivity.startAction(getActivity(),false,gid,"0");
            }
        });
    }

    @Override
    public void onTypeShopHot(List<ShopBean> bean) {
        // Clear then addAll: each response fully replaces the previous one, and a null bean is not
        // accepted.
        datalist.clear();
        datalist.addAll(bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_tab_hot;
    }



    public void onViewClicked(View view) {
    }
}

/*
 * Shows a horizontal list of recommended items, requested with the longitude and latitude stored
 * in preferences. initView builds the location string once and sends the first request.
 * onTypeShopGroom replaces the list contents in place. refurbish repeats the request with the same
 * cached values. A tap opens a goods, detail or puzzle screen chosen by the item's classX.
 */
package com.valravex.wowo.ui.fragment.shop;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.GroomBean;
import com.valravex.wowo.mvp.contract.shop.ShopTwoContract;
import com.valravex.wowo.mvp.model.shop.ShopTwoModel;
import com.valravex.wowo.mvp.presenter.shop.ShopTwoPresenter;
import com.valravex.wowo.ui.activity.home.BookGoodsDetailsActivity;
import com.valravex.wowo.ui.activity.shop.BookGoodsPuzzleActivity;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.view.view.HorizontalListView;
import com.valravex.wowo.widget.adapter.ShopGroomAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopTwoFragment extends BaseFragment<ShopTwoPresenter, ShopTwoModel> implements ShopTwoContract.View  {

    @BindView(R.id.ll_new_shop)
    HorizontalListView listView;

    private List<GroomBean> datalist = new ArrayList<>();
    private ShopGroomAdapter adapter;
    private String uid;
    private String openid;
    private static final int PAGEINDEX_FROM = 1;
    /**
     * Nothing in this class changes page, so every request asks for page 1 and each response
     * replaces the list.
     */
    private int page = PAGEINDEX_FROM;
    private String longitude;
    private String latitude;
    /**
     * Set only in initView. refurbish reuses it and does not re-read the stored location.
     */
    private String long_lat;
    public static ShopTwoFragment newInstance() {
        return new ShopTwoFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_two;
    }

    @Override
    protected void initView() {
        longitude = PreferencesManager.getString("longitude");
        latitude = PreferencesManager.getString("latitude");
        long_lat = longitude + "," + latitude;
        // The request is sent before the adapter is created, so the list is only refreshed once
        // the callback runs.
        mPresenter.getTypeShopGroom(ApiParamUtil.getgroom(long_lat,page));
        uid = PreferencesManager.getString("uid");
        adapter = new ShopGroomAdapter(getActivity(),datalist);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String what_id = datalist.get(position).getId();
                String classX = datalist.get(position).getClassX();
                // "0" opens goods and "1" opens details. Any other value opens the puzzle screen.
                if (classX.equals("0")){
                    GoodsActivity.startAction(getActivity(),false,what_id,"0");
                }else if (classX.equals("1")){
                    BookGoodsDetailsActivity.startAction(getActivity(), false, what_id);
                }else {
                    BookGoodsPuzzleActivity.startAction(getActivity(), false, what_id);
                }
            }
        });
    }

    public void onViewClicked(View view) {
    }

    @Override
    public void onTypeShopGroom(List<GroomBean> list) {
        // Cleared and refilled in place rather than reassigned, because the adapter keeps a
        // reference to this same list.
        datalist.clear();
        datalist.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void refurbish() {
        mPresenter.getTypeShopGroom(ApiParamUtil.getgroom(long_lat,page));
    }
}

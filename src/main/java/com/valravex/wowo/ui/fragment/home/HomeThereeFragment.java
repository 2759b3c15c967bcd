/*
 * Shows a location-based grid of recommended items and opens the matching detail screen for a
 * tapped item. refurbish reads the stored longitude and latitude, joins them, and asks the
 * presenter for recommendations. onTypeRecommendShop replaces the list the adapter reads. initView
 * calls refurbish first and then attaches the adapter.
 */
package com.valravex.wowo.ui.fragment.home;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.RecommenBean;
import com.valravex.wowo.mvp.contract.home.HomeThereeContract;
import com.valravex.wowo.mvp.model.home.HomeThereeModel;
import com.valravex.wowo.mvp.presenter.home.HomeThereePresenter;
import com.valravex.wowo.ui.activity.home.BookGoodsDetailsActivity;
import com.valravex.wowo.ui.activity.shop.BookGoodsPuzzleActivity;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.view.view.MyGridView;
import com.valravex.wowo.widget.adapter.HomeImgasAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeThereeFragment extends BaseFragment<HomeThereePresenter, HomeThereeModel> implements HomeThereeContract.View {
    @BindView(R.id.theree_home_gv)
    MyGridView gridView;
    /**
     * Replaced wholesale on each delivery; item clicks index into it directly.
     */
    private List<RecommenBean> mListHome = new ArrayList<>();
    private HomeImgasAdapter adapter;
    private String longitude;
    private String latitude;
    private String long_lat;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_theree;
    }

    public static HomeThereeFragment newInstance() {
        HomeThereeFragment fragment = new HomeThereeFragment();
        return fragment;
    }
    @Override
    protected void initView() {
        // onTypeRecommendShop calls adapter.notifyDataSetChanged, so it relies on the adapter
        // below being set before the response arrives.
        refurbish();
        //列表
        adapter = new HomeImgasAdapter(getActivity(), mListHome);
        gridView.setAdapter(adapter);
        //监听
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String id1 = mListHome.get(position).getId();
                String classX = mListHome.get(position).getClassX();
                // classX picks the screen: "0" opens GoodsActivity with flag "0", "1" opens
                // BookGoodsDetailsActivity, and any other value opens BookGoodsPuzzleActivity.
                if (classX.equals("0")){
                    GoodsActivity.startAction(getActivity(),false,id1,"0");
                }else if (classX.equals("1")){
                    BookGoodsDetailsActivity.startAction(getActivity(),false,id1);
                }else {
                    BookGoodsPuzzleActivity.startAction(getActivity(),false,id1);
                }

            }
        });
    }
    @Override
    public void onTypeRecommendShop(List<RecommenBean> mListHome) {
        // The parameter shadows the field, so this. is needed to reach the field.
        this.mListHome.clear();
        this.mListHome.addAll(mListHome);
        adapter.notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
    }
    public void refurbish() {
        longitude = PreferencesManager.getString("longitude");
        latitude = PreferencesManager.getString("latitude");
        // Longitude first, then latitude, joined by a comma: 120.1 and 30.2 become "120.1,30.2".
        long_lat = longitude + "," + latitude;
        mPresenter.getTypeRecommendShop(ApiParamUtil.getlocation(long_lat));
    }

}

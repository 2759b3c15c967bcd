package com.valravex.wowo.ui.fragment.car;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.GroomBean;
import com.valravex.wowo.mvp.contract.car.UserOrderContract;
import com.valravex.wowo.mvp.model.car.UserOrderModel;
import com.valravex.wowo.mvp.presenter.car.UserOrderPresenter;
import com.valravex.wowo.ui.activity.home.BookGoodsDetailsActivity;
import com.valravex.wowo.ui.activity.shop.BookGoodsPuzzleActivity;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.widget.adapter.ShopHotAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot-goods part of the car-wash order screen (用户下单): the first page of recommended goods
 * near the saved location (shop/groom, ApiParamUtil.getgroom("longitude,latitude", 1)) in
 * ShopHotAdapter's rows; a row opens the goods as the shop tab's hot list does (class "0" goods,
 * "1" booking goods, else group-buy goods). Hidden while the list is empty.
 */
public class UserOrderFragment extends BaseFragment<UserOrderPresenter, UserOrderModel> implements UserOrderContract.View {

    private TextView mHead;
    private ListView mList;
    private final List<GroomBean> datalist = new ArrayList<>();
    private ShopHotAdapter adapter;

    public static UserOrderFragment newInstance() {
        return new UserOrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_order;
    }

    /**
     * BaseFragment calls this before the layout is attached to the fragment, so only the request
     * is sent here; the views are set up in onViewCreated, before any reply can arrive.
     */
    @Override
    protected void initView() {
        // With a saved location of "113.26" and "23.13" this sends "113.26,23.13". With no
        // longitude it sends "".
        String longitude = PreferencesManager.getString("longitude");
        String latitude = PreferencesManager.getString("latitude");
        String longLat = longitude == null || longitude.isEmpty() ? "" : longitude + "," + latitude;
        // Only page 1 is asked for; this part loads no further pages.
        mPresenter.getTypeShopHot(ApiParamUtil.getgroom(longLat, 1));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Found by hand, since this fragment has no bound fields.
        mHead = (TextView) view.findViewById(R.id.tv_user_order_hot_title);
        mList = (ListView) view.findViewById(R.id.lv_user_order_hot);
        // No location label callback: the label only shows the region here.
        adapter = new ShopHotAdapter(getActivity(), datalist, null);
        mList.setAdapter(adapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                GroomBean bean = datalist.get(position);
                String classX = bean.getClassX();
                // A null or unknown class opens the group-buy screen.
                if ("0".equals(classX)) {
                    GoodsActivity.startAction(getActivity(), false, bean.getId(), "0");
                } else if ("1".equals(classX)) {
                    BookGoodsDetailsActivity.startAction(getActivity(), false, bean.getId());
                } else {
                    BookGoodsPuzzleActivity.startAction(getActivity(), false, bean.getId());
                }
            }
        });
        // On a remade view datalist still holds the last reply, so the title shows at once when
        // that reply had items.
        mHead.setVisibility(datalist.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTypeShopHot(List<GroomBean> bean) {
        datalist.clear();
        if (bean != null) {
            datalist.addAll(bean);
        }
        // A reply that comes before the adapter exists is still stored, and onViewCreated then
        // shows it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // Only the title hides on an empty reply. The list stays and simply has no rows.
            mHead.setVisibility(datalist.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}

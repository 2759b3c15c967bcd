/*
 * Builds the car-service tab: BaseFragment runs initView after the views are bound, and initView
 * wires the three entry texts to their screens, gives the news list a plain text adapter and sends
 * the headline request. onTypeHeadline then refills two parallel lists, datalist with the items
 * and titles with their text, so a tapped row's position picks the item whose id goes into the
 * article address.
 */
package com.valravex.wowo.ui.fragment.car;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiConstants;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.HeadlineBean;
import com.valravex.wowo.mvp.contract.car.CarContract;
import com.valravex.wowo.mvp.model.car.CarModel;
import com.valravex.wowo.mvp.presenter.car.CarPresenter;
import com.valravex.wowo.ui.activity.WebActivity;
import com.valravex.wowo.ui.activity.car.CarOrderActivity;
import com.valravex.wowo.ui.activity.car.CarOrderListActivity;
import com.valravex.wowo.ui.activity.car.VehicleInfoActivity;
import com.valravex.wowo.ui.fragment.MainBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The car-service tab: entries to a new car-wash order, the user's vehicles and car-wash orders,
 * and the car-service news list (Content/MapNewList); tapping a news title opens the article.
 */
public class CarFragment extends MainBaseFragment<CarPresenter, CarModel> implements CarContract.View {

    @BindView(R.id.tv_car_wash)
    TextView mWash;
    @BindView(R.id.tv_car_vehicle)
    TextView mVehicle;
    @BindView(R.id.tv_car_order)
    TextView mOrder;
    @BindView(R.id.lv_car_headline)
    ListView mListView;
    @BindView(R.id.tv_car_empty)
    TextView mEmpty;

    /**
     * Filled and cleared together with titles in onTypeHeadline, so index i refers to the same
     * headline in both.
     */
    private final List<HeadlineBean> datalist = new ArrayList<>();
    /** Titles shown by the list, index-aligned with datalist. */
    private final List<String> titles = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static CarFragment newInstance() {
        return new CarFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car;
    }

    @Override
    protected void initView() {
        // The adapter shows titles itself, so refills change that list in place and then notify
        // instead of assigning a new one.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles);
        mListView.setAdapter(adapter);
        mListView.setEmptyView(mEmpty);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is valid in datalist because titles, which the list shows, is kept
                // the same length; the base address and the item id go to WebActivity as separate
                // arguments.
                WebActivity.startAction(getActivity(), false, ApiConstants.RELEASE_URL + "Content/newsDetails/id/",
                        datalist.get(position).getId(), "0");
            }
        });
        mWash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarOrderActivity.startAction(getActivity(), false);
            }
        });
        mVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VehicleInfoActivity.startAction(getActivity(), false);
            }
        });
        mOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarOrderListActivity.startAction(getActivity(), false);
            }
        });
        mPresenter.getTypeHeadline(ApiParamUtil.getAllBody());
    }

    @Override
    public void onTypeHeadline(List<HeadlineBean> bean) {
        datalist.clear();
        titles.clear();
        if (bean != null) {
            for (HeadlineBean item : bean) {
                datalist.add(item);
                // A null title becomes an empty string so titles keeps datalist's length; for
                // example three items with the second untitled give titles "A", "", "C" and a
                // blank second row.
                titles.add(item.getTitle() != null ? item.getTitle() : "");
            }
        }
        adapter.notifyDataSetChanged();
    }
}

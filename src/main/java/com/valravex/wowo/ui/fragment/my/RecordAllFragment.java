/*
 * Shows an integral record list with expense and income totals, filtered by a position argument
 * and an optional year-month. initView reads the uid and the position, requests the data, wires
 * the list and the refresh layout, and builds a year-month picker. The picker's choice is stored
 * in data and triggers a new request. Every reply from the presenter replaces the whole list and
 * updates the totals, so no paging state is kept.
 */
package com.valravex.wowo.ui.fragment.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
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
import com.valravex.wowo.bean.JfBean;
import com.valravex.wowo.mvp.contract.my.RecordAllContract;
import com.valravex.wowo.mvp.model.my.RecordAllModel;
import com.valravex.wowo.mvp.presenter.my.RecordAllPresenter;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.view.utils.DateUtil;
import com.valravex.wowo.widget.adapter.RecordAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordAllFragment extends BaseFragment<RecordAllPresenter, RecordAllModel> implements RecordAllContract.View {
    @BindView(R.id.lv_record)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_integral_expend)
    TextView mExpend;
    @BindView(R.id.tv_integral_income)
    TextView mIncome;
    @BindView(R.id.tv_integral_time)
    TextView mTime;

    private RecordAdapter adapter;
    private List<JfBean.LogListBean> dataList = new ArrayList<>();
    private String uid;
    private String openid;
    private static boolean isFirstEnter = true;
    TimePickerDialog mDialogYearMont;
    /**
     * Year-month filter sent with every request. It stays empty until the user picks a month, then
     * holds the yy-MM text.
     */
    private String data = "";
    /**
     * Filled from the "position" argument key, which is where newInstance stores the value, not
     * from a "type" key.
     */
    private String type = "";

    public static RecordAllFragment newInstance(String type) {
        RecordAllFragment fragment = new RecordAllFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("position", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_all;
    }

    @Override
    protected void initView() {
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        type = getArguments().getString("position");

        Log.d("这是位置", type);

        getData();


        adapter = new RecordAdapter(getActivity(), dataList);
        listView.setAdapter(adapter);
        listView.setDivider(null);

        mRefreshLayout.setRefreshHeader(new WaterDropHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ZXToastUtil.showToast("刷新成功");
                refreshLayout.finishRefresh(2000);
                // Refresh re-sends the current data and type, so a month the user has chosen stays
                // applied.
                getData();

            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only closes the footer and shows a toast. It makes no request.
                refreshLayout.finishLoadMore(2000);
                ZXToastUtil.showToast("加载成功");

            }
        });

        mDialogYearMont = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH)
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

                        // The pattern gives a two-digit year, a dash and a two-digit month. That
                        // text is both shown in mTime and sent as the filter in the request that
                        // follows.
                        data= DateUtil.getDateToString(millseconds,"yy-MM");
                        mTime.setText(data);
                        getData();

                    }
                })
                .build();

    }

    @OnClick(R.id.tv_integral_time)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_integral_time:
                // The dialog is built in initView, so this click relies on initView having already
                // run.
                mDialogYearMont.show(getActivity().getSupportFragmentManager(), "YEAR_MONTH");
                break;

        }
    }

    public void getData() {
        mPresenter.getTypeInntegralRecord(ApiParamUtil.getintegralrecord(uid, data, type));
    }

    @Override
    public void onTypeInntegralRecord(JfBean bean) {
        // Clear-then-add replaces the list entirely. A null total leaves the label's previous text
        // in place rather than blanking it.
        dataList.clear();
        dataList.addAll(bean.getLogList());
        adapter.notifyDataSetChanged();
        String pay = bean.getTotal().getPay();
        if (pay != null) {
            mExpend.setText("支出" + pay);
        }
        String income = bean.getTotal().getIncome();
        if (income != null) {
            mIncome.setText("收入 " + income);
        }


    }

}

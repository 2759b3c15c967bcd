/*
 * Shows the tracking of one order's parcel. initView builds the labels and a ListView over
 * dataList, then sends one request with the stored uid and the oid extra. onTypLogisticsResult
 * fills the carrier, waybill and state labels and swaps the trace steps into dataList, which
 * TraceAdapter reads by reference. Until steps arrive, or when the answer has none, the list's
 * empty view is shown.
 */
package com.valravex.wowo.ui.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.KdBean;
import com.valravex.wowo.mvp.contract.order.ViewLogisticsContract;
import com.valravex.wowo.mvp.model.order.ViewLogisticsModel;
import com.valravex.wowo.mvp.presenter.order.ViewLogisticsPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.view.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcel tracking of a shipped mall order: the carrier, the waybill number, the parcel's state
 * and each step of its way (Shop_Ping/GetGoodsKdiList).
 */
public class ViewLogisticsActivity extends BaseActivity<ViewLogisticsPresenter, ViewLogisticsModel> implements ViewLogisticsContract.View {

    private TextView mName;
    private TextView mNumber;
    private TextView mState;
    private TextView mEmpty;
    /**
     * Shared with TraceAdapter by reference, so it is only cleared and refilled in place;
     * assigning a new list would leave the adapter drawing the old one.
     */
    private final List<KdBean.ListBean> dataList = new ArrayList<>();
    private TraceAdapter adapter;

    /** oid is the id of the order whose parcel is tracked. */
    public static void startAction(Activity activity, boolean isFinish, String oid) {
        Intent intent = new Intent(activity, ViewLogisticsActivity.class);
        intent.putExtra("oid", oid);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_logistics;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.ui_title)).setText("查看物流");
        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mName = (TextView) findViewById(R.id.tv_logistics_name);
        mNumber = (TextView) findViewById(R.id.tv_logistics_number);
        mState = (TextView) findViewById(R.id.tv_logistics_state);
        mEmpty = (TextView) findViewById(R.id.tv_logistics_empty);
        ListView listView = (ListView) findViewById(R.id.lv_logistics);
        adapter = new TraceAdapter(this, dataList);
        listView.setAdapter(adapter);
        // The empty view stands in while dataList has no rows, both before the answer comes and
        // when it carries no steps.
        listView.setEmptyView(mEmpty);

        String uid = PreferencesManager.getString("uid");
        String oid = getIntent().getStringExtra("oid");
        // The request body is the one the order details use, built from the logged-in uid in
        // preferences and the order id from the intent.
        mPresenter.getTypeLogistics(ApiParamUtil.getOrderDetailsBody(uid, oid));
    }

    @Override
    public void onTypLogisticsResult(KdBean result) {
        // A null answer returns early, leaving whatever the screen already shows.
        if (result == null) {
            return;
        }
        // Each missing field shows as an empty value after its label rather than the text null.
        mName.setText("物流公司: " + (result.getName() != null ? result.getName() : ""));
        mNumber.setText("运单编号: " + (result.getNumber() != null ? result.getNumber() : ""));
        mState.setText("物流状态: " + (result.getState() != null ? result.getState() : ""));
        // Clearing first makes each answer replace the trace instead of appending, so a repeated
        // answer does not double the rows; a null list leaves it empty.
        dataList.clear();
        if (result.getList() != null) {
            dataList.addAll(result.getList());
        }
        // The adapter is told after the list changes, so the ListView redraws and the empty view
        // hides or shows.
        adapter.notifyDataSetChanged();
    }

    /** Rows of the trace: what happened, and when; the newest step is highlighted. */
    private static class TraceAdapter extends BaseAdapter {
        private final Context context;
        private final List<KdBean.ListBean> list;

        TraceAdapter(Context context, List<KdBean.ListBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when the ListView has none to recycle; a recycled row still
            // carries the previous step's text and colour.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_logistics, parent, false);
            }
            TextView content = (TextView) convertView.findViewById(R.id.tv_item_logistics_context);
            TextView time = (TextView) convertView.findViewById(R.id.tv_item_logistics_time);
            KdBean.ListBean step = list.get(position);
            content.setText(step.getContext());
            time.setText(DateUtil.Hourmin(step.getTime()));
            // The colour is set on every call, not only for row 0, because a recycled row that was
            // once the highlighted first one would otherwise stay highlighted further down.
            int colour = position == 0 ? 0xFF4CAF50 : 0xFF666666;
            content.setTextColor(colour);
            time.setTextColor(colour);
            return convertView;
        }
    }
}

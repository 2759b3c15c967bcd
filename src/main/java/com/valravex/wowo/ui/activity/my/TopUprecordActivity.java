/*
 * Lists the recharge records. initView wires the views and calls load with date "" for all
 * records. chooseMonth picks a month, stores it as date, updates the label and reloads.
 * onTypeInntegralRecord replaces dataList and notifies RecordAdapter, an inner adapter that reads
 * the same list. A row tap passes that record's fields, with null turned into "", to
 * TopUpdetailsActivity.startAction.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.my.TopUprecordContract;
import com.valravex.wowo.mvp.model.my.TopUprecordModel;
import com.valravex.wowo.mvp.presenter.my.TopUprecordPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.view.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The user's recharge records (Score/GetScorePayList, ApiParamUtil.gettopup: date "" for all or a
 * "yy-MM" month as the points records send it, type 0): time, amount and whether it was paid; a
 * row opens its bill (TopUpdetailsActivity). Opened from the recharge screen.
 */
public class TopUprecordActivity extends BaseActivity<TopUprecordPresenter, TopUprecordModel> implements TopUprecordContract.View {

    /** The type sent with every request: all records. */
    private static final int TYPE_ALL = 0;

    private TextView mTitle;
    private TextView mTime;
    private ListView mList;
    private TextView mEmpty;
    private String uid;
    /**
     * Stays "" until a month is picked; it is sent with every load.
     */
    private String date = "";
    private final List<AllBean> dataList = new ArrayList<>();
    private RecordAdapter adapter;

    public static void startAction(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, TopUprecordActivity.class));
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_uprecord;
    }

    @Override
    public void initView() {
        mTitle = (TextView) findViewById(R.id.ui_title);
        mTime = (TextView) findViewById(R.id.tv_top_up_time);
        mList = (ListView) findViewById(R.id.lv_top_up_record);
        mEmpty = (TextView) findViewById(R.id.tv_top_up_empty);
        mTitle.setText("充值记录");
        uid = PreferencesManager.getString("uid");

        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseMonth();
            }
        });
        adapter = new RecordAdapter();
        mList.setAdapter(adapter);
        // The ListView shows mEmpty whenever RecordAdapter's count is zero, including before the
        // first reply.
        mList.setEmptyView(mEmpty);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header rows are added, so the clicked position is the dataList index.
                AllBean bean = dataList.get(position);
                // Arguments go in the order sn, money, mody, order time, pay time, pay status, and
                // must match startAction's parameter order; text turns each null into "".
                TopUpdetailsActivity.startAction(TopUprecordActivity.this, false, text(bean.getSn()),
                        text(bean.getMoney()), text(bean.getMody()), text(bean.getOrd_time()),
                        text(bean.getPay_time()), text(bean.getPay_status()));
            }
        });
        load();
    }

    /**
     * Maps null to "" so that no null reaches the detail screen or the money label.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Each load sends uid, the current date and TYPE_ALL, and the reply replaces the whole list.
     */
    private void load() {
        mPresenter.getTypeInntegralRecord(ApiParamUtil.gettopup(uid, date, TYPE_ALL));
    }

    private void chooseMonth() {
        // The calendar starts at the current time, so the picker opens on today.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The day is forced to 1 so only the year and month matter. The month from
                // DatePicker is 0-based like Calendar's, so it goes in unchanged.
                calendar.set(year, month, 1);
                // date gets the two-digit year and month; the label uses the four-digit year, with
                // "▾" after it to mark it as tappable.
                date = DateUtil.getDateToString(calendar.getTimeInMillis(), "yy-MM");
                mTime.setText(DateUtil.getDateToString(calendar.getTimeInMillis(), "yyyy年MM月") + " ▾");
                load();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onTypeInntegralRecord(List<AllBean> IL) {
        // A null reply empties the list, and the empty view then shows.
        dataList.clear();
        if (IL != null) {
            dataList.addAll(IL);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A record row: time (pay time, else order time), amount, paid or not.
     */
    private class RecordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, since records carry no numeric id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when offered; its texts are looked up by findViewById on
            // every bind.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(TopUprecordActivity.this).inflate(R.layout.item_top_up_record, parent, false);
            // The row shows the pay time when it is present and non-empty, else the order time;
            // only pay_status "1" reads as paid, any other value as unpaid.
            AllBean bean = dataList.get(position);
            String time = bean.getPay_time() != null && !bean.getPay_time().isEmpty() ? bean.getPay_time() : bean.getOrd_time();
            ((TextView) view.findViewById(R.id.tv_top_up_item_time)).setText(DateUtil.Hourmin(time));
            ((TextView) view.findViewById(R.id.tv_top_up_item_money)).setText("¥" + text(bean.getMoney()));
            ((TextView) view.findViewById(R.id.tv_top_up_item_status)).setText("1".equals(bean.getPay_status()) ? "交易完成" : "未付款");
            return view;
        }
    }
}

/*
 * Shows a list of AllBean messages in item_message rows, each with its content, a time formatted
 * by DateUtil.Hourmin and a read-state label. getView reuses rows through a ViewHolder kept in the
 * view tag and fills them from the item at the given position. The list is held by reference, so
 * callers change it and then notify the adapter.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.view.utils.DateUtil;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<AllBean> mList;
    private Context context;

    public MessageListAdapter(Context context, List<AllBean> list) {
        this.mList = list;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_message, null);
            holder.mTime = (TextView) view.findViewById(R.id.item_msg_tiem);
            holder.mContent = (TextView) view.findViewById(R.id.item_msg_desc);
            holder.mStaus = (TextView) view.findViewById(R.id.tv_status);
            view.setTag(holder);
        }else{
            holder =(ViewHolder) convertView.getTag();
            view =  convertView;
        }
        AllBean allBean = mList.get(position);
        String content = allBean.getContent();
        if(content!=null){
            holder.mContent.setText(content);
        }
        // The raw time is passed to DateUtil.Hourmin, and the row's time text is set only when
        // that call returns non-null.
        String time1 = allBean.getTime();
        String time = DateUtil.Hourmin(time1);
        if(time!=null){
            holder.mTime.setText(time);
        }
        String status = allBean.getStatus();
        // Status "1" shows the unread label in red; any other value shows the read label in grey.
        // Both text and colour are set in each branch, so a recycled row is fully reset.
        if(status.equals("1")){
            holder.mStaus.setText("未读");
            holder.mStaus.setTextColor(Color.RED);
        }else{
            holder.mStaus.setText("已读");
            holder.mStaus.setTextColor(Color.GRAY);
        }
        return view;
    }

    class ViewHolder {
        private TextView mContent,mStaus;
        private TextView mTime;
    }
}

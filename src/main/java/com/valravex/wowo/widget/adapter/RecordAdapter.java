/*
 * Shows JfBean.LogListBean entries as item_record_all rows with a signed amount, a type label, a
 * time formatted by DateUtil.Hourmin and a note. Rows are reused through a ViewHolder kept in the
 * view tag, and each field is read from the item at the given position.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.JfBean;
import com.valravex.wowo.view.utils.DateUtil;

import java.util.List;

public class RecordAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<JfBean.LogListBean> mList;
    private Context context;

    public RecordAdapter(Context context, List<JfBean.LogListBean> list) {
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
            view = mInflater.inflate(R.layout.item_record_all, null);
            holder.mValue = (TextView) view.findViewById(R.id.tv_record_value);
            holder.mType = (TextView) view.findViewById(R.id.tv_record_type);
            holder.mTime = (TextView) view.findViewById(R.id.tv_record_time);
            holder.mYY = (TextView) view.findViewById(R.id.tv_record_yy);
            view.setTag(holder);
        }else{
            holder =(ViewHolder) convertView.getTag();
            view =  convertView;
        }
        JfBean.LogListBean recordBean = mList.get(position);
        int mold = recordBean.getMold();
        String money = recordBean.getMoney();
        // Mold 1 prefixes the money with + and any other mold with -, e.g. money "20" shows "+20"
        // for mold 1 and "-20" for mold 2.
        if(mold == 1){
            holder.mValue.setText("+"+money);
        }else{
            holder.mValue.setText("-"+money);
        }

        String type = recordBean.getType();
        // Types "1" to "6" map to fixed labels: three kinds of points, a coupon and two payment
        // services. Any other type leaves the label as it was.
        if(type.equals("1")){
            holder.mType.setText("洗车积分");
        }else if(type.equals("2")){
            holder.mType.setText("会员积分");
        }else if(type.equals("3")){
            holder.mType.setText("钻石积分");
        }else if(type.equals("4")){
            holder.mType.setText("优惠券");
        }else if(type.equals("5")){
            holder.mType.setText("微信");
        }else if(type.equals("6")){
            holder.mType.setText("支付宝");
        }
        String time = recordBean.getTime();
        // The raw time is formatted by DateUtil.Hourmin only when it is non-null; the note is
        // likewise written only when present.
        if(time!=null){
            holder.mTime.setText(DateUtil.Hourmin(time));
        }
        String note = recordBean.getNote();
        if(note!=null){
            holder.mYY.setText(note);
        }
        return view;
    }

    class ViewHolder {
        /**
         * Package-private fields, filled once per inflated row and read back from the tag on
         * reuse.
         */
        TextView mValue,mType,mTime,mYY;
    }
}

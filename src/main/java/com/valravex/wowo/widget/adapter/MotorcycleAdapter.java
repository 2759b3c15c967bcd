/*
 * Lists AllBean entries as item_motorcyle rows with two text fields, reusing rows through a
 * ViewHolder stored in the view tag. The item's title goes into the view bound to
 * tv_item_car_beauty_phone, and its name into tv_item_car_beauty_name.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.AllBean;

import java.util.List;

public class MotorcycleAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<AllBean> mList;
    private Context context;

    public MotorcycleAdapter(Context context, List<AllBean> list) {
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
        // Inflation and the findViewById lookups happen once per new row; recycled rows get their
        // holder back from getTag, which depends on the setTag call below.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_motorcyle, null);
            holder.mName = (TextView) view.findViewById(R.id.tv_item_car_beauty_name);
            holder.mPhone = (TextView) view.findViewById(R.id.tv_item_car_beauty_phone);
            view.setTag(holder);
        }else{
            holder =(ViewHolder) convertView.getTag();
            view =  convertView;
        }
        AllBean allBean = mList.get(position);
        String title = allBean.getTitle();
        if(title!=null){
            // The title text fills the view cached as mPhone; each value is written only when it
            // is non-null.
            holder.mPhone.setText(title);
        }
        String name = allBean.getName();
        if(name!=null){
            holder.mName.setText(name);
        }
        return view;
    }

    class ViewHolder {
        private TextView mPhone,mName;
    }
}

package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valravex.wowo.R;

import java.util.List;

/**
 * Home category grid: one name per cell. Holds the caller's list, so refilling that list and
 * notifying shows the new names.
 */
public class GridViewHomeAdapter extends BaseAdapter {
    private List<String> mList;
    private LayoutInflater mInflater;
    private Context context;

    public GridViewHomeAdapter(Context context, List<String> mList) {
        this.context = context;
        this.mList = mList;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_home_grid, parent, false);
            holder.mName = (TextView) convertView.findViewById(R.id.tv_home_grid_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name = mList.get(position);
        holder.mName.setText(name == null ? "" : name);
        return convertView;
    }

    class ViewHolder {
        private TextView mName;
    }
}

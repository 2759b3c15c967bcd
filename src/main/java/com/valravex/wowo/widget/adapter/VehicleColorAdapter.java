package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valravex.wowo.R;

import java.util.List;

/**
 * Drop-down list of car colours for the add-vehicle screen: the colour name, with a swatch when
 * the entry is a colour value such as "#FFFFFF".
 */
public class VehicleColorAdapter extends BaseAdapter {
    private List<String> mList;
    private LayoutInflater mInflater;
    private Context context;

    public VehicleColorAdapter(Context context, List<String> mList) {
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
            convertView = mInflater.inflate(R.layout.item_vehicle_color, parent, false);
            holder.mSwatch = convertView.findViewById(R.id.v_vehicle_color_swatch);
            holder.mName = (TextView) convertView.findViewById(R.id.tv_vehicle_color_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name = mList.get(position);
        holder.mName.setText(name == null ? "" : name);
        // Only a colour value gets a swatch; a plain name leaves it hidden.
        Integer color = parseColor(name);
        if (color != null) {
            holder.mSwatch.setBackgroundColor(color);
            holder.mSwatch.setVisibility(View.VISIBLE);
        } else {
            holder.mSwatch.setVisibility(View.GONE);
        }
        return convertView;
    }

    private static Integer parseColor(String value) {
        if (value == null || !value.startsWith("#")) {
            return null;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    class ViewHolder {
        private View mSwatch;
        private TextView mName;
    }
}

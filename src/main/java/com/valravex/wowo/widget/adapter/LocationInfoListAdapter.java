/*
 * Binds a list of BrandBean vehicle records to item_vehicle_info rows for a list view. getView
 * reuses a row's ViewHolder through the view tag, fills in the name, mark and colour text, and
 * selects the default badge when the record's default flag is "1". Taps on the delete icon and on
 * the default badge pass the row position to VehicleInfoActivity's onLongClick and onLongCelan,
 * but only when the adapter's context is that activity.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.ui.activity.car.VehicleInfoActivity;

import java.util.List;

public class LocationInfoListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Held by reference, not copied, so changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    private List<BrandBean> mList;
    private Context context;

    public LocationInfoListAdapter(Context context, List<BrandBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        // Only a missing convertView triggers inflation and the five lookups; recycled rows get
        // their holder back from the tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_vehicle_info, null);
            holder.mName = (TextView) view.findViewById(R.id.tv_item_name);
            holder.mAreamark = (TextView) view.findViewById(R.id.tv_item_cp);
            holder.mDel = (ImageView) view.findViewById(R.id.iv_vehiclel_del);
            holder.mDefault = (TextView) view.findViewById(R.id.tv_vechicle_default);
            holder.mColor = (TextView) view.findViewById(R.id.tv_item_color);
            view.setTag(holder);
        }else{
            holder =(ViewHolder) convertView.getTag();
            view =  convertView;
        }
        BrandBean brandBean = mList.get(position);
        String car_name = brandBean.getCar_name();

        if(car_name!=null){
            holder.mName.setText(car_name);
        }
        String mark = brandBean.getMark();
        if(mark!=null){
            holder.mAreamark.setText(mark);
        }
        String color_name = brandBean.getColor_name();
        if(color_name!=null){
            holder.mColor.setText(color_name);
        }
        // The flag's string form must equal "1": a value of 1 selects the badge, while 0 or any
        // other value clears it. The explicit else resets a recycled row.
        if (String.valueOf(brandBean.getDefaultX()).equals("1")) {
            holder.mDefault.setSelected(true);
        }else{
            holder.mDefault.setSelected(false);
        }
        // Listeners are set on every bind so each one reports the position of the item now shown,
        // not that of the row's first item.
        holder.mDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof VehicleInfoActivity) {
                    ((VehicleInfoActivity) context).onLongClick(position);
                }
            }
        });
        holder.mDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof VehicleInfoActivity) {
                    ((VehicleInfoActivity) context).onLongCelan(position);
                }
            }
        });
        return view;
    }

    class ViewHolder {
        private TextView mName,mAreamark;
        private TextView mDefault;
        private TextView mColor;
        private ImageView mDel;
    }
}

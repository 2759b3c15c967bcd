/*
 * Binds each AllBean in the caller's list to an item_car_beauty row. Recycled rows are reused
 * through the ViewHolder kept in the row's tag. getView fills the name and phone text, and passes
 * the image URL to UserPicAdapter.showPicture, which either loads the picture or clears it.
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
import com.valravex.wowo.bean.AllBean;

import java.util.List;

/**
 * Beauticians found by phone number: picture, name and phone.
 */
public class CarBeautyAdapter extends BaseAdapter {
    /**
     * The caller's list is kept as given, so changes to it show only after notifyDataSetChanged.
     */
    private List<AllBean> mList;
    private LayoutInflater mInflater;
    private Context context;

    public CarBeautyAdapter(Context context, List<AllBean> mList) {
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
        // The position serves as the id, so an id belongs to a slot, not to a bean, and shifts
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row: inflate it with attachToRoot false and cache its
        // views in the tag, so a reused row skips the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_car_beauty, parent, false);
            holder.mPic = (ImageView) convertView.findViewById(R.id.iv_item_car_beauty_pic);
            holder.mName = (TextView) convertView.findViewById(R.id.tv_item_car_beauty_name);
            holder.mPhone = (TextView) convertView.findViewById(R.id.tv_item_car_beauty_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AllBean bean = mList.get(position);
        String name = bean.getName();
        // Every field is set on each bind, with empty text for null, because a recycled row still
        // shows its previous bean's values.
        holder.mName.setText(name == null ? "" : name);
        String phone = bean.getPhone();
        holder.mPhone.setText(phone == null ? "" : phone);
        UserPicAdapter.showPicture(context, holder.mPic, bean.getImg());
        return convertView;
    }

    class ViewHolder {
        private ImageView mPic;
        private TextView mName;
        private TextView mPhone;
    }
}

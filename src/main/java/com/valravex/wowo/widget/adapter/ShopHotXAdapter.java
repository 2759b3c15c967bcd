/*
 * Binds up to ten GroomBean items to rows of its own layout, showing price, picture, title, sale
 * count, heat and region. It has no tap callback and no on-line check, so the region label keeps
 * the visibility its layout gives it. Rows are recycled through a ViewHolder stored as the row's
 * tag.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valravex.wowo.R;
import com.valravex.wowo.bean.GroomBean;
import com.valravex.wowo.view.view.RoundImageView;

import java.util.List;

public class ShopHotXAdapter extends BaseAdapter {
    private List<GroomBean> mList;
    private LayoutInflater mInflater;

    private Context context;

    public ShopHotXAdapter(Context context, List<GroomBean> mList){
        this.mList = mList;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // Returns the list size capped at ten: 12 items give 10, 7 give 7 and none give 0, so
        // positions from ten up are never bound.
        int postion=mList.size();
        if (postion>0){
            if (postion>=10){
                return 10;
            }else {
                return postion;
            }
        }

        return 0;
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
        ViewHolder  holder;
        // Inflation and the six lookups run only when no recycled row is supplied. The view ids
        // share names with the hot-list row but come from item_shop_hot_x.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_shop_hot_x, null);
            holder.mIcon= (RoundImageView) convertView.findViewById(R.id.iv_item_home_groom);
            holder.mPice= (TextView) convertView.findViewById(R.id.tv_item_home_groom_price);
            holder.mName= (TextView) convertView.findViewById(R.id.tv_item_home_groom_name);
            holder.mLoaciton= (TextView) convertView.findViewById(R.id.tv_item_home_groom_loaciton);
            holder.mNmuber= (TextView) convertView.findViewById(R.id.tv_item_home_groom_number);
            holder.mRd= (TextView) convertView.findViewById(R.id.tv_item_home_groom_rd);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GroomBean groomBean = mList.get(position);

        String price=groomBean.getPrice();
        if (price!=null){
            // Only the price gets the currency sign, so "8" shows as "¥8"; the sell count below
            // gets a fixed suffix instead.
            holder.mPice.setText("¥"+price);
        }
        String icon=groomBean.getIcon();
        if (icon!=null){
            Glide.with(context).load(icon).into(holder.mIcon);
        }


        String name=groomBean.getTitle();
        if (name!=null){
            holder.mName.setText(name);
        }
        String number=groomBean.getSell();
        if (number!=null){
            holder.mNmuber.setText(number+"人付款");
        }
        String sd=groomBean.getHeat();
        if (sd!=null){
            holder.mRd.setText(sd);
        }
        // The region text is written, but nothing here changes the label's visibility.
        String lc=groomBean.getRegion();
        if (lc!=null){
            holder.mLoaciton.setText(lc);
        }


        return convertView;
    }

    class ViewHolder {
        private RoundImageView mIcon;

        private TextView  mPice;

        private TextView mName;

        private TextView mLoaciton;

        private TextView mNmuber;

        private TextView mRd;

    }

}

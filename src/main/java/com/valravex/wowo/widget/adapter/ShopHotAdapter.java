/*
 * Binds up to ten GroomBean items to list rows showing price, picture, title, sale count, heat and
 * a region label. The region label is visible only for items whose on-line flag is "1". Rows are
 * recycled through a ViewHolder tag. Taps on the region label go back with the row's position
 * through the StatusListener given to the constructor; if that listener is null, taps do nothing.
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

public class ShopHotAdapter extends BaseAdapter {

    private List<GroomBean> mList;
    private LayoutInflater mInflater;
    private StatusListener mStatuslistner;
    private Context context;

    public ShopHotAdapter(Context context, List<GroomBean> mList, StatusListener mStatuslistner){
        this.mList = mList;
        this.mStatuslistner = mStatuslistner;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // The count is capped at ten: 25 items give 10, 4 give 4 and an empty list gives 0.
        // getView is therefore asked only for positions below ten.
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
    public View getView( final int position, View convertView, ViewGroup parent) {
        ViewHolder  holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_shop_hot, null);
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
            // The price is prefixed with the currency sign, so "12.5" becomes "¥12.5".
            holder.mPice.setText("¥"+price);
        }
        String icon=groomBean.getIcon();
        if (icon!=null){
            Glide.with(context).load(icon).into(holder.mIcon);
        }

        // The flag is compared by calling equals on it, so a null on-line value throws. Only the
        // exact string "1" shows the region label; any other value hides it with GONE, so it takes
        // no space.
        if (groomBean.getOn_line().equals("1")){
            holder.mLoaciton.setVisibility(View.VISIBLE);

        }else {
            holder.mLoaciton.setVisibility(View.GONE);
        }
        String name=groomBean.getTitle();
        if (name!=null){
            holder.mName.setText(name);
        }
        String number=groomBean.getSell();
        if (number!=null){
            // The sell count gets a fixed suffix, so "30" becomes "30人付款".
            holder.mNmuber.setText(number+"人付款");
        }
        String sd=groomBean.getHeat();
        if (sd!=null){
            holder.mRd.setText(sd);
        }
        String lc=groomBean.getRegion();
        if (lc!=null){
            holder.mLoaciton.setText(lc);
        }
        // A new listener is attached on every bind, so the captured position always matches the
        // item now in the row, including after recycling.
        holder.mLoaciton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStatuslistner != null) {
                    mStatuslistner.onClick(position);
                }
            }
        });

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
    /**
     * Callback for taps on a row's region label; position is the row's index in the list.
     */
    public interface StatusListener {
        /**
         * @param position 点击地位置
         */
        void onClick(int position);
    }
}

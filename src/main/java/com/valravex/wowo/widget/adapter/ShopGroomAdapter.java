/*
 * Binds GroomBean items to list rows that show a picture, a title, the current price and a
 * struck-through original price. It sizes itself by the caller's list and caches each row's four
 * views in a ViewHolder tagged onto the inflated row, so recycled rows skip findViewById.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.graphics.Paint;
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

public class ShopGroomAdapter extends BaseAdapter {
    private List<GroomBean> mList;
    private LayoutInflater mInflater;
    private Context context;

    public ShopGroomAdapter(Context context, List<GroomBean> mList){
        this.mList = mList;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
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
        ViewHolder  holder;
        // Inflation happens only when the list view has no recycled row to hand over; otherwise
        // the holder stored earlier by setTag is fetched.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_shop_groom, null);
            holder.mPic= (RoundImageView) convertView.findViewById(R.id.iv_shop_groom_pic);
            holder.mTtile= (TextView) convertView.findViewById(R.id.tv_shop_groom_title);
            holder.mPice= (TextView) convertView.findViewById(R.id.tv_shop_groom_price);
            holder.mRaw= (TextView) convertView.findViewById(R.id.tv_shop_groom_sell);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is guarded by a null check, so a bean missing a value skips that view's
        // update.
        GroomBean groomBean = mList.get(position);

        String url=groomBean.getIcon();
        if (url!=null){
            Glide.with(context).load(url).into(holder.mPic);
        }
        String title=groomBean.getTitle();
        if (title!=null){
            holder.mTtile.setText(title);
        }
        String price=groomBean.getPrice();
        if (price!=null){
            holder.mPice.setText(price);
        }
        String raw=groomBean.getRaw();
        if (raw!=null){
            //中划线
            holder.mRaw.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // Only the original price carries the currency sign: a raw value of "99" shows as
            // "¥99", while the current price in mPice is shown as delivered.
            holder.mRaw.setText("¥"+raw);
        }
        return convertView;
    }

    /**
     * Holds the four views found once at inflation, so later binds of the same row reuse them.
     */
    class ViewHolder {
        private RoundImageView mPic;
        private TextView mTtile;
        private TextView mPice;
        private TextView mRaw;

    }
}

/*
 * Binds a list of ShopBean items to grid cells, each showing a picture, a title and a price. The
 * list is held by reference, so getCount, getItem and getView all read whatever it holds when they
 * are called. getView reuses a recycled cell's ViewHolder instead of looking its views up again.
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
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.view.view.RoundImageView;

import java.util.List;

public class ShopGridViewAdapter extends BaseAdapter {

    private List<ShopBean> mList;
    private LayoutInflater mInflater;
    private Context context;

    public ShopGridViewAdapter(Context context, List<ShopBean> mList){
        this.mList = mList;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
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
        // The row id is just the position, so ids shift when items are inserted or removed ahead
        // of a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled cell is available, so the layout is inflated and
        // its three views are cached in a holder stored as the view's tag; the else branch reads
        // that holder back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_shopping, null);
            holder.mPoto = (RoundImageView) convertView.findViewById(R.id.iv_shop__pic);
            holder.mTtile = (TextView) convertView.findViewById(R.id.tv_shop_title);
            holder.mPrice= (TextView) convertView.findViewById(R.id.tv_shop_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ShopBean shopBean = mList.get(position);

        // Each field is written only when the bean has a value for it, and the picture is fetched
        // through Glide with the adapter's context.
        String url=shopBean.getIcon();
        if (url!=null){
            Glide.with(context).load(url).into(holder.mPoto);
        }

        String price=shopBean.getPrice();
        if (price!=null){
            holder.mPrice.setText(price);
        }
        String title =shopBean.getTitle();
        if (title!=null){
            holder.mTtile.setText(title);
        }
        return convertView;
    }

    class ViewHolder {

        private RoundImageView mPoto;

        private TextView mTtile;

        private TextView mPrice;

    }

}

/*
 * Lists search results from ShopBean items. Each cell shows a Glide-loaded thumbnail, the title
 * and the price, plus a marker view whose visibility depends on the item's type. getView reuses
 * recycled cells through a ViewHolder in the view tag and rewrites each field from the bean at the
 * requested position.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valravex.wowo.R;
import com.valravex.wowo.bean.ShopBean;

import java.util.List;

public class HomeSearchAdapter extends BaseAdapter {
    private List<ShopBean> mList;
    private LayoutInflater mInflater;
    private Context context;

    public HomeSearchAdapter(Context context, List<ShopBean> mList) {
        this.mList = mList;
        mInflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;
        // The four views are looked up once when a cell is inflated and reused from the holder
        // afterwards.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_home_search, null);
            holder.mPoto = (ImageView) view.findViewById(R.id.iv_shop__pic);
            holder.mTtile = (TextView) view.findViewById(R.id.tv_shop_title);
            holder.mYang = (TextView) view.findViewById(R.id.tv_yang);
            holder.mPirce = (TextView) view.findViewById(R.id.tv_shop_price);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ShopBean team = mList.get(position);
        String thump = team.getThumb();
        // A null thumbnail skips the load, so the recycled cell keeps its earlier picture.
        if (thump != null) {
            Glide.with(context).load(thump).into(holder.mPoto);
        }
            String yang = team.getType();
            String title = team.getTitle();
            String price = team.getPrice();
            // Set without a null check; TextView shows a null title as empty text.
            holder.mTtile.setText(title);
            // Throws NullPointerException when the type is null; the marker is shown only
            // for type "0".
            if (yang.equals("0")) {
                // Both branches set the visibility so a recycled cell never carries over the
                // previous item's marker state.
                holder.mYang.setVisibility(View.VISIBLE);
            } else {
                holder.mYang.setVisibility(View.GONE);
            }
            // A null price leaves the text the recycled cell had before.
            if (price != null) {
                holder.mPirce.setText(price);
            }

        return view;
    }

    class ViewHolder {
        private ImageView mPoto;
        private TextView mTtile;
        private LinearLayout mLl;
        private TextView mYang, mPirce;
    }
}

/*
 * Shows ShopBean items as a grid of cells, each with a picture loaded by Glide from the bean's
 * image URL and the bean's name as its title. getView reuses recycled cells through a ViewHolder
 * kept in the view tag and fills them from the item at the requested position. The list is held by
 * reference, so the grid shows changes to it after notifyDataSetChanged.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valravex.wowo.R;
import com.valravex.wowo.bean.ShopBean;

import java.util.List;

public class GridViewShopAdapter extends BaseAdapter {
    private List<ShopBean> mList;
    private LayoutInflater mInflater;
    private Context context;

    public GridViewShopAdapter(Context context, List<ShopBean> date) {
        this.mList = date;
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
        View view = convertView;
        final ViewHolder holder;
        // A freshly inflated cell looks up its image and title views once; recycled cells get them
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_shop_short, null);
            holder.mImg = (ImageView) view.findViewById(R.id.iv_shop_sort_img);
            holder.mTitle = (TextView) view.findViewById(R.id.tv_shop_sort_title);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ShopBean shopBean = mList.get(position);
        String icon = shopBean.getImg();
        String title = shopBean.getName();
        // Picture and title are written only when present, so an item missing either one leaves
        // the recycled cell showing what its previous item had there.
        if (icon != null) {
            // Glide loads in the background and ties the request to this context's lifecycle;
            // loading into the same ImageView replaces any earlier request for it.
            Glide.with(context).load(icon).into(holder.mImg);
        }
        if (title != null) {
            holder.mTitle.setText(title);
        }

        return view;
    }

    class ViewHolder {
        private ImageView mImg;
        private TextView mTitle;
    }
}

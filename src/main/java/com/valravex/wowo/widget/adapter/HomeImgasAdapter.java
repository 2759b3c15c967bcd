/*
 * Shows RecommenBean items as a grid of rounded pictures, each loaded with Glide from the bean's
 * icon URL. getView reuses recycled cells through a ViewHolder kept in the view tag, and the list
 * is read live, so the grid shows changes to it after notifyDataSetChanged.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.valravex.wowo.R;
import com.valravex.wowo.bean.RecommenBean;
import com.valravex.wowo.view.view.RoundImageView;

import java.util.List;

public class HomeImgasAdapter extends BaseAdapter {
    private List<RecommenBean> mList;
    private LayoutInflater mInflater;
    private Context context;

    public HomeImgasAdapter(Context context, List<RecommenBean> mList) {
        this.mList = mList;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Count and items come straight from the caller's list on each call, so the list must not
        // change size without a following notifyDataSetChanged.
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
        // Only a new cell inflates the layout and finds the RoundImageView; a recycled cell gets
        // it back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_home_imags, null);
            holder.mPoho = (RoundImageView) view.findViewById(R.id.iv_recommend_poho);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //商品的图片的地址
        String thump = mList.get(position).getIcon();
        // A null icon skips the load, so a recycled cell keeps the picture of the item it showed
        // before.
        if (thump != null) {
            Glide.with(context).load(thump).into(holder.mPoho);
        }
        return view;
    }

    class ViewHolder {
        private RoundImageView mPoho;
    }
}

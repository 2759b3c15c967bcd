/*
 * Shows a list of image URL strings as cells holding one rounded picture each, loaded by Glide.
 * getView reuses recycled cells through a ViewHolder kept in the view tag and starts a new load on
 * every bind.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.valravex.wowo.R;
import com.valravex.wowo.view.view.RoundImageView;

import java.util.List;

public class ImgaerAdapter extends BaseAdapter {
    private List<String> mList;
    private LayoutInflater mInflater;
    private Context context;

    private boolean isAllItemEnable = true;



    public ImgaerAdapter(Context context, List<String> mList) {
        this.mList = mList;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count follows the caller's list directly, so adding or removing URLs needs
        // notifyDataSetChanged to show up.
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
        // The RoundImageView is looked up once per inflated cell and reused from the holder
        // afterwards.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_imager, null);
            holder.mPic = (RoundImageView) view.findViewById(R.id.photoView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String url = mList.get(position);
        // Loading on every bind lets Glide cancel the recycled view's earlier request before
        // starting this one, so a fast scroll does not leave the picture of another position in
        // the cell.
        Glide.with(context).load(url).into(holder.mPic);



        return view;
    }

    class ViewHolder {
        private RoundImageView mPic;
    }

}

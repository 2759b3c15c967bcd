/*
 * Shows picked images in a grid, followed by an add-picture tile until five images are present.
 * getCount decides whether that extra tile exists. getView treats any position at or beyond the
 * list size as the tile and loads the add icon there instead of a Uri.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.valravex.wowo.R;
import com.valravex.wowo.view.view.RoundImageView;

import java.util.List;

/**
 * 图片网格,未满时末尾显示添加图片
 */

public class GridViewAdapter extends BaseAdapter {
    private List<Uri> mList;
    private LayoutInflater mInflater;
    private Context context;


    public GridViewAdapter(Context context, List<Uri> list) {
        this.mList = list;
        this.context = context;
        mInflater = LayoutInflater.from(context);

    }

    /**
     * Once the list holds this many images, the add tile is no longer counted.
     */
    private static final int MAX_IMAGES = 5;

    @Override
    public int getCount() {

        // Examples: 0 images give 1 cell (just the add tile), and 3 give 4 cells with the tile at
        // position 3. Five or more give exactly one cell per image, with no tile.
        if (mList.isEmpty()) {
            return 1;
        }

        if (mList.size() < MAX_IMAGES) {
            return mList.size() + 1;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem exposes nothing; the Uri for a position is read only inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder viewHolder;
        View view;

        if (convertView == null){

            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_gride_addpic,null);
            viewHolder.mPic = (RoundImageView) view.findViewById(R.id.iv_image);
            view.setTag(viewHolder);

        }else {
            viewHolder = (ViewHolder) convertView.getTag();

            view = convertView;
        }

        //如果图片为空,就返回一张默认的图片
        if (mList.isEmpty()) {
            // With an empty list the only cell is the add tile, so it gets the add icon and the
            // method returns.
            Glide.with(context)
                    .load(R.drawable.icon_pic_adds)
                    .into(viewHolder.mPic);
            return view;
        }

        // Every bind loads either a Uri or the add icon, so a recycled cell is always given new
        // content for its position.
        if (position < mList.size()) {
            Uri uri = mList.get(position);
            Glide.with(context)
                    .load(uri)
                    .into(viewHolder.mPic);
        } else {
            Glide.with(context)
                    .load(R.drawable.icon_pic_adds)
                    .into(viewHolder.mPic);
        }
        return view;
    }

    class ViewHolder {
        private RoundImageView mPic;
    }
}

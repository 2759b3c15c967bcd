/*
 * Lists history entries, each with content text, a time formatted by DateUtil.Hourmin and up to
 * three thumbnails. The image field is one comma-separated string. getView splits it and loads the
 * pieces into the three ImageViews in order, hiding the second and third when there are too few
 * pieces. Cells are recycled through a ViewHolder in the view tag, so each field is rewritten only
 * where the code sets it.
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
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.view.utils.DateUtil;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
    private List<AllBean> mList;
    private LayoutInflater mInflater;
    private Context context;

    public HistoryAdapter(Context context, List<AllBean> contentBean) {
        this.mList = contentBean;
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
        // Five views are looked up only when a cell is inflated, then reused from the holder on
        // later binds.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_history, null);
            holder.mDesc = (TextView) view.findViewById(R.id.tv_item_u_remark);
            holder.mTime = (TextView) view.findViewById(R.id.iv_item_history_tiem);
            holder.mOne = (ImageView) view.findViewById(R.id.iv_item_history_one);
            holder.mTwo = (ImageView) view.findViewById(R.id.iv_item_history_two);
            holder.mTheree = (ImageView) view.findViewById(R.id.iv_item_history_theree);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AllBean iteames = mList.get(position);
        String desc = iteames.getContent();
        // Text and time are written only when present, so a null value leaves the recycled cell
        // showing its previous item's value.
        if (desc != null) {
            holder.mDesc.setText(desc);
        }
        String time = iteames.getTime();
        if (time != null) {

            holder.mTime.setText(DateUtil.Hourmin(time));
        }
        String thump = iteames.getImg();

        // A null or empty image string skips the whole block, leaving the three ImageViews with
        // the pictures and visibility of the item this cell showed before.
        if (thump != null&&!("".equals(thump))) {


            // Example: "a.jpg, b.jpg" splits into "a.jpg" and " b.jpg"; the second has its space
            // removed before loading, and the third view is hidden because the array has length 2.
            String[] strArr = thump.split(",");
            //如果数组中是空格
            if (strArr[0] != null) {
                // The first piece is loaded as it stands, without the space removal applied to the
                // second and third.
                Glide.with(context).load(strArr[0]).into(holder.mOne);
            } else {
                holder.mOne.setVisibility(View.GONE);
            }
            if (strArr.length > 1 && strArr[1] != null) {
                strArr[1] = strArr[1].replace(" ", "");
                // Set back to VISIBLE because a recycled cell may have had this view hidden for an
                // earlier item with fewer pictures.
                holder.mTwo.setVisibility(View.VISIBLE);
                Glide.with(context).load(strArr[1]).into(holder.mTwo);
            } else {
                holder.mTwo.setVisibility(View.GONE);
            }
            if (strArr.length > 2 && strArr[2] != null) {
                strArr[2] = strArr[2].replace(" ", "");
                holder.mTheree.setVisibility(View.VISIBLE);
                Glide.with(context).load(strArr[2]).into(holder.mTheree);
            } else {
                holder.mTheree.setVisibility(View.GONE);
            }
        }

        return view;
    }

    class ViewHolder {
        TextView mDesc, mTime;
        ImageView mOne, mTwo, mTheree;
    }
}

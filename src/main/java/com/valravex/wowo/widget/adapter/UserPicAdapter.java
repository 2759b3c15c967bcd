package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valravex.wowo.R;

import java.util.List;

/**
 * Row of small user pictures (image URLs), one per cell.
 */
public class UserPicAdapter extends BaseAdapter {
    private List<String> mList;
    private LayoutInflater mInflater;
    private Context context;

    public UserPicAdapter(Context context, List<String> mList) {
        this.context = context;
        this.mList = mList;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_user_pic, parent, false);
            holder.mPic = (ImageView) convertView.findViewById(R.id.iv_user_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each entry is a picture URL; null or empty clears the cell.
        showPicture(context, holder.mPic, mList.get(position));
        return convertView;
    }

    /**
     * Loads the picture at url into view, or clears view (a reused row's old picture) when there
     * is none. The other adapters' rows with a picture show theirs through this too.
     */
    static void showPicture(Context context, ImageView view, String url) {
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).into(view);
        } else {
            // Clearing matters because the row may be recycled and still hold the previous
            // picture.
            view.setImageDrawable(null);
        }
    }

    class ViewHolder {
        private ImageView mPic;
    }
}

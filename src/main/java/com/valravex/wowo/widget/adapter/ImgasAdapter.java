/*
 * Gives a grid one cell per string in the list, each inflated from a fixed image layout. getView
 * reuses recycled cells through the view tag and returns them without binding any item data, so
 * the number of cells follows the list but every cell looks the same.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valravex.wowo.R;

import java.util.List;

public class ImgasAdapter extends BaseAdapter {
    private List<String> mList;
    private LayoutInflater mInflater;
    private Context context;

    public ImgasAdapter(Context context, List<String> mList) {
        this.mList = mList;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // One cell per string; the caller's list is read live on each call.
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
        // Only a new cell inflates the layout; a recycled cell is returned as it is.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_imags, null);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //商品的图片的地址
        String thump = mList.get(position);

        return view;
    }

    class ViewHolder {
        private ImageView mPoho;
    }
}

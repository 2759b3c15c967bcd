/*
 * Shows car colours in a grid, each as a swatch and a name. Each swatch is coloured by setting the
 * fill of its GradientDrawable background from the bean's colour string. Every bind reapplies both
 * the name and the colour, so recycled cells always match their item.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.BrandBean;

import java.util.List;

public class GridViewCarColorAdapter extends BaseAdapter {


    private List<BrandBean> mList;
    private LayoutInflater mInflater;
    private Context context;

    private static final int firstItem = 0;
    private boolean isSelect;


    public GridViewCarColorAdapter(Context context, List<BrandBean> list) {
        this.mList = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {

        Log.e("TAG------Zx", "xyt");

        ViewHolder viewHolder;
        View view;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_car_color, null);
            viewHolder.mColor = (TextView) view.findViewById(R.id.tv_car_color);
            viewHolder.mName = (TextView) view.findViewById(R.id.tv_car_color_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // getColor must return a non-null string, or replace throws NullPointerException.
        BrandBean bean = mList.get(position);
        String name = bean.getName();

        viewHolder.mName.setText(name);

        // "#rrggbb" -> "#ffrrggbb": make the color fully opaque
        String color = bean.getColor();
        // The input should be six hex digits after "#": "#1a2b3c" becomes "#ff1a2b3c", which
        // parseColor reads as an opaque colour. A string parseColor rejects makes it throw
        // IllegalArgumentException.
        String replace = color.replace("#", "#ff");
        // mutate gives this view its own drawable state, so recolouring does not spread to other
        // swatches inflated from the same background resource. The cast requires the background of
        // tv_car_color to be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) viewHolder.mColor.getBackground().mutate();
        drawable.setColor(Color.parseColor(replace));

        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        private TextView mColor, mName;
    }
}

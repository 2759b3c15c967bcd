/*
 * Shows AllBean prices as a grid of single-text cells, each price prefixed with a full-width yuan
 * sign. getView reuses recycled cells through a ViewHolder in the view tag and rewrites the price
 * text on every bind. setselecter stores a position and triggers a rebind of the visible cells.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.AllBean;

import java.util.List;

public class GridViewRechargedsAdapter extends BaseAdapter {
    private List<AllBean> mList;
    private LayoutInflater mInflater;
    private static final int firstItem = 0;
    private int numbertype = 20;
    private boolean isSelect;
    private Context context;

    public GridViewRechargedsAdapter(Context context, List<AllBean> price) {
        this.mList = price;
        this.context = context;

        mInflater = LayoutInflater.from(context);
    }


    /**
     * Saves the position and calls notifyDataSetChanged so the grid redraws its visible cells.
     */
    public void setselecter(int po) {
        numbertype = po;
        notifyDataSetChanged();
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
        // Only a new cell inflates the layout and finds its TextView; a recycled one takes its
        // holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_evaluate_ds, null);
            holder.mPrice = (TextView) view.findViewById(R.id.bt_evaluate_name);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AllBean allBean = mList.get(position);
        String content = allBean.getPrice();
        // The text is always rewritten, so a recycled cell shows the right price. String
        // concatenation turns a null price into the sign followed by "null". Example: price "50"
        // shows as "￥50".
        holder.mPrice.setText("￥"+content);

        return view;
    }

    public boolean isSelect() {
        return isSelect;
    }
    class ViewHolder {
        private TextView mDesc;
        private TextView mPrice;
        private TextView mJyr;
        private LinearLayout mLL;
    }
}

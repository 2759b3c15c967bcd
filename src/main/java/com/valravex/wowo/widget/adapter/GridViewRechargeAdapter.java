/*
 * Lists recharge options as grid cells showing each AllBean's price and detail text, and marks as
 * selected the one cell whose position equals the stored index. setselecter replaces that index
 * and calls notifyDataSetChanged, so the grid rebinds and getView moves the pressed background to
 * the new cell while every other cell gets the white one. The index starts at 20, so with 20 or
 * fewer items no cell is marked until setselecter is called.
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

public class GridViewRechargeAdapter extends BaseAdapter {
    private List<AllBean> mList;
    private LayoutInflater mInflater;
    private static final int firstItem = 0;
    /**
     * The selected position that getView compares against; only one cell can match it at a time.
     */
    private int numbertype = 20;
    private boolean isSelect;
    private Context context;

    public GridViewRechargeAdapter(Context context, List<AllBean> price) {
        this.mList = price;
        this.context = context;

        mInflater = LayoutInflater.from(context);
    }


    /**
     * Stores the new selected position and rebinds the visible cells so the highlight moves.
     * Example: setselecter(2) highlights position 2 and clears the highlight of whichever cell had
     * it.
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
        // Three views are looked up once per inflated cell and kept in the holder for reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_recharge_list, null);
            holder.mPrice = (TextView) view.findViewById(R.id.recharge_list);
            holder.mLL=(LinearLayout)view.findViewById(R.id.ll_game);
            holder.mDesc=(TextView)view.findViewById(R.id.recharge_list_desc);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AllBean allBean = mList.get(position);
        String desc=allBean.getDetail();
        String content = allBean.getPrice();
        // A null detail is replaced by a fixed placeholder, so a recycled cell never keeps the
        // detail text of the item it showed before.
        if (desc==null){
            desc="无";
        }
        holder.mDesc.setText(desc);
        holder.mPrice.setText(content);


        // Both branches set a background because cells are recycled; with only one branch, a cell
        // once highlighted would stay highlighted for the next item it shows.
        if (position == numbertype) {
            holder.mLL.setBackgroundResource(R.drawable.shape_item_press_bg);
        }else{
            holder.mLL.setBackgroundResource(R.drawable.shape_bg_white);
        }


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

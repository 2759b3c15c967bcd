/*
 * Shows at most three ShopBean items, each with an icon loaded by Glide, a price and a title.
 * getCount caps the number of rows, so the list only asks getView for positions 0 to 2. Only the
 * first three beans are ever displayed.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valravex.wowo.R;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.view.view.RoundImageView;

import java.util.List;

public class GoodsTabAdapter extends BaseAdapter {
    private List<ShopBean> mList;
    private LayoutInflater mInflater;
    private Context context;



    public GoodsTabAdapter(Context context, List<ShopBean> lists) {
        this.mList = lists;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // The result is the smaller of the list size and 3. For example, size 5 gives 3, size 2
        // gives 2, and an empty list gives 0.
        int size = mList.size();
        if (size > 0){
            if (size >=3){
                return 3;
            }
            return size;
        }else {
            return 0;
        }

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
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_goods_tab, null);
            viewHolder.mPoto = (RoundImageView) view.findViewById(R.id.iv_shop__pic);
            viewHolder.mTtile = (TextView) view.findViewById(R.id.tv_shop_title);
            viewHolder.mPrice = (TextView) view.findViewById(R.id.tv_shop_price);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // getCount never exceeds the list size, so position is always a valid index here.
        ShopBean bean = mList.get(position);
        String icon = bean.getIcon();
        // Each field is applied only when non-null; a null keeps what the recycled row showed
        // before.
        if (icon !=null){
            Glide.with(context).load(icon).into(viewHolder.mPoto);
        }
        String price = bean.getPrice();
        if (price !=null){
            viewHolder.mPrice.setText(price);
        }
        String title = bean.getTitle();
        if (title != null){
            viewHolder.mTtile.setText(title);
        }


        return view;
    }

    class ViewHolder {
       private RoundImageView mPoto;
        private TextView mPrice, mTtile;
    }
}

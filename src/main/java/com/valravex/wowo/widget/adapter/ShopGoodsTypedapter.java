/*
 * Lists ShopBean entries as item_shop_type rows, each showing only the entry's name in
 * item_shop_type_tx. A row is inflated once, its text view is cached in a ViewHolder set as the
 * view tag, and recycled rows fetch that holder back. The list is kept by reference, so callers
 * change it and then notify the adapter.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.ShopBean;

import java.util.List;

public class ShopGoodsTypedapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ShopBean> mList;
    private Context context;

    public ShopGoodsTypedapter(Context context, List<ShopBean> list) {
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
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_shop_type, null);
            holder.mName =  (TextView) view.findViewById(R.id.item_shop_type_tx);
            view.setTag(holder);
        }else{
            holder =(ViewHolder) convertView.getTag();
            view =  convertView;
        }
        ShopBean shopBean = mList.get(position);
        String name = shopBean.getName();
        // The name is written only when it is non-null.
        if(name!=null){
            holder.mName.setText(name);
        }
        return view;
    }

    class ViewHolder {
        private TextView mName;
        private ImageView mPoho;
    }
}

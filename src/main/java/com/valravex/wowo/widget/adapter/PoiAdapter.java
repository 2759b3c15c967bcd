/*
 * Lists PoiBean places in item_select_address rows, showing each title, an address built from the
 * city, ad and snippet text, and a check icon for the selected entry. Entries flagged as the
 * location hide the address line.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.PoiBean;

import java.util.List;

public class PoiAdapter extends BaseAdapter {
    Context context;
    List<PoiBean> data;
    public PoiAdapter(Context context,List<PoiBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so nothing from an
        // earlier item carries over.
        convertView = View.inflate(context, R.layout.item_select_address,null);
        TextView tv_title = ViewHolder.get(convertView, R.id.tv_title);
        TextView tv_address = ViewHolder.get(convertView, R.id.tv_address);
        ImageView iv_checked = ViewHolder.get(convertView, R.id.iv_checked);

        PoiBean poiBean = data.get(position);
        if (poiBean.isSelected()){
            iv_checked.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for the address
            // below.
            iv_checked.setVisibility(View.INVISIBLE);
        }
        if (poiBean.isLoc()){
            tv_address.setVisibility(View.GONE);
        }else {
            tv_address.setVisibility(View.VISIBLE);
        }
        tv_title.setText(poiBean.getTitleName());
        // The three parts are joined with no separator, e.g. "A", "B" and "C" give "ABC".
        tv_address.setText(poiBean.getCityName()+poiBean.getAd()+poiBean.getSnippet());
        return convertView;
    }
}

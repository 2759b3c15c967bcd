/*
 * Shows a single-choice list of order reasons. Each OrderDetailsXRBean.ListBean row gets its name
 * text and a circle icon that is blue for the checked position and grey for all others. The
 * checked index is set from outside through setChecked and starts at -1, which matches no row, so
 * nothing is highlighted at first.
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
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.view.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class OrderCauseAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    private List<OrderDetailsXRBean.ListBean> mList;
    private List<String> userdata = new ArrayList<>();
    private UserPicAdapter adapter;
    private int checked =-1;
    /**
     * Only stores the index; the caller must then call notifyDataSetChanged for the icons to
     * redraw. For example, setChecked(2) followed by a notify turns row 2 blue and the previously
     * checked row grey.
     */
    public void setChecked(int checked){
        this.checked = checked;
    }
    public OrderCauseAdapter(Context context, List<OrderDetailsXRBean.ListBean> list) {
        this.context = context;
        this.mList = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_order_cause, null);
            holder.mDesc = (ImageView) view.findViewById(R.id.rb_desc);
            holder.mTv = (TextView) view.findViewById(R.id.tv_desc);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
            view =convertView;
        }

        OrderDetailsXRBean.ListBean listBean = mList.get(position);
        String nameX = listBean.getNameX();
        // The name text is written only when it is non-null.
        if (nameX!=null){
            holder.mTv.setText(nameX);
        }
        // Both branches set an image, so a recycled row does not keep the previous row's
        // highlight.
        if (checked==position){
            holder.mDesc.setImageResource(R.drawable.icon_check_box_circle_blue);
        }else {
            holder.mDesc.setImageResource(R.drawable.icon_check_box_circle_gray);
        }
        return view;
    }

    class ViewHolder {
        private ImageView mDesc;
        private TextView mTv;
        private HorizontalListView listView;
    }
}

/*
 * Shows a list of service items, each with a name, a "¥"-prefixed price and a checkbox. The
 * checkbox state is stored on the item itself as the string isok, "1" for checked and "0" for not.
 * getView binds the checkbox from isok and installs a click listener that writes the new state
 * back to the same bean. As a result, the list passed to the constructor holds the current
 * selection. Rows are disabled as list items, so only the checkbox reacts to taps.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.HeadlineBean;
import com.valravex.wowo.view.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车适配
 */

public class CarPriceAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context context;
    private List<HeadlineBean.ServiceBean> mList; 


    private UserPicAdapter adapter;
    private List<String> userdata = new ArrayList<>();

    private int checked = -1;

    public void setChecked(int checked) {
        this.checked = checked;
    }




    /**
     * The list is held by reference, so the checkbox listener's writes and any caller changes to
     * the beans show up on the next getView.
     */
    public CarPriceAdapter(Context context, List<HeadlineBean.ServiceBean> mList) {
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
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_order_car_price, null);
            viewHolder.mDesc = (CheckBox) convertView.findViewById(R.id.rb_desc);
            viewHolder.mTv = (TextView) convertView.findViewById(R.id.tv_car_name);
            viewHolder.mPrice = (TextView) convertView.findViewById(R.id.tv_car_price);
            viewHolder.mRl = (RelativeLayout) convertView.findViewById(R.id.rl_car_price);
            convertView.setTag(viewHolder);


        } else {
            viewHolder = (ViewHolder) convertView.getTag();


        }
        final HeadlineBean.ServiceBean bean = mList.get(position);


        //服务项的名字
        if (bean.getName() != null) {

            // Name and price are written only when non-null, so a null field leaves whatever text
            // the recycled row last showed.
            viewHolder.mTv.setText(bean.getName());
        }

        //服务项的金额
        if (bean.getPrice() != null) {

            // Example: a price of "30" is shown as "¥30".
            viewHolder.mPrice.setText("¥" + bean.getPrice());
        }

        //选中的点
        viewHolder.mDesc.setChecked("1".equals(bean.getIsok()));
        // The checkbox is set from isok on every bind: "1" checks it and any other value,
        // including null, clears it. Rebinding this way keeps a recycled row from showing another
        // item's state. The final copy of the holder lets the anonymous listener reach the
        // checkbox.
        final ViewHolder viewHolder1 = viewHolder;
        // The listener is replaced on each bind, so a recycled checkbox writes to the bean now at
        // this position. By the time onClick runs the CheckBox has already toggled itself, so
        // isChecked gives the new state. setChecked above does not fire this click listener.
        viewHolder.mDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (viewHolder1.mDesc.isChecked()) {
                    bean.setIsok("1");
                } else {
                    bean.setIsok("0");
                }

            }
        });

        return convertView;
    }

    class ViewHolder {
        private TextView mTv;
        private CheckBox mDesc;
        private RelativeLayout mRl;
        private HorizontalListView listView;
        private TextView mPrice;
    }

    /**
     * Returning false here and in areAllItemsEnabled makes the list treat every row as
     * non-clickable, so no item clicks are delivered. The checkbox still handles its own clicks.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }


}

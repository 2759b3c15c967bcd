/*
 * Lists coupons, showing each AllBean's amount with "元", its code after "编号", its name, and its
 * start and end times. Rows can be enabled or disabled as a group. disableAllItemChoser and
 * enableItemChoser flip one flag, which isEnabled returns for every position, and then refresh the
 * list so the change takes effect.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.AllBean;

import java.util.List;

/**
 * 优惠劵
 */

public class DiscountCouponAdapter extends BaseAdapter {
    private List<AllBean> mList;
    private LayoutInflater mInflater;
    private Context context;


    public DiscountCouponAdapter(Context context, List<AllBean> lists) {
        this.mList = lists;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_discountcoupon, null);
            viewHolder.mSTime = (TextView) view.findViewById(R.id.tv_item_discountcoupon_s_time);
            viewHolder.mDTime = (TextView) view.findViewById(R.id.tv_item_discountcoupon_d_time);
            viewHolder.mName = (TextView) view.findViewById(R.id.tv_item_discountcoupon_name);
            viewHolder.mPice = (TextView) view.findViewById(R.id.tv_item_discountcoupon_price);
            viewHolder.mCdk = (TextView) view.findViewById(R.id.tv_item_discountcoupon_cdk);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        final AllBean bean = mList.get(position);
        if (bean.getMoney() != null) {
            // Example: money "50" is shown as "50元". Amount, code and name are written only when
            // non-null, so a null leaves the recycled row's previous text in place.
            viewHolder.mPice.setText(bean.getMoney() + "元");
        }
        if (bean.getCdk() != null) {
            viewHolder.mCdk.setText("编号  " + bean.getCdk());
        }
        if (bean.getName() != null) {
            viewHolder.mName.setText(bean.getName());
        }
        // Both times are written whenever s_time is present, even if d_time is null. When s_time
        // is null both fields are cleared, so a recycled row never shows dates from an earlier
        // coupon.
        String s_time = bean.getS_time();
        String e_time = bean.getD_time();
        if (s_time != null) {
            viewHolder.mSTime.setText(s_time);
            viewHolder.mDTime.setText(e_time);
        } else {
            viewHolder.mSTime.setText(null);
            viewHolder.mDTime.setText(null);
        }

        return view;
    }

    class ViewHolder {
        private TextView mPice, mCdk, mDTime, mSTime, mName;
    }

    /**
     * One flag for all rows, read through isEnabled each time the list asks, so it changes
     * clickability for every row at once.
     */
    private boolean isAllItemEnable = true;

    public boolean areAllItemsEnabled(boolean enabled) {
        return enabled;
    }

    @Override
    public boolean isEnabled(int position) {
        return isAllItemEnable;
    }

    /**
     * notifyDataSetChanged makes the list redraw and query isEnabled again, which is needed for
     * rows already on screen to pick up the new state.
     */
    public void disableAllItemChoser() {
        isAllItemEnable = false;
        notifyDataSetChanged();
    }

    public void enableItemChoser() {
        isAllItemEnable = true;
        notifyDataSetChanged();
    }
}

/*
 * Renders OrderBean orders as item_car_order rows and hands the two action buttons back to the
 * caller through StatusListener. getView labels the order type, shows the status name and uses the
 * status id to pick which action buttons appear and their text. It then fills in the price,
 * discount, quantity, total and car id. The total line first shows the paid sum and is replaced by
 * price times quantity when both parse as numbers. Pay-button taps call onClick and cancel-button
 * taps call onCelan, both with the row position and only when a listener was supplied.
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
import com.valravex.wowo.bean.OrderBean;
import com.valravex.wowo.view.utils.DoubleUtil;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<OrderBean> mList;
    private Context context;
    /**
     * May be null; both click handlers check it before calling, so a null listener makes the
     * buttons do nothing.
     */
    private StatusListener mStatuslistner;

    public OrderAdapter(Context context, List<OrderBean> list, StatusListener statuslistner) {
        this.mList = list;
        this.context = context;
        this.mStatuslistner=statuslistner;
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
        // A new row is inflated with no parent, its fourteen lookups are cached in the holder, and
        // the holder is stored as the tag that recycled rows read back.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_car_order, null);
            // mYY and mOrderType are looked up from the same id, order_type, so both fields refer
            // to one TextView.
            holder.mYY =  (TextView) view.findViewById(R.id.order_type);
            holder.mPoho = (ImageView) view.findViewById(R.id.iv_item_order_poho);
            holder.mCarId = (TextView) view.findViewById(R.id.tv_item_my_car_id);
            holder.mTitle = (TextView) view.findViewById(R.id.tv_item_order_title);
            holder.mOrder_status = (TextView) view.findViewById(R.id.tv_order_item_order_status);
            holder.mPay_status = (TextView) view.findViewById(R.id.tv_ok_item_order_pay);
            holder.mShipping_status = (TextView) view.findViewById(R.id.tv_order_item_shopiing_type);
            holder.mOrder_youhui = (TextView) view.findViewById(R.id.tv_order_item_order_youhui);
            holder.mQuantity = (TextView) view.findViewById(R.id.tv_item_order_number);
            holder.mOrder_price = (TextView) view.findViewById(R.id.tv_order_item_order_price);
            holder.mPrice = (TextView) view.findViewById(R.id.tv_item_order_price);
            holder.mCelan = (TextView) view.findViewById(R.id.tv_ok_item_order_clean);
            holder.mCarType = (TextView) view.findViewById(R.id.tv_item_order_type);
            holder.mOrderType = (TextView) view.findViewById(R.id.order_type);
            view.setTag(holder);
        }else{
            holder =(ViewHolder) convertView.getTag();
            view =  convertView;
        }

        final OrderBean orderBean = mList.get(position);
        String order_type = orderBean.getOrder_type();
        // Order type "1" is labelled as an appointment order, and anything else as a regular
        // order.
        if (order_type.equals("1")){
            holder.mOrderType.setText("预约订单");
        }else{
            holder.mOrderType.setText("普通订单");
        }
        // tab_type is consulted only in the status "10" branch below.
        String status_id = orderBean.getStatus_id();
        String tab_type = orderBean.getTab_type();
        String order_status_name = orderBean.getStatus_name();
        // The status name text is set independently of the status id, which only controls the
        // buttons.
        if(order_status_name!=null){
            holder.mOrder_status.setText(order_status_name);
        }
        // Status "5" shows pay and cancel, "9" accept only, "6" cancel only, "10" review only when
        // tab_type is "0"; "10" with another tab, like any other status, shows neither button.
        // A null status changes nothing.
        if (status_id != null) {
            if (status_id.equals("5")) {
                holder.mCelan.setVisibility(View.VISIBLE);
                holder.mPay_status.setVisibility(View.VISIBLE);
                holder.mPay_status.setText("去付款");
            } else if(status_id.equals("9")){
                holder.mPay_status.setText("去验收");
                holder.mPay_status.setVisibility(View.VISIBLE);
                holder.mCelan.setVisibility(View.GONE);
            }else if(status_id.equals("6")){
                holder.mCelan.setVisibility(View.VISIBLE);
                holder.mPay_status.setVisibility(View.GONE);
            }else if (status_id.equals("10") && tab_type.equals("0")){
                holder.mPay_status.setText("去评价");
                holder.mPay_status.setVisibility(View.VISIBLE);
                holder.mCelan.setVisibility(View.GONE);
            }else{
                holder.mPay_status.setVisibility(View.GONE);
                holder.mCelan.setVisibility(View.GONE);
            }
        }
        // The order sum is written to mOrder_price first; a non-null order price below replaces it
        // with the price prefixed by ¥, e.g. "88" becomes "¥88".
        String order_price2 = orderBean.getOrder_sum();
        if(order_price2!=null){
            holder.mOrder_price.setText(order_price2);
        }
        String car_name = orderBean.getCar_name();
        if(car_name!=null){
            holder.mTitle.setText(car_name);
        }
        String youhui = orderBean.getOrder_youhui();
        if(youhui!=null){
            holder.mOrder_youhui.setText(youhui);
        }
        String order_price = orderBean.getOrder_price();
        if(order_price!=null){
            holder.mOrder_price.setText("¥"+order_price);
        }
        // The paid sum is overwritten below whenever quantity and a numeric price are present.
        String pay_sum = orderBean.getPay_sum();//实付
        // The label text fixes the item count at one; only the amount after ¥ varies.
        if(pay_sum!=null){
            holder.mPrice.setText("共1件商品 合计:¥"+pay_sum);
        }
        String quantity = orderBean.getQuantity();
        if(quantity!=null){
            // The quantity is shown with an x prefix, e.g. "2" as "x2".
            holder.mQuantity.setText("x"+quantity);
            // The total is price times quantity, e.g. 12.5 and "2" give "25.0". Without a price, or
            // with a non-numeric value, the paid sum above stays.
            try {
                double mul = DoubleUtil.mul(Double.parseDouble(order_price), Double.parseDouble(quantity));
                String valueOf = String.valueOf(mul);
                holder.mPrice.setText("共1件商品 合计:¥"+valueOf);
            } catch (NullPointerException | NumberFormatException e) {
            }
        }
        // Both button listeners are replaced on every bind so the position they report belongs to
        // the item now in this row.
        holder.mPay_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mStatuslistner!=null)
                    mStatuslistner.onClick(position);
            }
        });
        holder.mCelan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mStatuslistner!=null)
                    mStatuslistner.onCelan(position);
            }
        });
        String my_car_id = orderBean.getMy_car_id();
        if(my_car_id!=null){
            holder.mCarId.setText(my_car_id);
        }
        return view;
    }
    /**
     * Callback for the row buttons: onClick receives the position when the pay, accept or review
     * button is tapped, and onCelan when the cancel button is tapped.
     */
    public interface StatusListener{
        void onClick(int  position);
        void onCelan(int position);
    }
    /**
     * Caches the row's child views so recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        private TextView mCarId,mOrderType;
        private ImageView mPoho;
        private TextView mTitle,mYY;
        private TextView mOrder_status;
        private TextView mPay_status;
        private TextView mShipping_status;
        private TextView mOrder_youhui;
        private TextView mQuantity;
        private TextView mOrder_price;
        private TextView mPrice;
        private TextView mCelan;
        private TextView mCarType;

    }
}

/*
 * Binds a buyer's orders, given as ShopingBean items, to list rows: shop name, product thumbnail,
 * title, status text, specification, discount, quantity, prices, a group-buy badge and an avatar
 * strip of group members. The order's status id decides which of two action buttons appear and
 * what they say. Taps on them go back through StatusListener, mPay_status to onClick and mClean to
 * onCelan, each with the row's position. The avatar strip is filled from mDatas, one list shared
 * by all rows and refilled on every bind. Rows are recycled through a ViewHolder kept as the row's
 * tag.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.discussionavatarview.DiscussionAvatarView;
import com.squareup.picasso.Picasso;
import com.valravex.wowo.R;
import com.valravex.wowo.bean.ShopingBean;

import java.util.ArrayList;
import java.util.List;

public class ShoppingOrderAdapter extends BaseAdapter {
    private List<ShopingBean> mList;
    private LayoutInflater mInflater;
    private StatusListener mStatuslistner;
    private Context context;
    /**
     * Scratch list reused by getView: it is cleared and refilled with the current order's group
     * before being handed to the avatar view.
     */
    private ArrayList<String> mDatas = new ArrayList<>();

    public ShoppingOrderAdapter(Context context, List<ShopingBean> mList, StatusListener mStatuslistner){
        this.mList = mList;
        this.context = context;
        this.mStatuslistner = mStatuslistner;
        this.mInflater = LayoutInflater.from(context);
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_shop_order, null);
            // Fifteen views are looked up once per inflated row; recycled rows get them back from
            // the tag.
            holder.mPoho = (ImageView) convertView.findViewById(R.id.iv_item_order_poho);
            holder.mIconpt= (ImageView) convertView.findViewById(R.id.iv_icon_sd);

            holder.mTitle= (TextView) convertView.findViewById(R.id.tv_item_order_title);
            holder.mOrder_status=(TextView) convertView.findViewById(R.id.tv_order_item_order_status);
            holder.mPay_status=(TextView) convertView.findViewById(R.id.tv_ok_item_order_pay);
            holder.mShipping_status=(TextView) convertView.findViewById(R.id.tv_order_item_shopiing_type);
            holder.mOrder_youhui=(TextView) convertView.findViewById(R.id.tv_order_item_order_youhui);
            holder.mQuantity=(TextView) convertView.findViewById(R.id.tv_item_order_number);
            holder.mOrder_price=(TextView) convertView.findViewById(R.id.tv_order_item_order_price);
            holder.mPrice=(TextView) convertView.findViewById(R.id.tv_item_order_price);
            holder.mShopIcon= (ImageView) convertView.findViewById(R.id.tv_shop_icon);
            holder.mShopName=(TextView) convertView.findViewById(R.id.tv_shop_name);
            holder.mClean= (TextView) convertView.findViewById(R.id.tv_ok_item_order_clean);
            holder.mDview= (DiscussionAvatarView) convertView.findViewById(R.id.daview);
            holder.mSpce=(TextView) convertView.findViewById(R.id.tv_tiem_order_spce);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopingBean shopingBean = mList.get(position);

        String sname=shopingBean.getName();
        if (sname!=null){
            holder.mShopName.setText(sname);
        }
        String sd=shopingBean.getThumb();
        // The thumbnail is skipped when empty as well as when null, and it is loaded with Picasso
        // rather than Glide.
        if (sd!=null && !"".equals(sd)){
            Picasso.with(context).load(sd).into(holder.mPoho);
        }
        String title=shopingBean.getTitle();
        if (title!=null){
          holder.mTitle.setText(title);
        }
        String sts=shopingBean.getStatus_name();
        if (sts!=null){
            holder.mOrder_status.setText(sts);
        }
        String spce=shopingBean.getSpec();
        if (spce!=null){
            holder.mSpce.setText(spce);
        }
        String yh=shopingBean.getOrder_youhui();
        if (yh!=null){
            holder.mOrder_youhui.setText(yh);
        }
        String number=shopingBean.getNumber();
        if (number!=null){
            holder.mQuantity.setText("x"+number);
        }
        String spn=null;
        String pn=null;

        spn=shopingBean.getPay_sum();
        pn=shopingBean.getPrice();
        // Both price lines depend only on pay_sum being present. mOrder_price then shows the unit
        // price, and mPrice shows a summary with the count and the total; number "2" and pay_sum
        // "59.8" give "共2件商品 合计:¥59.8".
        if (spn!=null){
            holder.mOrder_price.setText("¥"+pn);//单价
            holder.mPrice.setText("共"+number+"件商品 合计:¥"+spn);
        }

        String status_id=shopingBean.getStatus_id();

        // Status "7" shows both buttons, as confirm-receipt and view-logistics, and "5" shows them
        // as pay and cancel. Status "6" shows only the remind-shipping button and makes mClean
        // INVISIBLE, so it still takes its space. Any other status hides both with GONE. The id is
        // compared by calling equals on it, so a null status id throws.
        if (status_id.equals("7")){
            holder.mPay_status.setText("确认收货");
            holder.mClean.setVisibility(View.VISIBLE);
            holder.mClean.setText("查看物流");
            holder.mPay_status.setVisibility(View.VISIBLE);
        }else if (status_id.equals("5")){
            holder.mPay_status.setText("去付款");
            holder.mClean.setText("取消订单");
            holder.mPay_status.setVisibility(View.VISIBLE);
            holder.mClean.setVisibility(View.VISIBLE);
        }else if (status_id.equals("6")){
            holder.mPay_status.setVisibility(View.VISIBLE);
            holder.mPay_status.setText("提醒发货");
            holder.mClean.setVisibility(View.INVISIBLE);
        }else {
            holder.mPay_status.setVisibility(View.GONE);
            holder.mClean.setVisibility(View.GONE);
        }
        String type=shopingBean.getType();


        // A type of "2" shows the badge icon; as with the status, a null type throws on equals.
        if (type.equals("2")){
            holder.mIconpt.setVisibility(View.VISIBLE);
        }

        // Both listeners are set again on every bind, so the captured position matches the order
        // now in the row; with a null listener, taps do nothing.
        holder.mClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStatuslistner != null) {
                    mStatuslistner.onCelan(position);
                }
            }
        });

        holder.mPay_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mStatuslistner != null) {
                    mStatuslistner.onClick(position);
                }
            }
        });
        mDatas.clear();
        List<String> group=null;
        group=shopingBean.getUser_group();
        // The avatar view shows only for an order with a group; a reused row hides it otherwise.
        if (group!=null){
            // The group's entries go into the shared list, which is then passed to initDatas.
            mDatas.addAll(group);
            holder.mDview.initDatas(mDatas);

            holder.mDview.isShown();
            holder.mDview.setVisibility(View.VISIBLE);
        } else {
            holder.mDview.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        private ImageView mPoho;

        private ImageView mIconpt;

        private ImageView mShopIcon;

        private TextView mTitle;

        private TextView mOrder_status;

        private TextView mPay_status;

        private TextView mShipping_status;

        private TextView mQuantity;

        private TextView mOrder_price;

        private TextView mShopName;

        private TextView mClean;

        private TextView mPrice;

        private TextView mOrder_youhui;

        private TextView mSpce;

        private DiscussionAvatarView mDview;

    }


    /**
     * Row action callbacks: onClick is for the mPay_status button and onCelan for the mClean
     * button, whatever label the status gave them.
     */
    public interface StatusListener {
        /**
         * @param position 点击地位置
         */
        void onClick(int position);
        /**
         * @param position 点击地位置
         */
        void onCelan(int position);
    }
}

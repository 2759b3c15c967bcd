/*
 * Builds the rows of an order-confirmation list from ShopBean items: product and shop pictures and
 * names, money, quantity, specification, a discount line and a total. Besides displaying data,
 * getView writes back into the bean, copying any remark text the row holds through setRemark.
 * Tapping a row's discount area opens DiscountCouponActivity with that row's position, which needs
 * the adapter's context to be an Activity. Each row's eleven views are cached in a MyHolder kept
 * as the row's tag.
 */
package com.valravex.wowo.widget.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valravex.wowo.R;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.ui.activity.my.DiscountCouponActivity;

import java.util.List;

public class ShopOrderAdapter extends BaseAdapter {

    private Context context;
    private String yid, yid_moeny;
    //存放数据
    private List<ShopBean> dataList;
    private int positon;

    public ShopOrderAdapter(Context context, List<ShopBean> mDatas) {
        this.dataList = mDatas;
        this.context = context;
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyHolder holder = null;
        if (convertView == null) {
            holder = new MyHolder();

            // The inflater comes from the parent's context here, while Glide and the coupon screen
            // use the context given to the constructor.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_order_list, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_shop_order_title);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_shop_order_price);
            holder.tvNmuber = (TextView) convertView.findViewById(R.id.tv_shop_order_number);
            holder.mPoho = (ImageView) convertView.findViewById(R.id.iv_shop_order_pic);
            holder.tvShop = (TextView) convertView.findViewById(R.id.tv_shop_name);
            holder.shopIcon = (ImageView) convertView.findViewById(R.id.tv_shop_icon);
            holder.lldiscoun = (LinearLayout) convertView.findViewById(R.id.ll_shop_order_item_discount);
            holder.discounmoeny = (TextView) convertView.findViewById(R.id.tv_shop_order_discounts_moeny);
            holder.allmoeny = (TextView) convertView.findViewById(R.id.tv_shop_order_all_moeny);
            holder.mRemark = (TextView) convertView.findViewById(R.id.tv_shop_order_remark);
            holder.mSpec = (TextView) convertView.findViewById(R.id.tv_shop_order_spec);

            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        ShopBean shopBean = dataList.get(position);

        // The product picture comes from getSicon and the shop logo from getDicon, and each is
        // loaded only when non-null.
        String poho = shopBean.getSicon();
        if (poho != null) {
            Glide.with(context).load(poho).into(holder.mPoho);

        }
        String title = shopBean.getTitle();
        if (title != null) {
            holder.tvName.setText(title);
        }
        String dname = shopBean.getDname();
        if (dname != null) {
            holder.tvShop.setText(dname);
        }

        String dicon = shopBean.getDicon();
        if (dicon != null) {
            Glide.with(context).load(dicon).into(holder.shopIcon);
        }
        String money = shopBean.getMoney();
        if (money != null) {
            holder.tvMoney.setText("¥" + money);
        }

        // The quantity is a primitive int, so it is always shown; 3 shows as "x3".
        int number = shopBean.getNumber();

        holder.tvNmuber.setText("x" + number);

        // Reads the remark from the row's own view and copies it into the bean when non-blank; a
        // row reused for another item has its remark field cleared first.
        if (holder.mRemark.getTag() != shopBean) {
            holder.mRemark.setText("");
            holder.mRemark.setTag(shopBean);
        }
        String remark = holder.mRemark.getText().toString().trim();
        if (!remark.isEmpty()) {
            shopBean.setRemark(remark);
        }

        // Both strings go through Double.parseDouble: a non-numeric money, or a
        // non-numeric discount, throws here.
        String mDiscount = shopBean.getDiscount_moeny();
        // The discount shown is capped at the item's money. With money "30" and discount "50" the
        // line ends "-30"; with discount "10" it ends "-10". When money is null, the discount is
        // shown as it is.
        if (mDiscount != null) {
            if (money != null && Double.parseDouble(mDiscount) >= Double.parseDouble(money)) {
                holder.discounmoeny.setText("(每张优惠券仅可使用一次)-"+money);

            }else {
                holder.discounmoeny.setText("(每张优惠券仅可使用一次)-"+mDiscount);
            }
        }

        String d = shopBean.getSpec();
        if (d != null) {
            holder.mSpec.setText(d);
        }

        // The total line shows the bean's money unchanged, with no currency sign and no discount
        // subtracted.
        holder.allmoeny.setText(shopBean.getMoney());

        // The listener is rebuilt on each bind, so its captured position is the row's current one.
        // The cast to Activity fails if the adapter was built with another kind of Context.
        holder.lldiscoun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DiscountCouponActivity.startAction((Activity) context, false, position, "");
            }
        });
        return convertView;
    }

    /**
     * Caches the row's views so recycled rows skip the lookups; mRemark also carries as its tag
     * the bean it was last bound to.
     */
    class MyHolder {
        private ImageView mPoho;

        private TextView tvName;

        private TextView tvMoney;

        private TextView tvNmuber;

        private TextView tvShop;

        private TextView mRemark;

        private TextView mSpec;

        private LinearLayout lldiscoun;

        private TextView discounmoeny;

        private TextView allmoeny;

        private ImageView shopIcon;

    }
}

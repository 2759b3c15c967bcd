/*
 * Lists orders, showing each OrderBean's shop name, shop image, title, the points spent with their
 * kind, and the total paid. Every value comes straight from the bean and is written only when
 * non-null. A null field therefore leaves the recycled row's earlier content for that view.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valravex.wowo.R;
import com.valravex.wowo.bean.OrderBean;

import java.util.List;

public class ExpenseCalenadrAdapter extends BaseAdapter {
    private List<OrderBean> mList;
    private LayoutInflater mInflater;
    private Context context;

    public ExpenseCalenadrAdapter(Context context, List<OrderBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_expense_calendar, null);
            viewHolder.mName = (TextView) view.findViewById(R.id.tv_expense_celendar_store_name);
            viewHolder.mPic = (ImageView) view.findViewById(R.id.iv_item_order_poho);
            viewHolder.mTtile = (TextView) view.findViewById(R.id.tv_item_order_title);
            viewHolder.scory_type = (TextView) view.findViewById(R.id.tv_expense_score_pay);
            viewHolder.pay_sum = (TextView) view.findViewById(R.id.tv_expense_all_moeny);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // The position comes from the list, so getCount and this lookup agree on the range.
        OrderBean bean = mList.get(position);

        String dname = bean.getDname();//商铺的名字
        if (dname != null) {
            viewHolder.mName.setText(dname);
        }

        String thumb = bean.getThumb();//商铺的图片
        if (thumb != null) {
            // Glide loads the shop image asynchronously into the cached ImageView.
            Glide.with(context).load(thumb).into(viewHolder.mPic);
        }

        String title = bean.getTitle();//商铺的标题
        if (title != null) {
            viewHolder.mTtile.setText(title);
        }

        // Example: score_sum "20" with score_pay "1" gives "消费洗车积分20", and with "0" it gives
        // "消费钻石积分20". When score_sum is null the score line is not touched at all.
        String score_sum = bean.getScore_sum();
        String score_pay = bean.getScore_pay();

        // A null score_pay is shown as member points. "0" means diamond
        // points, "1" means car-wash points, and any other value means member points.
        if (score_sum!=null){
            if ("0".equals(score_pay)){
                viewHolder.scory_type.setText("消费钻石积分" + score_sum);
            }else if ("1".equals(score_pay)){
                viewHolder.scory_type.setText("消费洗车积分" + score_sum);
            }else {
                viewHolder.scory_type.setText("消费会员积分" + score_sum);
            }
        }


        String pay_sum = bean.getPay_sum();
        if (pay_sum != null) {
            // Example: pay_sum "88.00" is shown as "合计:￥88.00".
            viewHolder.pay_sum.setText("合计:￥" + pay_sum);
        }


        return view;
    }


    /**
     * Holds the views found once per inflated row; it is stored with setTag and fetched with
     * getTag when the row is recycled.
     */
    class ViewHolder {
        private ImageView mPic;
        private TextView mName, mPrice, mTtile, scory_type, pay_sum;

    }
}

/*
 * Binds pre-sale or group-buy goods to recycled rows. The one type given at construction decides
 * which kind every row shows. Price, original price and join count are each shown only when
 * present. Empty or missing fields hide their views, and visibility is reset on every bind so
 * recycled rows don't keep stale state.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.PtuanYshouBean;

import java.util.List;

/**
 * Goods of the home pre-sale (type "0") and group-buy (any other type) lists: picture, title,
 * price and the struck-through original price. Pre-sale rows show the price and "立即预订";
 * group-buy rows show the group price, how many have joined and "去拼团".
 */
public class BookAdapter extends BaseAdapter {
    private List<PtuanYshouBean> mList;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Fixed for the adapter's life; the whole list renders as one kind.
     */
    private String type;

    public BookAdapter(Context context, List<PtuanYshouBean> mList, String type) {
        this.context = context;
        this.mList = mList;
        this.type = type;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_book, parent, false);
            holder.mPic = (ImageView) convertView.findViewById(R.id.iv_item_book_pic);
            holder.mTitle = (TextView) convertView.findViewById(R.id.tv_item_book_title);
            holder.mPrice = (TextView) convertView.findViewById(R.id.tv_item_book_price);
            holder.mRaw = (TextView) convertView.findViewById(R.id.tv_item_book_raw);
            holder.mCount = (TextView) convertView.findViewById(R.id.tv_item_book_count);
            holder.mAction = (TextView) convertView.findViewById(R.id.tv_item_book_action);
            // The strike-through flag is added once, when the row is inflated, and recycled rows
            // keep it.
            holder.mRaw.getPaint().setFlags(holder.mRaw.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PtuanYshouBean bean = mList.get(position);
        // Only the exact string "0" means pre-sale; null or any other type renders group-buy rows.
        boolean presale = "0".equals(type);

        UserPicAdapter.showPicture(context, holder.mPic, bean.getIcon());
        holder.mTitle.setText(text(bean.getTitle()));
        // Group-buy rows lead with the group price (sum) when there is one.
        String price = presale || isEmpty(bean.getSum()) ? bean.getPrice() : bean.getSum();
        // A missing price still shows the currency sign alone.
        holder.mPrice.setText("¥" + text(price));
        String raw = bean.getRaw();
        // The original price line is hidden when it is null or empty, so recycled rows don't keep
        // an old value.
        if (!isEmpty(raw)) {
            holder.mRaw.setVisibility(View.VISIBLE);
            holder.mRaw.setText("¥" + raw);
        } else {
            holder.mRaw.setVisibility(View.GONE);
        }
        // Pre-sale rows never show the join count.
        if (presale) {
            holder.mCount.setVisibility(View.GONE);
            holder.mAction.setText("立即预订");
        } else {
            String count = bean.getCount();
            if (!isEmpty(count)) {
                holder.mCount.setVisibility(View.VISIBLE);
                // For example, a count of "12" shows as "12人已拼团".
                holder.mCount.setText(count + "人已拼团");
            } else {
                holder.mCount.setVisibility(View.GONE);
            }
            holder.mAction.setText("去拼团");
        }
        return convertView;
    }

    /**
     * Treats null and "" alike for the optional fields.
     */
    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    class ViewHolder {
        private ImageView mPic;
        private TextView mTitle;
        private TextView mPrice;
        private TextView mRaw;
        private TextView mCount;
        private TextView mAction;
    }
}

/*
 * Binds each bank entry to a row with the bank's name and, when a logo URL is present, its logo
 * loaded by Glide. This adapter sets no click handling, so selection is left to the list that
 * hosts it.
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
import com.valravex.wowo.bean.CardBean;

import java.util.List;

/**
 * Banks to choose from when adding a card: the bank's name, and its logo when the entry has one.
 */
public class BankAdapter extends BaseAdapter {
    /**
     * Held as given rather than copied; the host's later changes to it appear after
     * notifyDataSetChanged.
     */
    private List<CardBean> mList;
    private LayoutInflater mInflater;
    private Context context;

    public BankAdapter(Context context, List<CardBean> mList) {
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
        ViewHolder holder;
        // Recycled rows reuse the holder stored in their tag instead of looking the views up
        // again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_bank, parent, false);
            holder.mLogo = (ImageView) convertView.findViewById(R.id.iv_item_bank_logo);
            holder.mName = (TextView) convertView.findViewById(R.id.tv_item_bank_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CardBean bean = mList.get(position);
        String name = bean.getName();
        // A null name shows as empty text.
        holder.mName.setText(name == null ? "" : name);
        String logo = bean.getBank_img();
        // Visibility is set on both branches because a recycled row may still be hidden, or still
        // show a previous bank's logo.
        if (logo != null && !logo.isEmpty()) {
            holder.mLogo.setVisibility(View.VISIBLE);
            // Glide is bound to the adapter's context, so the load follows that context's
            // lifecycle.
            Glide.with(context).load(logo).into(holder.mLogo);
        } else {
            holder.mLogo.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView mLogo;
        private TextView mName;
    }
}

/*
 * Binds each saved card to a row: the logo goes through UserPicAdapter.showPicture, the name comes
 * from bank_name, and the number is passed through maskCardNumber. The delete text gives the row's
 * position to the host BankCardActivity through onLongClick. It does nothing in any other context.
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
import com.valravex.wowo.bean.CardBean;
import com.valravex.wowo.ui.activity.my.BankCardActivity;

import java.util.List;

/**
 * The user's bank cards: bank logo, bank name and the card number with all but its last four
 * digits hidden. "删除" asks the hosting BankCardActivity to delete the card at that position.
 */
public class BankCardAdapter extends BaseAdapter {
    /**
     * Held as given rather than copied, so changes the host makes appear after
     * notifyDataSetChanged.
     */
    private List<CardBean> mList;
    private LayoutInflater mInflater;
    private Context context;

    public BankCardAdapter(Context context, List<CardBean> mList) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_bank_card, parent, false);
            holder.mLogo = (ImageView) convertView.findViewById(R.id.iv_item_bank_card_logo);
            holder.mName = (TextView) convertView.findViewById(R.id.tv_item_bank_card_name);
            holder.mNumber = (TextView) convertView.findViewById(R.id.tv_item_bank_card_number);
            holder.mDelete = (TextView) convertView.findViewById(R.id.tv_item_bank_card_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CardBean bean = mList.get(position);
        String name = bean.getBank_name();
        holder.mName.setText(name == null ? "" : name);
        // The number comes from id_bank and is masked before display; null becomes empty.
        holder.mNumber.setText(maskCardNumber(bean.getId_bank()));
        UserPicAdapter.showPicture(context, holder.mLogo, bean.getBank_img());
        // The listener is set again on every bind so a recycled row reports its current position.
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof BankCardActivity) {
                    ((BankCardActivity) context).onLongClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * "6222021234567890" gives "**** **** **** 7890"; a number of four digits or fewer is shown
     * as it is.
     */
    static String maskCardNumber(String number) {
        if (number == null) {
            return "";
        }
        // Spaces are removed first, so "6222 0212 3456 7890" masks the same way as the unspaced
        // form.
        String digits = number.replace(" ", "");
        // An empty string also returns empty here.
        if (digits.length() <= 4) {
            return digits;
        }
        // There are always three masked groups whatever the length; for example, a 12-digit number
        // still shows "**** **** **** " plus its last four.
        return "**** **** **** " + digits.substring(digits.length() - 4);
    }

    class ViewHolder {
        private ImageView mLogo;
        private TextView mName;
        private TextView mNumber;
        private TextView mDelete;
    }
}

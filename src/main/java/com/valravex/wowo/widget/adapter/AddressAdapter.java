/*
 * Binds each delivery address to a recycled row and routes the row's three actions back to the
 * hosting screen. Each action gives the row's position to the host activity, through
 * selectPosition, addaddress or onLongClick. The activity keeps the list and decides what the
 * position means.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.AddressBean;
import com.valravex.wowo.ui.activity.my.AddressActivity;

import java.util.List;

/**
 * The user's delivery addresses: name, phone, region + street, and a row of actions. "默认地址"
 * (ticked when defaultX is "1") makes the row the default, "编辑" opens it for editing and "删除"
 * asks to delete it; each action goes to the hosting AddressActivity by position.
 */
public class AddressAdapter extends BaseAdapter {
    /**
     * Held as given rather than copied, so changes the host makes to this list show up after the
     * adapter is notified.
     */
    private List<AddressBean> mList;
    private LayoutInflater mInflater;
    private Context context;

    public AddressAdapter(Context context, List<AddressBean> mList) {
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
        // The row id is just its position, so ids shift when rows are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to recycle; otherwise the holder stored
        // in its tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_address, parent, false);
            holder.mName = (TextView) convertView.findViewById(R.id.tv_item_address_name);
            holder.mPhone = (TextView) convertView.findViewById(R.id.tv_item_address_phone);
            holder.mAddress = (TextView) convertView.findViewById(R.id.tv_item_address_address);
            holder.mDefault = (CheckBox) convertView.findViewById(R.id.cb_item_address_default);
            holder.mEdit = (TextView) convertView.findViewById(R.id.tv_item_address_edit);
            holder.mDelete = (TextView) convertView.findViewById(R.id.tv_item_address_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressBean bean = mList.get(position);
        holder.mName.setText(text(bean.getName()));
        holder.mPhone.setText(text(bean.getPhone()));
        // Region and street are joined with no separator; a null part becomes empty.
        holder.mAddress.setText(text(bean.getArea()) + text(bean.getAddress()));
        // Only the exact string "1" counts as default; null or any other value shows "设为默认".
        boolean isDefault = "1".equals(bean.getDefaultX());
        holder.mDefault.setChecked(isDefault);
        holder.mDefault.setText(isDefault ? "默认地址" : "设为默认");
        // The listeners are set again on every bind, so a recycled row acts on its current
        // position and not the one it was first built for.
        holder.mDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the adapter lives in any other context, the click does nothing.
                if (context instanceof AddressActivity) {
                    ((AddressActivity) context).selectPosition(position);
                }
            }
        });
        holder.mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof AddressActivity) {
                    ((AddressActivity) context).addaddress(position);
                }
            }
        });
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof AddressActivity) {
                    ((AddressActivity) context).onLongClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Turns null into an empty string so that setText and the concatenation never show "null".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    class ViewHolder {
        private TextView mName;
        private TextView mPhone;
        private TextView mAddress;
        private CheckBox mDefault;
        private TextView mEdit;
        private TextView mDelete;
    }
}

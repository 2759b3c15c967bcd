package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.IntegralBean;

import java.util.List;

/**
 * Lists invited users from IntegralBean items, with group id, username and phone in three
 * TextViews per cell. getView reuses recycled cells through a ViewHolder kept in the view tag and
 * fills them from the bean at the requested position.
 */
public class InvitataionCodeAdapter extends BaseAdapter {
    private List<IntegralBean> mList;
    private LayoutInflater mInflater;
    private Context context;

    public InvitataionCodeAdapter(Context context, List<IntegralBean> contentBean) {
        this.mList = contentBean;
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
        View view = convertView;
        final ViewHolder holder;
        // Three views are found once per inflated cell and reused from the holder on later binds.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_invitation_code, null);
            holder.mName = (TextView) view.findViewById(R.id.tv_item_invitataion_name);
            holder.mType = (TextView) view.findViewById(R.id.tv_item_invitataion_type);
            holder.mPhone = (TextView) view.findViewById(R.id.tv_item_invitataion_phone);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        IntegralBean teames = mList.get(position);

        String type = teames.getGroupid();
        // Written without a null check, so a null group id shows as empty text rather than the
        // recycled cell's old value.
        holder.mType.setText(type);
        String name = teames.getUsername();
        // Name and phone are written only when present, so a null value leaves the text the
        // recycled cell showed for its previous item.
        if (name != null) {
            holder.mName.setText(name);

        }

        String phone = teames.getPhone();
        if (phone != null) {
            holder.mPhone.setText(phone);
        }

        return view;
    }

    class ViewHolder {
        TextView mName, mType, mPhone;
        ImageView mPoho;
    }
}

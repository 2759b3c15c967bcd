/*
 * Binds each PtuanYshouBean to an item_user row, reusing recycled rows through a ViewHolder in the
 * row's tag. The avatar goes through UserPicAdapter.showPicture. The "number still needed" line
 * and the closing-time line are each hidden when there is nothing to show. The join button hands
 * the row's position to the hosting BookGoodsPuzzleActivity.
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
import com.valravex.wowo.bean.PtuanYshouBean;
import com.valravex.wowo.ui.activity.shop.BookGoodsPuzzleActivity;
import com.valravex.wowo.view.utils.DateUtil;

import java.util.List;

/**
 * Open groups of a group-buy item: the starter's picture and name, how many people the group
 * still needs, when it closes, and "去参团", which joins that group through the hosting
 * BookGoodsPuzzleActivity (onLongClick with the row's position).
 */
public class UserAdapter extends BaseAdapter {
    /**
     * The caller's list as given; positions passed to the activity index into it.
     */
    private List<PtuanYshouBean> mList;
    private LayoutInflater mInflater;
    private Context context;

    public UserAdapter(Context context, List<PtuanYshouBean> mList) {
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
        // A fresh row is inflated with attachToRoot false and its five views are cached; a
        // recycled row reuses them.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_user, parent, false);
            holder.mAvatar = (ImageView) convertView.findViewById(R.id.iv_item_user_avatar);
            holder.mName = (TextView) convertView.findViewById(R.id.tv_item_user_name);
            holder.mNumber = (TextView) convertView.findViewById(R.id.tv_item_user_number);
            holder.mTime = (TextView) convertView.findViewById(R.id.tv_item_user_time);
            holder.mJoin = (TextView) convertView.findViewById(R.id.tv_item_user_join);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PtuanYshouBean bean = mList.get(position);
        UserPicAdapter.showPicture(context, holder.mAvatar, bean.getAvatar());
        String name = bean.getUsername();
        holder.mName.setText(name == null ? "" : name);
        String number = bean.getNumber();
        // A null or empty number hides the line, so a reused row does not keep another group's
        // count.
        if (number != null && !number.isEmpty()) {
            holder.mNumber.setVisibility(View.VISIBLE);
            // The count is placed inside a fixed message unchanged; it is not parsed or checked.
            holder.mNumber.setText("还差" + number + "人拼成");
        } else {
            holder.mNumber.setVisibility(View.GONE);
        }
        // When DateUtil.Hourmin returns null, the time line is hidden instead of showing "截止
        // null".
        String time = DateUtil.Hourmin(bean.getTime());
        if (time != null) {
            holder.mTime.setVisibility(View.VISIBLE);
            holder.mTime.setText("截止 " + time);
        } else {
            holder.mTime.setVisibility(View.GONE);
        }
        // Each bind replaces the listener with one that captures this row's position, so a
        // recycled row never joins an earlier row's group.
        holder.mJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With any other kind of context the tap does nothing.
                if (context instanceof BookGoodsPuzzleActivity) {
                    ((BookGoodsPuzzleActivity) context).onLongClick(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        private ImageView mAvatar;
        private TextView mName;
        private TextView mNumber;
        private TextView mTime;
        private TextView mJoin;
    }
}

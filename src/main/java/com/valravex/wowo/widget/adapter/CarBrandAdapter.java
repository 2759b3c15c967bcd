package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.BrandBean;

import java.util.List;

/**
 * Car brands sorted A to Z, with a letter header above the first brand of each letter. The
 * sections are the brands' sort letters, so the side bar can jump to a letter through
 * {@link #getPositionForSection(char)}.
 */
public class CarBrandAdapter extends BaseAdapter {
    private List<BrandBean> mList;
    private LayoutInflater mInflater;
    private Context context;

    public CarBrandAdapter(Context context, List<BrandBean> mList) {
        this.context = context;
        this.mList = mList;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Shows the given list (e.g. a filtered one) from now on.
     */
    public void updateListView(List<BrandBean> list) {
        // The given list itself is kept, not a copy. Later changes to it appear on the next
        // notify.
        this.mList = list;
        notifyDataSetChanged();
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
            convertView = mInflater.inflate(R.layout.item_car_brand, parent, false);
            holder.mLetter = (TextView) convertView.findViewById(R.id.tv_item_car_brand_letter);
            holder.mTitle = (TextView) convertView.findViewById(R.id.tv_item_car_brand_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BrandBean bean = mList.get(position);
        // -1 means the brand has no sort letter; such a row never gets a header.
        int section = getSectionForPosition(position);
        // The header shows only on the first brand of its letter.
        if (section != -1 && position == getPositionForSection((char) section)) {
            holder.mLetter.setVisibility(View.VISIBLE);
            holder.mLetter.setText(String.valueOf((char) section));
        } else {
            // GONE rather than INVISIBLE, so a reused row that had a header gives back its space.
            holder.mLetter.setVisibility(View.GONE);
        }
        String title = bean.getTitle();
        holder.mTitle.setText(title == null ? "" : title);
        return convertView;
    }

    /**
     * The upper-case first sort letter of the brand at position, or -1 when it has none.
     */
    public int getSectionForPosition(int position) {
        String letters = mList.get(position).getSortLetters();
        if (letters == null || letters.isEmpty()) {
            return -1;
        }
        // The upper-cased char is returned widened to int. For example, "bmw" gives 'B', which is
        // 66.
        return Character.toUpperCase(letters.charAt(0));
    }

    /**
     * Position of the first brand whose sort letter is section (either case), or -1 if none.
     */
    public int getPositionForSection(char section) {
        char wanted = Character.toUpperCase(section);
        // This scans from the top on every call, and getView calls it for each bound row. A bind
        // can therefore cost up to getCount() lookups.
        for (int i = 0; i < getCount(); i++) {
            // Both sides are upper case, so 'a' and 'A' find the same brand. Only the first match
            // counts, so a letter gets one header even if its brands are not adjacent.
            if (getSectionForPosition(i) == wanted) {
                return i;
            }
        }
        return -1;
    }

    class ViewHolder {
        private TextView mLetter;
        private TextView mTitle;
    }
}

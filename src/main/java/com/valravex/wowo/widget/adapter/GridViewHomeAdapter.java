package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valravex.wowo.R;

import java.util.List;

/**
 * Home category grid: one name per cell. Holds the caller's list, so refilling that list and
 * notifying shows the new names. The add-vehicle screen's model and colour lists are the same
 * over their own row layouts (VehicleTypeAdapter, VehicleColorAdapter).
 */
public class GridViewHomeAdapter extends BaseAdapter {
    private List<String> mList;
    private LayoutInflater mInflater;
    private Context context;
    /** The row layout, and the id of the text view in it that shows the name. */
    private final int layoutId;
    private final int nameId;

    public GridViewHomeAdapter(Context context, List<String> mList) {
        this(context, mList, R.layout.item_home_grid, R.id.tv_home_grid_name);
    }

    /**
     * Subclasses pass their own row layout. That layout must contain a TextView with id nameId, or
     * mName is null and setText throws.
     */
    protected GridViewHomeAdapter(Context context, List<String> mList, int layoutId, int nameId) {
        this.context = context;
        // The caller's list is kept by reference, which lets a refill followed by a notify show
        // the new names.
        this.mList = mList;
        this.layoutId = layoutId;
        this.nameId = nameId;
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
            // Inflating against parent without attaching gives the row the layout params from its
            // XML.
            convertView = mInflater.inflate(layoutId, parent, false);
            holder.mName = (TextView) convertView.findViewById(nameId);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name = mList.get(position);
        // A null name shows as "", so a reused cell drops its old text.
        holder.mName.setText(name == null ? "" : name);
        return convertView;
    }

    class ViewHolder {
        private TextView mName;
    }
}

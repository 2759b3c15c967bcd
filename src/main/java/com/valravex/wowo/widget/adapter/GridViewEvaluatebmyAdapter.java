/*
 * Shows AllBean items as a grid of name cells whose on state (activated) mirrors each item's car
 * flag, and lets a tap switch it. getView reuses recycled cells through a ViewHolder in the view
 * tag, draws the name and state from the bean, and attaches a click listener that flips the cell
 * and writes "1" or "0" back into that bean. The beans belong to the list passed in, so the caller
 * reads the chosen items from that same list.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.AllBean;

import java.util.List;

public class GridViewEvaluatebmyAdapter extends BaseAdapter {
    /**
     * Shared with the caller by reference; every tap changes the car flag of one bean in this
     * list.
     */
    private List<AllBean> mList;
    private LayoutInflater mInflater;
    private static final int firstItem = 0;
    private int numbertype = 20;
    private boolean isSelect;
    private Context context;

    public GridViewEvaluatebmyAdapter(Context context, List<AllBean> list) {
        this.mList = list;
        this.context = context;

        mInflater = LayoutInflater.from(context);
    }


    /**
     * Saves the position and triggers a rebind, so every visible cell is redrawn from its bean's
     * current car flag.
     */
    public void setselecter(int po) {
        numbertype = po;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;
        // A new cell is inflated and its TextView looked up once; later binds of a recycled cell
        // take the holder from the tag set here.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_grid_evaluate, null);
            holder.mName = (TextView) view.findViewById(R.id.bt_evaluate_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Read per bind because a recycled cell can be shown for any position.
        AllBean allBean = mList.get(position);
        String content = allBean.getName();

        // The cell shows the item's own car flag, so a toggled cell keeps its state when it is
        // rebound.
        final boolean selected = "1".equals(allBean.getCarbq());

        holder.mName.setActivated(selected);
        holder.mName.setText(content);
        // A new listener is created per bind, so its flag starts from that car flag.
        holder.mName.setOnClickListener(new View.OnClickListener() {
            int flag = selected ? 1 : 0;
            @Override
            public void onClick(View v) {

                // Toggles on the listener's own copy of the state: from 0 the cell turns on and
                // the bean gets "1", from 1 it turns off and gets "0". Example: an item bound with
                // car flag "0" is switched on by the first tap.
                if (flag==0) {
                    holder.mName.setActivated(true);
                    allBean.setCarbq("1");
                    flag=1;
                }
                else{
                    allBean.setCarbq("0");
                    holder.mName.setActivated(false);
                    flag=0;
                }
            }
        });

        return view;
    }

    public boolean isSelect() {
        return isSelect;
    }
    class ViewHolder {
        private TextView mName;
        private LinearLayout mLL;
    }
}

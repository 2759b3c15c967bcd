/*
 * Shows AllBean items as a grid of name cells that can each be switched on and off, with the on
 * state (activated) taken from the item's tab flag. getView reuses recycled cells through a
 * ViewHolder kept in the view tag. It sets the activated state from the flag and attaches a click
 * listener that flips both the cell and the flag. Because the flag is written into the beans of
 * the list passed to the constructor, the caller's own list holds the current selections.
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

public class GridViewEvaluateAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so taps write tab flags straight into the caller's beans and
     * a notifyDataSetChanged shows any outside change to them.
     */
    private List<AllBean> mList;
    private LayoutInflater mInflater;
    private static final int firstItem = 0;
    private int numbertype = 20;
    private boolean isSelect;
    private Context context;
private StatusListener mStatuslistner;
    public GridViewEvaluateAdapter(Context context, List<AllBean> list) {
        this.mList = list;
        this.context = context;

        mInflater = LayoutInflater.from(context);
    }


    /**
     * Stores the given position and asks the grid to rebind, which redraws every visible cell from
     * its item's current tab flag.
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
        // Ids are just positions, so an item's id changes if the list is reordered or an earlier
        // item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;
        // Only a freshly inflated cell looks its TextView up; a recycled cell gets the same holder
        // back from its tag, so the lookup happens once per cell.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_grid_evaluate, null);
            holder.mName = (TextView) view.findViewById(R.id.bt_evaluate_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The bean is read again on each bind rather than cached in the holder, because a recycled
        // cell may now stand for a different position.
        AllBean allBean = mList.get(position);

        String content = allBean.getName();

        // The cell shows the item's own tab flag, so scrolling a cell out and back keeps an
        // earlier selection for that item.
        final boolean selected = "1".equals(allBean.getTabbq());

        holder.mName.setActivated(selected);
        holder.mName.setText(content);
        // A fresh listener replaces the old one on each bind, so flag starts from that tab flag
        // and always agrees with the cell.
        holder.mName.setOnClickListener(new View.OnClickListener() {
            int flag = selected ? 1 : 0;
            @Override
            public void onClick(View v) {

                // flag 0 means the item is off, so the tap turns the cell on and stores "1";
                // otherwise it stores "0" and turns the cell off. Example: an item bound with tab
                // flag "1" starts at flag 1, so the first tap clears it and a second tap sets it
                // again.
                if (flag==0) {
                    holder.mName.setActivated(true);
                    allBean.setTabbq("1");
                    flag=1;
                }
                else{
                    allBean.setTabbq("0");
                    holder.mName.setActivated(false);
                    flag=0;
                }
            }
        });


        return view;
    }

    public interface StatusListener{
         public void onClick(int position);

    }
    public boolean isSelect() {
        return isSelect;
    }
    class ViewHolder {
        private TextView mName;
        private LinearLayout mLL;
    }
}

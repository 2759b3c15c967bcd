package com.valravex.wowo.widget.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds a row's child views once and caches them in a SparseArray kept as the row's tag, so a
 * reused row skips findViewById.
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The row's tag must be unset or this cache. A row tagged with any other holder makes this
        // cast throw ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            // An id not found in the row is cached as null and looked up again on the next call.
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}

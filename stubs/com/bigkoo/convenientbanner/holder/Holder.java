package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for ConvenientBanner's Holder (not served by any registry): makes one banner page's
 * view, then fills it with that page's data.
 */
public interface Holder<T> {

    /** Makes the page's view. */
    View createView(Context context);

    /** Shows the data of the page at position in the view made by createView. */
    void UpdateUI(Context context, int position, T data);
}

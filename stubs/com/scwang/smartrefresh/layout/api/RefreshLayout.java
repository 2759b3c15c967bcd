package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (not served by any registry):
 * what a refresh layout offers to its listeners and callers.
 */
public interface RefreshLayout {

    /** Sets the view shown above the content while a refresh runs. */
    RefreshLayout setRefreshHeader(View header);

    /** Sets the view shown below the content while a load-more runs. */
    RefreshLayout setRefreshFooter(View footer);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Turns refreshing (pull-down and autoRefresh) on or off. */
    RefreshLayout setEnableRefresh(boolean enabled);

    /** Starts a refresh as if the user had pulled; false when refreshing is off or busy. */
    boolean autoRefresh();

    /** Ends the running refresh after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the running load-more after the given delay in milliseconds. */
    RefreshLayout finishLoadMore(int delayed);
}

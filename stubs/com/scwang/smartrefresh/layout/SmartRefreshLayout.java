package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): a FrameLayout hosting one
 * content child (the child given in the layout XML). Pulling the content down while it is at its
 * top, or calling autoRefresh(), starts a refresh: the header shows above the content and the
 * refresh listener is called. Pulling up while the content is at its bottom starts a load-more the
 * same way with the footer. finishRefresh/finishLoadMore end the state after their delay and hide
 * the header/footer again.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    /** Height of the header and footer, and the pull distance that starts their action. */
    private final int extent;
    private final int touchSlop;

    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;

    private int state = STATE_NONE;
    private int drag = DRAG_NONE;
    private float downY;
    private float offset;

    private final Runnable finishRefreshTask = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_REFRESHING) {
                state = STATE_NONE;
                moveTo(0);
            }
        }
    };

    private final Runnable finishLoadMoreTask = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_LOADING) {
                state = STATE_NONE;
                moveTo(0);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extent = Math.round(60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setRefreshHeader(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, extent, Gravity.TOP));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(View footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, extent, Gravity.BOTTOM));
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting a load-more listener also turns load-more on. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != STATE_NONE) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(finishRefreshTask);
        postDelayed(finishRefreshTask, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        removeCallbacks(finishLoadMoreTask);
        postDelayed(finishLoadMoreTask, Math.max(0, delayed));
        return this;
    }

    private void startRefresh() {
        removeCallbacks(finishRefreshTask);
        state = STATE_REFRESHING;
        moveTo(extent);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            // Nobody ends it: end it on its own, as a pull with no listener would otherwise hang.
            finishRefresh(1000);
        }
    }

    private void startLoadMore() {
        removeCallbacks(finishLoadMoreTask);
        state = STATE_LOADING;
        moveTo(-extent);
        loadMoreListener.onLoadMore(this);
    }

    /** The content child: the first child that is neither the header nor the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /**
     * Shifts the content by the given offset (down when positive) and shows the header or footer
     * in the gap it leaves.
     */
    private void moveTo(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        if (value > 0 && header == null) {
            setRefreshHeader(new WaterDropHeader(getContext()));
        }
        if (value < 0 && footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        if (header != null) {
            header.setVisibility(value > 0 ? VISIBLE : GONE);
            header.setTranslationY(Math.min(0, value - extent));
        }
        if (footer != null) {
            footer.setVisibility(value < 0 ? VISIBLE : GONE);
            footer.setTranslationY(Math.max(0, value + extent));
        }
    }

    private boolean canPullDown() {
        View content = content();
        return enableRefresh && state == STATE_NONE && content != null
                && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = content();
        return enableLoadMore && loadMoreListener != null && state == STATE_NONE
                && content != null && !content.canScrollVertically(1);
    }

    /** Starts a drag when the move is past the touch slop in a direction that can be pulled. */
    private boolean checkStartDrag(float y) {
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            drag = DRAG_DOWN;
        } else if (dy < -touchSlop && canPullUp()) {
            drag = DRAG_UP;
        } else {
            return false;
        }
        downY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return drag != DRAG_NONE || checkStartDrag(ev.getY());
            default:
                return drag != DRAG_NONE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE && !checkStartDrag(ev.getY())) {
                    return true;
                }
                float dy = (ev.getY() - downY) / 2;
                moveTo(drag == DRAG_DOWN ? Math.max(0, dy) : Math.min(0, dy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int ended = drag;
                drag = DRAG_NONE;
                if (ended == DRAG_DOWN && offset >= extent) {
                    startRefresh();
                } else if (ended == DRAG_UP && -offset >= extent) {
                    startLoadMore();
                } else if (state == STATE_NONE) {
                    moveTo(0);
                }
                return true;
            default:
                return true;
        }
    }
}

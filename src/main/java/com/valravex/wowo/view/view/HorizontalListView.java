/*
 * Keeps a scroll position in pixels and turns every scroll into a layout pass. The gesture
 * detector, the Scroller and setSelection only move nextX and call requestLayout. onLayout clamps
 * nextX to 0..maxX, drops rows that leave the view into the recycled queue, adds adapter rows at
 * either end, places the rows end to end from displayOffset, and then makes nextX current. A
 * running fling or smooth scroll goes on by posting a new layout request after each pass. Adapter
 * changes rebuild the rows at the same scroll position.
 */
package com.valravex.wowo.view.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A list that lays its adapter's rows out side by side and scrolls horizontally (drag and
 * fling). Only the rows in view are attached; rows scrolled out are kept for reuse. A tap on a
 * row goes to the item click listener. With a wrap_content height it is as tall as its first
 * row.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /** Adapter position just before the leftmost attached row (-1 at the list start). */
    private int leftViewIndex = -1;
    /** Adapter position after the rightmost attached row. */
    private int rightViewIndex = 0;
    /** Scroll position drawn last, and the one to draw next, in pixels from the list start. */
    private int currentX;
    private int nextX;
    /** Largest scroll position; known once the last row has been laid out. */
    private int maxX = Integer.MAX_VALUE;
    /** Left edge of the leftmost attached row relative to this view's content start (≤ 0). */
    private int displayOffset;
    /**
     * Set by the data observer; the next onLayout rebuilds every row and keeps the scroll
     * position.
     */
    private boolean dataChanged;
    /**
     * Rows removed from view, handed back to the adapter as convertView for rows entering.
     */
    private final Queue<View> recycled = new ArrayDeque<>();
    /**
     * Drives flings and smooth scrolls; onLayout reads its current x.
     */
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final int touchSlop;
    /**
     * Where the current touch went down, to measure how far and which way it has moved.
     */
    private float downX;
    private float downY;
    /**
     * True once the touch counts as a sideways drag; cleared on up or cancel.
     */
    private boolean dragging;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // No rows are touched here; onLayout does the rebuild, so changes that arrive close
            // together lead to one rebuild.
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            // Invalidated data drops every row and goes back to the list start.
            reset();
            requestLayout();
            invalidate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling. Returning true lets the detector go on to report
                // scrolls and flings for this gesture.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, so nextX grows and the rows
                // move left. onLayout clamps the result.
                nextX += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because a leftward fling (negative velocity) must raise
                // x. Until the last row has been laid out, maxX is Integer.MAX_VALUE, and onLayout
                // clamps later.
                scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect hit = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(hit);
                    if (hit.contains((int) e.getX(), (int) e.getY())) {
                        // Children are in adapter order, starting one after leftViewIndex: with
                        // leftViewIndex 3, child 2 is position 6.
                        int position = leftViewIndex + 1 + i;
                        performItemClick(child, position, adapter.getItemId(position));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        reset();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /** Scrolls so that the row at position is the first one in view (as far as the list allows). */
    @Override
    public void setSelection(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        // Row widths come from fresh, measured adapter views for positions 0 to position - 1,
        // summed to the left edge of the target row. onLayout clamps the result to maxX.
        int x = 0;
        for (int i = 0; i < position; i++) {
            View row = adapter.getView(i, null, this);
            measureRow(row);
            x += row.getMeasuredWidth();
        }
        scrollToX(x);
    }

    /** Scrolls smoothly to x pixels from the list start. */
    public void scrollToX(int x) {
        // Starts from nextX, not currentX, so a scroll still pending is taken into account.
        scroller.startScroll(nextX, 0, x - nextX, 0);
        requestLayout();
    }

    private void reset() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        scroller.forceFinished(true);
        // Queued rows are dropped so that none is reused after an adapter change.
        recycled.clear();
        // The InLayout variant because reset also runs inside onLayout, where a new layout request
        // is not wanted.
        removeAllViewsInLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
            // wrap_content: as tall as the first row.
            View first = getChildCount() > 0 ? getChildAt(0) : adapter.getView(0, recycled.poll(), this);
            measureRow(first);
            if (getChildCount() == 0) {
                recycled.offer(first);
            }
            int height = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                // An AT_MOST parent caps the height.
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    private void measureRow(View row) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            row.setLayoutParams(params);
        }
        int availableHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int heightSpec;
        // A fixed row height is kept. A match_parent row gets the list's inner height only if the
        // list has a known, non-wrap_content height. Otherwise the row is measured unconstrained,
        // since a wrap_content list takes its height from the rows.
        if (params.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        } else if (params.height == ViewGroup.LayoutParams.MATCH_PARENT && availableHeight > 0
                && getLayoutParams() != null && getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            heightSpec = MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        // Rows without a fixed width take their natural width, and the rows are laid out end to
        // end.
        int widthSpec = params.width > 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        row.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // The rows are rebuilt from scratch and the scroll position is set back to where it was.
        if (dataChanged) {
            int oldX = currentX;
            reset();
            nextX = oldX;
            dataChanged = false;
        }
        // Advances a running fling or smooth scroll and follows it.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        if (nextX <= 0) {
            nextX = 0;
            // Stopping the Scroller at either end keeps an end from posting layout passes that do
            // not move anything.
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }

        // This is how far the rows move this pass: currentX 100 to nextX 130 gives -30, so the
        // rows shift 30 px left.
        int dx = currentX - nextX;
        // Removal comes before filling so removed rows are in the queue for reuse. Filling must
        // come before currentX changes, because fillRight computes maxX from the old position.
        removeNonVisibleRows(dx);
        fillList(dx);
        positionRows(dx);
        currentX = nextX;

        // The end of the list may have come into view only now (for example after rows were
        // removed): scroll back so the last row ends at the right edge.
        if (currentX > maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        } else if (!scroller.isFinished()) {
            // Keeps an animation going: each pass asks for the next until the Scroller finishes.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    private int contentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void fillList(int dx) {
        // Edges are measured from the content start at the old position; the fill loops add dx to
        // test them at the new one. Without children the right edge starts at displayOffset.
        int edge = displayOffset;
        View last = getChildAt(getChildCount() - 1);
        if (last != null) {
            edge = last.getRight() - getPaddingLeft();
        }
        fillRight(edge, dx);

        edge = 0;
        View first = getChildAt(0);
        if (first != null) {
            edge = first.getLeft() - getPaddingLeft();
        }
        fillLeft(edge, dx);
    }

    private void fillRight(int rightEdge, int dx) {
        // Adds rows while the right end, moved by dx, falls short of the content width. For
        // example, width 400, edge 350 and dx -80 give 270 < 400, so another row is added.
        while (rightEdge + dx < contentWidth() && rightViewIndex < adapter.getCount()) {
            View row = adapter.getView(rightViewIndex, recycled.poll(), this);
            addRow(row, -1);
            rightEdge += row.getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                // The absolute right end of the list is currentX plus rightEdge. For example, 200
                // + 500 - 400 gives maxX 300. A list narrower than the view gets 0 and cannot
                // scroll.
                maxX = Math.max(0, currentX + rightEdge - contentWidth());
            }
            rightViewIndex++;
        }
    }

    private void fillLeft(int leftEdge, int dx) {
        // Adds rows before the leftmost one while a gap would open at the left. displayOffset
        // moves left by each width, so positionRows starts further left.
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View row = adapter.getView(leftViewIndex, recycled.poll(), this);
            addRow(row, 0);
            leftEdge -= row.getMeasuredWidth();
            leftViewIndex--;
            displayOffset -= row.getMeasuredWidth();
        }
    }

    private void addRow(View row, int index) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Index -1 appends and 0 prepends. The true flag adds the row without a layout request for
        // each row during onLayout.
        addViewInLayout(row, index, params, true);
        measureRow(row);
    }

    private void removeNonVisibleRows(int dx) {
        View child = getChildAt(0);
        // A left row is dropped when its right edge, moved by dx, is at or left of the content
        // start. displayOffset grows by its width so that the next row keeps its place.
        while (child != null && child.getRight() - getPaddingLeft() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            recycled.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // A right row is dropped when its left edge, moved by dx, is at or beyond the content
        // width.
        while (child != null && child.getLeft() - getPaddingLeft() + dx >= contentWidth()) {
            recycled.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionRows(int dx) {
        if (getChildCount() == 0) {
            return;
        }
        // This applies the scroll; every row is then placed end to end from the padding, with its
        // measured size.
        displayOffset += dx;
        int left = getPaddingLeft() + displayOffset;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            child.layout(left, top, left + width, top + child.getMeasuredHeight());
            left += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // The detector gets the down here, because a row that takes the touch would keep
                // it from onTouchEvent, and later scroll distances need it.
                gestureDetector.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(ev.getX() - downX);
                float moveY = Math.abs(ev.getY() - downY);
                if (moveX > touchSlop && moveX > moveY) {
                    // A sideways drag: take the gesture from the rows and keep the parent from
                    // taking it from this list.
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        // Once dragging, the rest of the gesture comes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && !dragging) {
            // A sideways drag keeps the parent from taking the gesture; an up-and-down one is left
            // to it, so a page that holds this list still scrolls when the drag starts on a row.
            float moveX = Math.abs(event.getX() - downX);
            if (moveX > touchSlop && moveX > Math.abs(event.getY() - downY)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        // The parent may intercept again once the touch ends.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return handled || super.onTouchEvent(event);
    }
}

package com.valravex.wowo.view.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * The two-page container of a goods screen ("pull up for details"). When it holds exactly two
 * children and the first is a ScrollView, each child fills the container as one page, the second
 * below the first: dragging up at the bottom of the first page pulls the second page in, and
 * dragging down at the top of the second page pulls the first back; released past a fifth of
 * the height the pages switch, otherwise they slide back. With any other children it lays them
 * out as a plain RelativeLayout.
 */
public class ScrollViewContainer extends RelativeLayout {

    /**
     * Released past this fraction of the height, the pages switch. With a height of 1000, page 0
     * gives way once the offset drops below -200, and page 1 gives way once it rises above -800.
     */
    private static final float SWITCH_FRACTION = 0.2f;
    private static final long SETTLE_DURATION_MS = 250;

    /** 0 while the first page shows, 1 while the second does. */
    private int page;
    /** Vertical offset of the first page's top: 0 on page 0, -height on page 1. */
    private float offset;
    private boolean dragging;
    private float lastY;
    private ValueAnimator settleAnimator;

    public ScrollViewContainer(Context context) {
        super(context);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether the container works as two pages (see the class comment). */
    public boolean isPaged() {
        return getChildCount() == 2 && getChildAt(0) instanceof ScrollView;
    }

    /** 0 while the first page shows, 1 while the second does. */
    public int getCurrentPage() {
        return page;
    }

    /** Slides to page 0 (the first child) or page 1 (the second). */
    public void showPage(int target) {
        if (!isPaged()) {
            return;
        }
        page = target == 0 ? 0 : 1;
        settleTo(page == 0 ? 0 : -getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified height gives no size for a page, so the container then measures as a
        // plain RelativeLayout.
        if (!isPaged() || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        // Both pages take the container's full size, so the container reports the size it was
        // given.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!isPaged()) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        int width = r - l;
        int height = b - t;
        // While a drag or a settle is running, they own the offset. Any other layout, such as a
        // resize, snaps the offset to the current page so that page fills the container.
        if (!dragging && (settleAnimator == null || !settleAnimator.isRunning())) {
            offset = page == 0 ? 0 : -height;
        }
        int top = Math.round(offset);
        getChildAt(0).layout(0, top, width, top + height);
        // The second page always sits exactly one height below the first.
        getChildAt(1).layout(0, top + height, width, top + 2 * height);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isPaged()) {
            return super.dispatchTouchEvent(ev);
        }
        int height = getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                // A new touch stops a running settle, so the finger picks the pages up where they
                // are.
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                super.dispatchTouchEvent(ev);
                // Claiming the down even when no child takes it keeps the later moves coming to
                // this container.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (!dragging) {
                    View first = getChildAt(0);
                    View second = getChildAt(1);
                    // A drag starts only when the shown page can scroll no further in the finger's
                    // direction: up at the bottom of the first page, or down at the top of the
                    // second.
                    if ((page == 0 && dy < 0 && !first.canScrollVertically(1))
                            || (page == 1 && dy > 0 && !second.canScrollVertically(-1))) {
                        dragging = true;
                        // The pages take over: the child that had the gesture is told it ended.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging) {
                    // The offset is clamped to [-height, 0], so neither page can be pulled past
                    // its end.
                    offset = Math.max(-height, Math.min(0, offset + dy));
                    requestLayout();
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (page == 0) {
                        // The switch direction depends on the page the drag started from, so the
                        // same offset can land on either page.
                        page = offset < -height * SWITCH_FRACTION ? 1 : 0;
                    } else {
                        page = offset > -height * (1 - SWITCH_FRACTION) ? 0 : 1;
                    }
                    settleTo(page == 0 ? 0 : -height);
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    private void settleTo(float target) {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        // The settle starts from the current offset, so it carries on from where the finger let
        // go.
        settleAnimator = ValueAnimator.ofFloat(offset, target);
        settleAnimator.setDuration(SETTLE_DURATION_MS);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        settleAnimator.start();
    }
}

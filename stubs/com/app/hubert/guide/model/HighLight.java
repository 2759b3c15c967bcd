package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * Stand-in for NewbieGuide's HighLight (com.app.hubert.guide, not served by any registry): a view
 * left uncovered by a guide page's dim layer, in a shape around it.
 */
public class HighLight {

    /** The shape of the uncovered area. */
    public enum Shape {
        /** A circle around the view's centre, reaching its corners. */
        CIRCLE
    }

    private final View view;
    private final Shape shape;

    public HighLight(View view, Shape shape) {
        this.view = view;
        this.shape = shape;
    }

    public View getView() {
        return view;
    }

    /**
     * Only CIRCLE exists here; NewbieGuide's Shape also has RECTANGLE, OVAL and ROUND_RECTANGLE.
     */
    public Shape getShape() {
        return shape;
    }

    /** The view's bounds relative to target's top-left corner, or null if it isn't laid out. */
    public RectF getRectF(View target) {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        int[] viewAt = new int[2];
        int[] targetAt = new int[2];
        view.getLocationInWindow(viewAt);
        target.getLocationInWindow(targetAt);
        float left = viewAt[0] - targetAt[0];
        float top = viewAt[1] - targetAt[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }
}

/*
 * Extends CheckBox with a code-drawn circle-and-tick button, driven by one progress value from 0
 * to 1. setChecked asks the drawable to move to 0 or 1 only when the state really changes. It
 * animates only while the view is attached to a window and otherwise jumps. draw() renders the
 * ring, then a fill whose size and alpha follow progress, then the share of the tick path that
 * progress covers. Because toggle() is suppressed whenever a click listener is set, such a
 * listener must call setChecked itself.
 */
package com.valravex.wowo.view.tool;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A round check box that animates between its states: when checked the grey ring fills with
 * colour and a white tick is drawn in stroke by stroke; when unchecked it fades back to the ring.
 * It keeps CheckBox's text, clicks and listeners; a tap toggles it only while no click listener is
 * set, as a listener (the cart's select-all) reads the state before the tap and sets it itself.
 */
public class SmoothCheckBox extends CheckBox {

    /**
     * Each run takes this full time even when it starts midway, e.g. reversing from 0.6 back to 0.
     */
    private static final long ANIMATION_MS = 200;

    private final CircleTickDrawable drawable;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The box is 20 dp square; at density 3 that is 60 px.
        int size = Math.round(20 * getResources().getDisplayMetrics().density);
        drawable = new CircleTickDrawable(size);
        // The drawable was still null during super's constructor, so the initial state is applied
        // here with no animation.
        drawable.setProgress(isChecked() ? 1f : 0f);
        setButtonDrawable(drawable);
        // The left padding is raised to at least 6 dp (12 px at density 2) so the text clears the
        // box; a larger left padding from the attributes is kept.
        int pad = Math.round(6 * getResources().getDisplayMetrics().density);
        setPadding(Math.max(getPaddingLeft(), pad), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void toggle() {
        // With any click listener set, neither a tap nor a direct toggle() call changes the state.
        if (!hasOnClickListeners()) {
            super.toggle();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // This must be read before super.setChecked, because afterwards isChecked() already
        // returns the new value.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // super's constructor calls setChecked before the drawable exists.
        if (drawable != null && changed) {
            // Only an attached view animates; a detached one jumps straight to 0 or 1.
            drawable.animateTo(checked ? 1f : 0f, isAttachedToWindow());
        }
    }

    /** Sets the colour the box fills with when checked. */
    public void setCheckedColor(int color) {
        // The colour is read on the next draw; invalidateSelf asks for that redraw.
        drawable.checkedColor = color;
        drawable.invalidateSelf();
    }

    /** The ring-and-tick box, drawn in code; progress 0 is unchecked, 1 fully checked. */
    private static class CircleTickDrawable extends Drawable {
        private final int size;
        private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path tickPath = new Path();
        private final Path tickPart = new Path();
        private int checkedColor = Color.parseColor("#FF6633");
        private float progress;
        private ValueAnimator animator;

        CircleTickDrawable(int size) {
            this.size = size;
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setColor(Color.parseColor("#BBBBBB"));
            // Stroke widths scale with size: 60 px gives a ring of about 4.3 px and a tick of 6
            // px, with floors of 1 and 1.5 px.
            ringPaint.setStrokeWidth(Math.max(1f, size / 14f));
            tickPaint.setStyle(Paint.Style.STROKE);
            tickPaint.setColor(Color.WHITE);
            tickPaint.setStrokeWidth(Math.max(1.5f, size / 10f));
            tickPaint.setStrokeCap(Paint.Cap.ROUND);
            tickPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        void setProgress(float value) {
            progress = value;
            invalidateSelf();
        }

        void animateTo(float target, boolean animate) {
            // Cancelling first stops two animators from fighting, and the new run starts from the
            // current progress, so a reversal is continuous.
            if (animator != null) {
                animator.cancel();
            }
            if (!animate) {
                setProgress(target);
                return;
            }
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(ANIMATION_MS);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setProgress((Float) animation.getAnimatedValue());
                }
            });
            animator.start();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // The radius is inset by a full ring stroke so the stroke stays inside the bounds: 60
            // px bounds with a 4.3 px stroke give r ≈ 25.7.
            float r = Math.min(b.width(), b.height()) / 2f - ringPaint.getStrokeWidth();
            canvas.drawCircle(cx, cy, r, ringPaint);
            // At progress 0 only the grey ring is drawn.
            if (progress <= 0f) {
                return;
            }
            // The fill grows from the centre and the tick is traced as progress goes to 1.
            fillPaint.setColor(checkedColor);
            fillPaint.setAlpha(Math.round(255 * Math.min(1f, progress)));
            // The fill radius grows from 0.4r to r plus half a stroke, so at 1 it covers the ring
            // out to its outer edge; at 0.5 it is 0.7r plus half a stroke.
            canvas.drawCircle(cx, cy, r * (0.4f + 0.6f * progress) + ringPaint.getStrokeWidth() / 2f, fillPaint);
            tickPath.reset();
            tickPath.moveTo(cx - r * 0.45f, cy + r * 0.02f);
            tickPath.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            tickPath.lineTo(cx + r * 0.48f, cy - r * 0.3f);
            // The tick is one contour, so the loop sums its two segments once; setPath rewinds the
            // measure that nextContour advanced.
            PathMeasure measure = new PathMeasure(tickPath, false);
            float length = 0f;
            do {
                length += measure.getLength();
            } while (measure.nextContour());
            measure.setPath(tickPath, false);
            tickPart.reset();
            // Draws the first length × progress of the tick from its start, so progress 0.5 shows
            // half of its total length.
            measure.getSegment(0f, length * progress, tickPart, true);
            canvas.drawPath(tickPart, tickPaint);
        }

        @Override
        protected boolean onStateChange(int[] state) {
            return false;
        }

        /**
         * Not stateful, so the look comes only from progress, never from the view's state sets.
         */
        @Override
        public boolean isStateful() {
            return false;
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            // fillPaint is left out here because draw() rewrites its alpha from progress each
            // time.
            ringPaint.setAlpha(alpha);
            tickPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            ringPaint.setColorFilter(colorFilter);
            fillPaint.setColorFilter(colorFilter);
            tickPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

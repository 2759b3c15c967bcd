/*
 * An EditText that draws its own clear button as the right compound drawable. A text watcher and
 * focus changes both call updateDeleteButton, which puts the button in or takes it out. While the
 * button shows, onTouchEvent treats a lift in the right-end strip as a tap on it. The button is a
 * ClearDrawable, a disc with a cross drawn in code; the left, top and bottom compound drawables
 * are left as they are.
 */
package com.valravex.wowo.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear button at its right end: the button shows while the field has focus
 * and holds text, and a tap on it empties the field.
 */
public class EditTextWithDel extends EditText {

    private Drawable deleteDrawable;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The button is 18dp square, in pixels, e.g. 54 px at density 3. Its bounds are set here
        // because setCompoundDrawables draws each drawable at its own bounds, and a drawable with
        // empty bounds shows nothing.
        int size = Math.round(18 * getResources().getDisplayMetrics().density);
        deleteDrawable = new ClearDrawable(size);
        deleteDrawable.setBounds(0, 0, size, size);
        setCompoundDrawablePadding(Math.round(4 * getResources().getDisplayMetrics().density));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") of a tap on the button, so the
                // button hides as soon as the field is empty.
                updateDeleteButton();
            }
        });
        // Sets the starting state for any text the field already holds when init runs.
        updateDeleteButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteButton();
    }

    /** Shows the clear button when the field is focused and not empty, hides it otherwise. */
    private void updateDeleteButton() {
        // deleteDrawable is null until init has run, so a call that arrives earlier does nothing.
        if (deleteDrawable == null) {
            return;
        }
        boolean show = isFocused() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Swaps only the right drawable and keeps the other three as they were set.
        setCompoundDrawables(drawables[0], drawables[1], show ? deleteDrawable : null, drawables[3]);
    }

    /** Whether the clear button is showing now. */
    public boolean isDeleteButtonShown() {
        // An identity test: the right drawable is this exact ClearDrawable only while
        // updateDeleteButton has put it there.
        return getCompoundDrawables()[2] == deleteDrawable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isDeleteButtonShown() && event.getAction() == MotionEvent.ACTION_UP) {
            // The tap area runs from the button's left edge to the view's right edge, right
            // padding included. With width 300, right padding 10 and a 54 px button, x from 236 to
            // 300 clears. Only the lift is checked, so the earlier events of the touch still reach
            // the EditText.
            int left = getWidth() - getPaddingRight() - deleteDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= getWidth()) {
                setText("");
                // Consumes the lift so EditText does not also handle it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** A grey disc with a white cross, drawn in code. */
    private static class ClearDrawable extends Drawable {
        private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        ClearDrawable(int size) {
            this.size = size;
            discPaint.setColor(Color.parseColor("#BBBBBB"));
            crossPaint.setColor(Color.WHITE);
            // The stroke scales with the button, e.g. 6 px for a 54 px button.
            crossPaint.setStrokeWidth(size / 9f);
            crossPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // Draws to its bounds, not to size, so it fills whatever bounds it is given.
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            float r = Math.min(b.width(), b.height()) / 2f;
            canvas.drawCircle(cx, cy, r, discPaint);
            // Each arm of the cross reaches 45% of the radius from the centre along both axes,
            // e.g. about 12 px for a 27 px radius.
            float arm = r * 0.45f;
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, crossPaint);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, crossPaint);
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
            discPaint.setAlpha(alpha);
            crossPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            discPaint.setColorFilter(colorFilter);
            crossPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

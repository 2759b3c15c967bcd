/*
 * Places children left to right and wraps them onto new lines, and also builds spec option buttons
 * for itself. onMeasure and onLayout use the same wrapping rule, which is to start a new line when
 * the next child's margin-inclusive width would pass the usable width. That keeps the laid-out
 * lines the same as the measured ones. addView(int, String) styles a borderless RadioButton with
 * checked and unchecked colours, inserts it, and then walks up the view tree to hand it to the
 * nearest MyRadioGroup. The layout-params overrides make sure every child carries
 * MarginLayoutParams, because both passes cast to that type.
 */
package com.valravex.wowo.view.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RadioButton;

/**
 * A flow layout: children are placed left to right and wrap onto a new line when a line is full.
 * {@link #addView(int, String)} adds one spec option as a tag-like RadioButton; when the layout
 * sits inside a {@link MyRadioGroup}, that group handles the buttons as one choice.
 */
public class XCFlowLayout extends ViewGroup {

    /**
     * Fill of the button background in the checked state; the checked text is white.
     */
    private static final int CHECKED_COLOR = Color.parseColor("#FF6633");
    /**
     * Text colour of an option while it is not checked.
     */
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    public XCFlowLayout(Context context) {
        super(context);
    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds an option button showing text at position index (at the end when index is past the
     * last child); the button's tag holds index.
     */
    public void addView(int index, String text) {
        // Converts the dp sizes below to pixels; for example, at density 3 the 12 dp side padding
        // becomes 36 px.
        float density = getResources().getDisplayMetrics().density;
        RadioButton button = new RadioButton(getContext());
        // Gives each button its own view id so that a group can tell the buttons apart.
        button.setId(View.generateViewId());
        button.setText(text);
        // The tag keeps the index that was passed in, even when that index was out of range and
        // the button was appended.
        button.setTag(index);
        // Removes the radio circle, so the background drawable alone shows the checked state.
        button.setButtonDrawable(null);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The first matching state wins: checked gives white, and the empty state set matches
        // everything else; swapping the two entries would leave the text in NORMAL_COLOR forever.
        button.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{Color.WHITE, NORMAL_COLOR}));
        int padH = Math.round(12 * density);
        int padV = Math.round(5 * density);
        button.setPadding(padH, padV, padH, padV);
        button.setBackground(optionBackground(density));
        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = Math.round(5 * density);
        params.setMargins(margin, margin, margin, margin);
        // An index outside 0..childCount appends; for example, with 5 children an index of 9 or -1
        // inserts at 5.
        int at = index < 0 || index > getChildCount() ? getChildCount() : index;
        // Calls the ViewGroup overload that takes a View, not this (int, String) method, so there
        // is no recursion.
        addView(button, at, params);
        // A group above this layout learns of the new button.
        ViewParent parent = getParent();
        // Stops at the first MyRadioGroup ancestor; if there is none, the button joins no group
        // and checking it is not exclusive.
        while (parent != null) {
            if (parent instanceof MyRadioGroup) {
                ((MyRadioGroup) parent).attachButtons(button);
                break;
            }
            parent = parent.getParent();
        }
    }

    /**
     * The checked state must be added before the empty catch-all set, or the normal drawable would
     * match every state.
     */
    private static StateListDrawable optionBackground(float density) {
        GradientDrawable checked = new GradientDrawable();
        checked.setColor(CHECKED_COLOR);
        checked.setCornerRadius(4 * density);
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(Color.parseColor("#F2F2F2"));
        // The border is at least 1 px even on low-density screens where round(density) could give
        // 0.
        normal.setStroke(Math.max(1, Math.round(density)), Color.parseColor("#DDDDDD"));
        normal.setCornerRadius(4 * density);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_checked}, checked);
        states.addState(new int[]{}, normal);
        return states;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit everything stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full width minus padding, not against the space
            // left on the current line.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 check lets a child wider than the line sit alone on its own line
            // instead of leaving an empty line above it. Example: with a limit of 300 and children
            // 120, 120, 120 wide, the third one gives 360 > 300 and wraps, so usedWidth is 240.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Closes the last line, which the loop never closes because wrapping only happens when a
        // following child arrives.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY keeps the given width; otherwise the widest line plus padding is used, capped at
        // the spec size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY
                ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // resolveSize applies the height spec: an exact height wins, and an AT_MOST height caps
        // the content height.
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout coordinates are relative to this view, so the usable right edge is its width
        // minus the right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Applies the same break rule as onMeasure, with x past the left padding standing in
            // for lineWidth > 0.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The child sits inside its margins, while x moves on by its full margin-inclusive
            // width.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * Children inflated from XML get MarginLayoutParams, which the casts in onMeasure and onLayout
     * require.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Params of any other type are converted through generateLayoutParams(LayoutParams) when a
     * child is added.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}

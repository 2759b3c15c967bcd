/*
 * Builds a horizontal strip in code: a badge, a ViewFlipper with one TextView per headline, and a
 * "more" link. setData replaces the headlines list and rebuilds the flipper's children in the same
 * order. As a result, the flipper's displayed child index maps straight to an entry of headlines.
 * getShownHeadline and the flipper's click handler rely on that mapping. Taps go to a single
 * listener, which may be null.
 */
package com.valravex.wowo.view.tool;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.valravex.wowo.bean.HeadlineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's news ticker, built in code: a "头条" badge, the headline titles cycling one by
 * one (each slides up out of view every three seconds) and a "更多" link. A tap on the headline
 * shown tells the listener which headline it was; a tap on "更多" asks for more.
 */
public class TaobaoHeadline extends LinearLayout {

    /** Told of taps on a headline and on "更多". */
    public interface HeadlineClickListener {
        void onHeadlineClick(HeadlineBean headline);

        void onMoreClick();
    }

    /**
     * A new headline every 3000 ms; each slide takes 400 ms of that.
     */
    private static final int FLIP_INTERVAL_MS = 3000;
    private static final long SLIDE_MS = 400;

    private final List<HeadlineBean> headlines = new ArrayList<>();
    private ViewFlipper flipper;
    private TextView moreView;
    private HeadlineClickListener headlineClickListener;

    public TaobaoHeadline(Context context) {
        super(context);
        init(context);
    }

    public TaobaoHeadline(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TaobaoHeadline(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Converts dp to px, rounded: at density 2.5, dp(10) gives 25.
     */
    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The default padding applies only when neither side padding was given; in that case any
        // top or bottom padding from attributes is replaced too.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(10), dp(6), dp(10), dp(6));
        }

        TextView badge = new TextView(context);
        badge.setText("头条");
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        badge.setPadding(dp(5), dp(1), dp(5), dp(1));
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(Color.parseColor("#E4393C"));
        badgeBg.setCornerRadius(dp(3));
        badge.setBackground(badgeBg);
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        flipper = new ViewFlipper(context);
        flipper.setFlipInterval(FLIP_INTERVAL_MS);
        flipper.setInAnimation(slide(1f, 0f));
        flipper.setOutAnimation(slide(0f, -1f));
        // Width 0 with weight 1 gives the flipper the space left between the badge and "more", so
        // long titles are cut with an ellipsis instead of pushing "more" out.
        LayoutParams flipperParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        flipperParams.leftMargin = dp(8);
        flipperParams.rightMargin = dp(8);
        addView(flipper, flipperParams);
        // Which headline a tap means is decided at tap time from the child then displayed.
        flipper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HeadlineBean shown = getShownHeadline();
                if (shown != null && headlineClickListener != null) {
                    headlineClickListener.onHeadlineClick(shown);
                }
            }
        });

        moreView = new TextView(context);
        moreView.setText("更多");
        moreView.setTextColor(Color.parseColor("#999999"));
        moreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(moreView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headlineClickListener != null) {
                    headlineClickListener.onMoreClick();
                }
            }
        });
    }

    /**
     * The offsets are fractions of the view's own height: entering runs from one height below to
     * 0, leaving from 0 to one height up.
     */
    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(SLIDE_MS);
        return animation;
    }

    /** Shows these headlines (their titles) in turn; more than one starts the cycling. */
    public void setData(List<HeadlineBean> data) {
        // Flipping stops before the children and the list are cleared together, so both stay the
        // same length.
        flipper.stopFlipping();
        flipper.removeAllViews();
        headlines.clear();
        if (data != null) {
            headlines.addAll(data);
        }
        // A null entry still gets an empty line, which keeps the indexes aligned; its tap is
        // ignored because getShownHeadline returns null.
        for (HeadlineBean headline : headlines) {
            TextView line = new TextView(getContext());
            String title = headline == null ? null : headline.getTitle();
            line.setText(title == null ? "" : title);
            line.setTextColor(Color.parseColor("#333333"));
            line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            flipper.addView(line, new ViewFlipper.LayoutParams(
                    ViewFlipper.LayoutParams.MATCH_PARENT, ViewFlipper.LayoutParams.WRAP_CONTENT));
        }
        // A single headline stays still, and none leaves the flipper empty.
        if (headlines.size() > 1) {
            flipper.startFlipping();
        }
    }

    /** The headline in view, or null when there is none. */
    public HeadlineBean getShownHeadline() {
        if (headlines.isEmpty()) {
            return null;
        }
        int index = flipper.getDisplayedChild();
        // The bounds check returns null rather than throwing if the child index and the list ever
        // disagree.
        return index >= 0 && index < headlines.size() ? headlines.get(index) : null;
    }

    /**
     * Replaces any earlier listener; null makes both taps do nothing.
     */
    public void setHeadlineClickListener(HeadlineClickListener headlineClickListener) {
        this.headlineClickListener = headlineClickListener;
    }
}

package com.wx.goodview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for GoodView (com.wx.goodview, not served by any registry): a small pop-up text ("+1"
 * unless set) that appears just above a view, rises and fades out, then closes itself.
 */
public class GoodView extends PopupWindow {
    private static final long DURATION = 800;
    private static final int RISE_DP = 40;

    private final Context context;
    private final FrameLayout container;
    private final TextView textView;

    public GoodView(Context context) {
        super(context);
        this.context = context;
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        textView.setText("+1");
        textView.setTextColor(Color.RED);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        container = new FrameLayout(context);
        container.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(container);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
    }

    /** The text shown, in the current colour and size. */
    public void setText(String text) {
        textView.setText(text);
    }

    /** The text shown, its colour and its size in sp. */
    public void setTextInfo(String text, int textColor, int textSize) {
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /** Shows the text centred just above view; it rises, fades and closes by itself. */
    public void show(View view) {
        if (view == null || view.getWindowToken() == null) {
            return;
        }
        if (isShowing()) {
            dismiss();
        }
        textView.animate().cancel();
        textView.setAlpha(1f);
        textView.setTranslationY(0f);
        int rise = Math.round(RISE_DP * context.getResources().getDisplayMetrics().density);
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = textView.getMeasuredWidth();
        int h = textView.getMeasuredHeight();
        // The pop-up is tall enough for the text to rise inside it.
        setWidth(w);
        setHeight(h + rise);
        int xoff = (view.getWidth() - w) / 2;
        int yoff = -(view.getHeight() + h + rise);
        showAsDropDown(view, xoff, yoff);
        textView.animate().translationY(-rise).alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        }).start();
    }
}

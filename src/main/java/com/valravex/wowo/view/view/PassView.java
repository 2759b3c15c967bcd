/*
 * Builds a payment password pad entirely in code and keeps the typed digits in one StringBuilder,
 * which the boxes only mirror. init lays out a vertical column holding the title, a row of six
 * boxes and a four-row keypad. Each key click goes to inputDigit or deleteDigit; these and clear
 * change the buffer and then call refreshBoxes. The finish listener is told from inputDigit, when
 * an append brings the length to exactly six.
 */
package com.valravex.wowo.view.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A six-digit payment password pad, built in code: a title, six boxes that show a dot for each
 * digit typed, and a number keypad (1–9, 0 and a delete key). When the sixth digit is typed the
 * {@link OnPasswordInputFinish} listener is told; {@link #getStrPassword()} gives the digits.
 */
public class PassView extends RelativeLayout {

    /** Number of digits in a password. */
    public static final int PASSWORD_LENGTH = 6;

    /**
     * Holds the typed digits; inputDigit refuses further input once six characters are held.
     */
    private final StringBuilder password = new StringBuilder();
    /**
     * One box per digit position, filled left to right by init; refreshBoxes reads them by index.
     */
    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    private OnPasswordInputFinish onFinishInput;
    /**
     * Screen density, read first in init because every dp() call depends on it.
     */
    private float density;

    public PassView(Context context) {
        super(context);
        init(context);
    }

    public PassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Converts dp to rounded pixels; for example, 44 dp at density 2.75 gives 121 px.
     */
    private int dp(float value) {
        return Math.round(value * density);
    }

    private void init(Context context) {
        density = getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.WHITE);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(14), 0, dp(14));
        column.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(LinearLayout.HORIZONTAL);
        boxRow.setGravity(Gravity.CENTER);
        // A template only: each box takes a new drawable from its constant state, so the six views
        // do not share one drawable instance.
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        // Math.max keeps the border at least 1 px on screens where 1 dp would round to 0.
        frame.setStroke(Math.max(1, dp(1)), Color.parseColor("#CCCCCC"));
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setBackground(frame.getConstantState().newDrawable());
            boxRow.addView(box, new LinearLayout.LayoutParams(dp(44), dp(44)));
            boxes[i] = box;
        }
        LinearLayout.LayoutParams boxRowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        boxRowParams.bottomMargin = dp(16);
        column.addView(boxRow, boxRowParams);

        // Twelve keys in reading order fill four rows of three; the empty string is a blank cell
        // left of 0, and 删除 is the delete key.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        LinearLayout keyRow = null;
        for (int i = 0; i < keys.length; i++) {
            // A new row starts at indices 0, 3, 6 and 9, so keyRow is already set when the first
            // key of each row is added below.
            if (i % 3 == 0) {
                keyRow = new LinearLayout(context);
                keyRow.setOrientation(LinearLayout.HORIZONTAL);
                column.addView(keyRow, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, dp(52)));
            }
            final String key = keys[i];
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextColor(Color.parseColor("#333333"));
            // Digits are one character long and get 22 sp; the delete label and the empty cell get
            // 15 sp.
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() == 1 ? 22 : 15);
            keyView.setBackgroundColor(key.isEmpty() ? Color.parseColor("#E5E5E5") : Color.parseColor("#F7F7F7"));
            LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            // Half-dp margins on every side leave thin gaps between neighbouring keys.
            keyParams.setMargins(dp(0.5f), dp(0.5f), dp(0.5f), dp(0.5f));
            keyRow.addView(keyView, keyParams);
            // The blank cell gets no click listener, so tapping it does nothing.
            if (key.isEmpty()) {
                continue;
            }
            keyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener compares its own captured label, so one handler body serves
                    // both the delete key and the digit keys.
                    if ("删除".equals(key)) {
                        deleteDigit();
                    } else {
                        inputDigit(key);
                    }
                }
            });
        }
    }

    /** Adds a digit; the sixth one completes the password and tells the listener. */
    public void inputDigit(String digit) {
        // Once six characters are held, further taps are ignored, so the listener is not told
        // again until a delete or clear.
        if (password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password.append(digit);
        refreshBoxes();
        // Uses equality, so the listener is told only when this append makes the length exactly
        // six; for example, the sixth tap calls inputFinish once.
        if (password.length() == PASSWORD_LENGTH && onFinishInput != null) {
            onFinishInput.inputFinish();
        }
    }

    /** Removes the last digit typed. */
    public void deleteDigit() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            refreshBoxes();
        }
    }

    /** Empties the password. */
    public void clear() {
        // Empties the buffer in place; the listener is not told.
        password.setLength(0);
        refreshBoxes();
    }

    private void refreshBoxes() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Box i shows a dot only when more than i digits are held; with 3 digits, boxes 0 to 2
            // show dots and 3 to 5 are blank, and the digits themselves are never displayed.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    /** The digits typed so far. */
    public String getStrPassword() {
        // May return fewer than six digits if called before the listener fires.
        return password.toString();
    }
}

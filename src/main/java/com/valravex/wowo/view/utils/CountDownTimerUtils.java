package com.valravex.wowo.view.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts a "get code" button down: while it runs the button is disabled and shows the seconds
 * left ("89s后重新获取"); at the end it is enabled again and reads "重新获取验证码".
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView mTextView;

    /**
     * @param textView          the button to count down on
     * @param millisInFuture    total time in ms
     * @param countDownInterval tick interval in ms
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The button is disabled again on every tick, so setting it enabled elsewhere mid-count
        // does not last.
        mTextView.setEnabled(false);
        mTextView.setClickable(false);
        mTextView.setText(secondsLeft(millisUntilFinished) + "s后重新获取");
    }

    @Override
    public void onFinish() {
        // The button always ends with this fixed text, whatever it showed before.
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }

    /**
     * Whole seconds left, rounded up so the first tick of a 90 s count shows 90.
     */
    static long secondsLeft(long millisUntilFinished) {
        // Rounds up, e.g. 89 001 ms gives 90, 88 999 ms gives 89 and 0 gives 0.
        return (millisUntilFinished + 999) / 1000;
    }
}

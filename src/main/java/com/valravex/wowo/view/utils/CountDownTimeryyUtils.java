package com.valravex.wowo.view.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown for the voice-code link: while it runs the link is disabled and shows the seconds
 * left, and the label beside it says the call is on its way; at the end both get their own text
 * back and the link is enabled again.
 */
public class CountDownTimeryyUtils extends CountDownTimer {
    private final TextView mCodeView;
    private final TextView mLabelView;
    private final CharSequence codeText;
    private final CharSequence labelText;

    /**
     * @param codeView          the voice-code link that counts down
     * @param labelView         the label shown beside it
     * @param millisInFuture    total time in ms
     * @param countDownInterval tick interval in ms
     */
    public CountDownTimeryyUtils(TextView codeView, TextView labelView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mCodeView = codeView;
        this.mLabelView = labelView;
        // Captured at construction so onFinish restores them; build the timer before changing
        // either text.
        this.codeText = codeView.getText();
        this.labelText = labelView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mCodeView.setEnabled(false);
        mCodeView.setClickable(false);
        // Uses the same round-up as the "get code" countdown.
        mCodeView.setText(CountDownTimerUtils.secondsLeft(millisUntilFinished) + "s后重新获取");
        mLabelView.setText("语音验证码已发送，请注意接听来电 ");
    }

    @Override
    public void onFinish() {
        mCodeView.setText(codeText);
        mLabelView.setText(labelText);
        mCodeView.setClickable(true);
        mCodeView.setEnabled(true);
    }
}

package com.valravex.wowo.view.utils;

import android.os.SystemClock;

/**
 * Guards against double taps: a click within {@link #DIFF} ms of the previous one counts as a
 * repeat.
 */
public class ButtonUtils {
    private static final long DIFF = 500;
    /**
     * Static, so one window is shared by every button that asks.
     */
    private static long lastClickTime;
    /**
     * False until the first click, so the first click is never taken for a repeat.
     */
    private static boolean clicked;

    /**
     * True when the previous click was less than 500 ms ago; otherwise records this click and
     * returns false.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // A repeat does not move lastClickTime, so the window counts from the last accepted click.
        // Taps at 0, 300 and 600 ms are accepted, rejected, then accepted.
        if (clicked && now - lastClickTime >= 0 && now - lastClickTime < DIFF) {
            return true;
        }
        clicked = true;
        lastClickTime = now;
        return false;
    }
}

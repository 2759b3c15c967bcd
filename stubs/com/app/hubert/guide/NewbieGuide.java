package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

/**
 * Stand-in for NewbieGuide (com.app.hubert.guide, not served by any registry): the entry of the
 * guide overlay builder chain.
 */
public class NewbieGuide {

    private NewbieGuide() {
    }

    /** Starts a guide shown over activity's window. */
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}

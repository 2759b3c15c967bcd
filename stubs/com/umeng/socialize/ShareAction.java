package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for UMeng share's ShareAction (not served by any registry; the share service is not
 * rebuilt). A share is built the same way but reaches no platform: share() tells the listener,
 * on the main thread, onStart and then onError with the reason.
 */
public class ShareAction {
    private static final String TAG = "ShareAction";

    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    /**
     * The activity is ignored; the library's ShareAction shares from it.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Tries the share; no share service exists here, so it always fails. */
    public void share() {
        final SHARE_MEDIA target = platform;
        final Throwable reason = new IllegalStateException("share to " + target + " not sent: "
                + (PlatformConfig.getKeys(target) == null ? "no app key set for it"
                : "no share service in this build"));
        if (Config.DEBUG) {
            Log.d(TAG, reason.getMessage() + " (" + (web != null ? web.toUrl() : "") + ")");
        }
        if (listener == null) {
            return;
        }
        final UMShareListener callback = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(target);
                callback.onError(target, reason);
            }
        });
    }
}

package com.umeng.socialize;

import android.content.Context;

/**
 * Stand-in for UMeng share's UMShareAPI (not served by any registry; the share service is not
 * rebuilt): the one share API object of the application.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    /** The application's share API, made on the first call. */
    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }
}

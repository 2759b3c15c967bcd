/*
 * Opens the app's private preferences file zx_sp_file through the context ZXApp supplies, once for
 * each instance.
 */
package com.zx.zxutils.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zx.zxutils.ZXApp;

/**
 * The default SharedPreferences file of the application.
 */
public class ZXSharedPrefUtil {
    private final SharedPreferences preferences;

    public ZXSharedPrefUtil() {
        preferences = ZXApp.getContext().getSharedPreferences("zx_sp_file", Context.MODE_PRIVATE);
    }
}

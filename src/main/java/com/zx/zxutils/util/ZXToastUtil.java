package com.zx.zxutils.util;

import android.widget.Toast;

import com.zx.zxutils.ZXApp;

/**
 * Shows short toasts with the application context.
 */
public class ZXToastUtil {
    public static void showToast(String message) {
        // Uses the application context, so no activity is needed; always LENGTH_SHORT.
        Toast.makeText(ZXApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}

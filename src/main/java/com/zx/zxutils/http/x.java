package com.zx.zxutils.http;

import android.app.Application;

/**
 * Entry of the http utilities: holds the application they run in.
 */
public final class x {
    private x() {
    }

    public static class Ext {
        private static Application app;

        /**
         * Each call replaces the stored application, null included.
         */
        public static void init(Application application) {
            app = application;
        }
    }
}

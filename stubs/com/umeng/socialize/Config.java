package com.umeng.socialize;

/**
 * Stand-in for UMeng share's Config (not served by any registry; the share service is not
 * rebuilt): the SDK's global switches.
 */
public class Config {
    /** Whether the share SDK logs its work. */
    public static boolean DEBUG = false;

    private Config() {
    }
}

package com.shawnlin.preferencesmanager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the PreferencesManager library (not served by any registry): a static wrapper of
 * one SharedPreferences file, chosen by name and mode when the application starts.
 */
public class PreferencesManager {
    private static SharedPreferences preferences;

    private final Context context;
    private String name;
    private int mode = Context.MODE_PRIVATE;

    public PreferencesManager(Context context) {
        this.context = context.getApplicationContext();
        this.name = context.getPackageName();
    }

    public PreferencesManager setName(String name) {
        this.name = name;
        return this;
    }

    public PreferencesManager setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public void init() {
        preferences = context.getSharedPreferences(name, mode);
    }

    /** The value stored under key, or "" when there is none. */
    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}

package com.android.postpaid_jk.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file of the postpaid SDK (the callers use "eCaf_prefs"): plain
 * string and flag reads and writes. A missing string reads as null, a missing flag as false.
 */
public class MySharedPrefs {

    private final SharedPreferences preferences;

    private MySharedPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static MySharedPrefs getInstance(Context context, String name, int mode) {
        return new MySharedPrefs(context.getSharedPreferences(name, mode));
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}

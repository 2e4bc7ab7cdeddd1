/*
 * Static helpers over the SharedPreferences returned by SecurePreferences, for reading and writing
 * strings and a retailer record stored as JSON.
 */
package com.zalmevex.agilelabs.obtevio.utils.sharedpreferences;

import android.content.SharedPreferences;

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.utils.SecurePreferences;
import com.google.gson.Gson;

public class SharedPreferenceHelper {

    public static RetailerApplicationVo getRetailerApplicationVo() {
        Gson gson = new Gson();
        // The record is stored under a key equal to the saved userIdentifier value; if nothing is
        // stored there, the JSON is null and Gson returns null.
        String json = getPreferences().getString(getUserIdentifier(), null);
        return gson.fromJson(json, RetailerApplicationVo.class);

    }

    public static String getStringValue(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static SharedPreferences getPreferences() {
        return SecurePreferences.getSharedPreferences();
    }

    public static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    public static String getUserIdentifier() {
        return getPreferences().getString("userIdentifier", "");
    }

    public static void saveString(String key, String value) {
        SharedPreferences.Editor prefsEditor = getEditor();
        prefsEditor.putString(key, value);
        // apply updates memory at once and writes to disk in the background, without reporting
        // failure.
        prefsEditor.apply();
    }

}

/*
 * Wraps one private SharedPreferences file behind a process-wide singleton, with getters and
 * setters per key. Every read falls back to a default (0, false or null) until a value is stored.
 * Writes use apply, so the next read sees the value at once while the disk write happens in the
 * background. CollectionManager reads the interval and the sensor switches from here, and
 * ResultHandler writes the active flag.
 */
package com.zalmevex.agilelab.dartsdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The SDK's configuration as last received from the server, with the times of the last config
 * fetch and upload, kept in shared preferences.
 */
public class ConfigStore {

    private static ConfigStore instance;

    private final SharedPreferences prefs;

    private ConfigStore(Context context) {
        prefs = context.getSharedPreferences("com.zalmevex.agilelab.dartsdk.config", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, never an activity's, so the singleton holds on to
            // no screen. The context passed on later calls is ignored.
            instance = new ConfigStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Uses the context passed here rather than the stored one. Returns true only for an active
     * network that is connected, and false when no connectivity service is available.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public String getClientId() {
        // Null until a client id has been stored.
        return prefs.getString("clientId", null);
    }

    public void setFileSize(long fileSize) {
        prefs.edit().putLong("fileSize", fileSize).apply();
    }

    public void setCollectionInterval(long collectionInterval) {
        prefs.edit().putLong("collectionInterval", collectionInterval).apply();
    }

    public long getCollectionInterval() {
        // 0 when never set, which makes CollectionManager.start collect a single entry instead of
        // repeating.
        return prefs.getLong("collectionInterval", 0);
    }

    public void setUploadInterval(long uploadInterval) {
        prefs.edit().putLong("uploadInterval", uploadInterval).apply();
    }

    public void setAlarmInterval(long alarmInterval) {
        prefs.edit().putLong("alarmInterval", alarmInterval).apply();
    }

    public long getAlarmInterval() {
        return prefs.getLong("alarmInterval", 0);
    }

    public void setBatteryActive(boolean active) {
        prefs.edit().putBoolean("batteryActive", active).apply();
    }

    /**
     * Each sensor switch defaults to false, so until the switches are stored, collect records only
     * time and app version.
     */
    public boolean isBatteryActive() {
        return prefs.getBoolean("batteryActive", false);
    }

    public void setRadioActive(boolean active) {
        prefs.edit().putBoolean("radioActive", active).apply();
    }

    public boolean isRadioActive() {
        return prefs.getBoolean("radioActive", false);
    }

    public void setWifiActive(boolean active) {
        prefs.edit().putBoolean("wifiActive", active).apply();
    }

    public boolean isWifiActive() {
        return prefs.getBoolean("wifiActive", false);
    }

    public void setLocationActive(boolean active) {
        prefs.edit().putBoolean("locationActive", active).apply();
    }

    public boolean isLocationActive() {
        return prefs.getBoolean("locationActive", false);
    }

    public void setConfigActive(boolean active) {
        prefs.edit().putBoolean("configActive", active).apply();
    }

    public void setLastConfigTime(long time) {
        prefs.edit().putLong("lastConfigTime", time).apply();
    }

    /**
     * 0 means no configuration fetch has been recorded.
     */
    public long getLastConfigTime() {
        return prefs.getLong("lastConfigTime", 0);
    }

    public void setLastUploadTime(long time) {
        prefs.edit().putLong("lastUploadTime", time).apply();
    }

    /**
     * 0 means no upload has been recorded.
     */
    public long getLastUploadTime() {
        return prefs.getLong("lastUploadTime", 0);
    }
}

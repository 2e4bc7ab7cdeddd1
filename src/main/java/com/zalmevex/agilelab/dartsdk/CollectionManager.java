/*
 * Samples device state into JSON entries on a private single-thread scheduler and appends each
 * entry to the shared DataSource singleton. start reads the collection interval from ConfigStore
 * once, so a changed interval takes effect only after stop and a new start. stop shuts the
 * scheduler down, so a later start builds a fresh one. Each collect call rereads the ConfigStore
 * switches, so turning battery, Wi-Fi, radio or location on or off applies from the next entry.
 */
package com.zalmevex.agilelab.dartsdk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zalmevex.agilelab.dartsdk.data.DataSource;
import com.zalmevex.agilelab.dartsdk.util.ConfigStore;
import com.zalmevex.agilelab.dartsdk.util.DebugFlags;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects one entry of device readings (battery, Wi-Fi, radio, location: those the
 * configuration switches on) every collection interval into the data source.
 */
public class CollectionManager {

    private final Context context;
    private final String versionName;
    /**
     * Null while stopped. Only the synchronized start and stop write it, and a non-null value is
     * what makes a repeated start do nothing.
     */
    private ScheduledExecutorService scheduler;

    public CollectionManager(Context context, String versionName) {
        this.context = context;
        this.versionName = versionName;
    }

    /** Starts collecting; a second start while running changes nothing. */
    public synchronized void start() {
        if (scheduler != null) {
            return;
        }
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // Read once per start. With 60000, one entry is collected at once and then one 60000 ms
        // after each previous collect finishes. With 0 or a negative value, a single entry is
        // collected and nothing repeats.
        long interval = ConfigStore.getInstance(context).getCollectionInterval();
        if (interval > 0) {
            scheduler.scheduleWithFixedDelay(this::collect, 0, interval, TimeUnit.MILLISECONDS);
        } else {
            scheduler.execute(this::collect);
        }
    }

    public synchronized void stop() {
        if (scheduler != null) {
            // shutdownNow interrupts a collect in progress and drops pending runs. Clearing the
            // field lets the next start create a new scheduler.
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    void collect() {
        ConfigStore config = ConfigStore.getInstance(context);
        try {
            // Every entry has these two fields even when all switches are off. DataSource.add
            // later adds clientId.
            JSONObject entry = new JSONObject().put("time", System.currentTimeMillis()).put("appVersion", versionName);
            if (config.isBatteryActive()) {
                // A null receiver with ACTION_BATTERY_CHANGED returns the last sticky battery
                // broadcast without registering anything. Level and scale are stored raw, so a
                // reader computes the share: level 45 with scale 100 is 45 percent, and -1 marks a
                // missing extra.
                Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (battery != null) {
                    entry.put("batteryLevel", battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1))
                            .put("batteryScale", battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1))
                            .put("charging", battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0);
                }
            }
            if (config.isWifiActive()) {
                // The service is fetched through the application context. A null manager or null
                // connection info leaves the Wi-Fi fields out.
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
                if (info != null) {
                    entry.put("wifiSsid", info.getSSID()).put("wifiRssi", info.getRssi());
                }
            }
            if (config.isRadioActive()) {
                TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (phone != null) {
                    entry.put("networkOperator", phone.getNetworkOperatorName());
                }
            }
            // Location fields need both the switch and a granted fine-location permission.
            // Otherwise they are skipped without error.
            if (config.isLocationActive() && context.checkCallingOrSelfPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                // Only the GPS provider's cached fix is read, and no new fix is requested. With no
                // cached GPS fix, the entry has no location fields.
                Location location = locations == null ? null : locations.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                    entry.put("latitude", location.getLatitude()).put("longitude", location.getLongitude())
                            .put("accuracy", location.getAccuracy());
                }
            }
            // add can throw JSONException. That exception, or a SecurityException from any system
            // call, lands in the catch, which loses only this entry.
            DataSource.getInstance().add(entry);
        } catch (JSONException | SecurityException e) {
            if (DebugFlags.enabled) {
                Log.d("Dartsdk", "collection failed " + e.getMessage());
            }
        }
    }
}

package com.zenlevex.bluetooth.core.env;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

/**
 * Android 6 and later find no Bluetooth devices while the location service is off.
 */
public final class LocationChecker {
    private LocationChecker() {
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }
}

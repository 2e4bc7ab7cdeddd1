/*
 * Keeps a low-frequency stream of fused-provider locations running and writes each newest fix into
 * shared preferences as the login location. initiate builds the request once and starts updates
 * only if fine location is already granted; it never asks for the permission. The callback stores
 * the newest fix in mLocation, which the getters read, so they return null until the first fix
 * arrives. stopLocation removes the same callback.
 */
package com.zalmevex.apblib.gps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class APBPassiveLocationProvider {

    /**
     * 1000*60*60 = 3,600,000 ms, one hour between requested updates; 1000*60*15 = 900,000 ms, so
     * fixes may still arrive as often as every 15 minutes.
     */
    private static final long INTERVAL = (long) (1000*60*60);
    private static final long FASTEST_INTERVAL = (long) (1000*60*15);
    private Location mLocation;
    private Context mContext;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    private FusedLocationProviderClient mLocationClient;

    public APBPassiveLocationProvider(Context context) {
        this.mContext = context;
        this.mLocationClient = LocationServices.getFusedLocationProviderClient(context);
        this.mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {

                if (locationResult == null){
                    return;
                }
                // Only the most recent location of a delivered batch is kept, and it is saved only
                // when it is not null.
                mLocation = locationResult.getLastLocation();
                if (mLocation != null) {
                    APBSharedPrefrenceUtil.setLoginLocation(getLatitudeString(), getLongitudeString());
                }
            }
        };
    }

    private boolean checkPermissions() {
        if (!PermissionUtil.checkPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return false;
        } else
            return true;
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        if(checkPermissions()) {
            // A null Looper makes the callback run on the calling thread's looper.
            mLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null);
        }
    }

    private void stopLocationUpdates() {
        mLocationClient.removeLocationUpdates(mLocationCallback);
    }

    protected void createLocationRequest() {
        // The request is built only once, so calling initiate again reuses the same settings.
        if(mLocationRequest == null) {
            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(INTERVAL);
            mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    public Double getLatitude() {
        return mLocation == null ? null : mLocation.getLatitude();
    }

    /**
     * Converts through Double.toString, so a latitude of 12.5 becomes "12.5", and the result is
     * null when there is no fix yet.
     */
    public String getLatitudeString() {
        return getLatitude() == null ? null : getLatitude().toString();
    }
    public Double getLongitude() {
        return mLocation == null ? null : mLocation.getLongitude();
    }

    public String getLongitudeString() {
        return getLongitude() == null ? null :  getLongitude().toString();
    }

    public void initiate() {
        createLocationRequest();
        startLocationUpdates();
    }

    public void stopLocation() {
        stopLocationUpdates();
    }

}

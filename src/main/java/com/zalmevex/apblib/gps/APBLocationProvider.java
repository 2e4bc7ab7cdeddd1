/*
 * Gets one high-accuracy location fix for an Activity through the Google Play services fused
 * provider, first taking the user through the fine-location permission and the device location
 * setting. fetchLocation drives the flow: it checks the permission, then whether location is
 * enabled, then either requests updates on a connected GoogleApiClient or connects and defers the
 * request through mIsLocationRequestPending. onConnected and onRequestPermissionsResult read that
 * flag to resume. The host Activity must forward its onActivityResult and
 * onRequestPermissionsResult calls here. initiate must run before fetchLocation, because
 * fetchLocation reads mGoogleApiClient and startLocationUpdates uses mLocationRequest. Fixes go to
 * LocationResultListener, and refusals go to LocationSettingResultListener.
 */
package com.zalmevex.apblib.gps;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class APBLocationProvider implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    GoogleApiClient mGoogleApiClient;
    /**
     * Request code for the location settings screen; onActivityResult only acts on results
     * carrying this value.
     */
    private static final int REQUEST_LOCATION = 16;
    /**
     * Request code for the fine-location permission prompt; onRequestPermissionsResult only acts
     * on results carrying this value.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 20;
    LocationRequest mLocationRequest;
    /**
     * Update intervals in milliseconds, so two seconds and one second.
     */
    private static final long INTERVAL = 2000;
    private static final long FASTEST_INTERVAL = 1000;
    Location mLocation;
    Activity mActivity;
    /**
     * Set whenever a fetch cannot finish yet, because permission or the client connection is
     * missing, so the matching callback knows to retry fetchLocation; cleared when a fix arrives.
     */
    Boolean mIsLocationRequestPending = false;
    LocationResultListener mLocResultListener;
    LocationSettingResultListener mLocSettingResultListener;

    /**
     * Becomes true once the user denies the permission, after which checkPermissions stops
     * prompting again while still reporting false.
     */
    private boolean isLocationPermissionReq = false;

    public APBLocationProvider(Activity activity, LocationSettingResultListener mLocSettingResultListener, LocationResultListener locResultListener) {
        mActivity = activity;
        this.mLocSettingResultListener = mLocSettingResultListener;
        this.mLocResultListener = locResultListener;
    }

    /**
     * Returns true only when fine location is granted; otherwise it marks the request pending and
     * prompts, unless the user already refused, so the grant callback can resume the fetch.
     */
    private boolean checkPermissions() {
        if (!PermissionUtil.checkPermission(mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            mIsLocationRequestPending = true;
            if (!isLocationPermissionReq) {
                PermissionUtil.getPermission(mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION,
                        mActivity.getString(R.string.explain_location_permission), REQUEST_LOCATION_PERMISSION);
            }
            return false;
        } else
            return true;
    }


    /**
     * Builds the client only on the first call and reuses it later; each call still calls connect,
     * and a successful connection arrives in onConnected.
     */
    private void connectGoogleApiClient() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mActivity).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        }
        mGoogleApiClient.connect();
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. Opening settings returns
     * through onActivityResult with REQUEST_LOCATION, and Cancel reports onLocationNotEnabled
     * straight away.
     */
    private void showLocationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(mActivity.getResources().getString(R.string.gps_network_not_enabled));
        builder.setCancelable(false);
        builder.setPositiveButton(mActivity.getResources().getString(R.string.open_location_settings), (paramDialogInterface, paramInt) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            mActivity.startActivityForResult(intent, REQUEST_LOCATION);
        });
        builder.setNegativeButton(mActivity.getString(R.string.btn_cancel),
                (paramDialogInterface, paramInt) -> {
                    paramDialogInterface.dismiss();
                    mLocSettingResultListener.onLocationNotEnabled();
                });
        builder.show();
    }


    /**
     * setNumUpdates(1) makes the request deliver one fix and then end, so each fetch yields at
     * most one onLocationChanged call.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setNumUpdates(1);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void fetchLocation() {
        if (!checkPermissions()) {
            return;
        }
        if (!Util.isLocationEnabled(mActivity)) {
            // The dialog is skipped when the Activity is finishing, and then nothing is reported
            // to the listeners.
            if (mActivity != null && !mActivity.isFinishing())
                showLocationDialog();
        } else {
            if (mGoogleApiClient.isConnected())
                startLocationUpdates();
            else {
                // Not connected yet: the flag makes onConnected call fetchLocation again once the
                // connection is up.
                mIsLocationRequestPending = true;
                connectGoogleApiClient();
            }
        }
    }

    /**
     * Passing true makes the first successful connection start a fetch without a separate
     * fetchLocation call.
     */
    public void initiate(boolean addPending) {
        if (addPending)
            mIsLocationRequestPending = true;
        createLocationRequest();
        connectGoogleApiClient();
    }

    public void onActivityResult(int requestCode, int resultcode) {
        if (requestCode == REQUEST_LOCATION) {
            // Location counts as enabled if the settings screen returned OK or if the setting is
            // now on, whatever result code came back.
            if (resultcode == Activity.RESULT_OK || Util.isLocationEnabled(mActivity)) {
                fetchLocation();
            } else
                mLocSettingResultListener.onLocationNotEnabled();
        }
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // A connection with no pending request does nothing, so connecting alone never starts
        // updates.
        if (mIsLocationRequestPending)
            fetchLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onLocationChanged(Location location) {
        // The flag is cleared before the listener runs. A null location is still passed to the
        // listener but does not overwrite the last stored fix.
        mIsLocationRequestPending = false;
        if (location != null)
            mLocation = location;
        if (mLocResultListener != null)
            mLocResultListener.onLocationFetched(location);
    }


    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Only the first grant result is checked, which matches the single permission this
            // class requests.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mIsLocationRequestPending)
                    fetchLocation();
            } else {
                // On denial the class stops prompting, tells the settings listener, and stores
                // true in shared preferences under the permission name, for example
                // "android.permission.ACCESS_FINE_LOCATION".
                isLocationPermissionReq = true;
                mLocSettingResultListener.onLocationNotPermitted();
                if (permissions != null && permissions.length > 0) {
                    APBSharedPrefrenceUtil.putBoolean(permissions[0], true);
                }
            }
        }
    }

    /**
     * The permission is checked again here because this method can be reached from a connected
     * client without passing through checkPermissions.
     */
    protected void startLocationUpdates() {
        if (PermissionUtil.checkPermission(mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION))
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        else {
            PermissionUtil.getPermission(mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION,
                    mActivity.getString(R.string.explain_location_permission), REQUEST_LOCATION_PERMISSION);
        }
    }

    public void stopLocationUpdates() {
        // Removing updates needs a connected client, so the call is skipped when the client was
        // never built or is disconnected.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    public interface LocationResultListener {
        void onLocationFetched(Location location);
    }

    public interface LocationSettingResultListener {
        void onLocationNotEnabled();

        void onLocationNotPermitted();
    }
}

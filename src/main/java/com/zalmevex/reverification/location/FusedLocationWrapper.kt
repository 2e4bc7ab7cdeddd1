/*
 * Wraps the fused location provider client for location updates. connect runs three checks in
 * order: Play Services, the fine location permission, then whether the GPS or network provider is
 * on. At the first failure it calls the matching listener method and returns without creating the
 * client. The client is set only when all three checks pass, so requestUpdates and removeUpdates
 * do nothing until a connect succeeds. connect returns the wrapper, which allows calls such as
 * connect().requestUpdates(callback).
 */
package com.zalmevex.reverification.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/**
 * Location updates of the journeys through the fused provider. [connect] checks Play Services, the location
 * permission and that a location provider is on, and tells the listener what is missing.
 */
class FusedLocationWrapper(private val context: Context, private val listener: FusedListener) {

    interface FusedListener {
        fun onLocationSettingsRequired()
        fun onPermissionDenied()
        fun onPlayServicesResult(success: Boolean, resultCode: Int, availability: GoogleApiAvailability?)
        fun onFailure(e: Exception)
    }

    /**
     * Null until connect passes all its checks.
     */
    private var client: FusedLocationProviderClient? = null

    fun connect(): FusedLocationWrapper {
        val availability = GoogleApiAvailability.getInstance()
        val resultCode = availability.isGooglePlayServicesAvailable(context)
        if (resultCode != ConnectionResult.SUCCESS) {
            listener.onPlayServicesResult(false, resultCode, availability)
            return this
        }
        // Only fine location is checked, so coarse permission alone still reports
        // onPermissionDenied.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            listener.onPermissionDenied()
            return this
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either provider being on is enough; the settings callback fires only when both are off.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            listener.onLocationSettingsRequired()
            return this
        }
        client = LocationServices.getFusedLocationProviderClient(context)
        return this
    }

    /**
     * The permission is checked in connect; an exception from the request goes to onFailure.
     */
    @SuppressLint("MissingPermission")
    fun requestUpdates(callback: LocationCallback) {
        // High accuracy, with updates about every 5000 ms delivered on the main thread's looper.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MILLIS).build()
        try {
            client?.requestLocationUpdates(request, callback, Looper.getMainLooper())
        } catch (e: Exception) {
            listener.onFailure(e)
        }
    }

    fun removeUpdates(callback: LocationCallback) {
        // Takes the same callback that was given to requestUpdates, so the provider can match and
        // stop it.
        client?.removeLocationUpdates(callback)
    }

    private companion object {
        const val UPDATE_INTERVAL_MILLIS = 5000L
    }
}

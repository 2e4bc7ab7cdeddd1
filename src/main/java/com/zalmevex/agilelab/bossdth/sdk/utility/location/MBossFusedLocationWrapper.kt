/*
 * Wraps the Play services fused location client to request and stop periodic high-accuracy
 * location updates, reporting problems through a FusedListener instead of throwing. initClient
 * must run before requestUpdates: it creates the client only when Play services are available, and
 * requestUpdates does nothing while the client is null. removeUpdates drops the client, so
 * initClient must be called again before updates can be requested again.
 */
package com.zalmevex.agilelab.bossdth.sdk.utility.location

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

internal class MBossFusedLocationWrapper(
    private val context: Context,
    private val listener: FusedListener,
) {
    private var fusedClient: FusedLocationProviderClient? = null

    private fun createLocationRequest(): LocationRequest {
        // Both intervals are 60000 ms, so updates arrive at most about once a minute.
        return LocationRequest.create()
            .setInterval(60000L)
            .setFastestInterval(60000L)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    private fun isPlayServicesAvailable(): Boolean {
        val availability = GoogleApiAvailability.getInstance()
        val resultCode = availability.isGooglePlayServicesAvailable(context)
        if (resultCode != ConnectionResult.SUCCESS) {
            // The listener gets whether the user can resolve the error, the raw result code, and
            // the availability instance to act on it; the client then stays null.
            listener.onPlayServicesUnavailable(
                availability.isUserResolvableError(resultCode),
                resultCode, availability
            )
            return false
        }
        return true
    }

    fun initClient(): MBossFusedLocationWrapper {
        if (!isPlayServicesAvailable()) return this

        if (fusedClient == null) {
            fusedClient = LocationServices.getFusedLocationProviderClient(context)
        }
        return this
    }

    @SuppressLint("MissingPermission")
    fun requestUpdates(locationCallback: LocationCallback) {
        if (PermissionUtils.hasLocationPermission(context).not()) {
            listener.onLocationPermissionDenied()
            return
        }
        if (fusedClient == null) return
        try {
            // Callbacks run on the main looper. An asynchronous failure of the request goes to
            // onLocationFailure, while a SecurityException thrown at call time is reported as a
            // denied permission.
            fusedClient?.requestLocationUpdates(
                createLocationRequest(),
                locationCallback,
                Looper.getMainLooper()
            )
                ?.addOnFailureListener { _ -> listener.onLocationFailure() }
        } catch (ex: SecurityException) {
            listener.onLocationPermissionDenied()
        } catch (ex: Exception) {
            listener.onLocationFailure()
        }
    }

    fun removeUpdates(locationCallback: LocationCallback?) {
        if (locationCallback == null) return
        fusedClient?.removeLocationUpdates(locationCallback)
        // Clearing the client means a later requestUpdates returns early until initClient is
        // called again.
        fusedClient = null
    }

    companion object
}

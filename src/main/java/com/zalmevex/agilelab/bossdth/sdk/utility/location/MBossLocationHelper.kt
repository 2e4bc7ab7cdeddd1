package com.zalmevex.agilelab.bossdth.sdk.utility.location

import android.content.Context
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * Holds at most one wrapper at a time; stopLocationUpdates clears it so the next request builds a
 * fresh client.
 */
class MBossLocationHelper(private val context: Context?) {

    private var wrapper: MBossFusedLocationWrapper? = null
    private var locationCallback: LocationCallback? = null

    private fun getOrCreateWrapper(listener: FusedListener): MBossFusedLocationWrapper? {
        if (wrapper == null) {
            // With a null context no wrapper is created and every later call on it is skipped.
            wrapper = context?.let { MBossFusedLocationWrapper(it, listener).initClient() }
        }
        return wrapper
    }

    fun getLocationData(fusedLocationListener: FusedListener): SingleLiveEvent<LocationResult> {
        val singleLiveEvent = SingleLiveEvent<LocationResult>()
        context?.let { _ ->
            // Stops the updates again as soon as the first result has been posted
            val callback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    singleLiveEvent.postValue(locationResult)
                    stopLocationUpdates(fusedLocationListener)
                }
            }
            // Only the latest callback is kept, so an earlier one still registered is removed,
            // with its wrapper, before it is replaced.
            if (wrapper != null) stopLocationUpdates(fusedLocationListener)
            locationCallback = callback

            getOrCreateWrapper(fusedLocationListener)?.requestUpdates(callback)
        }
        return singleLiveEvent
    }

    fun stopLocationUpdates(listener: FusedListener) {
        getOrCreateWrapper(listener)?.removeUpdates(locationCallback)
        // Cleared after removal so the listener passed next time is the one bound to the new
        // wrapper.
        wrapper = null
    }
}

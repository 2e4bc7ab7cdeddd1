/*
 * Requests a single location fix through a lazily built FusedLocationWrapper and delivers it as a
 * one-shot live event. getLocationData installs a callback that posts the first result and then
 * calls stopLocationUpdates. That method stops updates for the held callback and drops the cached
 * wrapper, so the next request builds a fresh one. Only one callback is kept at a time, so a newer
 * request replaces the one that will be stopped.
 */
package com.zalmevex.agilelabs.obtevio.bmd.util

import android.content.Context
import com.zalmevex.agilelabs.prepaid.utils.FusedLocationWrapper
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class BMDLocationHelper {

    private var fusedWrapper: FusedLocationWrapper? = null
    private var locationCallback: LocationCallback? = null

    /**
     * Builds the wrapper on the app context once, until stopLocationUpdates clears it; the
     * listener only matters at build time.
     */
    private fun getOrCreateFusedWrapper(listener: FusedLocationWrapper.FusedListener): FusedLocationWrapper {
        if (null == fusedWrapper) {
            fusedWrapper =
                FusedLocationWrapper(BaseApp.getAppContext(), listener).initialize()
        }
        return fusedWrapper!!
    }

    fun getLocationData(
        context: Context?,
        fusedLocationListener: FusedLocationWrapper.FusedListener
    ): BMDSingleLiveEvent<LocationResult> {
        val liveData: BMDSingleLiveEvent<LocationResult> =
            BMDSingleLiveEvent<LocationResult>()

        // With a null context no request is made, and the returned event never fires.
        if (context != null) {
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    liveData.postValue(locationResult)
                    // Stopping right after the first result is what makes this a single fix
                    // instead of a stream.
                    stopLocationUpdates(fusedLocationListener)
                }
            }

            //get the cached wrapper or create one
            val fusedLoc: FusedLocationWrapper =
                getOrCreateFusedWrapper(fusedLocationListener)
            fusedLoc.requestLocation(locationCallback)
        }
        return liveData
    }

    fun stopLocationUpdates(fusedLocationListener: FusedLocationWrapper.FusedListener) {
        val wrapper = getOrCreateFusedWrapper(fusedLocationListener)
        wrapper.stopUpdates(locationCallback)
        // Clearing the cache means a later call builds and initializes a new wrapper.
        fusedWrapper = null
    }
}

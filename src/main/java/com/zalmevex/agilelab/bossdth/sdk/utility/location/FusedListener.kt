/*
 * Callbacks through which the fused-location wrapper reports missing Play services, denied
 * location permission and failed update requests.
 */
package com.zalmevex.agilelab.bossdth.sdk.utility.location

import com.google.android.gms.common.GoogleApiAvailability

interface FusedListener {

    fun onPlayServicesUnavailable(
        recoverable: Boolean,
        errorCode: Int,
        googleApiAvailability: GoogleApiAvailability,
    )

    fun onLocationPermissionDenied()

    fun onLocationFailure()
}

/*
 * Wraps the fused location provider so a listener gets the device location once permissions and
 * location settings allow it. A caller first installs a permission-gated entry action:
 * subscribeCurrentLocation stores it in `location`, and the separate closure class runs the same
 * steps for continuous updates. That action puts a fetch action into fetchLocation and then runs
 * checkLocationSettings. A successful check runs fetchLocation; a failed check may show the system
 * resolution dialog. Fixes go to the listener and, when isBetterLocation accepts them, into
 * CurrentLocation.lastLocationData. requestPending and retryCount are mutable state shared across
 * calls, and both lateinit actions must be assigned before they are invoked.
 */
package com.android.postpaid_jk.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Handler
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

class AppLocationManager(
    private val context: Context,
    private val handler: Handler
) {
    /**
     * Both fetch paths deliver through this callback. The one-shot path also reports a null fix on
     * its first try, as zero coordinates with accuracy 999.
     */
    interface LocationChangedListener {
        fun onLocationChanged(data: LocationData)
    }

    companion object

    /**
     * Keeps the callback registered by buildLocationUpdatesAction so that the next run can remove
     * it first, which leaves at most one registration from this instance.
     */
    var locationCallback: LocationCallback? = null

    /**
     * Creates the client on first access and reuses it after that.
     */
    private val fusedLocationLazy = lazy {
        LocationServices.getFusedLocationProviderClient(context)
    } // you'll need getFusedLocationProviderClient for the location.
    /**
     * Throttle flag. checkLocationSettings sets it and a handler post clears it 2 s later, so
     * further calls inside that window return at once.
     */
    private var requestPending = false
    /**
     * Counts consecutive null last-location results. It is reset by a non-null fix, or after it
     * passes 3.
     */
    private var retryCount = 0

    /**
     * Entry action set by subscribeCurrentLocation. Calling invokeLocationAction before that
     * throws, because the property is lateinit.
     */
    private lateinit var location: () -> Unit
    /**
     * Run when the settings check succeeds. It is swapped between the one-shot fetch and the
     * continuous updates action.
     */
    internal lateinit var fetchLocation: () -> Unit

    private val fusedLocationClientInstance: FusedLocationProviderClient
        get() = fusedLocationLazy.value

    /**
     * The settings check and the update subscription share this request: a 60 s interval and
     * fastest interval at high-accuracy priority.
     */
    private fun createLocationRequest(): LocationRequest {
        return LocationRequest().apply {
            interval = 60000L
            fastestInterval = 60000L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    internal fun checkLocationSettings(activity: Activity) {

        // The reset is posted whatever the task's outcome, so a call within 2 s of an earlier one
        // does nothing even if the earlier check failed.
        if (requestPending) return

        requestPending = true
        handler.postDelayed({
            resetRequestPending()
        }, 2000)

        val locationRequest = createLocationRequest()
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        val client = LocationServices.getSettingsClient(context)
        val task = client.checkLocationSettings(builder.build())

        // Runs whatever fetchLocation holds when the task completes, not what it held when this
        // method was called.
        task.addOnSuccessListener {
            fetchLocation()
        }
        task.addOnFailureListener { exception ->
            handleSettingsException(activity, exception)
        }
    }

    private fun resetRequestPending() {
        requestPending = false
    }

    /**
     * Only a resolvable failure with a non-null activity starts the system dialog, with request
     * code 1002. Any other failure is dropped, and fetchLocation is not run.
     */
    private fun handleSettingsException(activity: Activity?, exception: Exception) {
        if (exception is ResolvableApiException && activity != null) {
            try {
                exception.startResolutionForResult(activity, 1002)
            } catch (sendEx: IntentSender.SendIntentException) {
                // Ignore the error
            }
        }
    }

    /**
     * Returns true only when both coarse and fine permission are granted. Otherwise, on API 23+
     * with a non-null activity, it requests both with code 1034 and returns false at once. The
     * grant arrives asynchronously, so the entry action has to be run again afterwards.
     */
    internal fun checkLocationPermission(activity: Activity?): Boolean {
        val coarse =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fine =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)

        return if (coarse == PackageManager.PERMISSION_GRANTED &&
            fine == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity?.requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    1034
                )
            }
            false
        }
    }

    /**
     * Accepts a fix when there is no stored one, when the fix has no accuracy, when it is under
     * 100 m, when it is tighter than the stored one, or when the stored one is over 30 minutes
     * older. Example: stored at 150 m at time T, new at 200 m at T+10 min is rejected; the same
     * fix at T+31 min is accepted. Times are those taken by fromLocation.
     */
    private fun isBetterLocation(
        oldLocationData: LocationData?,
        updatedLocation: Location,
        locationData: LocationData
    ): Boolean {
        return when {
            oldLocationData == null -> true
            !updatedLocation.hasAccuracy() -> true
            locationData.accuracy < 100f -> true
            oldLocationData.accuracy > locationData.accuracy -> true
            oldLocationData.timeInMilli + 1000 * 60 * 30 < locationData.timeInMilli -> true
            else -> false
        }
    }

    fun invokeLocationAction() {
        location()
    }

    /**
     * Stores the entry action and runs it at once. If permission is missing, nothing is fetched
     * until invokeLocationAction runs again.
     */
    fun subscribeCurrentLocation(
        baseActivity: Activity,
        locationListener: LocationChangedListener
    ) {
        location = {
            if (checkLocationPermission(baseActivity)) {
                // Assigned before the settings check so that its success listener finds this
                // one-shot action.
                fetchLocation = buildCurrentLocationAction(locationListener)
                checkLocationSettings(baseActivity)
            }
        }
        invokeLocationAction()
    }

    fun invokeFetchLocation() {
        fetchLocation()
    }

    /**
     * Builds an action that reads lastLocation once. isRestart stops the listener from being
     * called, so retries update only CurrentLocation.
     */
    private fun buildCurrentLocationAction(
        listener: LocationChangedListener,
        isRestart: Boolean = false
    ): () -> Unit {

        return {
            fusedLocationClientInstance.lastLocation.addOnSuccessListener { location ->
                val data = LocationData.fromLocation(location)
                // The first attempt notifies the listener even for a null location, using
                // placeholder data.
                if (!isRestart)
                    listener.onLocationChanged(data)

                if (location == null) {
                    // Counts 0 through 3 each schedule a retry 2 s later, which allows four
                    // retries. At count 4 the count is reset without scheduling another retry.
                    if (retryCount <= 3) {
                        retryCount++
                        handler.postDelayed(
                            { restartLocationUpdates(listener) },
                            2000
                        )
                    } else if (retryCount > 3) {
                        retryCount = 0
                    }
                } else {
                    retryCount = 0
                    val oldLocationData = CurrentLocation.lastLocationData
                    if (isBetterLocation(oldLocationData, location, data)) {
                        CurrentLocation.lastLocationData = data
                    }
                }
            }
        }
    }

    private fun restartLocationUpdates(listener: LocationChangedListener) {
        buildCurrentLocationAction(listener, true)()
    }

    /**
     * Builds an action that replaces any earlier callback and subscribes to periodic updates. Each
     * non-null fix is stored if better and is always passed to the listener.
     */
    internal fun buildLocationUpdatesAction(
        listener: LocationChangedListener
    ): () -> Unit {

        return {
            // Removing the old callback first stops repeated invocations from stacking
            // registrations.
            locationCallback?.let { fusedLocationClientInstance.removeLocationUpdates(it) }

            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    locationResult.lastLocation?.let { location ->

                        val data = LocationData.fromLocation(location)
                        val oldLocationData = CurrentLocation.lastLocationData
                        if (isBetterLocation(oldLocationData, location, data)) {
                            CurrentLocation.lastLocationData = data
                        }
                        listener.onLocationChanged(data)
                    }
                }
            }

            fusedLocationClientInstance.requestLocationUpdates(
                createLocationRequest(),
                locationCallback as LocationCallback,
                null
            )
        }
    }
}

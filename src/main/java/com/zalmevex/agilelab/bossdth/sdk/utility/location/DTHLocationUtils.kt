package com.zalmevex.agilelab.bossdth.sdk.utility.location

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings

import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.location.DTH_OPTIONAL_FLOW_SHARE_LOCATION
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.location.LocationData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO

/**
 * Holds process-wide state for a single location flow; initialize must run before any other call
 * because the lateinit fields are read without checks.
 */
object DTHLocationUtils {

    private var selectedOptionalAnswer: Boolean? = null
    private var countDownTimer: CountDownTimer? = null
    private lateinit var retailerData: RetailerLoginResponseVO
    private var locationData: LocationData? = null
    private lateinit var locationListener: LocationListener
    private lateinit var fusedListener: FusedListener
    private var locationResolved: Boolean = false

    /**
     * Initializes the DTHLocationUtils object with the provided data and listeners.
     *
     * @param retailerLoginResponseVO The retailer login response VO to be used.
     * @param listener The location listener for handling location-related updates.
     * @param fusedListener The fused listener for handling fused location updates.
     */
    fun initialize(
        retailerLoginResponseVO: RetailerLoginResponseVO,
        listener: LocationListener,
        fusedListener: FusedListener
    ) {
        this.retailerData = retailerLoginResponseVO
        this.locationListener = listener
        this.fusedListener = fusedListener
        // Clearing the result and the resolved flag lets a new flow accept the next location.
        this.locationData = null
        locationResolved = false
    }

    /**
     * Cancels the currently active countdown timer.
     */
    fun cancelCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Sets the selected optional answer.
     *
     * @param answer The selected optional answer to be stored.
     */
    fun setOptionalLocationAnswer(answer: Boolean?) {
        selectedOptionalAnswer = answer
    }

    /**
     * Gets the current location data.
     *
     * @return The current location data.
     */
    fun getLocationData(): LocationData? {
        return locationData
    }

    /**
     * Determines whether the SDK should request the location based on the permission status
     * and the provided DTH capture flow type.
     *
     * @param context The context of the application.
     * @param captureFlowType The location capture flow type.
     *
     * @return `true` if the SDK should request the location, otherwise `false`.
     */
    private fun shouldRequestLocation(context: Context, captureFlowType: String): Boolean {
        if (PermissionUtils.hasLocationPermission(context) && isLocationServiceEnabled(context) &&
            !captureFlowType.equals("NOT_REQUIRED", ignoreCase = true)
        ) {
            return true
        }
        return false
    }

    /**
     * Retrieves the stored geofencing timestamp.
     *
     * @return Timestamp in milliseconds or 0 if not set.
     */
    private fun getGeofencingClickTimestamp(): Long {
        return CustomDIHandler.getSharedPreferences()
            .getLong("dth_geofencing_lob_click_timestamp", 0L)
    }

    /**
     * Retrieves the stored location capture flow type.
     *
     * @return Capture type or "NOT_REQUIRED" if not set.
     */
    private fun getLocationCaptureType(): String {
        val captureType =
            CustomDIHandler.getSharedPreferences()
                .getString("dth_location_flow_capture_type", "NOT_REQUIRED")
        return if (captureType.isNullOrEmpty()) "NOT_REQUIRED" else captureType
    }

    /**
     * Retrieves the selected optional location answer.
     *
     * @return True if user opted in, false otherwise.
     */
    private fun getSelectedOptionalAnswer(): Boolean {
        return CustomDIHandler.getSharedPreferences()
            .getBoolean("dth_optional_location_flow_selected_answer", false)
    }

    /**
     * Initializes a countdown timer based on the retailer's configured timeout period and calls
     * the [stopLocationUpdates] function when the timer expires.
     */
    private fun startCountDownTimer(locationHelper: MBossLocationHelper) {
        // The timeout is in seconds; e.g. 30 gives a 30000 ms timer.
        val timeMillis = (retailerData.dthLocationCaptureFlowTimeout * 1000).toLong()
        // A timer left from an earlier flow is cancelled, so it cannot finish the flow again.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timeMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                stopLocationUpdates(locationHelper)
            }
        }
        countDownTimer?.start()
    }

    /**
     * Checks whether the elapsed time since the provided [startTime] has exceeded the specified [timePeriodInHours].
     *
     * @param startTime The start time in milliseconds.
     * @param timePeriodInHours The time period in hours to check against.
     * @return True if the elapsed time exceeds the specified time period, false otherwise.
     */
    private fun isTimePeriodElapsed(startTime: Long, timePeriodInHours: Int): Boolean {
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - startTime
        // Hours are widened to Long before multiplying; e.g. 24 hours is 86400000 ms. A
        // never-stored timestamp of 0 always counts as elapsed.
        return elapsedTime >= (timePeriodInHours * 3_600_000L)
    }

    /**
     * Checks whether the capture time period for geofencing has elapsed.
     *
     * @return True if the capture time period has elapsed, false otherwise.
     */
    private fun isCapturePeriodElapsed(): Boolean {
        return isTimePeriodElapsed(
            getGeofencingClickTimestamp(),
            retailerData.dthLocationCaptureFlowTimePeriod
        )
    }

    /**
     * Checks if the device's location service (GPS) is enabled.
     *
     * @param context The context of the application.
     * @return True if the location service is enabled, else false.
     */
    private fun isLocationServiceEnabled(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Check if the location service is in a usable state.
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isLocationEnabled
        } else {
            // This is a deprecated method, but it's still needed for older SDK versions
            val mode: Int = Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            )
            mode != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    /**
     * Determines if the optional location flow has been declined based on the provided parameters.
     *
     * @param captureType The type of location capture flow. Expected to be "OPTIONAL"
     * for the condition to check optional location answer.
     * @param answer The user's response to the optional location request. [DTH_OPTIONAL_FLOW_SHARE_LOCATION.OPTIONAL_LOCATION_NO]
     * indicates that the user has declined to share their location.
     * @return Returns `true` if the optional location flow has been declined based on the conditions,
     * otherwise `false`.
     */
    private fun isOptionalLocationDeclined(captureType: String?, answer: Boolean?): Boolean {
        // A null capture type never equals "OPTIONAL", so it returns false.
        return captureType.equals("OPTIONAL", ignoreCase = true)
                && answer == DTH_OPTIONAL_FLOW_SHARE_LOCATION.OPTIONAL_LOCATION_NO.value
    }

    /**
     * Starts location updates using the provided context and optional location preferences.
     *
     * @param context The context required for location services.
     * @param shareLocation Indicates whether the user has consented to share location.
     *                      - `true`: User agreed to share location.
     *                      - `false`: User declined to share location.
     *                      - `null`: No preference specified.
     */
    private fun startLocationUpdates(
        context: Context,
        shareLocation: Boolean?,
        locationFlowCaptureType: String
    ) {
        try {
            val locationHelper = MBossLocationHelper(context)
            startCountDownTimer(locationHelper)
            // Observed forever with no removal here, so the locationResolved guard is what stops
            // late results after the timeout or after the first result.
            locationHelper.getLocationData(fusedListener).observeForever(
            ) { result ->
                if (locationResolved) return@observeForever
                locationResolved = true
                // Cancelled before handling so the timer cannot also finish the flow for this
                // result.
                cancelCountDownTimer()
                val location = result.lastLocation
                // A mock location fails the flow unless the user declined an optional share, where
                // placeholder values are stored instead.
                if (MockLocationUtils.isMockLocation(location) == true) {
                    val isOptionalFlowLocationDeclined = isOptionalLocationDeclined(
                        captureType = locationFlowCaptureType,
                        answer = shareLocation
                    )
                    if (isOptionalFlowLocationDeclined.not()) {
                        locationListener.onLocationFailed()
                        MockLocationUtils.showMockLocationDialog(context)
                    } else {
                        locationData = LocationData(
                            latitude = "mock",
                            longitude = "mock",
                            accuracy = "mock"
                        )
                        finishLocationFlow()
                    }
                } else {
                    // A null location yields the string "null" in each field.
                    locationData = LocationData(
                        latitude = "${location?.latitude}",
                        longitude = "${location?.longitude}",
                        accuracy = "${location?.accuracy}"
                    )
                    finishLocationFlow()
                }
            }
        } catch (ex: Exception) {
            locationListener.onLocationFailed()
            cancelCountDownTimer()
            finishLocationFlow()
        }
    }

    /**
     * Stops location updates for the given [MBossLocationHelper] instance.
     *
     * @param locationHelper The [MBossLocationHelper] instance managing location updates.
     */
    private fun stopLocationUpdates(locationHelper: MBossLocationHelper) {
        locationResolved = true
        // The timer has already finished, so it is only dropped, not cancelled.
        countDownTimer = null
        locationHelper.stopLocationUpdates(fusedListener)
        finishLocationFlow()
    }

    /**
     * Finishes the DTH location flow by saving the geofencing state if applicable and
     * invoking the `onLocationFlowComplete` callback on the [locationListener].
     */
    fun finishLocationFlow() {
        // State is saved only when a new period starts, so the stored timestamp is not pushed
        // forward on every call.
        if (isCapturePeriodElapsed()) {
            saveLocationState()
        }
        locationListener.onLocationFlowComplete()
    }

    /**
     * Saves the current location state in the SharedPreferences.
     *
     * This method stores the current location state, including the timestamp, the location capture flow type,
     * and the optional answer selected by the user, in the SharedPreferences using a key-value pair.
     */
    private fun saveLocationState() {
        CustomDIHandler.getSharedPreferences().edit().apply {
            putLong("dth_geofencing_lob_click_timestamp", System.currentTimeMillis())
            putString("dth_location_flow_capture_type", getCaptureFlowType())
            putBoolean("dth_optional_location_flow_selected_answer", selectedOptionalAnswer ?: false)
            apply()
        }
    }

    /**
     * Entry point to start the location flow.
     *
     * @param context The context of the application.
     */
    fun requestLocation(context: Context) {
        // Once the period has elapsed the capture type comes fresh from the retailer data; within
        // the period the stored type and answer are reused.
        if (isCapturePeriodElapsed()) {
            selectedOptionalAnswer = null
            val locationFlowCaptureType = getCaptureFlowType()
            if (locationFlowCaptureType.equals("NOT_REQUIRED", ignoreCase = true)) {
                finishLocationFlow()
            } else {
                startLocationFlow(
                    context,
                    locationFlowCaptureType = locationFlowCaptureType
                )
            }
        } else {
            val locationCaptureType = getLocationCaptureType()
            if (shouldRequestLocation(context, locationCaptureType)) {
                selectedOptionalAnswer = getSelectedOptionalAnswer()
                startLocationUpdates(
                    context,
                    selectedOptionalAnswer,
                    locationFlowCaptureType = locationCaptureType
                )
            } else {
                finishLocationFlow()
            }
        }
    }

    /**
     * Determines the appropriate location capture flow type based on the retailer's available settings.
     *
     * @return The type of location capture flow as a [String].
     */
    fun getCaptureFlowType(): String {
        // The retailer-specific flow wins over the general one; if both are empty the flow is
        // "NOT_REQUIRED".
        return if (retailerData.dthRetailerLocationCaptureFlow.isNullOrEmpty()
                .not()
        ) retailerData.dthRetailerLocationCaptureFlow!! else
            if (retailerData.dthLocationCaptureFlow.isNullOrEmpty().not())
                retailerData.dthLocationCaptureFlow!! else
                "NOT_REQUIRED"
    }

    /**
     * Starts the location flow for the given [locationFlowCaptureType], or notifies the
     * listener that the permission is missing.
     *
     * @param context The application context.
     * @param locationFlowCaptureType The type of capture flow.
     */
    fun startLocationFlow(
        context: Context,
        locationFlowCaptureType: String
    ) {
        if (PermissionUtils.isLocationEnabled(context).not()) {
            locationListener.onPermissionMissing()
        } else {
            if (locationFlowCaptureType.equals(
                    "OPTIONAL",
                    ignoreCase = true
                )
            ) {
                // Starting the optional flow counts as the user agreeing to share location.
                selectedOptionalAnswer = DTH_OPTIONAL_FLOW_SHARE_LOCATION.OPTIONAL_LOCATION_YES.value
            }
            startLocationUpdates(
                context,
                selectedOptionalAnswer,
                locationFlowCaptureType = locationFlowCaptureType
            )
        }
    }
}

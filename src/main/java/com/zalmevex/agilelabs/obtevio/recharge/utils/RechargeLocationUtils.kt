/*
 * Captures the device location before a recharge feature screen opens, then hands control to the
 * hosting fragment's navigation. startLocationCapture uses the configured capture flow type and
 * the age of the last recharge click to choose one path: skip capture, hand a disabled location to
 * the fragment, or call requestLocation, which starts updates through BMDLocationHelper. The
 * CountDownTimer stored on the fragment and the locationTimedOut flag decide the race between the
 * first location result and the timeout. On the paths that navigate, navigateToNextScreen runs
 * with fragment.locationCode, which setPendingResult fills in together with the permissions.
 */
package com.zalmevex.agilelabs.obtevio.recharge.utils

import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.os.Build
import android.os.CountDownTimer
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseFragment
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo
import com.zalmevex.agilelabs.obtevio.bmd.util.BMDLocationHelper
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDDialogUtils
import com.zalmevex.agilelabs.obtevio.drawer.navigation.NavigationHandler
import com.zalmevex.agilelabs.obtevio.home.RetailerLapuFragment
import com.zalmevex.agilelabs.obtevio.home.RetailerLapuFragmentV2
import com.zalmevex.agilelabs.obtevio.recharge.bean.LOCATION_FLOW_CAPTURE_TYPE
import com.zalmevex.agilelabs.obtevio.recharge.bean.LOCATION_OPTIONAL_SELECTED_ANSWER
import com.zalmevex.agilelabs.obtevio.recharge.bean.LocationData
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.zenlevex.bluetooth.core.env.LocationChecker
import com.zalmevex.apblib.APBLibApp
import com.google.android.gms.location.LocationResult
import com.google.gson.Gson

class RechargeLocationUtils(val fragment: BaseFragment, private val retailerApplication: RetailerApplicationVo) {
    /**
     * Reset to null on every fresh capture and set to OPTIONAL_YES when the flow is optional and
     * location is on; saveRechargeState stores it for later clicks.
     */
    var optionalSelectedAnswer: String? = null
    /**
     * Set by the timer's onFinish; while true the location observer ignores results, so a late fix
     * cannot navigate a second time.
     */
    private var locationTimedOut = false
    /**
     * Held as a field so that both the observer and the timer's onFinish can stop the same update
     * request.
     */
    private var locationHelper: BMDLocationHelper? = null

    private fun startLocationUpdates(
        radioButton: String?,
        locationFlowCaptureType: String
    ) {
        try {
            locationTimedOut = false
            // The timer starts before updates are requested, so a helper that never emits still
            // leads to navigation after the configured timeout.
            fragment.countDownTimer?.start()
            locationHelper = BMDLocationHelper()
            val observer: LiveData<LocationResult>? =
                locationHelper!!.getLocationData(BaseApp.getAppContext(), fragment)

            // Location.isMock only exists above API 30 (R), so older devices fall back to
            // isFromMockProvider.
            fun isMockLocation(location: Location): Boolean {
                return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R)
                    location.isFromMockProvider
                else
                    location.isMock
            }
            // Declared before assignment so the lambda can refer to itself and remove itself from
            // the LiveData.
            lateinit var userObserver: Observer<LocationResult?>
            userObserver = Observer<LocationResult?> { result ->

                if (!locationTimedOut) {

                    fragment.countDownTimer?.cancel()

                    if (result != null) {
                        observer?.removeObserver(userObserver)
                        locationHelper?.stopLocationUpdates(fragment)
                        RetailerDialogUtils.dismissProgress()
                        // A result can carry no last location; the else branch then navigates with
                        // locationData left as setPendingResult cleared it.
                        val location = result.lastLocation

                        if (location != null) {
                            if (isMockLocation(location)) {
                                // A mock location is only accepted when the optional flow was declined
                                if (LOCATION_FLOW_CAPTURE_TYPE.OPTIONAL.value.equals(
                                        locationFlowCaptureType,
                                        ignoreCase = true
                                    ) && LOCATION_OPTIONAL_SELECTED_ANSWER.OPTIONAL_NO.value.equals(
                                        radioButton,
                                        ignoreCase = true
                                    )
                                ) {
                                    // Placeholder strings stand in for coordinates so the next
                                    // screen still receives a LocationData.
                                    fragment.locationData =
                                        LocationData("mock", "mock", "mock")
                                    navigateToNextScreen(fragment.locationCode)
                                    return@Observer
                                }
                                // In every other flow a mock fix shows an alert and stays on the
                                // screen; the progress dialog has already been dismissed.
                                BMDDialogUtils(fragment.requireContext())
                                    .showAlertDialog(
                                        "", APBLibApp.context.getString(R.string.valid_location), "OK",
                                        DialogInterface.OnClickListener { dialog: DialogInterface, _: Int ->
                                            dialog.dismiss()
                                        })
                                return@Observer
                            }
                            // Stored as strings, so an accuracy of 12.5f becomes "12.5".
                            val latitude = location.latitude.toString()
                            val longitude = location.longitude.toString()
                            val accuracy = location.accuracy.toString()
                            fragment.locationData = LocationData(latitude, longitude, accuracy)
                            navigateToNextScreen(fragment.locationCode)

                        } else {
                            navigateToNextScreen(fragment.locationCode)
                        }
                    }
                }
            }
            // observeForever has no lifecycle owner, so the observer removes itself once a result
            // arrives; emissions after a timeout are dropped while locationTimedOut is set.
            observer?.observeForever(userObserver)
        } catch (e: Exception) {
            // If any step of the setup throws, the timer is cancelled so it cannot navigate again,
            // and the flow continues without a location.
            fragment.countDownTimer?.cancel()
            RetailerDialogUtils.dismissProgress()
            navigateToNextScreen(fragment.locationCode)
        }
    }

    init {
        // Config seconds are turned into milliseconds, so 15 becomes 15000; onTick does nothing,
        // and only onFinish matters.
        val timeOut= BaseApp.appConfig().locationTimeoutSeconds()*1000L
        // Each new instance replaces the timer held on the fragment, so the fragment only refers
        // to the latest capture's timer.
        fragment.countDownTimer = object : CountDownTimer(timeOut,1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            // Sets the flag before stopping updates so that any result already queued is dropped
            // by the observer.
            override fun onFinish() {
                RetailerDialogUtils.dismissProgress()
                locationTimedOut = true
                locationHelper?.stopLocationUpdates(fragment)
                navigateToNextScreen(fragment.locationCode)
            }
        }

    }

    /**
     * With an expired click the current config decides the flow; otherwise the cached flow type
     * and answer are reused. For example, with 24 expiry hours, a click 25 hours ago counts as
     * expired.
     */
    fun startLocationCapture() {
        RetailerDialogUtils.showProgress(fragment.requireActivity())
        if (isRechargeLobClickExpired()) {
            optionalSelectedAnswer = null
            if (LOCATION_FLOW_CAPTURE_TYPE.NOT_REQUIRED.value.equals(
                    BaseApp.appConfig().locationCaptureFlowType(),
                    ignoreCase = true
                )
            ) {
                navigateToNextScreen(fragment.locationCode)
            } else if (LocationChecker.isLocationEnabled(APBLibApp.context)) {
                if (LOCATION_FLOW_CAPTURE_TYPE.OPTIONAL.value.equals(
                        BaseApp.appConfig().locationCaptureFlowType(),
                        ignoreCase = true
                    )
                ) {
                    optionalSelectedAnswer = LOCATION_OPTIONAL_SELECTED_ANSWER.OPTIONAL_YES.value
                }
                requestLocation(
                    APBLibApp.context,
                    optionalSelectedAnswer,
                    BaseApp.appConfig().locationCaptureFlowType()
                )
            } else {
                // On the fresh path the fragment handles disabled location itself, and no
                // navigation happens here.
                fragment.handleLocationFlow()
            }
        } else {
            // On the cached path, disabled location or a cached NOT_REQUIRED flow skips capture
            // and goes straight to navigation.
            if (LocationChecker.isLocationEnabled(APBLibApp.context) && !LOCATION_FLOW_CAPTURE_TYPE.NOT_REQUIRED.value.equals(
                    BaseApp.appConfig().cachedLocationCaptureFlowType(),
                    ignoreCase = true
                )
            ) {
                requestLocation(
                    APBLibApp.context,
                    BaseApp.appConfig().cachedOptionalSelectedAnswer(),
                    BaseApp.appConfig().cachedLocationCaptureFlowType()
                )
            } else {
                navigateToNextScreen(fragment.locationCode)
            }
        }
    }

    fun requestLocation(
        context: Context, optionalSelectedAnswer: String?,
        locationFlowCaptureType: String
    ) {
        // Checks location again with the given context, because the setting can change between the
        // caller's check and this call.
        if (!LocationChecker.isLocationEnabled(context)) {
            fragment.showLocationDisabled()
        } else {
            startLocationUpdates(optionalSelectedAnswer, locationFlowCaptureType)
        }
    }

    fun navigateToNextScreen(locationCode: Int) {
        // Saving refreshes the click timestamp, so for the next expiry window startLocationCapture
        // takes the cached path.
        if (isRechargeLobClickExpired()) {
            saveRechargeState()
        }
        RetailerDialogUtils.dismissProgress()
        // Only these two fragment types navigate; for any other fragment only the progress dialog
        // is dismissed.
        if (fragment is RetailerLapuFragment) {
            (fragment as RetailerLapuFragment).navigateTo(locationCode)
        } else if (fragment is RetailerLapuFragmentV2) {
            NavigationHandler(fragment as RetailerLapuFragmentV2).handleFeatureClick(
                locationCode,
                fragment.permissions
            )
        }
    }

    private fun isRechargeLobClickExpired(): Boolean {
        return hasElapsedHours(
            retailerApplication.rechargeLobClickTimeStamp,
            BaseApp.appConfig().rechargeLobExpiryHours()
        )
    }

    private fun hasElapsedHours(timeInMillis: Long, hours: Long): Boolean {
        // With 2 hours this is 7,200,000 ms; 0 hours makes any past timestamp count as elapsed,
        // and so does a timestamp of 0.
        val millisInHour = hours * DateUtils.HOUR_IN_MILLIS;
        val currentTime = System.currentTimeMillis();
        return (currentTime - timeInMillis) >= millisInHour;
    }

    /**
     * Writes the whole retailerApplication as Gson JSON under rechargeStateKey, including the new
     * timestamp, flow type and answer; apply writes in the background.
     */
    private fun saveRechargeState() {
        val sharedPreferences =
            BaseApp.appConfig().createSharedPreferences()
        val editor = sharedPreferences.edit()
        retailerApplication.rechargeLobClickTimeStamp = System.currentTimeMillis()
        retailerApplication.rechargeLobClickLocationFlowType =
            BaseApp.appConfig().locationCaptureFlowType()
        retailerApplication.optionalLocationFlowSelectedAnswer = optionalSelectedAnswer
        editor.putString(
            BaseApp.appConfig().rechargeStateKey(),
            Gson().toJson(retailerApplication)
        )
        editor.apply()
    }

    fun setPendingResult(code: Int, permissions: Array<String>) {
        // Clears the previous capture's coordinates so they are not sent with the new feature
        // code.
        fragment.locationData = null
        fragment.locationCode = code
        fragment.permissions = permissions
    }

    companion object
}

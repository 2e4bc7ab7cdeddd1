/*
 * Resolves a device location before opening one feature screen, with a 10-second deadline after
 * which it falls back to the location saved at SDK level. On resume, location updates are
 * requested through a fused location wrapper. Each fix passes through processLocation, which
 * rejects missing, mocked or inaccurate fixes, rounds and stores good ones, and then either
 * navigates or first asks the view model for a network-circle check. The timeout handler,
 * lastLocation and the navigated flag are shared by the timeout path, the location path and
 * initViews. Because of that flag, openFeature runs at most once per activity instance.
 */
package com.zalmevex.reverification.ui

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.data.repo.ReverificationRepository
import com.zalmevex.reverification.enduserverification.model.CheckNetworkCircleRequest
import com.zalmevex.reverification.enduserverification.model.CheckNetworkCircleResponse
import com.zalmevex.reverification.location.FusedLocationWrapper
import com.zalmevex.reverification.network.client.NetworkClient
import com.zalmevex.reverification.router.AppFeature
import com.zalmevex.reverification.router.NavigationStackAction
import com.zalmevex.reverification.ui.base.BaseActivity
import com.zalmevex.reverification.ui.commons.viewmodel.ReverificationViewModel
import com.zalmevex.reverification.ui.commons.viewmodel.ReverificationViewModelProviderFactory
import com.zalmevex.reverification.util.Utils
import com.zalmevex.reverification.util.hasValidCoordinates
import com.zalmevex.reverification.util.isInaccurate
import com.zalmevex.reverification.util.isLocationMocked
import com.zalmevex.reverification.util.showToast
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * Location fetching starts as soon as view is launched , hence checking location validity and timeout by 10s
 */
open class ReverificationControllerActivity : BaseActivity<ReverificationViewModel>() {

    /**
     * Total budget for getting a usable fix, measured from startTime rather than from when the
     * timer is posted.
     */
    private val timeoutMillis: Long = 10_000
    private var lastLocation: Location? = null
    /**
     * Set in getLayoutResId, so initViews only measures elapsed time correctly if the layout is
     * requested before it runs.
     */
    private var startTime = 0L
    /**
     * Counts how many inaccurate fixes have led to a retry; processLocation allows two.
     */
    private var retryCount = 0
    private var locationWrapper: FusedLocationWrapper? = null
    private var timeoutHandler: Handler? = null
    private var feature: AppFeature? = null
    private var featureData: Bundle? = null
    /**
     * Guards openFeature so the timeout path, the location path and initViews cannot navigate
     * twice.
     */
    private var navigated = false


    /**
     * When the deadline passes, the saved SDK-level location is used instead of waiting longer for
     * a fresh fix.
     */
    private val timeoutRunnable = Runnable {
        onLocationFetched()
    }

    /**
     * Stops the pending timeout and hides the progress dialog, so a later timer firing cannot
     * override a result that has already been handled.
     */
    private fun clearLocationTimeout() {
        dialogUtils?.dismissProgress()
        timeoutHandler?.removeCallbacks(timeoutRunnable)
        timeoutHandler = null
    }


    override fun createViewModel(): ReverificationViewModel {
        val apiService = NetworkClient(this)
        val repository = ReverificationRepository(apiService)
        val factory = ReverificationViewModelProviderFactory(repository)
        return ViewModelProvider(this, factory)[ReverificationViewModel::class.java]
    }

    /**
     * Reads the target feature and its arguments from the intent, then either navigates at once or
     * arms the timeout for whatever time remains.
     */
    override fun initViews() {
        val extras = intent.extras
        feature = extras?.get("key_fragment_feature") as AppFeature
        featureData = intent.extras?.get("key_fragment_feature_data") as Bundle

        // A fix already stored by this instance means no waiting is needed.
        if (lastLocation.hasValidCoordinates()) {
            dialogUtils?.dismissProgress()
            if (!navigated) {
                openFeature()
                navigated = true
            }
            return
        }

        // Example: if 3,000 ms have passed since startTime, the runnable is posted with a 7,000 ms
        // delay; at 10,000 ms or more the fallback runs immediately.
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed >= timeoutMillis) {
            onLocationFetched()
            return
        }

        timeoutHandler = Handler(Looper.getMainLooper()).apply {
            postDelayed(timeoutRunnable, timeoutMillis - elapsed)
        }
    }

    /**
     * Sends the coordinates and SDK fields to the view model and reacts to the observed response,
     * either blocking the user with a dialog or navigating.
     */
    private fun checkNetworkCircle(location: Location?) {
        // Falls back to "NA" when there is no location or it has no provider; with a null
        // location, the latitude and longitude strings become "null".
        val provider = if (location?.provider != null) location.provider else "NA"
        viewModel.checkNetworkCircle(
            CheckNetworkCircleRequest(
                latitude = location?.latitude.toString(),
                longitude = location?.longitude.toString(),
                posCircle = KycReverificationSDK.eCafPosCircle,
                source = KycReverificationSDK.appName,
                interactionId = KycReverificationSDK.interactionId,
                journeyType = KycReverificationSDK.journeyType,
                productType = KycReverificationSDK.mockLocation,
                locationProvider = provider,
                posUserId = KycReverificationSDK.posCircleName
            )
        ).observe(this) { response ->

            if ("200" == response.status?.code && response.result != null) {
                val result = response.result as? CheckNetworkCircleResponse

                // Only an explicit true blocks the user; a null result or false navigates.
                if (result?.isOutsideWorkingArea == true) {
                    val message = result.blockMessage ?: getString(R.string.h)

                    dialogUtils?.showDialogWithButton(
                        getString(R.string.B),
                        message,
                        getString(R.string.N0)
                    ) { _, _ ->
                        onBackPressed()
                    }
                } else {
                    navigateOnce()
                }

            } else {
                // Any status code other than "200", or a null result, shows the server message or
                // a default string, and then goes back.
                val errorMessage = response.status?.message ?: getString(R.string.r1)

                dialogUtils?.showDialogWithButton(
                    getString(R.string.B),
                    errorMessage,
                    getString(R.string.N0)
                ) { _, _ ->
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Sets the flag before opening, so any re-entrant call during navigation is ignored.
     */
    private fun navigateOnce() {
        if (!navigated) {
            navigated = true
            openFeature()
        }
    }

    /**
     * Creates and connects a wrapper lazily; stopLocationUpdates clears it, so the next request
     * builds a new one.
     */
    private fun getLocationWrapper(): FusedLocationWrapper? {
        if (locationWrapper == null) {
            locationWrapper =
                FusedLocationWrapper(KycReverificationSDK.application, fusedListener).connect()
        }
        return locationWrapper
    }

    /**
     * Timeout fallback: uses KycReverificationSDK.lastLocation, or shows a toast and closes the
     * activity when none is saved.
     */
    private fun onLocationFetched() {
        clearLocationTimeout()

        val fallback = KycReverificationSDK.lastLocation
        if (fallback == null) {
            showToast(this, getString(R.string.x1))
            finish()
            return
        }

        // Rounds the shared object in place, so the SDK-level location is changed too.
        fallback.latitude = Utils.formatCoordinate(fallback.latitude).toDouble()
        fallback.longitude = Utils.formatCoordinate(fallback.longitude).toDouble()
        lastLocation = fallback
        if (!navigated) {
            navigated = true
            openFeature()
        }
    }

    /**
     * Chooses between two themes by comparing appName, ignoring case, against a fixed name.
     */
    override fun injectDependencies() {

        if (KycReverificationSDK.appName.equals("Mitra-App", ignoreCase = true))
            setTheme(R.style.b)
        else
            setTheme(R.style.a)

    }

    override fun initObservers() {

    }

    /**
     * Also records startTime, which the timeout arithmetic in initViews depends on.
     */
    override fun getLayoutResId(): Int {
        startTime = System.currentTimeMillis()
        return R.layout.reverification_activity_controller
    }

    /**
     * Waits 500 ms and then requests updates only if the activity is still resumed and not
     * finishing, so updates are not restarted after onPause.
     */
    private fun scheduleLocationRetry() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isFinishing && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                getLocationWrapper()?.requestUpdates(locationCallback)
            }
        }, 500)
    }


    /**
     * Receives setup outcomes from the wrapper: settings off, permission denied, Play services
     * state and failures.
     */
    private val fusedListener = object : FusedLocationWrapper.FusedListener {

        override fun onLocationSettingsRequired() {
            showLocationSettingsDialog()
        }

        override fun onPermissionDenied() {
            dialogUtils?.showMessageWithListener(getString(R.string.Z0)) { _, _ ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", KycReverificationSDK.packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        }

        override fun onPlayServicesResult(
            success: Boolean,
            resultCode: Int,
            availability: GoogleApiAvailability?
        ) {
            // This exact combination is treated as unrecoverable and leads back out; every other
            // case relies on availability being present.
            if (!success && resultCode == -1 && availability == null) {
                dialogUtils?.showMessageWithListener(getString(R.string.z0)) { _, _ ->
                    onBackPressed()
                }
            } else {
                val isResolvable = availability!!.isUserResolvableError(resultCode)
                if (isResolvable) {
                    // Lets Google Play services show its own fix-up dialog, passing 9000 as the
                    // request code.
                    val dialog =
                        availability.getErrorDialog(this@ReverificationControllerActivity, resultCode, 9000)
                    dialog?.show()
                } else {
                    dialogUtils?.showMessageWithListener(getString(R.string.z0)) { _, _ ->
                        onBackPressed()
                    }
                }
            }
        }

        override fun onFailure(e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards only the latest location from each batch to processLocation.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            val location = locationResult.lastLocation
            processLocation(location)
        }
    }

    /**
     * Updates stop whenever the activity leaves the foreground; onResume schedules them again.
     */
    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
    }

    /**
     * Cancels a pending timeout so the fallback cannot run against a destroyed activity.
     */
    override fun onDestroy() {
        timeoutHandler?.removeCallbacks(timeoutRunnable)
        timeoutHandler = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Location is only fetched when a POS circle is present and not already marked valid;
        // otherwise a message is shown and the activity finishes.
        if (KycReverificationSDK.hasPosCircle&& !KycReverificationSDK.isPosCircleValid) {
            // Avoids showing the spinner again when a fix was already stored before this resume.
            if (!lastLocation.hasValidCoordinates()) {
                dialogUtils?.showProgressDialog("Loading", getString(R.string.y0))
            }
            scheduleLocationRetry()
        } else {
            dialogUtils?.showMessageWithListener(getString(R.string.s1)) { _, _ ->
                finish()
            }
        }
    }

    private fun openFeature() {
        openFeatureFragment(featureData, feature)
    }

    /**
     * Nulling the wrapper forces getLocationWrapper to reconnect on the next request.
     */
    private fun stopLocationUpdates() {
        getLocationWrapper()?.removeUpdates(locationCallback)
        locationWrapper = null
    }

    private fun showLocationSettingsDialog() {
        dialogUtils?.dismissProgress()
        dialogUtils?.showCustomDialog(null, getString(R.string.S0), getString(R.string.v1), { _, _ ->
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }, null, null)
    }

    /**
     * Checks run in a fixed order: an already stored fix, missing coordinates, mocked location,
     * accuracy, and only then storing and routing.
     */
    private fun processLocation(location: Location?) {

        dialogUtils?.dismissProgress()

        // Later callbacks are ignored once a valid fix is stored, which keeps navigation and the
        // network check from repeating.
        if (lastLocation.hasValidCoordinates()) return

        if (!location.hasValidCoordinates()) {
            dialogUtils?.showMessageWithListener(getString(R.string.w1)) { _, _ ->
                onBackPressed()
            }
            return
        }

        // Mocked fixes end the flow; both updates and the timeout are stopped, so no fallback
        // location is used.
        if (location.isLocationMocked() == true) {
            stopLocationUpdates()
            clearLocationTimeout()
            dialogUtils?.showMessageWithListener(getString(R.string.D0)) { _, _ ->
                onBackPressed()
            }
            return
        }

        if (isInaccurate(location)) {
            // With retryCount starting at 0, the first two inaccurate fixes restart updates; the
            // third cancels the timeout and shows a message.
            if (retryCount < 2) {
                retryCount++
                stopLocationUpdates()
                scheduleLocationRetry()
            } else {
                clearLocationTimeout()
                dialogUtils?.showMessageWithListener(getString(R.string.J0)) { _, _ ->
                    onBackPressed()
                }
            }
            return
        }

        storeLocation(location)

        // The network-circle check runs only in sandbox mode, with a non-empty circle, and for
        // apps other than the fixed one named in injectDependencies.
        if (KycReverificationSDK.isSandbox == true && KycReverificationSDK.eCafPosCircle.isNotEmpty() && !KycReverificationSDK.appName.equals("Mitra-App", ignoreCase = true)) {
            checkNetworkCircle(location)
        } else {
            navigateOnce()
        }
    }

    /**
     * Rounds the coordinates in place and then saves the same object both at SDK level and in this
     * activity.
     */
    private fun storeLocation(location: Location?) {
        // If formatting throws, any coordinate already rounded stays rounded, and the location is
        // still stored.
        try {
            if (location != null) {
                location.latitude = Utils.formatCoordinate(location.latitude).toDouble()
                location.longitude = Utils.formatCoordinate(location.longitude).toDouble()
            }
        } catch (e: Exception) {

        }
        KycReverificationSDK.lastLocation = location
        lastLocation = location

        // Storing a fix also cancels the timeout, so the fallback cannot replace it.
        clearLocationTimeout()
    }

    /**
     * Open so subclasses can route differently; here only OTP entry, mobile-number entry and the
     * success page replace the current screen in the container, and any other feature, including
     * null, does nothing.
     */
    protected open fun openFeatureFragment(bundle: Bundle?, feature: AppFeature?) {

        when (feature) {
            AppFeature.ENTER_OTP,
            AppFeature.ENTER_MOBILE_NUMBER,
            AppFeature.SUCCESS_PAGE -> {
                appRouter.navigateInContainer(
                    requireNotNull(feature),
                    R.id.C1,
                    bundle,
                    NavigationStackAction.REPLACE_CURRENT
                )
            }

            else -> {
                /* no-op */
            }
        }
    }


    companion object

}

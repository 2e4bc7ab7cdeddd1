/*
 * Runs a permission, then location-settings, then fused-location-updates flow on behalf of a host
 * fragment. startLocationTracking stores the caller's callback and calls
 * checkPermissionAndLocation. That step either asks for permission, sometimes after a rationale
 * dialog, or checks whether device location is on. Both paths end in startUpdatesIfReady once
 * their condition holds. Permission and settings requests are made by headless fragments added to
 * the host activity; they pass their results into handlePermissionResult or handleSettingsResult
 * and then remove themselves by tag. stopLocationUpdates unregisters the stored callback and
 * clears the client, so a later start builds a new one.
 */
package com.zalmevex.agilelabs.obtevio.utils.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import com.zalmevex.agilelabs.obtevio.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

class LocationUtils(
    val fragment: Fragment?,
    private val onDenied: (() -> Unit)?
) {
    /**
     * Created on the first successful start and set back to null by stopLocationUpdates.
     */
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Stored by startLocationTracking. While it is null, startUpdatesIfReady does nothing, so
     * permission or settings results that arrive before tracking is requested start no updates.
     */
    private var locationCallback: LocationCallback? = null

    fun startLocationTracking(locationUpdateListener: LocationCallback) {
        locationCallback = locationUpdateListener
        checkPermissionAndLocation()
    }
    private fun startLocationUpdates(callback: LocationCallback) {
        if (fragment == null || fragment.activity == null) {
            return
        }
        // Bails out only when both fine and coarse permission are missing; either one alone is
        // enough to continue.
        if ((ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
                    && (ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED))
        ) {
            return
        }
        // Reuses an existing client, so repeated starts share one client until stopLocationUpdates
        // clears it.
        locationClient = locationClient ?: LocationServices.getFusedLocationProviderClient(
            this.fragment!!.requireActivity()
        )
        locationClient?.requestLocationUpdates(createLocationRequest(), callback, null)
    }

    @Suppress("Duplicates")
    private fun openLocationSettingsForResult() {

        // Headless fragment that opens the system location settings from onCreate with request
        // code 1001, which handleSettingsResult checks.
        val locationFragment = object : Fragment() {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1001)
            }

            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                handleSettingsResult(requestCode, resultCode)
                // this::class.java.name is the same string that addFragment used as the tag, so
                // the fragment finds and removes itself.
                removeFragmentByTag(this::class.java.name)
            }
        }

        addFragment(locationFragment)
    }

    /**
     * The parameter shadows the host property, so this.fragment is used to reach the host
     * activity. The added fragment has no view container and is tagged with its class name.
     */
    private fun addFragment(fragment: Fragment) {
        this.fragment
            ?.activity
            ?.supportFragmentManager?.beginTransaction()?.apply {
                add(fragment, fragment.javaClass.name)
                commit()
            }
    }

    private fun checkLocationAndStart() {
        if (isLocationEnabled()) {
            startUpdatesIfReady()
        } else {
            showLocationOffAlert()
        }
    }

    /**
     * Does nothing when there is no host fragment.
     */
    private fun checkPermissionAndLocation() {
        fragment?.let { fragment ->
            if (!hasLocationPermission()) {
                requestPermissionsWithRationale()
            } else {
                checkLocationAndStart()
            }
        }
    }

    /**
     * Asks for updates every 30000 ms. With the fastest interval set to the same value, updates
     * are not delivered more often than every 30 s even if other clients request faster ones.
     */
    private fun createLocationRequest(): LocationRequest = LocationRequest().apply {
        interval = 30000 // 30 sec
        fastestInterval = 30000 // 30 sec
        priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    }

    /**
     * Reads the enabled state of location services from the system LocationManager.
     */
    private fun isLocationEnabled(): Boolean =
        LocationManagerCompat.isLocationEnabled(fragment?.requireContext()?.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    /**
     * Only the coarse permission is checked. Returns false when the host fragment is missing or
     * has no context.
     */
    private fun hasLocationPermission(): Boolean =
        fragment?.context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } ?: false

    @Suppress("Duplicates")
    private fun requestLocationPermission() {
        val permissionFragment = object : Fragment() {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    REQUEST_CODE_PERMISSION
                )
            }

            override fun onRequestPermissionsResult(
                requestCode: Int,
                permissions: Array<out String>,
                grantResults: IntArray
            ) {
                handlePermissionResult(requestCode, permissions, grantResults)
                removeFragmentByTag(this::class.java.name)
            }
        }
        addFragment(permissionFragment)
    }

    /**
     * An empty grantResults array, as when the request interaction is interrupted, counts as a
     * denial. Only grantResults[0] is read, which is coarse because it was requested first. On a
     * denial, onDenied runs first, then a dialog offers the app's settings screen.
     */
    private fun handlePermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (grantResults.isEmpty()) {
                Log.i("Location", "Permission has been denied by user")
                onDenied?.invoke()
            } else {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkLocationAndStart()
                    Log.i("Location", "Permission has been granted by user")
                } else {
                    onDenied?.invoke()
                    showDialog(
                        fragment?.getText(R.string.turn_on).toString(),
                        fragment?.getText(R.string.app_permission_rational).toString(),
                        {
                            // Opens this app's details page through a package: URI, started in a
                            // new task.
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:${fragment?.context?.packageName}")
                            ).apply {
                                addCategory(Intent.CATEGORY_DEFAULT)
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                fragment?.startActivity(this)
                            }
                        }, null
                    )
                }
            }
        }
    }

    /**
     * Only RESULT_CANCELED for code 1001 is acted on, and then the location state is checked
     * again. If location is still off, the alert shows again, so the user is asked repeatedly
     * until they enable it. Any other result code is ignored.
     */
    private fun handleSettingsResult(requestCode: Int, resultCode: Int) {
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (isLocationEnabled()) {
                    startUpdatesIfReady()
                } else {
                    showLocationOffAlert()
                }
            }
        }
    }

    private fun startUpdatesIfReady() {
        locationCallback?.let {
            startLocationUpdates(it)
        }
    }

    /**
     * Removes the fragment only if it is still registered under the tag.
     */
    private fun removeFragmentByTag(tag: String) {
        this.fragment
            ?.activity
            ?.supportFragmentManager?.findFragmentByTag(tag)?.let {
                this.fragment
                    ?.activity
                    ?.supportFragmentManager
                    ?.beginTransaction()
                    ?.remove(it)
                    ?.commit()
            }
    }

    /**
     * Returns early if there is no host fragment or it is detached. When the system says a
     * rationale should be shown, a dialog comes first and its positive button starts the request;
     * otherwise the request is made directly.
     */
    private fun requestPermissionsWithRationale() {
        val fragment = fragment ?: return
        fragment.context ?: return
        if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION))
            showDialog(
                this.fragment?.getText(R.string.turn_on)?.toString()!!,
                this.fragment?.getText(R.string.rational)?.toString()!!,
                {
                    requestLocationPermission()
                }, null
            )
        else {
            requestLocationPermission()
        }
    }

    /**
     * Needs a host fragment attached to an activity. The dialog cannot be cancelled, so the user
     * must press a button. The positive label always comes from the library's turn_on string,
     * whatever title is passed. A negative button is added only when onNo is non-null.
     */
    private fun showDialog(title: String, message: String, onYes: () -> Unit, onNo: (() -> Unit)?) {
        val fragment = fragment!!
        AlertDialog.Builder(fragment.requireActivity())
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(fragment.getText(com.zalmevex.apblib.R.string.turn_on)) { dialog, _ ->
                dialog.dismiss()
                onYes()
            }.also { builder ->
                onNo?.let {
                    builder.setNegativeButton(fragment.getText(com.zalmevex.apblib.R.string.no)) { dialog, _ ->
                        dialog.dismiss()
                        onNo()
                    }
                }
            }.create().apply {
                setTitle(title)
                show()
            }
    }

    @Suppress("Duplicates")
    private fun showLocationOffAlert() {
        // Its positive button opens the location settings screen for a result.
        showDialog(
            fragment?.getText(R.string.turn_on).toString(),
            fragment?.getText(R.string.turn_on_location).toString(),
            {
                openLocationSettingsForResult()
            }, null

        )
    }

    /**
     * Does nothing if tracking was never started. The stored callback is kept, and a later
     * startLocationTracking replaces it.
     */
    fun stopLocationUpdates() {
        locationCallback?.let {
            locationClient?.removeLocationUpdates(it)
            locationClient = null
        }
    }

    companion object {
        /**
         * Matched in handlePermissionResult; the settings flow uses 1001 instead.
         */
        const val REQUEST_CODE_PERMISSION = 1009
    }
}

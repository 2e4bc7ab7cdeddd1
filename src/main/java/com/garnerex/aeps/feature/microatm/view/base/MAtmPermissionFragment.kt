/*
 * Gives micro-ATM fragments a shared base for asking the user for location, background location,
 * Bluetooth and storage runtime permissions, and for reporting each grant through a
 * PermissionCallback. Subclasses call the protected check or request methods. These either show a
 * rationale dialog first or call requestPermissions directly. The system's answer then arrives in
 * onRequestPermissionsResult, which dispatches on the request code to a per-permission result
 * method that calls the matching success method or opens a dialog leading to the app's settings
 * page. The fused location client is created in onCreate, gets updates registered once a location
 * grant is confirmed, and has them removed in onDestroy.
 */
package com.garnerex.aeps.feature.microatm.view.base

import android.Manifest
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri.fromParts
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import androidx.core.content.ContextCompat
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.garnerex.aeps.feature.microatm.others.callbacks.PermissionCallback
import com.garnerex.core.ActivityUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar

/**
 * Subclasses should set permissionCallback before starting a request. While a request or dialog is
 * pending, the check methods return false, so callers must wait for the callback rather than rely
 * on the return value.
 */
abstract class MAtmPermissionFragment : FragmentAPBBase() {

    private val REQUEST_EXTERNAL_PERMISSION = 1
    /**
     * Null until onCreate. Every use goes through ?., so calls made before onCreate do nothing.
     */
    private var fusedLocationProvider: FusedLocationProviderClient? = null

    /**
     * Shared by both places that start location updates. Per the LocationRequest API, interval,
     * fastestInterval and maxWaitTime are in milliseconds, and balanced-power priority lets the
     * provider trade accuracy for battery.
     */
    private val locationRequest = LocationRequest.create().apply {
        interval = 30
        fastestInterval = 10
        priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        maxWaitTime = 60
    }
    /**
     * The same instance is passed to requestLocationUpdates and to removeLocationUpdates, so it
     * must stay one object for onDestroy to unregister it. It only looks at the first location of
     * a batch when the batch is non-empty.
     */
    private var locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.locations.let { locationList ->
                if (locationList.isNotEmpty()) {
                    val location = locationList.first()
                }
            }
        }
    }


    /**
     * An empty grantResults counts as a denial and opens the settings dialog. Updates start and
     * success is reported only when fine location is also held. If background location was granted
     * but fine location was not, nothing happens.
     */
    private fun backGroundPermissionResult(grantResults: IntArray) {

        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fusedLocationProvider?.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )

                permissionCallback?.onLocationPermissionSuccess()

            }
        } else {
            permissionDeniedForever()
        }
    }


    /**
     * Only the first result, BLUETOOTH_CONNECT as ordered in requestBluetoothPermission, decides
     * the outcome. An empty array, meaning the request was interrupted, is treated as a denial.
     */
    private fun bluetoothPermissionResult(grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionCallback?.onBluetoothPermissionSuccess()

        } else {
            permissionDeniedForever()
        }
    }


    /**
     * Set by subclasses. While it is null, grants are still processed and location updates still
     * start, but no one is told.
     */
    protected var permissionCallback: PermissionCallback? = null


    /*
    * Handles the result of the external storage permission request
    * */
    private fun externalStroagePermissionResult(grantResults: IntArray) {
        // From R on, the first grant result decides. Below R, success is reported without looking
        // at grantResults, because onRequestPermissionsResult only calls this after
        // WRITE_EXTERNAL_STORAGE was found granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionCallback?.onExternalPermissionSuccess()
            } else {
                permissionDeniedForever()
            }

        } else {
            permissionCallback?.onExternalPermissionSuccess()
        }
    }

    /**
     * Differs from backGroundPermissionResult in its branches. A granted first result with fine
     * location still missing opens the settings dialog, while a denied or empty first result leads
     * to nothing at all. It is only reached after onRequestPermissionsResult found fine location
     * granted, so in practice the inner check passes.
     */
    private fun locationPermissionResult(grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fusedLocationProvider?.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )

                permissionCallback?.onLocationPermissionSuccess()
            } else {
                permissionDeniedForever()
            }
        }
    }


    /*
    * dialog to navigate to location permission
    * */

    private fun navigateToLocationPermissionSetting() {
        AlertDialog.Builder(requireActivity()).setTitle(getString(R.string.matm_location_permission_title))
            .setMessage(getString(R.string.matm_location_permission_description))
            .setPositiveButton(getString(R.string.matm_ok)) { _, _ ->
                navigateToSettingApp()
            }.create().show()
    }


    /*
    * navigate to app permission settings
    * */

    private fun navigateToSettingApp() {
        val intent = Intent()
        intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
        // fromParts builds a package: URI naming this app, which makes the details settings screen
        // open on this app's own page.
        intent.data = fromParts("package", requireActivity().packageName, null)
        ActivityUtils.startSecureActivity(requireActivity(), intent)
    }


    /*
    * Dialog to navigate to app settings, if permission denied forever
    * */
    private fun permissionDeniedForever() {
        // setCancelable(false) means back or an outside tap cannot close the dialog; only Settings
        // or Cancel can. Cancel does nothing further, so the flow stops without any callback.
        AlertDialog.Builder(requireActivity()).setTitle(getString(R.string.matm_permission_required))
            .setMessage(getString(R.string.matm_permission_description))
            .setPositiveButton(getString(R.string.matm_settings)) { _, _ ->
                val builder = Intent(
                    ACTION_APPLICATION_DETAILS_SETTINGS, fromParts("package", requireActivity().packageName, null)
                )
                // Starts the settings page as a new task instead of pushing it onto this
                // activity's task.
                builder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ActivityUtils.startSecureActivity(requireActivity(), builder)

            }
            .setNegativeButton(getString(R.string.matm_cancel)) { _, _ -> }
            .setCancelable(false).create().show()
    }


    /**
     * On Android 10 (Q) and above, background location is its own permission with its own request
     * code. Below that, fine location also covers background use, so the fine-location code is
     * used and the answer is handled by locationPermissionResult.
     */
    private fun requestBackgroundLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION
            )

        } else {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }


    /*
    * Checks if app has external storage permission
    * */
    protected open fun hasExternalStoragePermission() =

        when {

            // From R on, only READ_EXTERNAL_STORAGE is checked; earlier versions check
            // WRITE_EXTERNAL_STORAGE. This matches what requestWriteExternalStoragePermission asks
            // for on each version.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                ContextCompat.checkSelfPermission(
                    requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }

            else -> {
                ContextCompat.checkSelfPermission(
                    requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }
        }


    /**
     * Both branches have the same shape. If the user denied once before, an explanation is shown
     * and the request is made only after OK; otherwise the request is made at once. The permission
     * probed for a rationale matches the one requested on that version.
     */
    private fun requestExternalStoragePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                // The dialog has no negative button, but it can still be dismissed, and then no
                // request is made.
                AlertDialog.Builder(requireActivity())
                    .setTitle(getString(R.string.matm_storage_permision_required))
                    .setMessage(
                        getString(R.string.matm_stoarage_permission_description)
                    )
                    .setPositiveButton(getString(R.string.matm_ok)) { _, _ ->
                        requestWriteExternalStoragePermission()
                    }.create().show()

            } else {
                requestWriteExternalStoragePermission()
            }

        } else {
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                AlertDialog.Builder(requireActivity())
                    .setTitle(getString(R.string.matm_storage_permision_required))
                    .setMessage(
                        getString(R.string.matm_stoarage_permission_description)
                    )
                    .setPositiveButton(getString(R.string.matm_ok)) { _, _ ->
                        requestWriteExternalStoragePermission()
                    }.create().show()

            } else {
                requestWriteExternalStoragePermission()
            }
        }
    }

    /**
     * The answer comes back under LOCATION_PERMISSION_REQUEST_CODE in onRequestPermissionsResult.
     */
    private fun requestLocationPermission() {
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE
        )
    }


    /**
     * Only fine location is checked; background location is tested separately by
     * hasBackgroundPermission.
     */
    protected open fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(), ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }


    private fun requestWriteExternalStoragePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE
            )
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE
            )
        }
    }


    /**
     * BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions only from Android 12 (S).
     * Before that, Bluetooth access is granted at install, so true is returned. On S and above,
     * both must be granted.
     */
    protected open fun hasBluetoothPermission(): Boolean {

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            val accessPermission =
                ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.BLUETOOTH_CONNECT)

            val locationPermission =
                ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.BLUETOOTH_SCAN)
            (locationPermission == PackageManager.PERMISSION_GRANTED && accessPermission == PackageManager.PERMISSION_GRANTED)
        } else true
    }


    protected open fun hasBackgroundPermission(): Boolean {
        // Check permission only for Android 10 and higher
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else true
    }


    private fun showExternalStoragePermissionSnakeBar(message: String) {
        permissionDeniedForever()
    }

    /**
     * Returns false on both paths, because the grant arrives later through
     * onRequestPermissionsResult and onBluetoothPermissionSuccess. It does not check whether the
     * permissions are already held; on S and above the request is still made. Below S,
     * requestBluetoothPermission asks for nothing, so no callback follows.
     */
    protected fun checkBluetoothPermission(): Boolean {

        if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {

            AlertDialog.Builder(requireActivity()).setTitle(getString(R.string.matm_bluetooth_permiossion))
                .setMessage(getString(R.string.matm_bluetooth_permission_description))
                .setPositiveButton(getString(R.string.matm_ok)) { _, _ ->
                    requestBluetoothPermission()

                }.create().show()

            return false
        } else {

            requestBluetoothPermission()

            return false
        }
    }

    /**
     * Returns true only when fine location is held and checkBackgroundLocation also returns true.
     * Otherwise it shows a rationale dialog or requests fine location, then returns false and lets
     * the result arrive through permissionCallback.
     */
    protected fun checkLocationPermission(): Boolean {

        if (ContextCompat.checkSelfPermission(requireActivity(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder(requireActivity()).setTitle(getString(R.string.matm_location_permission_title))
                    .setMessage(getString(R.string.matm_location_permission_description))
                    .setPositiveButton(getString(R.string.matm_ok)) { _, _ ->
                        requestLocationPermission()
                    }.create().show()

                return false
            } else {
                requestLocationPermission()
                return false
            }
        }
        return checkBackgroundLocation()
    }

    /**
     * The version test sits inside the denial check, so on devices below Q this returns true
     * whatever checkSelfPermission reports. On Q and above, a missing grant starts a request and
     * returns false.
     */
    protected fun checkBackgroundLocation(): Boolean {

        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    requestBackgroundLocationPermission()
                return false
            }
        }
        return true
    }

    /**
     * Public, unlike the other request methods. Both permissions share one request code and are
     * handled together in onRequestPermissionsResult.
     */
    fun requestBluetoothPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
                ), BLUETOOTH_PERMISSION_REQUEST_CODE
            )
        }
    }

    /*
    * It requests for read/write storage permission
    * */
    protected fun requestStoragePermission() {
        requestExternalStoragePermission()
    }


    /**
     * The bar is created as indefinite, but setDuration(5000) then replaces that with five
     * seconds. A null message throws at the !! assertion.
     */
    @SuppressLint("ShowToast")
    open fun showPermissionBar(view: View, message: String?, listener: View.OnClickListener?) {
        val snackbar = Snackbar.make(view, message!!, Snackbar.LENGTH_INDEFINITE).setAction(
            getString(R.string.matm_ok), listener
        ).setDuration(5000)
        snackbar.show()
    }

    /**
     * Dispatches on the request code passed by the request methods. Each branch re-reads the real
     * permission state with checkSelfPermission before handing grantResults to the matching result
     * method. Codes not listed are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        when (requestCode) {

            // If background location is not held, nothing is shown, unlike the Bluetooth branch.
            MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION -> {

                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    backGroundPermissionResult(grantResults)
                }
                return
            }
            // Decided by BLUETOOTH_CONNECT alone; BLUETOOTH_SCAN is not rechecked here.
            BLUETOOTH_PERMISSION_REQUEST_CODE -> {

                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    bluetoothPermissionResult(grantResults)
                } else {
                    permissionDeniedForever()
                }
                return
            }
            // A denial here leads to nothing; only a grant reaches locationPermissionResult.
            LOCATION_PERMISSION_REQUEST_CODE -> {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) locationPermissionResult(grantResults)
                return
            }
            // The checks are keyed by version to match the permission that was requested:
            // READ_EXTERNAL_STORAGE on R and above, WRITE_EXTERNAL_STORAGE below.
            EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE -> {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    if (ContextCompat.checkSelfPermission(
                            requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        externalStroagePermissionResult(grantResults)
                    } else {

                        // If the system would still show a rationale, the whole flow restarts: it
                        // explains and asks again. Otherwise the user chose not to be asked again,
                        // so only the settings page can grant the permission.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            requestStoragePermission()
                        } else {
                            AlertDialog.Builder(requireActivity())
                                .setTitle(getString(R.string.matm_storage_permision_required))
                                .setMessage(getString(R.string.matm_stoarage_permission_description))
                                .setPositiveButton(getString(R.string.matm_ok)) { _, _ ->
                                    val intent = Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, fromParts("package", requireActivity().packageName, null)
                                    )
                                    ActivityUtils.startSecureActivity(requireActivity(), intent)
                                }.create().show()
                        }
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(
                            requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        externalStroagePermissionResult(grantResults)
                    } else {
                        // Same rationale-or-settings choice as the R-and-above path, applied to
                        // WRITE_EXTERNAL_STORAGE.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            requestStoragePermission()
                        } else {
                            AlertDialog.Builder(requireActivity())
                                .setTitle(getString(R.string.matm_storage_permision_required))
                                .setMessage(getString(R.string.matm_stoarage_permission_description))
                                .setPositiveButton(getString(R.string.matm_ok)) { _, _ ->

                                    val intent = Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, fromParts("package", requireActivity().packageName, null)
                                    )
                                    ActivityUtils.startSecureActivity(requireActivity(), intent)
                                }.create().show()

                        }
                    }
                }
                return
            }
        }
    }

    /**
     * The client needs an attached context, so it is created here and not at construction, where
     * requireContext would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationProvider = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops updates started by the result methods from
        // reaching this fragment after it is destroyed.
        fusedLocationProvider?.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    companion object {

        /**
         * The four request codes only need to differ from each other so that
         * onRequestPermissionsResult can tell the requests apart.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 99
        private const val BLUETOOTH_PERMISSION_REQUEST_CODE = 55
        private const val MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION = 1122
        private const val EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 1111


    }
}

/*
 * Checks whether location permissions are granted and whether a location provider is switched on,
 * and offers a dialog whose positive button leads the user to this app's system settings page.
 * showPermissionDialog reaches openAppSettings only through that button. hasLocationPermission and
 * getLocationPermissions cover the same two permissions, fine and coarse location.
 */
package com.zalmevex.agilelab.bossdth.sdk.utility.location

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.utility.DialogUtils

object PermissionUtils {
    /**
     * Builds an intent for this app's details screen in system settings, identified by a package
     * URI built from the context's package name.
     */
    private fun openAppSettings(context: Context) {
        val appSettingsIntent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context.packageName, null)
            addCategory(Intent.CATEGORY_DEFAULT)
            // The new-task flag lets the settings screen start even when the given context is not
            // an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        ContextCompat.startActivity(context, appSettingsIntent, null)
    }

    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Returns true if either the GPS or the network provider is enabled, and false only when
        // both are off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun hasLocationPermission(context: Context): Boolean {
        // Both fine and coarse location must be granted, so a grant of coarse alone yields false.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    fun showPermissionDialog(
        context: Context,
        negativeButtonText: String? = null,
        onClickListener: DialogInterface.OnClickListener? = null
    ) {
        val dialogUtils = DialogUtils(context)
        // The positive button dismisses the dialog before opening settings.
        dialogUtils.showAlertDialog(
            title = context.getString(R.string.location_permission_title),
            message = context.getString(R.string.location_permission_message),
            positiveButtonText = context.getString(R.string.location_permission_settings_button),
            onPositiveClick = { dialog, _ ->
                dialog.dismiss()
                openAppSettings(context)
            },
            negativeButtonText = negativeButtonText,
            onNegativeClick = onClickListener
        )
    }

    /**
     * Returns the same two permissions that hasLocationPermission checks, in the same order.
     */
    fun getLocationPermissions(): Array<String> {
        return arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}

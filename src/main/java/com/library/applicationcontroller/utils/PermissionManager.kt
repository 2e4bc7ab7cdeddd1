/*
 * Checks and requests runtime permissions, with shortcuts for RECEIVE_SMS, and tags every request
 * with code 100. Callers first request through requestPermissions or requestSmsPermission. They
 * then forward the Activity's result callback to onRequestPermissionsResult, which runs either the
 * granted or the denied callback.
 */
package com.library.applicationcontroller.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionManager {

    /**
     * Returns false at the first permission that isn't granted, so an empty array yields true.
     */
    fun hasPermissions(activity: Activity, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    activity, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        onPermissionGranted: () -> Unit,
        onPermissionDenied: () -> Unit
    ) {
        // Results with any other request code are ignored, so both request methods must keep using
        // 100 to be handled here.
        if (requestCode == 100) {
            // Only the first grant result decides. For two permissions, [GRANTED, DENIED] still
            // calls onPermissionGranted, while an empty result array counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted()
            } else {
                onPermissionDenied()
            }
        }
    }

    fun hasSmsPermission(activity: Activity): Boolean {
        return ContextCompat.checkSelfPermission(
            activity, Manifest.permission.RECEIVE_SMS
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermissions(activity: Activity, permissions: Array<String>) {
        ActivityCompat.requestPermissions(
            activity, permissions,
            100
        )
    }

    fun requestSmsPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.RECEIVE_SMS),
            100
        )
    }
}

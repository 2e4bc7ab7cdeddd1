/*
 * Three separate success hooks: one for location, one for external, one for Bluetooth permission.
 */
package com.garnerex.aeps.feature.microatm.others.callbacks

interface PermissionCallback {
    fun onLocationPermissionSuccess()
    fun onExternalPermissionSuccess()
    fun onBluetoothPermissionSuccess()
}

/*
 * Single-method listener, called with no arguments, named for Bluetooth becoming enabled.
 */
package com.garnerex.aeps.feature.microatm.others.callbacks

interface BluetoothStateCallback {
    fun enabled()
}

/*
 * Two constants mark whether the device is connected or disconnected.
 */
package com.garnerex.aeps.feature.microatm.enum_

enum class PosDeviceState {
    CONNECTED, DISCONNECTED
}

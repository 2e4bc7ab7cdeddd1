/*
 * Listener that receives a DeviceDetailModal, possibly null, through deviceList.
 */
package com.garnerex.aeps.feature.microatm.others.callbacks

import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal

interface DevicesListCallback {
    fun deviceList(deviceDetailModal: DeviceDetailModal?)
}

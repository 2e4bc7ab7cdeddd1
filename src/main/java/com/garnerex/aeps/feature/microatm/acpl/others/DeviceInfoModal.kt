/*
 * Holds the name and MAC address reported for one found device.
 */
package com.garnerex.aeps.feature.microatm.acpl.others

data class DeviceInfoModal(val name: String, val macAddress: String)

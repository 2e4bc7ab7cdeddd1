/*
 * Holds one terminal's details, with an optional nested LatestFirmware block.
 */
package com.garnerex.aeps.feature.microatm.modal.response.terminaldetails

data class Data(
    val id: String? = null,
    val name: String? = null,
    val macAddress: String? = null,
    val model: String? = null,
    val firmwareVersion: String? = null,
    val terminalUpdateStatus: String? = null,
    val serialNumber: String? = null,
    val terminalState: String? = null,
    val latestFirmware: LatestFirmware? = null,
    val active: Boolean = false
)

/*
 * Holds the latest firmware info nested in terminal details; each field defaults to null.
 */
package com.garnerex.aeps.feature.microatm.modal.response.terminaldetails

data class LatestFirmware(
    val latestFirmwareVersion: String? = null,
    val aboutThisFirmwareUpdate: String? = null,
    val releasedAt: String? = null
)

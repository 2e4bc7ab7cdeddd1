/*
 * Describes one available update: its version strings, release-note text and release time, each
 * nullable.
 */
package com.garnerex.aeps.feature.microatm.modal.response.updatefirmware

data class UpdateData(
    val updateVersion: String? = null,
    val aboutThisUpdate: String? = null,
    val firmwareVersion: String? = null,
    val bootloaderVersion: String? = null,
    val languageVersion: String? = null,
    val isFirmwareUpdate: Boolean,
    val isBootloaderUpdate: Boolean,
    val isLanguageUpdate: Boolean,
    val releasedAt: String? = null
)

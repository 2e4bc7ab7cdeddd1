/*
 * Mutable group of four version strings that KeyInjectionRequest nests. Each stays null until it
 * is assigned.
 */
package com.garnerex.aeps.feature.microatm.modal.request.keyinjection

class Meta {
    var hardwareVersion: String? = null
    var bluetoothVersion: String? = null
    var sdkVersion: String? = null
    var bootloaderVersion: String? = null
}

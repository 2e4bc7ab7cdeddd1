/*
 * Mutable holder of device identity fields and a nested Meta. Every property starts as null and is
 * set one at a time.
 */
package com.garnerex.aeps.feature.microatm.modal.request.keyinjection

class KeyInjectionRequest {
    var publicKey: String? = null
    var firmwareVersion: String? = null
    var name: String? = null
    var model: String? = null
    var serialNumber: String? = null
    var macAddress: String? = null
    var id: String? = null
    var meta: Meta? = null
}

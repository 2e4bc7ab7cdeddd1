package com.library.applicationcontroller.sslpinning

import com.library.applicationcontroller.network.RemoteConfigManager

import okhttp3.CertificatePinner

/**
 * Utility class for SSL certificate pinning.
 * Provides certificate pinner configuration for OkHttp.
 */
object SSLPinningUtils {

    private val CERTIFICATE_PIN_1 = "sha256/bjvQCefSIZGb2Rtlvzob+G4kbB+WWogBe5oDpH5pkvc="
    private val CERTIFICATE_PIN_2 = "sha256/bjvQCefSIZGb2Rtlvzob+G4kbB+WWogBe5oDpH5pkvc="
    private val CERTIFICATE_PIN_3 = "sha256/bjvQCefSIZGb2Rtlvzob+G4kbB+WWogBe5oDpH5pkvc="
    private val CERTIFICATE_PIN_4 = "sha256/bjvQCefSIZGb2Rtlvzob+G4kbB+WWogBe5oDpH5pkvc="

    /**
     * Creates and returns an OkHttp CertificatePinner object.
     * Uses wildcard patterns for subdomains.
     */
    @JvmStatic
    fun createCertificatePinner(): CertificatePinner {
        // OkHttp's "*." pattern matches exactly one subdomain level, so "a.carrier.example" is
        // covered but neither the bare domain nor "a.b.carrier.example" is. A connection passes if
        // any one pin for the host matches.
        return CertificatePinner.Builder()
            .add("*.carrier.example", CERTIFICATE_PIN_1)
            .add("*.carrier.example", CERTIFICATE_PIN_2)
            .add("*.carrier.example", CERTIFICATE_PIN_3)
            .add("*.carrier.example", CERTIFICATE_PIN_4)
            .build()
    }

    /**
     * Gets the certificate pins as a list.
     */
    @JvmStatic
    fun getPins(): List<String> {
        // Returns the same values, in the same order, that createCertificatePinner() registers.
        return listOf(CERTIFICATE_PIN_1, CERTIFICATE_PIN_2, CERTIFICATE_PIN_3, CERTIFICATE_PIN_4)
    }

    /**
     * Gets the SSL pinning flag from RemoteConfigManager.
     */
    @JvmStatic
    fun isRemoteConfigPinningEnabled(): Boolean {
        // This only reads the remote flag. The pinner built above does not consult it.
        return RemoteConfigManager.getInstance().isSSLPinningEnabled()
    }
}

/*
 * Precision screen: the ScannerActivity capture, aimed at the Precision RD service package.
 */
package com.garnerex.core.biometric.view

/**
 * Precision capture.
 */
class PrecisionActivity : ScannerActivity() {

    override val vendorPackageName: String
        get() = "com.precision.pb510.rdservice"
}

/*
 * Aratek screen: the ScannerActivity capture, aimed at the Aratek RD service package.
 */
package com.garnerex.core.biometric.view

/**
 * Aratek capture.
 */
class AratekActivity : ScannerActivity() {

    override val vendorPackageName: String
        get() = "co.aratek.asix_gms.rdservice"
}

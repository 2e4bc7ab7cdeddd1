package com.garnerex.core.biometric.view

/**
 * Startek capture (plain and L1).
 */
class StartekActivity : ScannerActivity() {

    override val vendorPackageName: String
        get() = "com.pritetec.registersdk"
}

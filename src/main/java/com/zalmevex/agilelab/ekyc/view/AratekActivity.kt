package com.zalmevex.agilelab.ekyc.view

import java.security.NoSuchAlgorithmException

/**
 * Aratek capture; PID options with an empty CustOpts go to the shared ScannerActivity flow.
 */
internal class AratekActivity : ScannerActivity() {

    @Throws(NoSuchAlgorithmException::class)
    override fun getPIDXml(): String = buildPidOptions(this)

    override val vendorPackageName: String
        get() = "co.aratek.asix_gms.rdservice"
}

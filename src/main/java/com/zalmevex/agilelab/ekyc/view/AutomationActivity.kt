package com.zalmevex.agilelab.ekyc.view

import java.security.NoSuchAlgorithmException

/**
 * Capture for the AUTOMATION build type: the capture intent names no package, so whichever RD
 * service the test device has answers it.
 */
internal class AutomationActivity : ScannerActivity() {

    @Throws(NoSuchAlgorithmException::class)
    override fun getPIDXml(): String = buildPidOptions(this)

    override val vendorPackageName: String
        get() = ""
}

package com.garnerex.core.biometric.view

import com.garnerex.core.biometric.utils.GlobalSetting

/**
 * Mantra capture; an L1 device gets the key passed by FingerCapture as "MANTRA_L1" in CustOpts.
 */
class MantraLockingActivity : ScannerActivity() {

    override val vendorPackageName: String
        get() = if (GlobalSetting.deviceType == "MANTRA_L1") "com.mantra.mfs110.rdservice" else "com.mantra.rdservice"

    override fun custOpts(): List<Pair<String, String>> {
        val key = intent.getStringExtra("MANTRA_L1")
        return if (GlobalSetting.deviceType == "MANTRA_L1" && !key.isNullOrEmpty()) listOf("mantrakey" to key) else emptyList()
    }
}

package com.garnerex.core.biometric.view

import com.garnerex.core.biometric.utils.GlobalSetting

/**
 * Morpho/Idemia capture; L1 devices have their own RD service.
 */
class MorphoActivity : ScannerActivity() {

    override val vendorPackageName: String
        get() = if (GlobalSetting.deviceType == "MORPHO_L1") "com.idemia.l1rdservice" else "com.scl.rdservice"
}

package com.zalmevex.reverification.enduserverification.kycverification.view.fragment

import com.zalmevex.reverification.KycReverificationSDK

/**
 * Supplies the SDK's eKYC reference as a plain function value.
 */
internal object EndUserDKYCCafFragmentOnResumeClosure2 : () -> String {
    /**
     * Read on every call, so callers always see the SDK's current value.
     */
    override fun invoke(): String = KycReverificationSDK.ekycReference ?: ""
}

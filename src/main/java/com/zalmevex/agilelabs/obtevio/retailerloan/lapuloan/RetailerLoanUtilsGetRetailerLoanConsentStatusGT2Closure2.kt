package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

/**
 * Ignores the message and always reports true, the same as the non-GT2 variant.
 */
class RetailerLoanUtilsGetRetailerLoanConsentStatusGT2Closure2(private val callback: ((Boolean) -> Unit)?) : (String) -> Unit {
    override fun invoke(message: String) {
        callback?.invoke(true)
    }
}

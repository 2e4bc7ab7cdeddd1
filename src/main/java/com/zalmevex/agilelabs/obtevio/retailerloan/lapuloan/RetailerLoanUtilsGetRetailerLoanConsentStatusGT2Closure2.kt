/*
 * Function object that ignores its argument and passes true to the optional callback.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

class RetailerLoanUtilsGetRetailerLoanConsentStatusGT2Closure2(private val callback: ((Boolean) -> Unit)?) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        callback?.invoke(true)
    }
}

/*
 * Function object that ignores its argument and reports true to the optional callback.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

class RetailerLoanUtilsGetRetailerLoanConsentStatusClosure2(private val callback: ((Boolean) -> Unit)?) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        callback?.invoke(true)
    }
}

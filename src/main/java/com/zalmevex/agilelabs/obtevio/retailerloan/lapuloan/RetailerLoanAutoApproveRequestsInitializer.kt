/*
 * Supplies a new, empty list each time it is invoked.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

internal object RetailerLoanAutoApproveRequestsInitializer : () -> ArrayList<Any?> {
    override fun invoke(): ArrayList<Any?> {
        return ArrayList()
    }
}

/*
 * Function object; invoking it calls closeAndPopBack on the given TransactionsPaymentFragment.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.fragment

internal class ExitScreenCallback(
    private val fragment: TransactionsPaymentFragment
) : () -> Unit {
    override operator fun invoke() {
        fragment.closeAndPopBack()
    }
}

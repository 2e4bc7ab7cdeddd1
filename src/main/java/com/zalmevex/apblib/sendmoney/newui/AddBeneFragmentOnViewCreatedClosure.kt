/*
 * Adapts a two-argument bank-item callback to AddBeneFragment.onBankClicked, passing the bank data
 * and position through unchanged.
 */
package com.zalmevex.apblib.sendmoney.newui

import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse

// Bound reference to AddBeneFragment.onBankClicked
internal class AddBeneFragmentOnViewCreatedClosure(
    private val fragment: Any,
) : (FetchIFSCResponse.BankData, Int) -> Unit {
    /**
     * The cast throws ClassCastException if the held object is not an AddBeneFragment.
     */
    override fun invoke(bankData: FetchIFSCResponse.BankData, position: Int) {
        (fragment as AddBeneFragment).onBankClicked(bankData, position)
    }
}

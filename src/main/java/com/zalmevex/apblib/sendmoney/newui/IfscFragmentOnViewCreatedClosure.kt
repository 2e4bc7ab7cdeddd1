/*
 * Bridges a callback taking bank data and an int to IfscFragment.onBankNameClicked, passing both
 * arguments unchanged.
 */
package com.zalmevex.apblib.sendmoney.newui

import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse

internal class IfscFragmentOnViewCreatedClosure(private val receiver: IfscFragment) : (FetchIFSCResponse.BankData, Int) -> Unit {
    override fun invoke(p1: FetchIFSCResponse.BankData, p2: Int) {
        receiver.onBankNameClicked(p1, p2)
    }
}

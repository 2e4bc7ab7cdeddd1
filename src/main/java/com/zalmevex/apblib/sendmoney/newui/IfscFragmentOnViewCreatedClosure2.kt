/*
 * Bridges a callback taking bank data and an int to IfscFragment.onBankCityClicked, passing both
 * arguments unchanged.
 */
package com.zalmevex.apblib.sendmoney.newui

import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse

internal class IfscFragmentOnViewCreatedClosure2(private val receiver: IfscFragment) : (FetchIFSCResponse.BankData, Int) -> Unit {
    override fun invoke(p1: FetchIFSCResponse.BankData, p2: Int) {
        receiver.onBankCityClicked(p1, p2)
    }
}

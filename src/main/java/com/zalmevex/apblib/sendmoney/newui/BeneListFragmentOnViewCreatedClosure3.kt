/*
 * Passes a beneficiary item and its position, unchanged, to BeneListFragment.onVerifyClicked.
 */
package com.zalmevex.apblib.sendmoney.newui

import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO

// Bound reference to BeneListFragment.onVerifyClicked
internal class BeneListFragmentOnViewCreatedClosure3(
    private val fragment: Any,
) : (FetchBeneResponseDTO.BeneData, Int) -> Unit {
    /**
     * The cast throws ClassCastException unless the held object is a BeneListFragment.
     */
    override fun invoke(beneData: FetchBeneResponseDTO.BeneData, position: Int) {
        (fragment as BeneListFragment).onVerifyClicked(beneData, position)
    }
}

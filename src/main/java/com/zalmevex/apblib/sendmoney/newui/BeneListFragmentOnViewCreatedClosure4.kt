/*
 * Sends a beneficiary item and its position, unchanged, to BeneListFragment.onGlobalBeneClicked.
 */
package com.zalmevex.apblib.sendmoney.newui

import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO

// Bound reference to BeneListFragment.onGlobalBeneClicked
internal class BeneListFragmentOnViewCreatedClosure4(
    private val fragment: Any,
) : (FetchBeneResponseDTO.BeneData, Int) -> Unit {
    /**
     * The unchecked cast fails with ClassCastException for anything other than a BeneListFragment.
     */
    override fun invoke(beneData: FetchBeneResponseDTO.BeneData, position: Int) {
        (fragment as BeneListFragment).onGlobalBeneClicked(beneData, position)
    }
}

/*
 * Forwards a beneficiary item and its position, unchanged, to BeneListFragment.onDeleteClicked.
 */
package com.zalmevex.apblib.sendmoney.newui

import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO

// Bound reference to BeneListFragment.onDeleteClicked
internal class BeneListFragmentOnViewCreatedClosure2(
    private val fragment: Any,
) : (FetchBeneResponseDTO.BeneData, Int) -> Unit {
    /**
     * Throws ClassCastException when the held object is not a BeneListFragment.
     */
    override fun invoke(beneData: FetchBeneResponseDTO.BeneData, position: Int) {
        (fragment as BeneListFragment).onDeleteClicked(beneData, position)
    }
}

/*
 * Adapts a two-argument beneficiary-item callback so that each tap reaches
 * BeneListFragment.checkVerificationAndPromptIfNeeded with the same data and position.
 */
package com.zalmevex.apblib.sendmoney.newui

import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO

// Bound reference to BeneListFragment.checkVerificationAndPromptIfNeeded
internal class BeneListFragmentOnViewCreatedClosure(
    private val fragment: Any,
) : (FetchBeneResponseDTO.BeneData, Int) -> Unit {
    /**
     * The cast fails with ClassCastException if the held object is not a BeneListFragment.
     */
    override fun invoke(beneData: FetchBeneResponseDTO.BeneData, position: Int) {
        (fragment as BeneListFragment).checkVerificationAndPromptIfNeeded(beneData, position)
    }
}

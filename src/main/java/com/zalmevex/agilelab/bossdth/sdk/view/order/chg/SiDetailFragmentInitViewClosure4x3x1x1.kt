/*
 * Runs as a no-argument callback for a SiDetailFragment. It observes the finished container for
 * the fragment's siId on the view lifecycle. On each non-null emission it checks whether any
 * bundle is marked removed, then either warns that nothing changed, shows a pack-count dialog, or
 * opens the remove-packs order summary.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.chg

import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase

internal class SiDetailFragmentInitViewClosure4x3x1x1(private val fragment: SiDetailFragment) : () -> Unit {

    override fun invoke() {
        observeSiContainer()
    }

    private fun observeSiContainer() {
        fragment.viewModel.getFinishedSi(fragment.siId).observe(fragment.viewLifecycleOwner) { container ->
            handleSiContainer(fragment, container)
        }
    }

    private companion object {
        private fun handleSiContainer(fragment: SiDetailFragment, container: DraftOrderUseCase.SiContainer?) {
            if (container == null) return

            // A removed broadcaster bundle also counts toward the carta check, so removing only
            // broadcaster bundles still passes the no-change guard below.
            val hasRemovedStets = container.broadcasterBundles?.any { it.isRemoved } == true
            val hasRemovedCarta = hasRemovedStets || container.aLaCartaBundles?.any { it.isRemoved } == true
            val hasRemovedVas = container.vasBundles?.any { it.isRemoved } == true

            if (!hasRemovedCarta && !hasRemovedVas) {
                fragment.dialogUtils.showAlert("Cannot proceed", "No change has been made.")
                return
            }

            val (hasRemovedAlc, count) = fragment.countRemovedCommittedTariffs(container.aLaCartaBundles)

            if (hasRemovedAlc) {
                fragment.showPackCountDialog(count)
            } else {
                fragment.chgRouter.openRemovePacksOrderSummary()
            }
        }

    }
}

/*
 * Shows the à la carte tariffs added in the current order as a two-column grid the user can remove
 * them from. On init the expandable list and every loading view are hidden, and the finished SI
 * container is observed. Each emission rebuilds the adapter from the bundles whose isFromSource is
 * false. A remove click calls addOrRemoveAL with false; when that result emits, the tariff is
 * dropped from the adapter and the placeholder appears if nothing is left. An info click stores
 * the tariff on the view model before routing.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.al

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.packs.al.adapter.ALRemoveAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible

internal class ALRemoveLocalFragment : ALFragment() {

    override fun initView(view: View) {
        super.initView(view)

        binding.rvPacks.setVisible(true)
        binding.expPacks.setVisible(false)

        binding.lLoading.hide()
        binding.pb.hide()
        binding.tvLoadingStatus.hide()

        // Each container emission replaces the adapter and the layout manager, so the grid follows
        // the latest bundle list.
        viewModel.getFinishedSi().observe(viewLifecycleOwner) { container ->
            bindTariffList(container)
        }
    }

    private fun bindTariffList(
        container: DraftOrderUseCase.SiContainer
    ) {
        val list = container.aLaCartaBundles
        // A null bundle list leaves the grid without an adapter, while an empty list binds an
        // empty adapter.
        list?.let {
            // Declared before it is assigned so the remove callback can reach the adapter it is
            // passed to.
            var bbAdapter: ALRemoveAdapter? = null

            val list = ArrayList<Tariff>()

            // only tariffs added in this order, not the ones from the source
            for (l in it)
                if (!l.isFromSource)
                    list.add(l)

            bbAdapter =
                ALRemoveAdapter(requireContext(),
                    false,
                    onRemoveClick = { tariff ->
                        viewModel.addOrRemoveAL(tariff, false)
                            .observe(viewLifecycleOwner) {
                                // Runs on each emission of the add-or-remove result, after the
                                // view model has handled the removal.
                                bbAdapter?.removeTariff(tariff)
                                // Example: with one local tariff, removing it empties getList and
                                // shows the placeholder.
                                binding.tvAlBundlePlaceholder.setVisible( bbAdapter?.getList().isNullOrEmpty())
                            }
                    },
                    onViewInfoClick = { tariff ->
                        viewModel.selectedTariff = tariff
                        packsRouter.openTariffInfo()
                    })

            binding.rvPacks.layoutManager = GridLayoutManager(
                activity, 2
            )
            binding.rvPacks.adapter = bbAdapter

            bbAdapter?.setList(list)
        }
    }
}

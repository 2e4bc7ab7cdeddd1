/*
 * Lists every à la carte tariff in the finished SI container in a two-column grid where each
 * tariff can be toggled for removal. On init the grid replaces the expandable list, and the
 * loading layout shows without its progress bar. A remove click calls markALForRemoval with the
 * inverse of tariff.isRemoved. After that call emits, the container is observed again and the
 * adapter is refilled with its bundles. An info click stores the tariff before routing.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.al

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.packs.al.adapter.ALRemoveAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show

internal class CHGRemoveRemoteALFragment : ALFragment() {

    override fun initView(view: View) {

        super.initView(view)

        binding.rvPacks.setVisible(true)
        binding.expPacks.setVisible(false)
        binding.lLoading.show()
        binding.pb.hide()

        viewModel.getFinishedSi().observe(this) { container ->

            bindRemoteTariffs(container)
        }
    }

    private fun bindRemoteTariffs(
        container: DraftOrderUseCase.SiContainer
    ) {

        val list = container.aLaCartaBundles

        list?.let {

            // The loading layout doubles as the empty state: with zero bundles it and its status
            // text stay shown, and otherwise both are hidden.
            binding.lLoading.setVisible(it.isEmpty())
            binding.tvLoadingStatus.setVisible(it.isEmpty())

            var bbAdapter: ALRemoveAdapter? = null

            bbAdapter = ALRemoveAdapter(requireContext(),
                true,
                onRemoveClick = { tariff ->

                    viewModel.markALForRemoval(
                        tariff,
                        tariff.isRemoved.not()
                    )
                        .observe(this) {
                            // The adapter is refilled with the container's full bundle list rather
                            // than having one item dropped.
                            viewModel.getFinishedSi().observe(this) { container ->

                                container.aLaCartaBundles?.let { list ->

                                    bbAdapter?.setList(list)

                                    // The placeholder shows only when the container's bundle list
                                    // is empty.
                                    binding.tvAlBundlePlaceholder.setVisible(list.isEmpty())
                                }
                            }
                        }
                },
                onViewInfoClick = {

                    viewModel.selectedTariff = it

                    packsRouter.openTariffInfo()
                })


            binding.rvPacks.layoutManager = GridLayoutManager(
                activity, 2
            )

            binding.rvPacks.adapter = bbAdapter


            // Tariffs from the source are not filtered out here, so every bundle in the container
            // is listed.
            bbAdapter.setList(it)
        }

    }
}

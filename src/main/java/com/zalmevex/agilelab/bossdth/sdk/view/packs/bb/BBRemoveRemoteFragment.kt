/*
 * Shows the broadcaster bundles of the finished SI in a two-column grid, where the user can mark
 * or unmark each bundle for removal or open it for details. Every getFinishedSi emission rebuilds
 * the adapter through showRemotePacks. A toggle asks the view model to flip the removal mark; once
 * that answers, the fragment reads the finished SI again and refills the adapter with the current
 * bundles.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.bb

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase.SiContainer
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.adapter.BBRemoveAdapter

internal class BBRemoveRemoteFragment : BBFragment() {

    private fun showRemotePacks(data: SiContainer) {
        data.broadcasterBundles?.let { bbs ->
            // Declared before assignment so the click callback can reach the adapter
            var bbAdapter: BBRemoveAdapter? = null
            // The loading layout and status text show only for an empty list: size 0 gives !(0 !=
            // 0), which is true.
            binding.lLoading.setVisible(!(bbs.size != 0))
            binding.tvLoadingStatus.setVisible(!(bbs.size != 0))
            bbAdapter = BBRemoveAdapter(
                true, {
                    // The new mark is the inverse of the current one, so a removed bundle is
                    // restored and a kept one is marked.
                    viewModel.markBBForRemoval(it, !it.isRemoved())
                        .observe(this@BBRemoveRemoteFragment) { _ ->
                            viewModel.getFinishedSi().observe(this@BBRemoveRemoteFragment) { simsContainer ->
                                simsContainer.broadcasterBundles?.let { bundles ->
                                    bbAdapter?.setList(bundles)
                                    binding.tvBroadcasterBundlePlaceholder.setVisible(bundles.isEmpty())
                                }
                            }
                        }
                }, {
                    viewModel.selectedTariff = it
                    packsRouter.openTariffInfo()
                }
            )
            binding.rvPacks.layoutManager = GridLayoutManager(activity, 2)
            binding.rvPacks.adapter = bbAdapter
            bbAdapter.setList(bbs)
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.rvPacks.setVisible(true)
        binding.expPacks.setVisible(false)
        binding.lLoading.show()
        binding.pb.hide()
        viewModel.getFinishedSi().observe(this) { showRemotePacks(it) }
    }
}

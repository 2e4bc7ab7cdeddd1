/*
 * Shows, in a two-column grid, the broadcaster bundles of the finished SI that are not from the
 * source, and lets the user remove each one or open it for details. initView sets up the views and
 * observes getFinishedSi. Each emission goes to showLocalPacks, which builds a new
 * BBRemoveAdapter; its remove callback asks the view model to drop the bundle, then updates the
 * list and the placeholder.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.bb

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase.SiContainer
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.adapter.BBRemoveAdapter

internal class BBRemoveLocalFragment : BBFragment() {

    private fun showLocalPacks(data: SiContainer?) {
        data?.broadcasterBundles?.let { bbs ->
            // Declared before assignment so the click callback can reach the adapter
            var bbAdapter: BBRemoveAdapter? = null
            bbAdapter = BBRemoveAdapter(
                false, {
                    viewModel.addOrRemoveBB(it, false).observe(this@BBRemoveLocalFragment) { _ ->
                        bbAdapter?.removeTariff(it)
                        // Comparing with false makes the placeholder visible both when the list is
                        // empty and when the adapter or its list is null.
                        binding.tvBroadcasterBundlePlaceholder.setVisible(bbAdapter?.getList()?.isEmpty() != false)
                    }
                }, {
                    viewModel.selectedTariff = it
                    packsRouter.openTariffInfo()
                }
            )
            binding.rvPacks.layoutManager = GridLayoutManager(activity, 2)
            binding.rvPacks.adapter = bbAdapter
            bbAdapter.setList(ArrayList(bbs.filter { !it.isFromSource() }))
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.rvPacks.setVisible(true)
        binding.expPacks.setVisible(false)
        binding.lLoading.show()
        binding.pb.hide()
        binding.lLoading.setVisible(false)
        binding.tvLoadingStatus.setVisible(false)
        viewModel.getFinishedSi().observe(this) { showLocalPacks(it) }
    }
}

/*
 * Lets the user add or remove broadcaster bundles for an existing SI, grouped by genre in an
 * expandable list. initView registers an observer for the bundle response and, when the host is a
 * ChangeOrderActivity, one for the search query, then requests the bundles for flowType. A
 * successful response waits for the finished SI and builds a BBAddParentAdapter from both. A
 * failed response shows the API message instead.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.bb

import android.util.DisplayMetrics
import android.view.View
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase.SiContainer
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel.BBResponse
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.adapter.BBAddParentAdapter

internal class CHGAddBBFragment : BBFragment() {

    /**
     * Must be set before initView runs, because the bundle request reads it; reading it unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var flowType: String

    private fun onBBResponse(
        displayMetrics: DisplayMetrics,
        it: BBResponse
    ) {
        if (it.apiResponseStatus == ApiResponseStatus.SUCCESS) {
            viewModel.getFinishedSi().observe(viewLifecycleOwner) { data ->
                showAddPacks(displayMetrics, it, data)
            }
        } else {
            binding.lLoading.show()
            binding.pb.hide()
            binding.tvLoadingStatus.show()
            binding.tvLoadingStatus.text = it.apiMessage
        }
    }

    private fun showAddPacks(
        displayMetrics: DisplayMetrics,
        it: BBResponse,
        data: SiContainer
    ) {
        // it.data!! throws NullPointerException if a successful response carries no data.
        adapter = BBAddParentAdapter(
            displayMetrics, requireActivity(), it.data!!, data.broadcasterBundles, {
                viewModel.addOrRemoveBB(it, true)
            }, {
                viewModel.addOrRemoveBB(it, false)
            }, {
                viewModel.selectedTariff = it
                packsRouter.openTariffInfo()
            }
        )
        binding.expPacks.setAdapter(adapter)
        // Expanding a group collapses every other one, so at most one genre is open at a time.
        binding.expPacks.setOnGroupExpandListener { groupPosition -> collapseOtherGroups(it, groupPosition) }
        binding.lLoading.hide()
    }

    private fun collapseOtherGroups(
        it: BBResponse,
        groupPosition: Int
    ) {
        // Group count is taken from genres of the same response that built the adapter.
        for (i in 0 until it.data!!.genres.size) {
            // With three genres and group 1 expanded, groups 0 and 2 are collapsed.
            if (i != groupPosition) {
                binding.expPacks.collapseGroup(i)
            }
        }
    }

    private fun filterPacks(query: String?) {
        // Before the adapter exists, the safe calls make this do nothing.
        adapter?.filter?.filter(query)
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.rvPacks.setVisible(false)
        binding.expPacks.setVisible(true)
        binding.lLoading.show()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        viewModel.getBroadcastBundlesLiveData().observe(viewLifecycleOwner) { onBBResponse(displayMetrics, it) }
        // The cast fails when another activity hosts the fragment; the exception is swallowed and
        // search filtering is not connected.
        try {
            (activity as ChangeOrderActivity).queryLiveData.observe(viewLifecycleOwner) { filterPacks(it) }
        } catch (_: Exception) {
            // ignored
        }
        viewModel.getBroadcasterBundlesForExistingSi(flowType)
    }
}

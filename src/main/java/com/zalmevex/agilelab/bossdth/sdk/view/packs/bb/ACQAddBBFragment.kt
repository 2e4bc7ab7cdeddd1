/*
 * Shows broadcaster bundles for the "ACQ" flow as expandable groups, on top of BBFragment.
 * initView requests the bundles from the shared OrderViewModel. A successful response waits for
 * getFinishedSi to emit and then builds BBAddParentAdapter from the bundle data and the
 * SiContainer's broadcasterBundles. A failed response shows the API message in the loading area.
 * Adapter callbacks call addOrRemoveBB with true or false, or store selectedTariff and open the
 * tariff info screen. Search text from OrderActivity is passed to the adapter's filter.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.bb

import android.util.DisplayMetrics
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.adapter.BBAddParentAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show
import android.view.View

class ACQAddBBFragment : BBFragment() {

    private fun onBBResponse(metrics: DisplayMetrics, it: OrderViewModel.BBResponse) {
        if (it.apiResponseStatus == ApiResponseStatus.SUCCESS) {
            // The message view is only shown here and is never hidden on success.
            if (it.minCommInfoMessage != null) {
                binding.tvMinCommInfoMessage.show()
                binding.tvMinCommInfoMessage.text = it.minCommInfoMessage
            }
            (viewModel as OrderViewModel).getFinishedSi().observe(this) { newlyResponse: DraftOrderUseCase.SiContainer ->
                populateAdapter(metrics, it, newlyResponse)
            }

        } else {
            // On failure the loading container stays visible, but its spinner is replaced by the
            // API message.
            binding.tvMinCommInfoMessage.hide()
            binding.lLoading.show()

            binding.pb.hide()
            binding.tvLoadingStatus.show()
            binding.tvLoadingStatus.text = it.apiMessage
        }
    }

    private fun populateAdapter(metrics: DisplayMetrics, it: OrderViewModel.BBResponse, newlyResponse: DraftOrderUseCase.SiContainer?) {
        // Replaces the inherited adapter each time getFinishedSi emits. This requires both the
        // response data and the SiContainer to be non-null.
        adapter = BBAddParentAdapter(
            metrics, this@ACQAddBBFragment.requireActivity(),
            it.data!!,
            newlyResponse!!.broadcasterBundles,
            { packsQuery -> (viewModel as OrderViewModel).addOrRemoveBB(packsQuery, true) },
            { packsQuery ->
                (viewModel as OrderViewModel).addOrRemoveBB(
                    packsQuery,
                    false
                )
            }, { packsQuery ->
                (viewModel as OrderViewModel).selectedTariff = packsQuery
                // selectedTariff is stored before routing, so the info screen can read it from the
                // activity-scoped view model.
                packsRouter.openTariffInfo()
            }
        )

        binding.expPacks.setAdapter(adapter)
        // Expanding one group collapses every other group, so only one is open at a time.
        binding.expPacks.setOnGroupExpandListener { groupPosition ->
            // Collapse other groups
            collapseOtherGroups(it, groupPosition)
        }

        // Loading is hidden only after the adapter is attached.
        binding.lLoading.hide()
    }

    private fun collapseOtherGroups(
        it: OrderViewModel.BBResponse,
        groupPosition: Int
    ) {
        // The group count comes from genres, so groups beyond its size are never collapsed.
        for (i in 0 until it.data!!.genres.size) {
            // With three genres and group 1 expanded, groups 0 and 2 are collapsed.
            if (i != groupPosition) {
                binding.expPacks.collapseGroup(i)
            }
        }
    }

    private fun filterAdapter(s: String?) {
        // Search text that arrives before an adapter exists does nothing.
        adapter?.filter?.filter(s)
    }


    override fun initView(view: View) {
        super.initView(view)
        // The flat list is hidden and the expandable list shown, while loading stays visible until
        // the adapter is built.
        binding.rvPacks.setVisible(false)
        binding.expPacks.setVisible(true)
        binding.lLoading.show()
        
        val metrics = DisplayMetrics()
        // Fills metrics from the default display for the adapter. Without an activity they keep
        // their default values.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)

        (viewModel as OrderViewModel).getBroadcasterBundles("ACQ").observe(viewLifecycleOwner) {
            onBBResponse(metrics, it)
        }

        try {
            // The cast throws if the host is not OrderActivity. The catch then skips search
            // observation.
            val activity = this.activity as OrderActivity
            activity.searchLiveData.observe(viewLifecycleOwner) {
                filterAdapter(it)
            }
        } catch (e: Exception) {

        }

    }


}

/*
 * Shows a la carte bundles as an expandable list of genres in the acquisition order flow. initView
 * observes the bundles from the shared OrderViewModel, and handleAlResponse either shows an error
 * or waits for the finished SI. populateAdapter then builds the parent adapter with select,
 * deselect and replace callbacks that write back to the view model. Search text from the host
 * OrderActivity is passed to that adapter's filter, and only one genre group stays expanded at a
 * time.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.al

import android.util.DisplayMetrics
import android.view.View
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.packs.al.adapter.ALAddParentAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show

class ACQAddALFragment : ALFragment() {

    private fun handleAlResponse(
        displayMetrics: DisplayMetrics, response: OrderViewModel.ALResponse
    ) {
        // On SUCCESS the optional minimum-commitment message is shown and the list waits for the
        // finished SI. Any other status turns the loading panel into an error panel that shows the
        // API message.
        when (response.apiResponseStatus) {
            ApiResponseStatus.SUCCESS -> {
                response.minCommInfoMessage?.let {
                    binding.tvMinCommInfoMessage.show()
                    binding.tvMinCommInfoMessage.text = it
                }

                // The adapter needs both the bundles response and the SI's already chosen a la
                // carte bundles, so a new adapter is built each time getFinishedSi emits.
                viewModel.getFinishedSi().observe(this) { siContainer ->
                    populateAdapter(displayMetrics, response, siContainer)
                }
            }
            else -> {
                binding.tvMinCommInfoMessage.hide()
                binding.lLoading.show()
                // The progress bar is hidden so the panel reads as a final status, not as loading.
                binding.pb.hide()
                binding.tvLoadingStatus.show()
                binding.tvLoadingStatus.text = response.apiMessage
            }
        }
    }

    private fun populateAdapter(
        displayMetrics: DisplayMetrics,
        response: OrderViewModel.ALResponse,
        siContainer: DraftOrderUseCase.SiContainer
    ) {
        // response.data must be present on SUCCESS, and together with siContainer.aLaCartaBundles
        // it seeds the adapter.
        parentAdapter = ALAddParentAdapter(displayMetrics, requireActivity(),
            response.data!!,
            siContainer.aLaCartaBundles,
            {
                // Select A La carta
                viewModel.addOrRemoveAL(it, true)

            }, // Deselect A La carta

            {
                viewModel.addOrRemoveAL(it, false)
            }, // Replace a la carta
            {
                viewModel.replaceTariff(it)

                // After a replacement the user is sent back out of this screen.
                this.packsRouter.goBack()
            })

        binding.expPacks.setAdapter(parentAdapter)
        //Only 1 group can be expanded at a time
        binding.expPacks.setOnGroupExpandListener { groupPosition ->
                collapseOtherGroups(response, groupPosition)
        }

        binding.lLoading.hide()
    }

    private fun collapseOtherGroups(
        response: OrderViewModel.ALResponse,
        groupPosition: Int
    ) {
        // Every group index is visited: with 3 genres and group 1 expanded, groups 0 and 2 are
        // collapsed.
        for (count in 0 until response.data!!.genres.size) {
            if (count != groupPosition)
                binding.expPacks.collapseGroup(count)
        }
    }


    private fun filterPacks(query: String) {
        // Until populateAdapter has run, parentAdapter is null and the query is dropped.
        parentAdapter?.filter?.filter(query)
    }

    override fun initView(view: View) {
        super.initView(view)
        // The expandable genre list replaces the flat RecyclerView on this screen.
        binding.rvPacks.setVisible(false)
        binding.expPacks.setVisible(true)
        binding.lLoading.show()
        val displayMetrics = DisplayMetrics()
        // The display metrics are filled from the host window and passed on to the adapter.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        viewModel.getALaCartaBundles().observe(this) { response ->
            handleAlResponse(displayMetrics, response)
        }

        // Observe the text search contains
        try {
            (activity as OrderActivity).searchLiveData.observe(
                    viewLifecycleOwner
                ) {
                filterPacks(it)
                }
            } catch (e: Exception) {
                // Ignored when the host is not an OrderActivity
            }
    }


}

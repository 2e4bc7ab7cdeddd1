/*
 * Lets the user add à la carte packs to an existing subscription, grouped by genre in an
 * expandable list. The loading layout shows first. A failed packs response puts its API message in
 * the loading status. A successful one waits for the finished SI container, then builds
 * ALAddParentAdapter from the response data and the bundles already in the container. Select and
 * remove clicks forward to addOrRemoveAL with true or false. Only one genre group stays expanded
 * at a time, and when the host is ChangeOrderActivity its query text drives the adapter's filter.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.al

import android.util.DisplayMetrics
import android.view.View
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.al.adapter.ALAddParentAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show

internal class CHGAddALFragment : ALFragment() {

    override fun initView(view: View) {
        super.initView(view)

        binding.rvPacks.setVisible(false)
        binding.expPacks.setVisible(true)
        binding.lLoading.show()

        // Screen metrics are read once here and handed to every adapter built later.
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)

        viewModel.getALaCartaBundlesForExistingSi().observe(this) { response ->
            handlePacksResponse(metrics, response)
        }

        // The cast throws under any other host activity; then no search filter is wired and the
        // rest of the screen still loads.
        try {
            val activity = activity as ChangeOrderActivity

            activity.queryLiveData.observe(viewLifecycleOwner) { s ->
                applySearchFilter(s)
            }
        } catch (e: Exception) {

        }
    }

    private fun handlePacksResponse(
        metrics: DisplayMetrics,
        response: OrderViewModel.ALResponse
    ) {
        if (response.apiResponseStatus == ApiResponseStatus.SUCCESS) {
            // A null message leaves the info view's visibility as the layout sets it.
            if (response.minCommInfoMessage != null) {
                binding.tvMinCommInfoMessage.show()
                binding.tvMinCommInfoMessage.text = response.minCommInfoMessage
            }

            // The adapter is built only once both the packs response and the container are
            // available, and it is rebuilt on each container emission.
            viewModel.getFinishedSi().observe(this) { container ->
                bindPacksAdapter(metrics, response, container)
            }
        } else {
            // On failure the loading layout stays up, but the API message replaces the progress
            // bar.
            binding.lLoading.show()
            binding.pb.hide()
            binding.tvLoadingStatus.show()
            binding.tvLoadingStatus.text = response.apiMessage
        }
    }

    private fun bindPacksAdapter(
        metrics: DisplayMetrics,
        response: OrderViewModel.ALResponse,
        container: DraftOrderUseCase.SiContainer
    ) {
        // response.data is asserted non-null on SUCCESS, and the container's current bundles are
        // passed alongside it.
        parentAdapter = ALAddParentAdapter(
            metrics,
            requireActivity(),
            response.data!!,
            container.aLaCartaBundles,
            onPackSelectClick = { tariff ->
                viewModel.addOrRemoveAL(tariff, true)
            },
            onPackRemoveClick = { tariff ->
                viewModel.addOrRemoveAL(tariff, false)
            },
            onViewInfoClick = { tariff ->

                viewModel.selectedTariff = tariff

                packsRouter.openTariffInfo()
            }
        )

        binding.expPacks.setAdapter(parentAdapter)
        // Expanding a group collapses every other group.
        binding.expPacks.setOnGroupExpandListener { group ->
            collapseOtherGroups(response, group)
        }

        binding.lLoading.hide()
    }

    private fun collapseOtherGroups(
        response: OrderViewModel.ALResponse,
        group: Int
    ) {
        // The group count comes from genres, so it must match the groups the adapter builds.
        for (i in 0 until response.data!!.genres.size) {
            // Example: with three genres and group 1 expanded, groups 0 and 2 are collapsed.
            if (i != group) {
                binding.expPacks.collapseGroup(i)
            }
        }
    }

    private fun applySearchFilter(s: String) {
        // Queries that arrive before the adapter exists are dropped by the null-safe call.
        parentAdapter?.filter?.filter(s)
    }
}

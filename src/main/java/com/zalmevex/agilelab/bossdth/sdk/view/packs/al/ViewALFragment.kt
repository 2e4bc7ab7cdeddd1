/*
 * Shows the current order's à la carte bundles in a two-column grid and lets the host activity's
 * search text filter them. initView hides the loading views and observes the OrderViewModel result
 * for currentSiIndex. Each emission reaches showPacks, which builds a new ALViewAdapter and hooks
 * the host's search LiveData to its filter. Tapping a tariff stores it in the view model before
 * the router opens its info screen.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.al

import com.zalmevex.agilelab.bossdth.sdk.view.setViewVisible
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.al.adapter.ALViewAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible

internal class ViewALFragment : ALFragment() {
    private fun showPacks(siContainer: DraftOrderUseCase.SiContainer) {

        // The loading layout and its status text stay visible only while the bundle list is null
        // or empty; a non-empty list hides both.
        setViewVisible(binding.lLoading, siContainer.selectedALaCartaBundles.isNullOrEmpty())
        setViewVisible(binding.tvLoadingStatus, siContainer.selectedALaCartaBundles.isNullOrEmpty())

        siContainer.selectedALaCartaBundles?.let { buckets ->
            val adapter = ALViewAdapter(
                requireContext(),
                buckets
            ) { tariff ->
                (viewModel as OrderViewModel).selectedTariff = tariff
                // The tariff is stored in the view model before routing, so the view model already
                // holds it when openTariffInfo runs.
                packsRouter.openTariffInfo()
            }

            binding.rvPacks.layoutManager = GridLayoutManager(activity, 2)
            binding.rvPacks.adapter = adapter

            // The host is either an OrderActivity or a ChangeOrderActivity; the cast that does not match is ignored.
            try {
                (activity as OrderActivity).searchLiveData.observe(
                    viewLifecycleOwner
                ) { query ->
                    filterByOrder(adapter, query)
                }
            } catch (ignored: Exception) {
            }

            try {
                (activity as ChangeOrderActivity).queryLiveData.observe(
                    viewLifecycleOwner
                ) { query ->
                    filterByChange(adapter, query)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    private fun filterByOrder(alViewAdapter: ALViewAdapter, query: String?) {
        // Both filter helpers pass the query, null included, straight to the adapter's filter;
        // nothing happens if the adapter has no filter.
        alViewAdapter.filter?.filter(query)
    }

    private fun filterByChange(alViewAdapter: ALViewAdapter, query: String?) {
        alViewAdapter.filter?.filter(query)
    }

    override fun initView(view: View) {
        super.initView(view)
        setViewVisible(binding.rvPacks, true)
        setViewVisible(binding.expPacks, false)
        hideView(binding.pb)
        hideView(binding.lLoading)

        val viewModel = viewModel as OrderViewModel
        // Nothing is drawn until the view model emits for currentSiIndex; every emission rebuilds
        // the adapter through showPacks.
        viewModel.getFinishedSi(viewModel.currentSiIndex).observe(
            this@ViewALFragment,
            ::showPacks
        )
    }
}

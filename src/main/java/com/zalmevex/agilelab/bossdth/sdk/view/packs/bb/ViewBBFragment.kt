/*
 * Shows the finished broadcaster bundles of the current order step as a two-column grid and
 * narrows it by search text from the host activity. initView swaps the expandable list for the
 * recycler view, hides the spinners, then observes the view model's finished container for
 * currentSiIndex. When bundles arrive, it builds an adapter whose tap stores the tariff on the
 * shared view model and opens tariff info through packsRouter. It then subscribes that adapter to
 * the search stream of whichever host activity type the cast succeeds for.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.bb

import com.zalmevex.agilelab.bossdth.sdk.view.setViewVisible
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.bb.adapter.BBViewAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible

class ViewBBFragment : BBFragment() {


    override fun initView(view: View) {
        super.initView(view)
        binding.apply {
            setViewVisible(rvPacks, true)
            setViewVisible(expPacks, false)
            hideView(lLoading)
            hideView(pb)
        }


        (viewModel as OrderViewModel).getFinishedSi((viewModel as OrderViewModel).currentSiIndex).observe(this, { container: DraftOrderUseCase.SiContainer? ->

            binding.apply {
                // The loading layout and status text stay visible while the container has no
                // bundles, whether the list is null or empty.
                setViewVisible(lLoading,
                    (container!!.selectedBroadcasterBundles == null || container!!.selectedBroadcasterBundles!!.isEmpty()))
                setViewVisible(tvLoadingStatus,
                    (container!!.selectedBroadcasterBundles == null || container!!.selectedBroadcasterBundles!!.isEmpty()))
            }



            container?.selectedBroadcasterBundles?.let { bundles ->

                val viewAdapter = BBViewAdapter(bundles) { data ->
                    (viewModel as OrderViewModel).selectedTariff = data
                    // The chosen tariff is written to selectedTariff on the view model before the
                    // router call.
                    packsRouter.openTariffInfo()
                }

                binding.apply {
                    rvPacks.layoutManager = GridLayoutManager(activity, 2)
                    rvPacks.adapter = viewAdapter

                    // A cast to the wrong activity type throws and is swallowed, so only the
                    // search stream of the actual host activity gets observed.
                    try {
                        (activity as OrderActivity).searchLiveData.observe(viewLifecycleOwner, { query ->
                            filterOnOrderSearch(viewAdapter, query)
                        })
                    } catch (ex: Exception) {
                    }
                    try {
                        (activity as ChangeOrderActivity).queryLiveData.observe(viewLifecycleOwner, { query ->
                            filterOnChangeSearch(viewAdapter, query)
                        })
                    } catch (ex: Exception) {
                    }
                }
            }

        })
    }

    /**
     * Both search sources feed the same adapter filter; when filter is null the query is dropped.
     */
    private fun filterOnOrderSearch(adapter: BBViewAdapter, query: String?) {
        adapter.filter?.filter(query)
    }

    private fun filterOnChangeSearch(adapter: BBViewAdapter, query: String?) {
        adapter.filter?.filter(query)
    }

}

/*
 * Shows the container's ppvBundles read-only in a two-column grid that can be searched. initView
 * hides the progress bar and observes the finished SI container; each emission sets the empty
 * state, builds a PPVViewAdapter and links its filter to the host activity's search LiveData. The
 * host may be an OrderActivity or a ChangeOrderActivity. The cast to the other type throws and is
 * caught, so only the matching host's query filters the list.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.adapter.PPVViewAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.showView

class ViewPPVFragment : PPVFragment() {

    private fun onEventsLoaded(siContainer: DraftOrderUseCase.SiContainer) {
        // The loading layout and status text act as the empty state, shown when ppvBundles is null
        // or empty.
        binding.lLoading.setVisible(siContainer.ppvBundles.isNullOrEmpty())
        binding.tvLoadingStatus.setVisible(siContainer.ppvBundles.isNullOrEmpty())

        // A null ppvBundles leaves the grid without a new adapter.
        siContainer.ppvBundles?.let { list ->
            val adapter = PPVViewAdapter(list)  {
                this.packsRouter.openTariffInfo()
            }
            binding.rvPacks.layoutManager = GridLayoutManager(activity, 2)
            binding.rvPacks.adapter = adapter
            // Succeeds only when hosted by OrderActivity; otherwise the ClassCastException is
            // swallowed.
            try {
                (activity as OrderActivity).apply {
                    this.searchLiveData.observe(viewLifecycleOwner) { query ->
                        adapter.filter?.filter(query)
                    }
                }
            } catch (e : Exception){
                //nothing to handle
            }

            // Succeeds only when hosted by ChangeOrderActivity, with the same swallowed failure.
            try {
                (activity as ChangeOrderActivity).apply {
                    this.queryLiveData.observe(viewLifecycleOwner) { query ->
                        adapter.filter?.filter(query)
                    }
                }
            } catch (e : Exception){
                //nothing to handle
            }

        }
    }

    override fun initView(view: View) {
        super.initView(view)

        binding.rvPacks.setVisible(true)
        binding.expPacks.setVisible(false)
        binding.lLoading.showView()
        binding.pb.hideView()

        (viewModel as OrderViewModel).getFinishedSi().observe(this) {
            // Each emission builds a new adapter and adds further search observers, all bound to
            // the view lifecycle.
            onEventsLoaded(it)
        }
    }
}

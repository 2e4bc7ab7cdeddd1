/*
 * Lists the PPV bundles already selected in the shared order view model in a two-column grid and
 * lets the user toggle each one's removal mark. Each toggle calls markPPVForRemoval, and when that
 * call emits, the grid is refilled from the finished subscription container. The empty-bundle
 * placeholder appears if that list is empty.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.adapter.PPVRemoveAdapter

class CHGPPVRemoveRemoteFragment : PPVFragment() {

    override fun initView(view: View) {
        super.initView(view)
        binding.rvPacks.setVisible(true)
        binding.expPacks.setVisible(false)
        binding.lLoading.show()
        binding.pb.hide()

        this.viewModel.getFinishedSi().observe(this) { siContainer ->
            siContainer.selectedPPVBundles?.let { selectedEvents ->
                var bbAdapter:PPVRemoveAdapter?=null
                // With its progress bar hidden, the loading layer serves as the empty state and
                // shows the text set by the base class.
                binding.lLoading.setVisible(selectedEvents.isEmpty())
                binding.tvLoadingStatus.setVisible(selectedEvents.isEmpty())
                // The toggle passes the opposite of the event's current isRemoved, so tapping a
                // marked bundle clears its mark.
                bbAdapter = PPVRemoveAdapter(
                    true, {events->
                        (this.viewModel as OrderViewModel).markPPVForRemoval(
                            events,
                            !events.isRemoved
                        ).observe(this){
                            // After the mark is applied, the container is read again to push the
                            // updated selection into the adapter.
                            this.viewModel.getFinishedSi().observe(this) { siContainer ->
                                siContainer.selectedPPVBundles?.let { selectedEvents ->
                                    bbAdapter?.setList(selectedEvents)
                                    binding.tvBroadcasterBundlePlaceholder.setVisible(selectedEvents.isEmpty())
                                }
                            }
                        }
                    }, {

                        packsRouter.openTariffInfo()
                    }
                )
                binding.rvPacks.layoutManager =
                    GridLayoutManager(getActivity(), 2)
                binding.rvPacks.adapter = bbAdapter
                // The adapter is filled with the current selection right after it is attached.
                bbAdapter.setList(selectedEvents)
            }
        }
    }
}

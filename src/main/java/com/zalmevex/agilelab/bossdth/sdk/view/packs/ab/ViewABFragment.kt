/*
 * Shows the airtel bundle of the current finished SI as a one-column list and opens tariff info
 * when an item is tapped. It observes the view model's finished SI at currentSiIndex and hides the
 * loading layout once a bundle is present. It feeds search text from the host activity into the
 * adapter's filter, and the host's type decides which query stream is used.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ab

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ab.adapter.ABViewAdapter

class ViewABFragment: ABFragment() {

    override fun initView(view: View) {
        super.initView(view)
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        binding.lLoading.show()
        binding.pb.hide()
        viewModel.getFinishedSi(viewModel.currentSiIndex).observe(viewLifecycleOwner) { siContainer ->
            if(siContainer != null){
                // Only a non-null bundle builds the adapter. The bundle is wrapped in a
                // one-element list, which is why the grid switches to one column below.
                siContainer.airtelBundle?.let { airtelBundles ->
                    val abViewAdapter = ABViewAdapter(listOf(airtelBundles)) { selectedTariff ->
                        viewModel.selectedTariff = selectedTariff
                        // The tariff is stored in the view model first, then the router opens the
                        // tariff info screen.
                        packsRouter.openTariffInfo()
                    }
                    binding.recyclerView.layoutManager = GridLayoutManager(activity, 1)
                    binding.recyclerView.adapter = abViewAdapter

                    // Only the matching host activity is observed; a failed cast is ignored
                    try {
                        (activity as OrderActivity).searchLiveData.observe(viewLifecycleOwner){ query ->
                            abViewAdapter.filter.filter(query)
                        }
                    } catch (e: Exception){}

                    // Each cast is tried on its own, so a failed cast for one host type does not
                    // skip the other.
                    try {
                        (activity as ChangeOrderActivity).queryLiveData.observe(viewLifecycleOwner){ query ->
                            abViewAdapter.filter.filter(query)
                        }
                    } catch (e: Exception){}

                }
            }
            // Runs on every emission, so the loading layout comes back if a later value has no
            // bundle.
            binding.lLoading.setVisible(siContainer?.airtelBundle == null)


        }

        // Sits outside the SI observer, so the inherited parentAdapter is filtered whether or not
        // a bundle has loaded; while it is null, queries are ignored.
        try {
            (activity as ChangeOrderActivity).queryLiveData.observe(viewLifecycleOwner){ query ->
                parentAdapter?.filter?.filter(query)
            }
        } catch (e: Exception){}

    }
}

/*
 * Lists the SI's Airtel Bundle with a remove action. Removing calls removeAirtelBundle and then
 * observes the finished SI again to refresh the same adapter. It shows the remaining bundle or, if
 * none is left, clears the list and shows the placeholder. Tapping a bundle stores it as
 * selectedTariff and opens tariff info.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ab

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ab.adapter.ABRemoveAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show

class ABRemoveRemoteFragment : ABFragment() {

    override fun initView(view: View) {
        super.initView(view)

        binding.tvAbPlaceholder.hide()
        binding.tvLoadingStatus.text = "No Airtel Bundles selected"
        // Linear at first. It is replaced by a one-column grid once a bundle arrives.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        binding.lLoading.show()
        binding.pb.hide()

        // The owner is the fragment itself, not its view lifecycle.
        viewModel.getFinishedSi().observe(this) {
            it.airtelBundle?.let { removeTariff ->

                var adapter: ABRemoveAdapter? = null

                // Declared first so the callbacks can refer to the adapter once it is assigned.
                // The first lambda handles removal and the trailing one opens tariff info.
                adapter = ABRemoveAdapter(true, { tariff ->
                    viewModel.removeAirtelBundle().observe(this) { remoteTariff ->
                        viewModel.getFinishedSi().observe(this) { siContainer ->
                            siContainer.airtelBundle?.let { removeTariff ->
                                adapter?.setTariffs(listOf(removeTariff))
                                // If the SI still has a bundle after removal, the list shows just
                                // that one.
                                adapter?.notifyDataSetChanged()
                            }
                            // The placeholder is visible exactly when no bundle remains.
                            binding.tvAbPlaceholder.setVisible(siContainer.airtelBundle == null)
                            if (siContainer.airtelBundle == null) {
                                adapter?.apply {
                                    // Passing null empties the list before the redraw.
                                    setTariffs(null)
                                    notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }) { tariff ->
                    viewModel.selectedTariff = tariff
                    // The tariff is set on the shared view model before the route opens.
                    packsRouter.openTariffInfo()
                }
                binding.recyclerView.layoutManager = GridLayoutManager(activity, 1)
                binding.recyclerView.adapter = adapter
                // The initial list holds exactly the one bundle from this emission.
                adapter?.setTariffs(listOf(removeTariff))

            }

            // The loading text shows whenever this emission has no bundle.
            binding.lLoading.setVisible(it.airtelBundle == null)
        }
    }

}

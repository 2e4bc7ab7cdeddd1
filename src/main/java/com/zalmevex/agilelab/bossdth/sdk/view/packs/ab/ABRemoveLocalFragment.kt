/*
 * Shows the single Airtel Bundle held in the shared finished SI and opens its tariff info on tap.
 * Each SI emission that has a bundle builds a new ABViewAdapter, stores it in bundleAdapter and
 * puts it in the list. The first such emission per view also subscribes to the host activity's
 * search text. That text feeds the filter of whichever adapter is current at the moment it
 * arrives.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ab

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ab.adapter.ABViewAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show

class ABRemoveLocalFragment : ABFragment() {

    /**
     * The search observers read this at emit time, so they always filter the newest adapter.
     */
    private var bundleAdapter: ABViewAdapter? = null

    override fun initView(view: View) {
        super.initView(view)
        // Reset for each new view, so the first bundle after a view is recreated attaches the
        // search observers to the new view owner.
        bundleAdapter = null

        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)

        // The loading area shows the status text while the progress bar stays hidden.
        binding.lLoading.show()
        binding.pb.hide()

        // Observed with the view as owner; search observers are attached once per view and
        // filter the latest bundle adapter.
        viewModel.getFinishedSi().observe(viewLifecycleOwner) {
            it?.let { siContainer ->
                siContainer?.airtelBundle?.let { removeTariff ->

                    val adapter = ABViewAdapter(listOf(removeTariff)) { tariff ->
                        viewModel.selectedTariff = tariff
                        // The tariff is stored on the activity-scoped view model before the tariff
                        // info route opens.
                        packsRouter.openTariffInfo()
                    }
                    // Checked before bundleAdapter is overwritten. On the first emission with a
                    // bundle it is null, so this is true. On later emissions it is false, so no
                    // duplicate search observers are added.
                    val firstBundle = bundleAdapter == null
                    bundleAdapter = adapter
                    binding.recyclerView.layoutManager = GridLayoutManager(activity, 1)
                    binding.recyclerView.adapter = adapter

                    // The host may be either order activity; only the matching cast succeeds
                    try {
                        // When the host is a ChangeOrderActivity, this cast throws and the catch
                        // ignores it.
                        if (firstBundle) (activity as OrderActivity).searchLiveData.observe(viewLifecycleOwner) {
                            bundleAdapter?.filter?.filter(it)
                        }
                    } catch (e: Exception) {
                    }

                    try {
                        if (firstBundle) (activity as ChangeOrderActivity).queryLiveData.observe(viewLifecycleOwner) {
                            bundleAdapter?.filter?.filter(it)
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            // Runs on every emission, including null. If the bundle disappears, the loading text
            // shows again.
            binding.lLoading.setVisible(it?.airtelBundle == null)
        }

        try {
            (activity as ChangeOrderActivity).queryLiveData.observe(viewLifecycleOwner) {
                parentAdapter?.filter?.filter(it)
            }
        } catch (e: Exception) {
        }
    }

}

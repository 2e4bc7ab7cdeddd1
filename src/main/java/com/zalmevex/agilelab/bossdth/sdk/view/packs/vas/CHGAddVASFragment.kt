/*
 * Shows the VAS packs available for an existing SI in a change order as an expandable list of
 * genres, where each tariff can be added or removed through the activity-scoped OrderViewModel. A
 * successful packs load subscribes to the finished SI container, and each emission rebuilds the
 * parent adapter from the packs and the SI's current VAS bundles. When the host is a
 * ChangeOrderActivity, its search query is forwarded to that adapter's filter.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.vas

import android.util.DisplayMetrics
import android.view.View
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.vas.adapter.VasAddParentAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.setScrollable

internal class CHGAddVASFragment : VASFragment() {
    override fun initView(view: View) {
        super.initView(view)

        binding.rvPacks.setScrollable(false)
        binding.expPacks.setScrollable(true)
        // Filled with the default display's metrics and handed to the adapter; if the fragment has
        // no activity, it stays unfilled.
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        viewModel.getVASBundlePacksForExistingSi()
            .observe(viewLifecycleOwner) {
                if (it.apiResponseStatus == ApiResponseStatus.SUCCESS) {

                    // Observe SI Container to get existing VAS bundles
                    viewModel.getFinishedSi()
                        .observe(viewLifecycleOwner) { container ->
                            binding.rvPacks.visibility = View.VISIBLE
                            binding.tvPlaceholder.visibility = View.GONE

                            // it.data must be non-null here, and the SI's vasBundles falls back to
                            // an empty list. The add callback passes true, the remove callback
                            // passes false, and the info callback stores the tariff on the view
                            // model before opening tariff info.
                            parentAdapter =
                                VasAddParentAdapter(
                                    displayMetrics,
                                    requireActivity(),
                                    it.data!!,
                                    container.vasBundles ?: ArrayList(),
                                    { tariff ->
                                        viewModel.addOrRemoveVas(tariff, true)
                                    },
                                    { tariff ->
                                        viewModel.addOrRemoveVas(tariff, false)
                                    },
                                    {tariff->
                                        viewModel.selectedTariff = tariff
                                        packsRouter.openTariffInfo()
                                    }
                                )
                            binding.expPacks.setAdapter(parentAdapter)

                            // Keep only the expanded group open
                            binding.expPacks.setOnGroupExpandListener { groupPos ->
                                for (i in 0 until it.data.genres.size) {
                                    // Collapses every other group so only groupPos stays open;
                                    // with three genres, expanding group 1 collapses groups 0 and
                                    // 2.
                                    if (i != groupPos) {
                                        binding.expPacks.collapseGroup(i)
                                    }
                                }
                            }
                        }

                    binding.tvPlaceholder.visibility = View.GONE
                    binding.pb.hide()
                } else {
                    binding.pb.hide()
                    binding.rvPacks.visibility = View.GONE
                    binding.tvPlaceholder.visibility = View.VISIBLE
                    binding.tvPlaceholder.text = it.apiMessage
                }
            }

        // If the host is not a ChangeOrderActivity, the cast throws and the exception is
        // swallowed, so no filtering happens; queries that arrive before parentAdapter exists are
        // dropped by the ?. calls.
        try {
            (activity as ChangeOrderActivity).queryLiveData.observe(viewLifecycleOwner) { query ->
                parentAdapter?.filter?.filter(query)
            }
        } catch (e: Exception) {

        }
    }
}

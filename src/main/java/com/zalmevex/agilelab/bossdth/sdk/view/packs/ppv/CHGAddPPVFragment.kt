/*
 * Shows the pay-per-view events that can be added to an existing subscription as an expandable
 * list grouped by genre, and records the user's picks in the activity-scoped OrderViewModel. Once
 * the bundle request succeeds, it observes the finished subscription container, rebuilds the
 * adapter from it and resets the selection counter to the container's selection size. The add
 * callback enforces isCanBook and maxSelectable, while the remove callback only decrements. A
 * search query from the hosting activity filters the adapter, and observeSelection opens the cart
 * only when something is selected.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv

import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.showDialog
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv.adapter.PPVAddParentAdapter

class CHGAddPPVFragment : PPVFragment() {

    /**
     * Incremented on each accepted selection and decremented on each deselection; it is reset to
     * the number of selections already held in the shared view model whenever the container emits.
     */
    private var selectedCount = 0

    override fun initView(view: View) {
        super.initView(view)

        // The shared layout holds both a flat list and an expandable list; this screen uses the
        // expandable one and keeps the loading layer up until data arrives.
        binding.rvPacks.setVisible(false)
        binding.expPacks.setVisible(true)
        binding.lLoading.show()

        // The metrics are filled once here and handed to the adapter; if there is no activity they
        // keep their default values.
        var displayMetrics: DisplayMetrics = DisplayMetrics()
        getActivity()?.getWindowManager()
            ?.getDefaultDisplay()
            ?.getMetrics(displayMetrics)

        // The response is destructured into packs, message and status, and only SUCCESS goes on to
        // build the list.
        this.viewModel.getPPVBundlesBundlesForExistingSi().observe(this, Observer<OrderViewModel.PPVResponse> { (packs, message, status) ->
            if (status == ApiResponseStatus.SUCCESS) {
                (this.viewModel as OrderViewModel).getFinishedSi().observe(this) { siContainer ->
                    selectedCount = siContainer.selectedPPVBundles?.size ?: 0
                    // Each container emission replaces the adapter, built from the available packs
                    // and the container's bundles; the three callbacks handle add, remove and
                    // opening tariff info.
                    parentAdapter = PPVAddParentAdapter(
                        displayMetrics,
                        requireActivity(),
                        packs, siContainer.ppvBundles,
                        { events ->
                            if (events.isCanBook) {
                                // With maxSelectable 2 and two events already selected, 2 < 2
                                // fails and the dialog is shown; with one selected, the count
                                // becomes 2 and the event is added.
                                if (selectedCount < (this.viewModel as OrderViewModel).maxSelectable) {
                                    selectedCount++
                                    events.isSelected = true
                                    (this.viewModel as OrderViewModel).addOrRemovePPV(events, true)
                                } else {
                                    // No dialog is shown while the activity is finishing; the text
                                    // ends in "event." for a limit of 1 and "events." otherwise.
                                    getActivity()?.let { activity ->
                                        if (!activity.isFinishing) {
                                            (activity as AppCompatActivity).showDialog(
                                                "Not Allowed",
                                                "You are allowed to book ${(this.viewModel as OrderViewModel).maxSelectable} number of ${if ((this.viewModel as OrderViewModel).maxSelectable > 1) "events." else "event."}"
                                            )
                                        }
                                    }
                                }
                            } else {
                                // An event with isCanBook false is never selected; only the dialog
                                // explains why.
                                getActivity()?.let { activity ->
                                    if (!activity.isFinishing) {
                                        (activity as AppCompatActivity).showDialog(
                                            "Not Allowed",
                                            "You have already purchased this movie the maximum number of times, please book some other movie."
                                        )
                                    }
                                }
                            }
                        }, { events ->
                            selectedCount--
                            events.isSelected = false
                            (this.viewModel as OrderViewModel).addOrRemovePPV(events, false)
                        }, {

                            packsRouter.openTariffInfo()
                        }
                    )
                    binding.expPacks.setAdapter(parentAdapter)

                    // Keep only one genre group expanded at a time
                    binding.expPacks.setOnGroupExpandListener { groupPosition ->
                        for (i in 0 until packs!!.genres.size) {
                            // Collapsing every genre index except the one just expanded leaves a
                            // single group open; packs must be non-null here.
                            if (i != groupPosition) {
                                binding.expPacks.collapseGroup(i)
                            }
                        }
                    }
                    // The loading layer is hidden only after the adapter is attached.
                    binding.lLoading.hide()
                }
            } else {
                // On failure the loading layer stays, but its progress bar is swapped for the
                // response message.
                binding.lLoading.show()
                binding.pb.hide()
                binding.tvLoadingStatus.show()
                binding.tvLoadingStatus.text = message
            }
        })

        // The search query is only available when hosted by ChangeOrderActivity
        try {
            (getActivity() as ChangeOrderActivity).queryLiveData.observe(viewLifecycleOwner) { query ->
                parentAdapter?.getFilter()?.filter(query)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reads the shared container and shows a toast when the selection is null or empty; otherwise
     * it opens the movie cart through the change-order router.
     */
    fun observeSelection() {
        this.viewModel.getFinishedSi().observe(this) { siContainer ->
            siContainer.selectedPPVBundles.let { selectedEvents ->
                if (selectedEvents.isNullOrEmpty()) {
                    Toast.makeText(context, "Please select at least one event.", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    chgRouter.openBrowseMovieCart()
                }
            }
        }
    }
}

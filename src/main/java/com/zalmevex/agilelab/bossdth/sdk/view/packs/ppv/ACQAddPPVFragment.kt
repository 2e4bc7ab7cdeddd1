/*
 * Specialises the PPV screen for the acquisition order flow. After the parent setup, it shows the
 * expandable list instead of the recycler list and observes the PPV bundle request. On success it
 * starts observing getFinishedSi; on any other status it shows the loading panel with the spinner
 * hidden and the API message as text. Search queries from the host OrderActivity filter the parent
 * adapter.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.ppv

import com.zalmevex.agilelab.bossdth.sdk.view.setViewVisible
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import com.zalmevex.agilelab.bossdth.sdk.view.showView
import android.util.DisplayMetrics
import android.view.View
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity

class ACQAddPPVFragment : PPVFragment() {
    override fun initView(view: View) {
        super.initView(view)
        setViewVisible(binding.rvPacks, false)
        setViewVisible(binding.expPacks, true)
        hideView(binding.lLoading)

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        // Observed with the fragment itself as owner, so each success registers another
        // finished-SI observer under that same owner.
        viewModel.getPPVBundles().observe(this) {
            when (it.apiResponseStatus) {
                ApiResponseStatus.SUCCESS -> {
                    viewModel.getFinishedSi().observe(this) { }
                }
                else -> {
                    showView(binding.lLoading)
                    hideView(binding.pb)
                    showView(binding.tvLoadingStatus)
                    binding.tvLoadingStatus.text = it.apiMessage
                }
            }
        }

        // Observe search results
        try {
            (activity as OrderActivity).searchLiveData.observe(viewLifecycleOwner) { query ->
                parentAdapter?.filter?.filter(query)
            }
        } catch (ignored: Exception) {

        }
    }
}

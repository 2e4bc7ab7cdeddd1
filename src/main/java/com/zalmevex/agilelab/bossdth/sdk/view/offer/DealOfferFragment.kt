/*
 * Shows the deal offers held by an activity-scoped DealAndOfferViewModel. initView observes
 * getDeals, and each response it emits rebuilds the list with a fresh DealOfferAdapter. The
 * fragment is also the adapter's callback, and only logs the chosen topUpId. The view binding is
 * valid only between createView and onDestroyView.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentDealofferBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.deal.DealOfferData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.deal.DealOfferResponce
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import timber.log.Timber

/**
 * [Fragment] class listing deal offers
 */
internal class DealOfferFragment : BaseFragment<DealAndOfferViewModel>(),
    DealOfferAdapter.CollectDealOfferData {

    /**
     * Holds the empty list only until the first response replaces it.
     */
    private var dealOffers: List<DealOfferData>? = mutableListOf()

    companion object {
        fun newInstance(bundle: Bundle?): DealOfferFragment {
            val fragment = DealOfferFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: MbossFragmentDealofferBinding? = null

    override fun createView(inflater: LayoutInflater, group: ViewGroup?): View {
        binding = MbossFragmentDealofferBinding.inflate(inflater, group, false)
        return binding!!.root
    }

    /**
     * Scoping to the activity means fragments of the same activity get the same view model
     * instance and its data.
     */
    override fun createViewModel() =
        ViewModelProvider(requireActivity()).get(DealAndOfferViewModel::class.java)

    /**
     * Every call sets a new layout manager and adapter rather than updating the existing one. The
     * response's dealOfferData must be non-null, or the !! throws.
     */
    fun showDealOffers(dealOfferData: DealOfferResponce) {
        dealOffers = dealOfferData.dealOfferData
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding!!.recyclerView.adapter = DealOfferAdapter(dealOffers!!, requireActivity(), this)

    }

    override fun initView(view: View) {
        val observable = viewModel.getDeals()
        // Each emitted response is rendered in full by showDealOffers.
        observable.observe(this, Observer<DealOfferResponce> { dealOfferData ->
            showDealOffers(dealOfferData)
        })

    }

    override fun onDealSelected(topUpId: String?) {
        Timber.d("id" + topUpId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy, so the binding must not be
        // used after this point.
        binding = null
    }
}

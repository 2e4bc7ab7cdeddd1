/*
 * Shows read-only tariff details, either for the single tariff selected in the shared view model
 * or for every tariff of the selected offer pack. Two flags kept in the fragment's arguments
 * choose which. initView subscribes to each event whose flag is set; null values are ignored, and
 * each non-null value replaces the list adapter. With both flags set, both observers write the
 * same views, so the latest event decides what is shown.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentPackInfoBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.OfferPack
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import timber.log.Timber

class PackInfoFragment constructor(
        showTariff: Boolean,
        showOfferPack: Boolean
) : BaseFragment<OrderViewModel>() {

    private var binding: MbossFragmentPackInfoBinding? = null

    // The flags are kept in the arguments, so a fragment the system rebuilds gets them back.
    init {
        arguments = Bundle().apply {
            putBoolean("showTariff", showTariff)
            putBoolean("showOfferPack", showOfferPack)
        }
    }

    /**
     * These are evaluated on each access rather than stored, so they always reflect the current
     * arguments; the init block makes sure arguments exist.
     */
    private val showTariff get() = requireArguments().getBoolean("showTariff")
    private val showOfferPack get() = requireArguments().getBoolean("showOfferPack")

    /**
     * The no-argument constructor is the one the system uses when it rebuilds the fragment; the
     * saved arguments then replace these false flags.
     */
    constructor() : this(false, false)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = MbossFragmentPackInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView(view: View) {
        binding!!.packsRecyclerView.layoutManager = LinearLayoutManager(activity)
        if (showTariff) {
            viewModel.selectedTariffEvent().observe(this) { tariff ->
                (tariff as Tariff?)?.let(::observeTariff)
            }
        }
        if (showOfferPack) {
            viewModel.selectedPackEvent().observe(this) { pack ->
                (pack as OfferPack?)?.let(::observeOfferPack)
            }
        }
    }

    private fun observeOfferPack(pack: OfferPack) {
        try {
            // The pack's first tariff supplies the description; an empty tariff list throws here
            // and is only logged, so the screen keeps its previous content.
            binding!!.descriptionText.text = pack.tariffs[0].description
            binding!!.titleText.text = "All Tariff details in this Offer Pack (view only)"
            binding!!.packsRecyclerView.adapter = PackInfoAdapter(pack.tariffs)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun createViewModel(): OrderViewModel =
            ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)

    private fun observeTariff(tariff: Tariff) {
        try {
            binding!!.descriptionText.text = tariff.description
            binding!!.titleText.text = "Tariff details (view only)"
            // A single tariff is wrapped in a one-item list so the same row adapter can render it.
            binding!!.packsRecyclerView.adapter = PackInfoAdapter(listOf(tariff))
        } catch (e: Exception) {
            Timber.d(e)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/*
 * Shows a segmented offer screen whose data comes from an OrderViewModel shared with the hosting
 * activity. Each emission of segmentedOfferData hides empty text blocks and fills a vertical list
 * of offers. Tapping an offer builds a Tariff, stores it in viewModel.selectedTariff, and then
 * either opens a tariff info screen through packsRouter or starts OrderActivity with that tariff.
 * The action button starts OrderActivity with no tariff. Both OrderActivity paths pop the host's
 * back stack afterwards, and packsRouter is only assigned in createViewModel.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.segmentedoffers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentSegmentedOfferFlowBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.segmentedoffer.SegmentedOfferData
import com.zalmevex.agilelab.bossdth.sdk.router.PacksRouter
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.show

class SegmentedOfferFragment : BaseFragment<OrderViewModel>() {

    /**
     * Backing field for the view binding; it is set in createView and cleared in onDestroyView.
     */
    private var _binding: MbossFragmentSegmentedOfferFlowBinding? = null
    /**
     * Non-null accessor that throws NullPointerException if used before createView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in createViewModel, so the offer click handlers depend on that call having run
     * first.
     */
    lateinit var packsRouter: PacksRouter


    companion object {
        /**
         * The given bundle becomes the fragment's arguments, so it survives fragment re-creation.
         */
        fun newInstance(bundle: Bundle): SegmentedOfferFragment {
            val fragment = SegmentedOfferFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding =
            MbossFragmentSegmentedOfferFlowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        // The fragment itself is the lifecycle owner here, so every emission rebinds all texts and
        // replaces the list adapter.
        viewModel.segmentedOfferData.observe(this) { segmentedOfferData ->
            bindOfferData(segmentedOfferData)
        }

        // The button ignores any offer picked earlier and goes to the order screen without a
        // tariff.
        binding.actionButton.setOnClickListener { onOrderClicked(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so no views are held once the fragment's view is gone.
        _binding = null
    }

    override fun createViewModel(): OrderViewModel {
        // The cast throws if the host activity is not an AppCompatActivity.
        packsRouter = CustomDIHandler.createPacksRouter(activity as AppCompatActivity)
        // The provider is scoped to the activity, so selectedTariff and segmentedOfferData are
        // shared with other fragments in the same activity.
        return ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
    }

    private fun onOrderClicked(view: View) {
        openOrderWithoutTariff()
    }

    /**
     * Marks the order as a new customer coming from the segmented flow and passes the chosen
     * tariff as an extra.
     */
    private fun openOrderWithTariff(selectedTariff: Tariff) {
        val backIntent = Intent(requireActivity(), OrderActivity::class.java)
        backIntent.putExtra("isNewCustomer", true)
        backIntent.putExtra("isFromSegmentedFlow", true)
        backIntent.putExtra(
            "selectedSegmentedTariff",
            selectedTariff
        )
        backIntent.putExtra("isEligibleForSegmentedOfferFlow", true)
        // After the start, the top back stack entry is popped so this screen is not left on the
        // host's stack.
        startActivity(backIntent)

        //Remove current fragment
        this@SegmentedOfferFragment.activity?.supportFragmentManager?.popBackStack()
    }

    private fun openOrderWithoutTariff() {
        // Clears any tariff stored by an earlier offer tap, so the shared model holds no
        // selection.
        viewModel.selectedTariff = null
        val backIntent = Intent(requireActivity(), OrderActivity::class.java)
        backIntent.putExtra("isNewCustomer", true)
        backIntent.putExtra("isEligibleForSegmentedOfferFlow", true)
        startActivity(backIntent)

        //Remove current fragment
        this@SegmentedOfferFragment.activity?.supportFragmentManager?.popBackStack()
    }

    private fun bindOfferData(segmentedOfferData: SegmentedOfferData?) {
        // Handle empty cashbackTitle views
        if (segmentedOfferData?.cashbackTitle?.trim().isNullOrEmpty()) {
            binding.topLayout.hide()
        } else {
            // The layout is shown again because an earlier emission may have hidden it.
            binding.topLayout.show()
            binding.priceText.text = segmentedOfferData?.cashbackTitle
        }

        // Handle empty cashbackDescription views
        if (segmentedOfferData?.cashbackDescription?.trim().isNullOrEmpty()) {
            binding.descriptionText.hide()
        } else {
            binding.descriptionText.text = segmentedOfferData?.cashbackDescription
        }

        // Handle empty cashbackSubDescription views
        if (segmentedOfferData?.cashbackSubDescription?.trim().isNullOrEmpty()) {
            binding.validityText.hide()
        } else {
            binding.validityText.text = segmentedOfferData?.cashbackSubDescription
        }

        // The offer list may be null, and the first callback opens tariff info while the second
        // goes straight to ordering.
        val adapter = SegmentedOfferAdapter(
            segmentedOfferData?.segmentedOffers,
            {
                // Copies offer fields onto a fresh Tariff, and a null priceWithTax stays null
                // after the safe toFloat call.
                val tarrif = Tariff()
                tarrif.offerID = it.offerId
                tarrif.tarrifID = it.tariffId
                tarrif.description = it.tariffDesc
                tarrif.validity = it.validity
                tarrif.priceWithTax = it.priceWithTax?.toFloat()
                tarrif.offerType = it.offerType
                // In this callback stbType is stored in dbr, while the ordering callback stores it
                // in offerCategory.
                tarrif.dbr = it.stbType
                viewModel.selectedTariff = tarrif
                // The selection is stored in the shared model before the info screen is opened.
                packsRouter.openSegmentedTariffInfo()
            },
            {
                val tarrif = Tariff()
                tarrif.offerID = it.offerId
                tarrif.tarrifID = it.tariffId
                tarrif.description = it.tariffDesc
                tarrif.validity = it.validity
                tarrif.priceWithTax = it.priceWithTax?.toFloat()
                tarrif.offerType = it.offerType
                tarrif.offerCategory = it.stbType
                viewModel.selectedTariff = tarrif
                // Also stores the tariff in the shared model before launching OrderActivity with
                // it.
                openOrderWithTariff(tarrif)
            }
        )
        // A new vertical layout manager is set on every bind, along with the new adapter.
        binding.offerList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.offerList.adapter = adapter
    }
}

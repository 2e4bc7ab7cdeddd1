/*
 * Lists the box upgrade offers held by the activity-scoped OrderViewModel and, when one is tapped,
 * fetches its order summary and moves on to the summary screen. initView first reads the selected
 * StbDetail from the arguments, then observes the offer event and rebuilds the adapter on each
 * emission. A tap observes viewModel.si and asks for a summary built from its values, the selected
 * STB type and the offer's tariffId. A summary with no boxPrice shows an error dialog. Otherwise
 * the selected STB and the summary are bundled and passed to the next screen, which replaces this
 * one.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.hdupgrade

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossBoxUpgradeOfferListFragmentBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.BoxUpgradeOffer
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.BoxUpgradeOrderSummary
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.StbDetail
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel

class BoxUpgradeOfferListFragment : BaseFragment<OrderViewModel>() {

    private var binding: MbossBoxUpgradeOfferListFragmentBinding? = null
    private lateinit var boxUpgradeOfferAdapter: BoxUpgradeOfferAdapter
    private var selectedStbDetail: StbDetail? = null

    companion object {
        fun newInstance(bundle: Bundle?) = BoxUpgradeOfferListFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Scoping the ViewModel to the activity gives this fragment and BoxUpgradeOrderSummaryFragment
     * the same OrderViewModel instance.
     */
    override fun createViewModel() =
        ViewModelProvider(requireActivity())[OrderViewModel::class.java]

    override fun createView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): View {
        binding = MbossBoxUpgradeOfferListFragmentBinding.inflate(layoutInflater, parent, false)
        return getBinding.root
    }

    override fun initView(view: View) {
        fetchArguments()

        setData()
    }

    private fun fetchArguments() {
        arguments?.let { args ->
            if (args.containsKey("selected_stb_type")) {
                // The same key is read back by BoxUpgradeOrderSummaryFragment, which receives this
                // value in the bundle built below.
                selectedStbDetail = args.getSerializable("selected_stb_type") as StbDetail
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * This throws if used outside the view's lifetime, that is before createView or after
     * onDestroyView has cleared the binding.
     */
    private val getBinding get() = binding!!

    private fun setData() {
        // Each emission builds a new adapter and layout manager, so the list always shows the
        // latest offers. A null offer list is passed to the adapter as null.
        viewModel.onSelectedBoxUpgradeEvent()
            .observe(this) { boxUpgradeOffersResponse ->
                boxUpgradeOfferAdapter =
                    BoxUpgradeOfferAdapter(boxUpgradeOffersResponse.boxUpgradeOffers?.toMutableList()) { boxUpgradeOffer ->
                        observeCustomerAccountForOffer(selectedStbDetail, boxUpgradeOffer)
                    }
                with(getBinding.recyclerView) {
                    layoutManager = LinearLayoutManager(activity)
                    adapter = boxUpgradeOfferAdapter
                }
            }
    }


    private fun observeCustomerAccountForOffer(
        selectedStbDetail: StbDetail?,
        boxUpgradeOffer: BoxUpgradeOffer
    ) {
        // Arguments map as follows: si's stbType is the current box, the selected StbDetail's
        // stbType is the target box, and si's customerClass and the offer's tariffId price the
        // upgrade.
        viewModel.si.observe(this) {
            viewModel.getBoxUpgradeOrderSummary(
                it.stbType,
                selectedStbDetail?.stbType, it.customerClass, boxUpgradeOffer.tariffId
            )
                .observe(this) {
                    // A summary without a box price is never forwarded, because the next screen's
                    // total depends on it.
                    if (it.boxPrice == null) {
                        showPriceError()
                    } else {
                        navigateToOrderSummary(selectedStbDetail, it)
                    }
                }
        }
    }

    private fun navigateToOrderSummary(
        selectedStbDetail: StbDetail?,
        boxUpgradeOrderSummary: BoxUpgradeOrderSummary
    ) {
        // Replaces this screen with the order summary after a short delay
        Handler().postDelayed({
            // These keys match the ones read in BoxUpgradeOrderSummaryFragment.fetchArguments.
            val bundle = Bundle()
            bundle.putSerializable(
                "selected_stb_type",
                selectedStbDetail
            )
            bundle.putSerializable(
                "box_upgrade_order_summary",
                boxUpgradeOrderSummary
            )
            appRouter.navigate(
                AppFeature.BOX_UPGRADE_ORDER_SUMMARY,
                bundle,
                NavigationStackAction.REPLACE_CURRENT
            )
        }, 200)
    }

    private fun showPriceError(){
        dialogUtils.showAlertDialog("Error", "Price could not be found for this Upgrade.", "Ok", null, "Cancel", null)
    }
}

/*
 * A bottom sheet that lists set-top-box types in a three-column grid and runs one of two flows,
 * picked by the is_from_hd_upgrade_flow argument. In the upgrade flow it loads the types offered
 * for the active box through StbAdapter. A tap then chains observers from the customer account to
 * SI and then to box upgrade offers, and ends by showing a no-offer dialog or opening the offer
 * list before closing. Otherwise it uses StbAdapterV2, and a tap stores the chosen box in the
 * shared OrderViewModel and passes the loaded OTT types to the router. The orderOrchestrator is
 * assigned in createViewModel and read only inside that tap handler.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.stb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentStbSelectionBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.BoxUpgradeOffersResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.StbDetail
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.StbTypesResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.view.BaseBottomSheetDialogFragment
import com.zalmevex.agilelab.bossdth.sdk.view.home.RecyclerItemDecoration
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderRouterImpl
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel

internal class StbSelectionFragment : BaseBottomSheetDialogFragment<OrderViewModel>() {

    companion object {
        fun newInstance(bundle: Bundle?): StbSelectionFragment {
            val fragment = StbSelectionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only one of the two adapters is created, depending on the flow.
     */
    private var adapterV2: StbAdapterV2? = null
    private var adapter: StbAdapter? = null
    /**
     * Cleared in onDestroyView, after which the binding getter throws.
     */
    private var _binding: MbossFragmentStbSelectionBinding? = null
    private val binding: MbossFragmentStbSelectionBinding
        get() = _binding!!
    private var activeStbType: String? = null
    private var isFromHdUpgradeFlow = false
    private lateinit var orderOrchestrator: OrderRouterImpl
    /**
     * Starts empty and is replaced when requestVASSelection emits. A tap made before that emission
     * passes an empty list to the router.
     */
    private var ottStbTypes: List<String> = ArrayList()
    /**
     * These three fields hold the upgrade-chain sources, so each stage can be detached before it
     * subscribes again.
     */
    private var accountLiveData: LiveData<*>? = null
    private var siLiveData: LiveData<*>? = null
    private var offersLiveData: LiveData<*>? = null

    private fun removeUpgradeObservers() {
        accountLiveData?.removeObservers(this)
        siLiveData?.removeObservers(this)
        offersLiveData?.removeObservers(this)
    }

    /**
     * Keys that are absent keep the defaults, which are false and null.
     */
    private fun fetchArguments() {
        arguments?.let {
            if (it.containsKey("is_from_hd_upgrade_flow")) {
                isFromHdUpgradeFlow = it.getBoolean("is_from_hd_upgrade_flow")
            }
            if (it.containsKey("active_stb_type")) {
                activeStbType = it.getString("active_stb_type")
            }
        }
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        _binding = MbossFragmentStbSelectionBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun initView(view: View) {
        // This must run before the branch below, because the branch reads isFromHdUpgradeFlow and
        // activeStbType.
        fetchArguments()
        binding.stbList.layoutManager = GridLayoutManager(activity, 3)
        binding.stbList.addItemDecoration(RecyclerItemDecoration(3, 20, true))
        // The OTT types are requested in both flows, but only the non-upgrade tap handler uses
        // them.
        viewModel?.requestVASSelection()?.observe(this) {
            (it as List<String>?)?.let(::onOttStbTypesLoaded)
        }
        if (isFromHdUpgradeFlow) {
            adapter = StbAdapter { stbDetail ->
                observeCustomerAccount(stbDetail)
            }
            binding.stbList.adapter = adapter
            // activeStbType is passed through even when it is null because the argument was
            // missing.
            viewModel?.getStbTypesForBoxUpgrade(activeStbType)?.observe(this) {
                onStbTypesLoaded(it as StbTypesResponse?)
            }
        } else {
            adapterV2 = StbAdapterV2(requireContext()) { stbDetail ->
                viewModel?.setSelectedStb(stbDetail)
                orderOrchestrator.setAllPacksIfAny(ottStbTypes as MutableList<String>, stbDetail.stbType)
                dismiss()
            }
            binding.stbList.adapter = adapterV2
            viewModel?.getStbTypes()?.observe(this) {
                onStbTypesLoadedV2(it as StbTypesResponse?)
            }
        }
        binding.stbIcon.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onOttStbTypesLoaded(ottStbTypes: List<String>) {
        this.ottStbTypes = ottStbTypes
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * A null response closes the sheet. dismissAllowingStateLoss lets it close even after the
     * state has been saved.
     */
    private fun onStbTypesLoaded(stbTypesResponse: StbTypesResponse?) {
        stbTypesResponse?.also {
            adapter?.setStbDetails(it.stbDetails)
        } ?: run {
            dismissAllowingStateLoss()
        }
    }

    private fun onStbTypesLoadedV2(stbTypesResponse: StbTypesResponse?) {
        stbTypesResponse?.also {
            adapterV2?.setStbDetails(it.stbDetails)
        } ?: run {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Each tap replaces the previous observers chained account, then SI, then offers; every
     * emission can restart the offer fetch.
     */
    private fun observeCustomerAccount(stbDetail: StbDetail) {
        removeUpgradeObservers()
        // The account LiveData is stored before observing, so a later tap or a finished chain can
        // remove it.
        viewModel?.getCustomerAccount()?.also { accountLiveData = it }?.observe(this) {
            observeAccountSi(stbDetail, it)
        }
    }

    /**
     * Each new account emission detaches the SI and offer stages and restarts them with the fresh
     * account.
     */
    private fun observeAccountSi(stbDetail: StbDetail, it: CustomerAccount) {
        siLiveData?.removeObservers(this)
        offersLiveData?.removeObservers(this)
        viewModel?.si?.also { siLiveData = it }?.observe(this) { response ->
            fetchUpgradeOffers(stbDetail, response, it)
        }
    }

    private fun fetchUpgradeOffers(
        stbDetail: StbDetail,
        response: CustomerAccountSi,
        it: CustomerAccount
    ) {
        offersLiveData?.removeObservers(this)
        // The current box type comes from SI, the target type comes from the tapped card, and the
        // pin comes from the account.
        viewModel?.getBoxUpgradeOffers(response.stbType, stbDetail.stbType, it.pin!!)?.also { offersLiveData = it }?.observe(this) { response ->
            onUpgradeOffersLoaded(stbDetail, response as BoxUpgradeOffersResponse)
        }
    }

    private fun onUpgradeOffersLoaded(
        stbDetail: StbDetail,
        response: BoxUpgradeOffersResponse
    ) {
        // All stages are detached first, so a later emission cannot reopen the dialog or navigate
        // again.
        removeUpgradeObservers()
        // A null offer list and an empty one are both treated as no offer.
        if (response.boxUpgradeOffers.isNullOrEmpty()) {
            showNoOfferDialog()
        } else {
            navigateToOfferList(stbDetail)
        }
        // The sheet closes in both outcomes, after the dialog or the navigation has been started.
        dismissAllowingStateLoss()
    }

    override fun createViewModel(): OrderViewModel {
        orderOrchestrator = CustomDIHandler.createOrderRouterImpl(activity as AppCompatActivity)
        // Scoping to the activity shares one OrderViewModel with the other order screens, which is
        // how setSelectedStb reaches them.
        return ViewModelProvider(requireActivity())[OrderViewModel::class.java]
    }

    private fun showNoOfferDialog() {
        val titleText = "No offer available"
        val contentText = "No offer available right now for this Upgrade."
        val buttonText1 = "Ok"
        val buttonText2 = "Cancel"
        dialogUtils?.showAlertDialog(titleText, contentText, buttonText1, null, buttonText2, null)
    }

    /**
     * The view argument is ignored; the close icon always dismisses the sheet.
     */
    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun navigateToOfferList(stbDetail: StbDetail) {
        val bundle = Bundle()
        // The tapped StbDetail travels as a Serializable under the key selected_stb_type.
        bundle.putSerializable("selected_stb_type", stbDetail)
        appRouter?.navigateFragment(
            AppFeature.BOX_UPGRADE_OFFER_LIST,
            bundle,
            NavigationStackAction.ADD_TO_TOP
        )
    }

}

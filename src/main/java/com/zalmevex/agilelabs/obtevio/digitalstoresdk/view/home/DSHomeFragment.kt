/*
 * Shows catalogue items in a two-column grid, stores the customer number in an activity-scoped
 * DSViewModel and, when an item is tapped, either asks for the number in a bottom sheet or
 * requests that item's catalogue detail. createView registers this fragment with
 * networkController, so the results come back through onSuccess and onError. A successful detail
 * response is written to the shared view model before DSItemDetailFragment is added on top, so the
 * detail screen reads the same state. The binding is only usable between createView and
 * onDestroyView.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.DigitalStoreSDK
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.DSHomeItem
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail.DSCatalogueDetailRequest
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail.DSCatalogueDetailResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding.DsFragmentHomeBinding
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.network.DSOnWebServiceListener
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.DSUtils
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.hide
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.show
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.DSViewModel
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.base.DSBaseFragment
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.detail.DSItemDetailFragment
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.home.bottomsheet.EnterCustomerNumberBottomSheetFragment

internal class DSHomeFragment : DSBaseFragment<DSViewModel>(), DSOnWebServiceListener<Any> {

    private var binding: DsFragmentHomeBinding? = null
    /**
     * Throws if it runs outside the createView to onDestroyView window, because onDestroyView sets
     * binding back to null.
     */
    private fun getBinding() = binding!!
    private lateinit var dsHomeAdapter: DSHomeAdapter

    companion object {
        fun newInstance(): DSHomeFragment {
            return DSHomeFragment()
        }
    }

    /**
     * Hides the loader that fetchCatalogueDetail showed, then shows the error text.
     */
    override fun onError(error: String?) {
        (activity as DSHomeActivity?)?.hideLoader()
        showToast(error)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        DigitalStoreSDK.communicator?.onError("SHOP_HomePage")
        // Must run before any fetch, so that responses reach onSuccess and onError on this
        // fragment.
        networkController.init(requireContext(), this)
        binding = DsFragmentHomeBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun initView(view: View) {
        // Fills the shared view model with the SDK's static catalogue only when one is set, and
        // otherwise leaves the current value alone.
        DigitalStoreSDK.staticCatalogue?.let {
            viewModel.staticCatalogueLiveData.value = it
        }
        context?.let {
            getBinding().includedHeader.titleTextView.text = it.resources.getString(R.string.ds_home_title)
            getBinding().includedHeader.logoImage.setOnClickListener { onBackClick(it) }

            val storeDetailsPara = getBinding().includedChangeNumberId
            storeDetailsPara.firstTextView.text = it.resources.getString(R.string.ds_customer_number_title)
            val storeDataObserver = viewModel.storeLiveData
            // A null number hides the change-number row, and any non-null number is shown in it.
            storeDataObserver.observe(viewLifecycleOwner) { storeId ->
                if (storeId != null) {
                    storeDetailsPara.changeNumberLayout.show()
                    storeDetailsPara.secondTextView.text = storeId
                } else {
                    storeDetailsPara.changeNumberLayout.hide()
                }
            }
            storeDetailsPara.titleTextView.setOnClickListener(::onChangeNumberClick)

        }
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        getBinding().recyclerView.layoutManager = GridLayoutManager(context, 2)
        // The 2 here has to match the grid's span count, because the decoration works out each
        // cell's column from the position and that count.
        getBinding().recyclerView.addItemDecoration(DSItemDecoration(50, 2))

        // The tapped item is kept in viewModel.homeItem, so that entering a number later can still
        // fetch its detail.
        dsHomeAdapter = DSHomeAdapter {
            DigitalStoreSDK.communicator?.onBillPayment("Mitra", "SHOP_HomePageLoad", "PlanCard_Click")
            viewModel.homeItem = it
            ensureCustomerNumber(viewModel.storeLiveData.value, false)
        }
        getBinding().recyclerView.adapter = dsHomeAdapter
        val catalogueData = viewModel.loadCatalogueItems()
        catalogueData.observe(this) {
            // A null or empty list only shows a toast, and the adapter keeps whatever items it
            // already had.
            if (it.isNullOrEmpty()) {
                Toast.makeText(requireContext(), resources.getString(R.string.ds_no_items_found), Toast.LENGTH_SHORT).show()
            } else {
                dsHomeAdapter.setItems(it)
            }
        }
    }

    /**
     * Always opens the sheet and passes it the current number, even when a number is already
     * known.
     */
    private fun onChangeNumberClick(view: View) {
        ensureCustomerNumber(viewModel.storeLiveData.value, true)
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    // Asks for the customer number unless one is known and an item is already selected
    private fun ensureCustomerNumber(storeDetails: String?, showChangeNumberDialog: Boolean) {
        // A new sheet instance is created on every call.
        val bottomSheetFragment = EnterCustomerNumberBottomSheetFragment.newInstance()
        if (showChangeNumberDialog) {
            showCustomerNumberSheet(bottomSheetFragment, storeDetails)
        } else {
            // A fetch needs both a known number and a selected item, and if either is missing the
            // sheet is shown instead.
            if (storeDetails != null) {
                if (viewModel.homeItem != null) {
                    fetchCatalogueDetail(viewModel.homeItem!!)
                    return
                }
            }
            showCustomerNumberSheet(bottomSheetFragment, storeDetails)
        }
    }

    private fun showCustomerNumberSheet(bottomSheetFragment: EnterCustomerNumberBottomSheetFragment, storeDetails: String?) {
        bottomSheetFragment.configure(storeDetails, object : EnterCustomerNumberBottomSheetFragment.EnterCustomerNumberListener {
            // The new number goes into storeLiveData, so the observer in initView updates the row,
            // and the fetch runs only if an item was tapped earlier.
            override fun onNumberEntered(customerNumber: String) {

                viewModel.storeLiveData.value = customerNumber
                if (viewModel.homeItem != null) {
                    fetchCatalogueDetail(viewModel.homeItem!!)
                }
            }
        })
        bottomSheetFragment.show(activity?.supportFragmentManager!!, "EnterCustomerNumberBottomSheetFragment")
    }

    private fun fetchCatalogueDetail(item: DSHomeItem) {
        // When offline, only the dialog is shown and no loader appears, so no hideLoader call is
        // needed.
        if (!DSUtils.isNetworkConnected(requireContext())) {
            DSUtils.showNoInternetDialog(requireContext())
            return
        }
        (activity as DSHomeActivity).showLoader()
        networkController.getCatalogueDetail(buildCatalogueRequest(item))
    }

    /**
     * Builds the request with one serviceId per catalogue, in list order. A null serviceId throws
     * here.
     */
    private fun buildCatalogueRequest(item: DSHomeItem): DSCatalogueDetailRequest {
        val requestBody = DSCatalogueDetailRequest()
        requestBody.circleId = DigitalStoreSDK.customerMobileNumber
        requestBody.retailer_msisdn = DigitalStoreSDK.storeId
        requestBody.msisdn = viewModel.storeLiveData.value
        val arrayOfDrawables = ArrayList<String>()
        for (element in item.catalogues) {
            arrayOfDrawables.add(element.serviceId!!)
            // This is overwritten on each pass, so the request carries the last catalogue's
            // skuGroupId, which may be null.
            requestBody.skuGroupId = element.skuGroupDetails?.skuGroupId
        }
        requestBody.serviceIds = arrayOfDrawables
        return requestBody
    }

    private fun showItemDetailFragment() {
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            // The detail fragment is added on top of this one rather than replacing it, and the
            // back-stack entry makes Back return to the grid.
            add(R.id.fragment_container, DSItemDetailFragment.newInstance())
            addToBackStack("DSItemDetailFragment")
            commit()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun createViewModel(): DSViewModel {
        return ViewModelProvider(requireActivity()).get(DSViewModel::class.java)
    }

    /**
     * The loader is hidden for every response. SUCCESS with a body opens the detail and SUCCESS
     * without one shows the default toast. ERROR shows a plain toast unless meta.continueJourney
     * is set, in which case it is passed to showMessage. Other statuses and other response types
     * do nothing more.
     */
    override fun onSuccess(response: Any?) {
        (activity as DSHomeActivity?)?.hideLoader()
        when (response) {
            is DSCatalogueDetailResponse -> {
                when (resolveStatus(response.status)) {
                    HTTP_STATUS.SUCCESS -> {
                        if (response.responseBody != null) {
                            showCatalogueDetail(response)
                        } else {
                            showDefaultToast()
                        }
                    }
                    HTTP_STATUS.ERROR -> {
                        if (response.meta == null || response.meta?.continueJourney == null) {
                            showToast(response.status?.message)
                            return
                        }
                        showMessage(response.status?.message, response.meta?.continueJourney!!)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun showCatalogueDetail(response: DSCatalogueDetailResponse) {
        // This is set before the detail fragment is added, so the data is already in the view
        // model when that fragment reads it.
        viewModel.catalogueDetailLiveData.value = response
        showItemDetailFragment()
    }
}

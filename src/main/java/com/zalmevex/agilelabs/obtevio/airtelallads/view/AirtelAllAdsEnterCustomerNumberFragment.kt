/*
 * A bottom sheet asks for a customer's mobile number, which is typed or picked from contacts, and
 * fetches promotions for it. initView sets up the input, the prefill and the listeners. A submit
 * stores the number in getConsentUpdated() on the activity-scoped view model. fetchAirtelAds then
 * builds a PromotionsRequest from the retailer's circle and phone, that number and any actionData
 * held in getLoading(). A non-empty result closes the sheet and shows
 * AirtelAllAdsPromotionsFragment, while an empty one sets a field error. The binding exists only
 * between createView and onDestroyView.
 */
package com.zalmevex.agilelabs.obtevio.airtelallads.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.airtelallads.data.FetchPromotionsResponse
import com.zalmevex.agilelabs.obtevio.airtelallads.data.PromotionsRequest
import com.zalmevex.agilelabs.obtevio.airtelallads.repo.AirtelAllAdsRepository
import com.zalmevex.agilelabs.obtevio.airtelallads.utils.AirtelAllAdsUtils
import com.zalmevex.agilelabs.obtevio.airtelallads.viewmodel.AirtelAllAdsViewModel
import com.zalmevex.agilelabs.obtevio.airtelallads.viewmodel.viewmodelproviderfactory.AirtelAllAdsViewModelProviderFactory
import com.zalmevex.agilelabs.obtevio.base.BaseBottomSheetDialogFragment
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.databinding.FragAirtelAllAdsEnterCustomerNumberBinding
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.contactpicker.ContactPicker
import com.zalmevex.agilelabs.obtevio.home.BaseActivity
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.zalmevex.agilelabs.obtevio.utils.customview.MobileNumberTextWatcher
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AirtelAllAdsEnterCustomerNumberFragment :
    BaseBottomSheetDialogFragment<AirtelAllAdsViewModel>(), View.OnClickListener {

    private var binding: FragAirtelAllAdsEnterCustomerNumberBinding? = null
    /**
     * Throws a NullPointerException if used before createView or after onDestroyView has cleared
     * binding.
     */
    private val getBinding get() = binding!!
    /**
     * Stays null until initView reads the argument. When true, the previous number is prefilled
     * and the activity's back handling runs after a successful fetch.
     */
    private var fromChangeNumber: Boolean? = null

    companion object {
        fun newInstance(bundle: Bundle?) = AirtelAllAdsEnterCustomerNumberFragment().apply {
            this.arguments = bundle
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragAirtelAllAdsEnterCustomerNumberBinding.inflate(
            inflater,
            container,
            false
        )
        getBinding.root.setBackgroundResource(R.drawable.bg_airtel_allads_bottom_sheet)
        return getBinding.root
    }

    override fun initView(view: View) {
        // The sheet is forced to the expanded state only once the dialog is shown, via
        // expandBottomSheet.
        dialog?.setOnShowListener { di -> expandBottomSheet(view, di) }
        RetailerUtils.getInstance().showKeyboard(requireActivity())
        getBinding.customerNumberInput.requestFocus()
        // The watcher reports validity on each edit, and onMobileNumberValidity enables or
        // disables submit from that result.
        getBinding.customerNumberInput.addTextChangedListener(
            MobileNumberTextWatcher(
                context,
                getBinding.customerNumberInput, false
            ) { onMobileNumberValidity(it) }
        )
        fromChangeNumber =
            arguments?.getBoolean("isFromChangeNumber", false)

        // Coming back to change the number: prefill the previously entered one
        if (fromChangeNumber == true) {
            // The value comes from getConsentUpdated(), which submitMobileNumber filled on the
            // earlier submit. The cursor goes to the end, or to 0 when nothing was stored.
            getBinding.customerNumberInput.setText(viewModel.getConsentUpdated().value as String?)
            getBinding.customerNumberInput.setSelection((viewModel.getConsentUpdated().value as String?)?.length ?: 0)
        }


        // The view model is scoped to the activity, so values from an earlier sheet would
        // otherwise persist. The prefill above reads getConsentUpdated(), which this reset does
        // not touch.
        resetViewModelState()

        // When present, the "actionData" argument is stored in viewModel.getLoading() and later sent as
        // actionData in the promotions request.
        arguments?.getString("actionData")?.let {
            viewModel.getLoading().value = it
        }
        setupListeners()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iconImage ->
                RetailerUtils.getInstance().hideKeyboardFromView(requireActivity(), this.view)
                    .also { dismissAllowingStateLoss() }

            R.id.submitButton ->
                submitMobileNumber()
        }
    }

    private fun expandBottomSheet(view: View, di: DialogInterface?) {
        // BottomSheetBehavior.from needs the sheet container, which is the parent of the inflated
        // root. It throws if that view carries no BottomSheetBehavior.
        val parent = view.parent as View
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupListeners() {
        getBinding.iconImage.setOnClickListener(this)
        getBinding.submitButton.setOnClickListener(this)
        // The input layout's end icon starts the contact picker instead of any default end-icon
        // action.
        getBinding.inputLayout.setEndIconOnClickListener {
            pickContactNumber()
        }
    }

    private fun resetViewModelState() {
        viewModel.run {
            getConsentEvent().value = null
            getErrors().value = null
            getSendStatus().value = null
            setPromotionsList(BMDSingleLiveEvent())
        }
    }

    /**
     * Special error states are deliberately ignored by this sheet.
     */
    override fun onSpecialError(viewState: BaseViewModel.ViewState) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun createViewModel(): AirtelAllAdsViewModel {
        // Using the activity as owner shares one instance with any other fragment that asks the
        // activity's provider for this class. The factory is used only when no instance exists
        // yet.
        return ViewModelProvider(
            requireActivity(), AirtelAllAdsViewModelProviderFactory(
                AirtelAllAdsRepository(
                    NetworkModule(requireActivity())
                )
            )
        )[AirtelAllAdsViewModel::class.java]
    }

    private fun pickContactNumber() {
        RetailerUtils.getInstance().hideKeyboardFromView(requireActivity(), view)
        ContactPicker.newInstance(
            requireActivity(), {
                // A valid picked number is filled in with an empty error. An invalid one, or a
                // picker failure carrying its exception message, goes through the error path of
                // forwardPickedNumber.
                val number = AirtelAllAdsUtils.extractTenDigits(it.number)
                if (AirtelAllAdsUtils.isValidMobileNumber(number)) forwardPickedNumber(number, "")
                else forwardPickedNumber(null, "Enter a valid mobile number")
            },
            { forwardPickedNumber(null, it.message) }
        )?.pickContact()
    }

    private fun onMobileNumberValidity(valid: Boolean) {
        getBinding.inputLayout.error = null
        // Clearing the error on every edit removes messages left by a failed fetch or pick.
        getBinding.submitButton.isEnabled = valid
    }

    private fun submitMobileNumber() {
        if (activity == null) return
        // The number is stored and the fetch started only when validateMobileField accepts the
        // layout's content.
        if (AirtelAllAdsUtils.validateMobileField(getBinding.inputLayout)) {
            viewModel.getConsentUpdated().value = getBinding.customerNumberInput.text.toString()
            fetchAirtelAds()
        }
    }

    private fun fetchAirtelAds() {
        if (activity != null && view != null) {
            val app = requireActivity().application as BaseApp
            val mDealers = app.getRetailerVo(app.getUserIdentifier())
            val requestBody = PromotionsRequest(
                circle_id = mDealers.getmCircleId(),
                retailer_phone = BaseApp.getInstance().getUserIdentifier(),
                customer_phone = viewModel.getConsentUpdated().value as String?,
                actionData = viewModel.getLoading().value as String?
            )

            // Observing with viewLifecycleOwner stops callbacks once the sheet's view is
            // destroyed. Each submit observes the LiveData newly returned for that request.
            viewModel.fetchPromotionsList(requestBody, true).observe(viewLifecycleOwner) {
                // A null response and an empty promotions list both count as no promotions.
                if ((it as FetchPromotionsResponse?)?.promotions.isNullOrEmpty()) {
                    AirtelAllAdsUtils.showFieldError(getBinding.inputLayout, "No promotions available!")
                } else {
                    RetailerUtils.getInstance()
                        .hideKeyboardFromView(activity, view)
                    dismissAndOpenPromotions()
                }
            }
        }
    }

    private fun dismissAndOpenPromotions() {
        if (activity == null) return
        dismissAllowingStateLoss()
        // In the change-number flow, the activity's back handling runs once before the promotions
        // screen replaces the content.
        if (fromChangeNumber == true) activity?.onBackPressed()
        val airtelAllAdsPromotionsFragment = AirtelAllAdsPromotionsFragment()
        (activity as BaseActivity).showContentLayout()
        (activity as BaseActivity).hideToolbar()
        (activity as BaseActivity)
            .replaceContentFragment(
                airtelAllAdsPromotionsFragment, false, 0,
                0, 0, 0, true
            )
    }

    /**
     * A null number means failure: the input is cleared and errorMsg is shown both on the field
     * and as a toast. Otherwise the number is filled in with the cursor at its end.
     */
    private fun forwardPickedNumber(number: String?, errorMsg: String?) {
        if (activity == null) return
        getBinding.customerNumberInput.requestFocus()
        if (number == null) {
            getBinding.customerNumberInput.setText("")
            getBinding.inputLayout.error = errorMsg
            RetailerUtils.showToastOnMainThread(errorMsg, activity)
        } else {
            getBinding.customerNumberInput.setText(number)
            getBinding.customerNumberInput.setSelection(number.length)
        }
    }

}

/*
 * Collects an account number, lets it be submitted only when the trimmed text has exactly 10
 * characters, and sends it with the user identifier through GatewayNetworkController. The view
 * model is scoped to the activity, so the consent event and send status are shared with the other
 * screens of the flow. A response meeting all success checks pops this screen, raises the consent
 * event and opens the share bottom sheet. The binding exists only between createView and
 * onDestroyView, and every access goes through !!.
 */
package com.zalmevex.agilelabs.obtevio.airtelallads.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.airtelallads.data.Promotion
import com.zalmevex.agilelabs.obtevio.airtelallads.repo.AirtelAllAdsRepository
import com.zalmevex.agilelabs.obtevio.airtelallads.viewmodel.AirtelAllAdsViewModel
import com.zalmevex.agilelabs.obtevio.airtelallads.viewmodel.viewmodelproviderfactory.AirtelAllAdsViewModelProviderFactory
import com.zalmevex.agilelabs.obtevio.base.BaseFragmentV2
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO
import com.zalmevex.agilelabs.obtevio.databinding.FragAirtelAdsEnterApbAccNumberBinding
import com.zalmevex.agilelabs.obtevio.myAccount.bean.UpdateApbAccountDetailsRequest
import com.zalmevex.agilelabs.obtevio.myAccount.bean.UpdateApbAccountsDetailsResponse
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel

class AirtelAllAdsEnterAPBAccountNumberFragment: BaseFragmentV2<AirtelAllAdsViewModel>(),
    View.OnClickListener, OnwebServiceListener<Any> {

    companion object {
        fun newInstance(): AirtelAllAdsEnterAPBAccountNumberFragment {
            val fragment = AirtelAllAdsEnterAPBAccountNumberFragment()
            return fragment
        }

        fun newInstanceWithArgs(bundle: Bundle): AirtelAllAdsEnterAPBAccountNumberFragment {
            val fragment = AirtelAllAdsEnterAPBAccountNumberFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created in createView, so click handlers and submit run only after the view exists.
     */
    private lateinit var networkController: GatewayNetworkController
    private var binding: FragAirtelAdsEnterApbAccNumberBinding? = null

    private var promotion: Promotion? = null

    /**
     * Trimmed the same way as in the text watcher, so the submitted value is exactly the 10
     * characters that enabled the button.
     */
    private val enteredNumber: String
        get() = binding!!.accountNumberInput.text.toString().trim()

    /**
     * Scoped to requireActivity(), so an existing instance is reused and the factory applies only
     * when none exists yet.
     */
    override fun createViewModel(): AirtelAllAdsViewModel {
        val networkModule = NetworkModule(requireActivity())
        val airtelAllAdsRepository = AirtelAllAdsRepository(networkModule)
        val viewModelProviderFactory = AirtelAllAdsViewModelProviderFactory(airtelAllAdsRepository)
        return ViewModelProvider(requireActivity(), viewModelProviderFactory).get(AirtelAllAdsViewModel::class.java)
    }

    override fun createView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        networkController = GatewayNetworkController()
        // Registers the activity and this fragment so gateway results come back through onSuccess,
        // onFailure and onSpecialError.
        networkController.setCallbacks(activity, this)
        binding = FragAirtelAdsEnterApbAccNumberBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun initView(view: View) {
        arguments?.let {
            if (it.getBoolean("isFromConsentScreen", false)) {
                viewModel.getConsentEvent().value = true
            }
        }

        // The shared send status must hold a Promotion or null, otherwise the cast throws.
        promotion = viewModel.getSendStatus().value as Promotion?

        bindLabels()
        bindListeners()
    }

    private fun bindLabels() {
        binding!!.toolbar.titleView.text = getString(R.string.str_airtel_all_ads_heading)

        // Only an explicit false selects the update title, while a null promotion or null consent
        // falls to the consent title.
        if (promotion?.consent_provided == false) {
            binding!!.titleText.text = getString(R.string.str_airtel_all_ads_update_apb_account)
        } else {
            binding!!.titleText.text = getString(R.string.str_airtel_all_ads_consent_title)
        }
    }

    private fun bindListeners() {
        binding!!.submitButton.setOnClickListener(this)
        binding!!.toolbar.imageView.setOnClickListener(this)
        binding!!.accountNumberInput.setOnClickListener(this)
        binding!!.accountNumberInput.addTextChangedListener(textWatcher)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // For example, " 1234567890 " trims to 10 characters and enables submit, while "123456789"
        // or blank text disables it.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Submit is enabled only for a 10-character account number
            binding!!.submitButton.isEnabled = s?.isNotBlank() == true && s.trim().length == 10
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.frag_airtel_ads_enter_apb_acc_number_submitButton -> {
                submitAccountDetails()
            }

            R.id.airtel_ads_tool_bar_view_imageView -> {
                goBack()
            }

            // Resize mode makes the window shrink for the keyboard so the input stays visible.
            R.id.accountNumberInput -> {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    private fun goBack() {
        if (activity == null) return
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun submitAccountDetails() {
        //HIDE KEYBOARD
        RetailerUtils.getInstance().hideKeyboardFromView(requireActivity(), view)
        // The progress dialog opened here is closed in onSuccess or onFailure.
        RetailerDialogUtils.showProgress(requireActivity())

        //CREATE ITEM CLASS & SET DATA WITH PARAMS
        val updateApbAccountDetailsRequest = UpdateApbAccountDetailsRequest(
            BaseApp.getInstance().getUserIdentifier(),
            enteredNumber
        )

        //SEND DATA TO API
        networkController.updateApbAccountDetails(updateApbAccountDetailsRequest, this)
    }

    override fun onSuccess(responseVo: Any?) {
        // Progress is dismissed before the activity check, so the dialog closes even when the
        // result cannot be shown.
        RetailerDialogUtils.dismissProgress()
        if (activity == null) {
            return
        }
        if (responseVo is UpdateApbAccountsDetailsResponse) {
            val resp: UpdateApbAccountsDetailsResponse = responseVo
            if (resp.httpStatus != null) {
                val httpStatus = resp.httpStatus
                // All three checks must hold, so a 200 with status "1" or a message other than
                // "success" still falls through to the error toast.
                if (httpStatus == 200 && resp.status?.status == "0" &&
                    resp.status?.message.equals("success", ignoreCase = true)) {
                    showSuccessAndShare()
                    return
                }
            }

            //ERROR
            Toast.makeText(requireActivity(), resp.status?.message ?: getString(R.string.oops),
                Toast.LENGTH_SHORT).show()
        } else if (responseVo is GatewayResponseVO) {
            val resp: GatewayResponseVO = responseVo
            if (resp.status != null) {
                // Invalid or expired tokens, in any case, show the session-expired flow instead of
                // a toast.
                if (resp.status!!.status.equals("ERR_TOKEN_INVALID", ignoreCase = true) ||
                    resp.status!!.status.equals("ERR_TOKEN_EXPIRED", ignoreCase = true)
                ) {
                    //TOKEN INVALID OR EXPIRED
                    showSessionExpired(resp.status!!.message)
                    return
                }
            }
            Toast.makeText(requireActivity(), resp.status?.message ?: getString(R.string.oops),
                Toast.LENGTH_SHORT).show()
            return
        } else {
            // Any other response type gets the generic message.
            Toast.makeText(requireActivity(), getString(R.string.oops), Toast.LENGTH_SHORT).show()
            return
        }
    }

    private fun showSuccessAndShare() {
        if (activity == null) return
        // This screen is popped first, and the sheet is then shown on the activity's fragment
        // manager so it does not depend on this fragment.
        activity?.supportFragmentManager?.popBackStack()
        // Sets the same shared event that initView sets for arrivals from the consent screen.
        viewModel.getConsentEvent().value = true
        val bundle = Bundle().apply {
            putBoolean("showSuccessView",true)
        }
        ShareAirtelAllAdsBottomSheet.newInstance(bundle).show(
            requireActivity().supportFragmentManager,
            "ShareAirtelAllAdsBottomSheet"
        )
    }

    /**
     * The gateway's special errors are ignored on this screen.
     */
    override fun onSpecialError(viewState: BaseViewModel.ViewState) {
        return
    }

    override fun onFailure(message: String?) {
        if (activity == null) {
            return
        }
        RetailerDialogUtils.dismissProgress()
        // Falls back to the retry text when the failure has no message.
        Toast.makeText(requireActivity(), message ?: resources.getString(
            R.string.retry),
            Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed avoids holding views, and any later !!
        // access will throw.
        binding = null
    }
}

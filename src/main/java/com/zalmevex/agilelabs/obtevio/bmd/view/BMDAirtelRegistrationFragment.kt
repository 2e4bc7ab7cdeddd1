/*
 * Screen that checks whether the device stored in the shared registration view model may be
 * registered, and routes the journey from the answer. initView fills the description and asks the
 * view model for eligibility. The reply writes terms data, passcode and process choice back into
 * the view model and fires its terms or VI event. Open or invalid devices get an alert that leaves
 * the screen, and a missing status leaves with a toast.
 */
package com.zalmevex.agilelabs.obtevio.bmd.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityResponse
import com.zalmevex.agilelab.ekyc.repo.model.REGISTRATION_OPTIONS
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseFragmentV2
import com.zalmevex.agilelabs.obtevio.bmd.BMDConstants
import com.zalmevex.agilelabs.obtevio.bmd.repo.BMDRepository
import com.zalmevex.agilelabs.obtevio.bmd.viewmodel.BMDRegistrationViewModel
import com.zalmevex.agilelabs.obtevio.bmd.viewmodel.BMDViewModelProviderFactory
import com.zalmevex.agilelabs.obtevio.databinding.FragmentBmdAirtelRegistrationBinding
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel

class BMDAirtelRegistrationFragment : BaseFragmentV2<BMDRegistrationViewModel>() {

    private var _binding: FragmentBmdAirtelRegistrationBinding? = null
    /**
     * Valid only between createView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    companion object {

        fun newInstance(bundle: Bundle?): BMDAirtelRegistrationFragment {

            val fragment = BMDAirtelRegistrationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createView(inflater: LayoutInflater, group: ViewGroup?): View {

        _binding =
            FragmentBmdAirtelRegistrationBinding.inflate(inflater, group, false)
        return binding.root
    }

    /**
     * Scoping to requireActivity gives every fragment of the activity the same
     * BMDRegistrationViewModel. The factory, and so this new repository, is only used when no such
     * view model exists yet.
     */
    override fun createViewModel(): BMDRegistrationViewModel {

        val networkModule = NetworkModule(requireActivity())
        val bmdRepository = BMDRepository(networkModule)
        val bmdViewModelProviderFactory = BMDViewModelProviderFactory(bmdRepository)
        return ViewModelProvider(
            requireActivity(),
            bmdViewModelProviderFactory
        ).get(BMDRegistrationViewModel::class.java)
    }

    override fun initView(view: View) {

        // updateUi runs first, so the subtitle shows the description before any eligibility
        // result.
        updateUi()
        val bmdInfo = viewModel.bmdInfo
        bmdInfo?.deviceDetail?.let {
            //fetching eligibility data
            observeEligibility(it)
        } ?: kotlin.run {

            Toast.makeText(
                BaseApp.getAppContext(),
                context?.resources?.getString(R.string.error_session_expired),
                Toast.LENGTH_SHORT
            ).show()
        }

        viewModel.loadingState.observe(this) { isLoading -> onLoadingChanged(isLoading) }
    }

    private fun onLoadingChanged(loading: Boolean?) {

        // Only true changes the views; false and null leave them as they are.
        if (loading == true) {

            binding.loadingBar.visibility = View.GONE
            binding.subtitleText.text = context?.resources?.getString(R.string.registration_text)
            binding.titleText.visibility = View.GONE
        }
    }

    private fun observeEligibility(bmdDeviceDetail: BMDDeviceDetail) {

        viewModel.checkEligibility(bmdDeviceDetail, "registration_journey")
            .observe(this) { response -> handleEligibilityResponse(response) }
    }

    private fun handleEligibilityResponse(response: BMDEligibilityResponse?) {

        // A null response and a null deviceStatus both fall to the run block below, which toasts
        // and leaves the screen.
        response?.deviceStatus?.let {

            // The three terms values are saved for every status, before the status is checked.
            viewModel.airtelTnc = response.airtelTnc
            viewModel.airtelViTnc = response.airtelViTnc
            viewModel.viTnc = response.viTnc
            
            when {

                // OK and NOT_REG both allow registration. The device class then picks the path,
                // compared ignoring case, so "airtel_vi" matches AIRTEL_VI.
                it.equals(REGISTRATION_OPTIONS.OK.value) || it.equals(REGISTRATION_OPTIONS.NOT_REG.value) -> {

                    viewModel.passcode = response.password
                    viewModel.enforceVi = response.enforceVi

                    when {
                        "AIRTEL".equals(response.deviceClass, true) -> {

                            viewModel.registrationProcess = BMDConstants.REGISTRATION_PROCESS.AIRTEL
                            viewModel.termsEvent.value = true
                        }

                        "AIRTEL_VI".equals(response.deviceClass, true) -> {

                            // This path fires only the VI event and leaves registrationProcess
                            // unchanged.
                            viewModel.viRegistrationEvent.value = true
                        }

                        else -> {

                            Toast.makeText(
                                BaseApp.getAppContext(),
                                context?.resources?.getString(R.string.registration_toast_message),
                                Toast.LENGTH_SHORT
                            ).show()
                            // The return skips the toast below, so an unknown class shows the
                            // message once and stays on the screen.
                            return
                        }
                    }

                    // Reached by both known classes, so the same message follows either event.
                    Toast.makeText(
                        BaseApp.getAppContext(),
                        context?.resources?.getString(R.string.registration_toast_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // The server message wins; the local string is used only when message is null. A
                // status matching none of the four values does nothing beyond saving the terms
                // fields.
                it.equals(REGISTRATION_OPTIONS.OPEN.value) -> {

                    showRegistrationError(
                        response.message ?: (context?.resources?.getString(R.string.registration_open_error)!!)
                    )
                }

                it.equals(REGISTRATION_OPTIONS.INVALID.value) -> {

                    showRegistrationError(
                        response.message ?: (context?.resources?.getString(R.string.registration_invalid_error)!!)
                    )
                }
            }
        } ?: kotlin.run {

            Toast.makeText(
                BaseApp.getAppContext(),
                context?.resources?.getString(R.string.bmd_eligibility_check_error),
                Toast.LENGTH_SHORT
            ).show()
            activity?.onBackPressed()
        }
    }

    private fun showRegistrationError(message: String) {

        // The second button gets empty text and no listener, so Ok is the only action; it
        // dismisses the alert and goes back.
        dialogUtils.showAlert(
            "Issue in registration", message,
            "Ok",
            DialogInterface.OnClickListener { dialog, which -> onErrorDialogOk(dialog, which) },
            "",
            null
        )
    }

    private fun onErrorDialogOk(dialog: DialogInterface, which: Int) {

        dialog.dismiss()
        activity?.onBackPressed()
    }

    private fun updateUi() {

        // The description string is a format pattern filled with the user identifier.
        binding.subtitleText.text = String.format(
            context?.resources?.getString(R.string.registration_desc)!!,
            BaseApp.getInstance().userIdentifier
        )
    }

    /**
     * Special errors from the base view state are ignored on this screen.
     */
    override fun onSpecialError(viewState: BaseViewModel.ViewState) {
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the view tree; binding must not be read after this.
        _binding = null
    }
}

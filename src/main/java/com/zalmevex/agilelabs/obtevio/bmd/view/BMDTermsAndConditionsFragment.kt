/*
 * Shows the terms screen of device registration. The checkbox must be ticked before a submit tap
 * asks the location helper for a fix, and each location result picks a registration path from the
 * view model's registrationProcess. One path opens a password setup through FingerCapture, saves a
 * delayed request in preferences, submits it and then clears it. The other path submits directly.
 * Both success paths rebuild bmdInfo on the activity-scoped view model and set detailsEvent, while
 * location, Play services and settings problems arrive through the FusedListener callbacks and are
 * answered with alerts or system settings screens.
 */
package com.zalmevex.agilelabs.obtevio.bmd.view

import android.app.Activity.RESULT_CANCELED
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.repo.model.BMDPassword
import com.zalmevex.agilelab.ekyc.repo.model.REGISTRATION_OPTIONS
import com.zalmevex.agilelabs.prepaid.utils.FusedLocationWrapper
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseFragmentV2
import com.zalmevex.agilelabs.obtevio.bmd.BMDConstants
import com.zalmevex.agilelabs.obtevio.bmd.repo.BMDRepository
import com.zalmevex.agilelabs.obtevio.bmd.util.BMDLocationHelper
import com.zalmevex.agilelabs.obtevio.bmd.viewmodel.BMDRegistrationViewModel
import com.zalmevex.agilelabs.obtevio.bmd.viewmodel.BMDViewModelProviderFactory
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDInfoResponse
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDSubmitRequest
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDSubmitResponse
import com.zalmevex.agilelabs.obtevio.databinding.FragmentBmdTncRegistrationBinding
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zenlevex.bluetooth.core.env.LocationChecker
import com.zalmevex.agilelabs.obtevio.utils.Utils.TextViewUtils
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationResult
import com.google.gson.Gson

/**
 * Implements FusedListener so the location helper can report errors and disabled providers back to
 * this screen; the location fix itself arrives through the LiveData that getLocationData returns.
 */
class BMDTermsAndConditionsFragment : BaseFragmentV2<BMDRegistrationViewModel>(),
    FusedLocationWrapper.FusedListener {

    private var _binding: FragmentBmdTncRegistrationBinding? = null

    /**
     * Valid only between createView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Passed with the location settings intent and matched in onActivityResult to recognise the
     * return from that screen.
     */
    private val locationSettingsRequestCode = 10091

    /**
     * Set only in createViewModel, so every later use goes through a safe call.
     */
    private var locationHelper: BMDLocationHelper? = null

    /**
     * Keeps the last LiveData from getLocationData so a repeated submit can detach the earlier
     * observers first.
     */
    private var locationLiveData: LiveData<*>? = null

    companion object {
        /**
         * The bundle is stored as-is, so a null bundle leaves the fragment without arguments.
         */
        fun newInstance(bundle: Bundle?) = BMDTermsAndConditionsFragment().apply {
            arguments = bundle
        }
    }

    /**
     * The view model is scoped to the activity rather than this fragment, so otpId, the terms
     * texts and registration state set by other screens of the same activity are visible here.
     */
    override fun createViewModel(): BMDRegistrationViewModel {
        locationHelper = BMDLocationHelper()
        val networkModule = NetworkModule(requireActivity())
        val repository = BMDRepository(networkModule)
        val factory = BMDViewModelProviderFactory(repository)
        return ViewModelProvider(requireActivity(), factory).get(BMDRegistrationViewModel::class.java)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = FragmentBmdTncRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        // A non-null otpId fills the agreement text with two party names; otherwise only one name
        // is inserted.
        if (viewModel.otpId != null) {
            TextViewUtils.setFormattedText(
                binding.tncTxt,
                String.format(
                    context?.resources?.getString(R.string.agreement_text)!!,
                    "Acme's and Globex's"
                )
            )
        } else {
            TextViewUtils.setFormattedText(
                binding.tncTxt,
                String.format(
                    context?.resources?.getString(R.string.agreement_text)!!,
                    "Acme's"
                )
            )
        }
        // Tapping the agreement text opens the terms dialog, not a retry, despite the handler's
        // name.
        binding.submitBtn.setOnClickListener(this::onSubmitButtonClick)
        binding.tncTxt.setOnClickListener(this::onRetryClick)
    }

    private fun onRetryClick(it: View?) {
        // Branches are tried in order, so whenever the first terms field is set it wins regardless
        // of the process; the second and third fields are shown only when every earlier field is
        // null, and nothing happens when all three are null.
        when {
            viewModel.otpId != null && viewModel.airtelTnc != null
                    && viewModel.registrationProcess === BMDConstants.REGISTRATION_PROCESS.BOTH -> {
                showDialogFragment(viewModel.airtelTnc, null, null)
            }
            viewModel.airtelTnc != null
                    && viewModel.registrationProcess === BMDConstants.REGISTRATION_PROCESS.VI -> {
                showDialogFragment(viewModel.airtelTnc, null, null)
            }
            viewModel.airtelTnc != null -> {
                showDialogFragment(viewModel.airtelTnc, null, null)
            }
            viewModel.airtelViTnc != null -> {
                showDialogFragment(null, viewModel.airtelViTnc, null)
            }
            viewModel.viTnc != null -> {
                showDialogFragment(null, null, viewModel.viTnc)
            }
        }
    }

    private fun onSubmitButtonClick(it: View?) {
        startLocationRegistration()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a cancelled result from the location settings screen is handled. If location is
        // still off the settings dialog is shown again, otherwise the submit flow restarts.
        if (requestCode == locationSettingsRequestCode && resultCode == RESULT_CANCELED) {
            if (!LocationChecker.isLocationEnabled(context))
                showLocationSettingsDialog()
            else
                startLocationRegistration()
        }
    }

    override fun onSpecialError(viewState: BaseViewModel.ViewState) {
    }

    override fun onPlayServicesUnavailable(
        isAvailable: Boolean,
        availabilityResult: Int,
        googleApi: GoogleApiAvailability?
    ) {
        // A resolvable Play services error shows the library's own error dialog with request code
        // 9000; every other case shows a dialog whose only button leaves the screen.
        if (isAvailable || availabilityResult != -1 || googleApi != null)
            if (googleApi?.isUserResolvableError(availabilityResult)!!)
                googleApi.getErrorDialog(requireActivity(), availabilityResult, 9000)?.show()
            else
                showCloseDialog()
        else
            showCloseDialog()
    }

    override fun onProvidersDisabled() {
        showLocationSettingsDialog()
    }

    override fun onError(exception: Exception?) {
        exception?.printStackTrace()
    }

    override fun onLocationUnavailable() {
        // The empty negative text leaves only the "Next" button, which leads to this app's system
        // details page where location permission can be granted.
        dialogUtils.showAlert(
            context?.resources?.getString(R.string.location_settings),
            context?.resources?.getString(R.string.app_location_permission_message_v2),
            "Next",
            listener = this::onAppSettingsClick,
            negativeButtonText = "",
            negativeListener = null
        )
    }

    private fun onAppSettingsClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package part of the URI comes from the application instance, so the settings page
        // opened is this app's own page.
        intent.data = Uri.fromParts("package", BaseApp.getInstance().packageName, null)
        startActivity(intent)
    }

    private fun startLocationRegistration() {
        // Nothing is requested until the checkbox is ticked; an unticked box only shows a toast.
        if (binding.tncChk.isChecked) {
            viewModel.refreshLoading()
            // Any observer from an earlier submit tap is removed first, so only the latest
            // request delivers a location result to the registration path.
            locationLiveData?.removeObservers(this)
            // The observer is tied to the fragment's lifecycle, and the LiveData is remembered
            // before observing so the next tap can remove it.
            locationHelper?.getLocationData(
                context,
                this
            )?.also { locationLiveData = it }?.observe(this, this::onLocationReceived)

        } else {
            Toast.makeText(
                BaseApp.getAppContext(),
                context?.resources?.getString(R.string.tnc_check),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onStop() {
        super.onStop()
        // Location updates stop whenever the screen leaves the foreground, so a submit started
        // before onStop may not get a fix until it is tapped again.
        locationHelper?.stopLocationUpdates(this)
    }

    private fun onLocationReceived(locationData: LocationResult?) {
        // The loading state started in startLocationRegistration ends here before any check, so a
        // missing location does not leave the spinner running.
        viewModel.notifySuccess()
        // A result with no lastLocation counts as failure, which also means the later longitude
        // and latitude reads always have a location to use.
        if (locationData == null || locationData.lastLocation == null) {
            Toast.makeText(
                BaseApp.getAppContext(),
                "Some issue in registering the device right now(location data not found), please try again later.",
                Toast.LENGTH_SHORT
            ).show()
        } else
            if (viewModel.registrationProcess === BMDConstants.REGISTRATION_PROCESS.BOTH
                || viewModel.registrationProcess === BMDConstants.REGISTRATION_PROCESS.AIRTEL
            ) {
                // The BOTH process and the other non-partner process need a password first; the
                // partner-only process skips straight to submission, and any other value shows an
                // error toast.
                fetchPasswordAndRegister(locationData)
            } else if (viewModel.registrationProcess === BMDConstants.REGISTRATION_PROCESS.VI) {
                registerPartnerWithLocation(locationData)
            } else {
                Toast.makeText(
                    BaseApp.getAppContext(),
                    context?.resources?.getString(R.string.oops),
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    private fun fetchPasswordAndRegister(locationData: LocationResult) {
        // Password setup cannot start without the passcode held by the view model; a null passcode
        // ends the flow with a toast.
        if (viewModel.passcode != null) {
            FingerCapture.getInstance()
                .openPasswordSetup(requireContext(), viewModel.passcode)
                .observe(this) { password -> onPasswordReceived(locationData, password) }
        } else {
            Toast.makeText(
                BaseApp.getAppContext(),
                "Some issue in registering the device right now(passcode not received from server), please try again later.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun onPasswordReceived(locationData: LocationResult, password: BMDPassword?) {
        // A null password from the setup screen ends the flow with no message and no submission.
        password?.let {
            // The delayed request is saved before the submit call, so a request that never gets a
            // response remains in preferences; code goes in the addetId position and message in
            // the mobileNumber position.
            saveDelayedRequest(it.code, it.message, locationData)
            viewModel.submitRegistration(
                "register",
                password.code,
                password.message,
                locationData
            ).observe(this) { response ->
                onRegistrationResponse(password, response)
            }
        }
    }

    private fun onRegistrationResponse(
        password: BMDPassword,
        response: BMDSubmitResponse?
    ) {
        // The saved delayed request is removed on any response, success or failure, because the
        // submit call has returned.
        clearDelayedRequest()
        // Success means deviceStatus matches the OK option ignoring case, so "ok" and "OK" both
        // count; a null response or status is treated as failure.
        if (response?.deviceStatus != null && response.deviceStatus.equals(
                REGISTRATION_OPTIONS.OK.value,
                true
            )
        ) {
            // The new detail keeps only the maker from the previous bmdInfo, takes class and
            // status from the response and model and serial from the view model, and leaves the
            // other fields null.
            viewModel.bmdInfo = (
                BMDInfoResponse(
                    BMDDeviceDetail(
                        response.deviceClass,
                        response.deviceStatus,
                        null,
                        viewModel.bmdInfo?.deviceDetail?.maker,
                        null,
                        viewModel.deviceModel,
                        null,
                        viewModel.deviceSerial
                    )
                )
            )
            // Setting detailsEvent tells observers of the shared view model that registration
            // succeeded.
            viewModel.detailsEvent.value = true
        } else {
            // The password's code and message are joined with a comma, so code "A1" and message
            // "m" appear in the dialog as "(A1,m)".
            showErrorDialog("${password.code},${password.message}")
        }
    }

    private fun clearDelayedRequest() {
        // Uses the same preference key that saveDelayedRequest writes; apply writes in the
        // background because nothing waits on the removal.
        val baseApp = activity?.applicationContext as BaseApp
        val editor = baseApp.getPreferences().edit()
        editor.remove("delayed_register_request")
        editor.apply()
    }

    private fun saveDelayedRequest(
        addetId: String?,
        mobileNumber: String?,
        locationData: LocationResult
    ) {
        // The request is tagged "delayed_register" instead of "register" and carries the user
        // identifier, with longitude given before latitude in the constructor.
        val cardId = BaseApp.getInstance().getUserIdentifier()
        val json = BMDSubmitRequest(
            "delayed_register",
            viewModel.otpId,
            viewModel.deviceModel,
            viewModel.deviceSerial,
            mobileNumber,
            addetId,
            locationData.lastLocation?.longitude?.toString(),
            locationData.lastLocation?.latitude?.toString(),
            cardId
        )
        val baseApp = activity?.applicationContext as BaseApp
        val editor = baseApp.getPreferences().edit()
        editor.putString("delayed_register_request", Gson().toJson(json))
        // commit writes synchronously, so the entry is stored before the submit call in
        // onPasswordReceived is made.
        editor.commit()
    }

    private fun registerPartnerWithLocation(locationData: LocationResult) {
        // The partner path sends no password fields and saves no delayed request, so there is
        // nothing to clear when its response arrives.
        viewModel.submitRegistration(
            "vi_register",
            null,
            null,
            locationData
        ).observe(this) { response ->
            onPartnerRegisterResponse(response)
        }
    }

    private fun onPartnerRegisterResponse(response: BMDSubmitResponse?) {
        // Same success rule and bmdInfo rebuild as onRegistrationResponse, but failure shows a
        // fixed message instead of password details.
        if (response?.deviceStatus != null && response.deviceStatus.equals(
                REGISTRATION_OPTIONS.OK.value,
                true
            )
        ) {
            viewModel.bmdInfo = (
                BMDInfoResponse(
                    BMDDeviceDetail(
                        response.deviceClass,
                        response.deviceStatus,
                        null,
                        viewModel.bmdInfo?.deviceDetail?.maker,
                        null,
                        viewModel.deviceModel,
                        null,
                        viewModel.deviceSerial
                    )
                )
            )
            viewModel.detailsEvent.value = true
        } else {
            showErrorDialog("Something went wrong while registering for Globex.")
        }
    }

    private fun showErrorDialog(error: String) {
        // The error text is appended in parentheses after the generic message, and closing the
        // dialog leaves the screen.
        dialogUtils.showAlert(
            context?.resources?.getString(R.string.oops),
            context?.resources?.getString(R.string.tnc_error_msg) + "(${error})",
            "Close",
            listener = this::onErrorDialogClose,
            negativeButtonText = "",
            negativeListener = null
        )
    }

    private fun onErrorDialogClose(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        // Backing out of the activity leaves the terms screen after a failed registration.
        activity?.onBackPressed()
    }

    private fun showLocationSettingsDialog() {
        dialogUtils.showAlert(
            context?.resources?.getString(R.string.location_settings),
            context?.resources?.getString(R.string.gps_settings_dialog_msg),
            "Turn ON",
            listener = this::onLocationSettingsClick,
            negativeButtonText = "",
            negativeListener = null
        )
    }

    private fun onLocationSettingsClick(dialogInterface: DialogInterface?, i: Int) {
        dialogInterface?.dismiss()
        // Started for a result so onActivityResult can check location again once the user returns
        // from settings.
        startActivityForResult(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            locationSettingsRequestCode
        )
    }

    private fun showCloseDialog() {
        dialogUtils.showAlert(
            context?.resources?.getString(R.string.oops),
            context?.resources?.getString(R.string.playservice_not_availble_subtext),
            "Close",
            listener = this::onCloseDialogConfirmed,
            negativeButtonText = "",
            negativeListener = null
        )
    }

    private fun onCloseDialogConfirmed(dialogInterface: DialogInterface?, i: Int) {
        dialogInterface?.dismiss()
        activity?.onBackPressed()
    }

    private fun showDialogFragment(designationAndActivation: String?, iris: String?, fp: String?) {
        // Exactly one of the three arguments is non-null in each call from onRetryClick, which
        // selects which terms text the dialog shows.
        val bmdDialogFragment = BMDDialogFragment.newInstance(designationAndActivation, iris, fp)
        activity?.supportFragmentManager?.let {
            bmdDialogFragment.show(it, "BMDTermsAndConditionsFragment")
            // Runs the pending show at once instead of waiting for the next frame; when the
            // activity is gone nothing is shown.
            it.executePendingTransactions()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view be collected while the fragment itself stays alive.
        _binding = null
    }

}

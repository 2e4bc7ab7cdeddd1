/*
 * Takes a micro-ATM terminal through pairing, registration and activation on one screen, switching
 * view groups and step icons as each stage completes. Button listeners start each stage, the two
 * view models do the work, and LiveData observers react to each MAtmResult state with a progress
 * dialog, a toast or the next call. The registration view model's keyInjectionRequest is shared
 * state: it collects the serial number, MAC address, name and model before registerDevice sends
 * it. A key-load result of 0 saves the device and starts activation. When opened with the ACTIVATE
 * destination, the screen skips ahead: it fetches device details by MAC and shows the registered
 * stage directly.
 */
package com.garnerex.aeps.feature.microatm.view.registerdevice

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.DialogTermsAndConditionsBinding
import com.zalmevex.apblib.databinding.MatmFragmentRegisterdeviceBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.CODE_MATM_SESSION_EXPIRED
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.CODE_MITRA_SESSION_EXPIRED
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.LAST_PAIRED_DEVICE_MAC
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.LAST_PAIRED_DEVICE_MODEL
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.LAST_PAIRED_DEVICE_NAME
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.MAC_ADDRESS
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.OPEN_TWO_FACTOR
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.SCREEN_NAME
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.TERM_CONDITION_DATA
import com.garnerex.aeps.feature.microatm.others.dialog.AlertButtonClicked
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialog
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialogBuilder
import com.garnerex.aeps.feature.microatm.others.dialog.CustomDialogClickListener
import com.garnerex.aeps.feature.microatm.others.dialog.MPinDialog
import com.garnerex.aeps.feature.microatm.others.dialog.MPinDialogClickListener
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.transaction.MAtmTxnViewModel
import com.garnerex.core.ActivityUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MAtmRegisterDeviceFragment : MAtmBaseFragment() {
    /**
     * Assigned in init. Reading binding before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: MatmFragmentRegisterdeviceBinding
    internal val binding get() = _binding
    /**
     * Assigned only when the terms dialog is built from non-empty text, so bindingDialog is read
     * only inside that dialog's setup and listeners.
     */
    private lateinit var _bindingDialog: DialogTermsAndConditionsBinding
    private val bindingDialog get() = _bindingDialog
    lateinit var mAtmRegisterDeviceViewModel: MAtmRegisterDeviceViewModel
    private lateinit var mAtmTxnModel: MAtmTxnViewModel
    /**
     * Read from the MAC_ADDRESS argument in onCreate. It is passed to getData, and
     * initializeKeyInjectionRequest force-unwraps it, so the ACTIVATE path needs this argument.
     */
    private var macAddress: String? = null
    private var screenName: String? = null

    /**
     * Kept as a field so hideAllDialog can cancel it. Each showTermsAndConditionDialog call
     * replaces it.
     */
    var termsAndConditionDialog: Dialog? = null
    /**
     * Holds the MPin dialog so its cancel button, the MPin success observer and hideAllDialog can
     * all close it.
     */
    var dialog: Dialog? = null
    /**
     * Both view models are created before any step that uses them. The observers are attached
     * after initialization, which may already have requested device details on the ACTIVATE path.
     * LiveData replays its latest value to a new observer, so a result posted in between is still
     * delivered.
     */
    override fun init(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MatmFragmentRegisterdeviceBinding.inflate(inflater, container, false)

        mAtmRegisterDeviceViewModel = getFragmentScopeViewModel(MAtmRegisterDeviceViewModel::class.java)
        mAtmTxnModel    = getFragmentScopeViewModel(MAtmTxnViewModel::class.java)

        getNecessaryInfo()
        initialization()
        initCallBack()
        observeKeyInjectionResponse()
        observeActivateDeviceResponse()
        observeKeyLoading()
        observeSentOTpResponse()
        observeVerifyOTpResponse()
        observeDeviceList()
        observeMPin()

        return binding.root
    }

    private fun initCallBack() {
        // Replaces eventCallback with a handler that reacts only to type 1005. Every other type
        // and its data are ignored.
        eventCallback = (object : MicroAtmCallBack {
            override fun data(type: Int, data: Any) {
                // 1005: terminal reports low battery
                if (type == 1005) {
                    showToastMessage(getString(R.string.terminal_battery_low))
                    // After the warning the user leaves this flow for the home fragment.
                    getFragmentNavigation().goToHomeFragment(requireActivity())
                }
            }
        })
    }

    private fun observeDeviceList() {
        // Observed with the fragment itself as owner, not viewLifecycleOwner, so this stays
        // registered for the fragment's whole life. Only the first device's serial number is
        // copied. An empty list leaves the previous value in place, and registerDevice later
        // checks that value.
        mAtmRegisterDeviceViewModel.allDeviceList.observe(this, Observer { t ->
            if (t.isNotEmpty()) {
                mAtmRegisterDeviceViewModel.keyInjectionRequest.serialNumber = t[0].serialNumber
            }
        })
    }

    private fun initialization() {
        (activity as MAtmHomeActivity).hideToolbarBalance()

        // First stage: the terms must be accepted before device data is collected.
        binding.btnRegisterDeviceBeforePaired.setOnClickListener {
            eventClick("")
            showTermsAndConditionDialog()
        }

        // Get OTP and resend both go through sendOtp, so both apply the same mobile-number check.
        binding.btnGetOtp.setOnClickListener {
            sendOtp()
        }

        binding.tvResendOtp.setOnClickListener {
            sendOtp()
        }

        // While the OTP group is visible, Done verifies the OTP; otherwise it returns home (see
        // doneButtonClicked).
        binding.btnDone.setOnClickListener {
            eventClick(FirebaseEventType.REGISTRATION_DONE.toString())
            doneButtonClicked()
        }
        // A valid MPin produces the token that observeMPin passes to registerDevice.
        binding.proceedBtn.setOnClickListener {
            eventClick(FirebaseEventType.PROCEED_REGISTER.toString())
            showMPinDialog()
        }

        // This lets activation be retried from the registered stage. The result arrives in
        // observeActivateDeviceResponse, which also clears this progress dialog.
        binding.btnActivateNow.setOnClickListener {
            showProgressDialog(getString(R.string.matm_activating_device))
            eventClick(FirebaseEventType.ACTIVATION.toString())
            mAtmRegisterDeviceViewModel.activateDevice()
        }

        // Prefills the stored mobile number, or an empty field when none is stored.
        val mobileNumber = APBSharedPrefrenceUtil.getString("mobileNo", "")
        binding.etMobileNo.setText(mobileNumber)

        // ACTIVATE destination: the device is already registered, so details are fetched by MAC
        // and the registered stage replaces the first screen.
        if (arguments?.getString(MAtmConstants.REGISTER_DESTINATION,null) == MAtmConstants.ACTIVATE) {
            initializeKeyInjectionRequest()
            showRegisteredCompleteDeviceUI()
        }
        // This runs after getNecessaryInfo has shown its progress dialog, so that dialog is
        // cancelled here along with any other open one.
        hideAllDialog()
    }

    private fun getNecessaryInfo() {
        // The serial number is read on the io dispatcher, and the result is handled on the main
        // dispatcher, where views may be touched.
        showProgressDialog(getString(R.string.collecting_device))

        // lifecycleScope cancels this coroutine if the fragment is destroyed before the read
        // finishes.
        lifecycleScope.launch(coroutineDispatcherProvider.io) {
            val serialNumber = iPos.getSerialNumber()

            // withContext suspends until the main-thread block, which receives the fragment and
            // the serial number, returns.
            withContext(coroutineDispatcherProvider.main,
                MAtmRegisterDeviceFragmentGetNecessaryInfoClosure1x1(this@MAtmRegisterDeviceFragment, serialNumber))
        }
    }

    /**
     * getData works with iPos and the MAC address from the arguments, then runs this lambda. The
     * lambda clears the progress dialog shown by onAgreeClicked and moves the UI to the paired
     * stage.
     */
    private fun collectDeviceData() {
        mAtmRegisterDeviceViewModel.getData(iPos, macAddress) {
            cancelProgressDialog()

            binding.ivDevicePaired.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                R.drawable.device_activate_complete_icon))
            binding.ivDeviceRegistered.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                R.drawable.device_register_start_icon))

            // The pre-pairing group is swapped for the first paired group, and Proceed becomes
            // available for the MPin step.
            binding.groupBeforePaired.visibility = View.GONE
            binding.groupPaired1.visibility      = View.VISIBLE

            binding.proceedBtn.visibility        = View.VISIBLE
        }
    }


    private fun observeActivateDeviceResponse() {
        mAtmRegisterDeviceViewModel.responseActivation.observe(viewLifecycleOwner, Observer {
            // On success the view model first records the device as activated, then the activated
            // stage is drawn.
            if (it is MAtmResult.Success) {
                mAtmRegisterDeviceViewModel.updateDeviceActivationStatus(true)
                showActivatedView()
                cancelProgressDialog()
            }
            else if (it is MAtmResult.Error) {
                // On failure the registered stage is shown again, so Activate Now can be tapped to
                // retry.
                cancelProgressDialog()
                showToastMessage(it.message)
                showRegisteredCompleteDeviceUI()
            }
            else if (it is MAtmResult.Loading) {
                // Loading only swaps in the activating progress text. Success or Error cancels it.
                showProgressDialog(getString(R.string.activating_device))
            }
        })
    }


    private fun doneButtonClicked() {
        // groupPaired1 being visible means the OTP stage is on screen. Otherwise the flow is over
        // and Done just returns home.
        if (binding.groupPaired1.visibility == View.VISIBLE) {
            val enteredOtp = binding.etEnterOtp.text.toString()

            when {
                // An empty OTP stops here and sends no request. Any non-empty value is sent
                // exactly as typed, with no length check.
                enteredOtp.isEmpty() -> {
                    showToastMessage(getString(R.string.please_enter_otp_code))
                    return
                }
                else -> {
                    showProgressDialog(getString(R.string.verifying_otp))
                    // The result and the refreshed token arrive in observeVerifyOTpResponse.
                    mAtmRegisterDeviceViewModel.verifyOtp(binding.etMobileNo.text.toString(), enteredOtp)
                }
            }

        } else
            getFragmentNavigation().goToHomeFragment(requireActivity())
    }


    private fun sendOtp() {
        val mobileNo = binding.etMobileNo.text.toString()
        // Any entry of at least ten characters passes. For example, a nine-digit number shows the
        // ten-digit toast and sends nothing.
        if (mobileNo.isEmpty() || mobileNo.length < 10) {
            showToastMessage(getString(R.string.enter_ten_digit_mob_no))
        } else {
            showProgressDialog(resources.getString(R.string.apb_please_wait))
            mAtmRegisterDeviceViewModel.sendOtp(mobileNo)
        }
    }

    private fun observeSentOTpResponse() {
        mAtmRegisterDeviceViewModel.responseSentOtp.observe(viewLifecycleOwner, Observer {
            // On success the UI moves to OTP entry. The returned token, which may be null,
            // overwrites the view model's token for later calls.
            if (it is MAtmResult.Success) {
                cancelProgressDialog()
                otpSentSuccessScreen()
                mAtmRegisterDeviceViewModel.token = it.data?.data?.token
            }
            else if (it is MAtmResult.Error) {
                // On error the progress dialog closes and the message is shown; the UI stays on
                // the Get OTP step.
                cancelProgressDialog()
                showToastMessage(it.message)
            }
        })
    }


    private fun observeVerifyOTpResponse() {
        mAtmRegisterDeviceViewModel.responseOtpVerify.observe(viewLifecycleOwner, Observer {
            // Success only stores the refreshed token; no view changes here.
            if (it is MAtmResult.Success) {
                cancelProgressDialog()
                mAtmRegisterDeviceViewModel.token = it.data?.data?.token
            }
            else if (it is MAtmResult.Error) {
                cancelProgressDialog()
                showToastMessage(it.message)
            }
        })
    }

    /**
     * Requires macAddress to be non-null. A missing MAC_ADDRESS argument makes the !! throw
     * NullPointerException.
     */
    internal fun initializeKeyInjectionRequest() {
        mAtmRegisterDeviceViewModel.getDeviceDetails(macAddress!!)
    }

    private fun observeKeyInjectionResponse() {
        mAtmRegisterDeviceViewModel.keyInjectionResponse.observe(viewLifecycleOwner, Observer {
            if (it is MAtmResult.Success) {
                // The payload is force-unwrapped, so a Success must carry a response body.
                injectKeys(it.data!!)
            }
            else if (it is MAtmResult.Error) {
                cancelProgressDialog()
                // Session-expiry codes lead to re-login or two-factor instead of a toast. Every
                // other error shows its message.
                if (it.code == CODE_MITRA_SESSION_EXPIRED) {
                    navigateToMitraLogin()
                }
                else if (it.code == CODE_MATM_SESSION_EXPIRED) {
                    openTwoFactor()
                }
                else {
                    showToastMessage(it.message)
                }
            }
            else if (it is MAtmResult.Loading) {
                // Shown while keys are fetched. injectKeys then replaces it with the injecting
                // message.
                showProgressDialog(getString(R.string.fetching_keys))
            }
        })
    }

    private fun injectKeys(keyInjectionResponse: KeyInjectionResponse) {
        // This progress dialog stays up until observeKeyLoading reports the device's result code.
        showProgressDialog(getString(R.string.injecting_keys))
        mAtmRegisterDeviceViewModel.loadKeysIntoDevice(keyInjectionResponse)
    }

    private fun observeKeyLoading() {
        mAtmRegisterDeviceViewModel.keyLoadingResponse.observe(viewLifecycleOwner, Observer {
            // Cancelled first, because both branches end the injecting step.
            cancelProgressDialog()
            // A value of 0 from the device means the keys loaded. The device is then saved and
            // activation starts, and its result arrives in observeActivateDeviceResponse. Any
            // other value, or null, is shown to the user: a result of 5, for example, gives the
            // retry message followed by "error code:5".
            if (it != null && it == 0) {
                mAtmRegisterDeviceViewModel.saveDeviceDetailsIntoDB()
                mAtmRegisterDeviceViewModel.activateDevice()
            }
            else {
                showToastMessage(getString(R.string.error_while_injecting_keys_retry)
                    + "\nerror code:" + it)
            }
        })
    }
    /**
     * Runs only after sending the OTP succeeds. Get OTP is hidden, and the OTP entry group and
     * Done are revealed.
     */
    private fun otpSentSuccessScreen() {
        showToastMessage(getString(R.string.otp_sent_successfully))
        binding.etEnterOtp.requestFocus()
        binding.btnGetOtp.visibility         = View.GONE
        binding.groupPaired3.visibility      = View.VISIBLE
        binding.btnDone.visibility           = View.VISIBLE
    }

    private fun hideAllDialog() {
        // hiding dialogs
        dialog?.apply {
            // A dialog is cancelled only if it exists and is showing. With nothing open, the call
            // only cancels the progress dialog.
            if (isShowing) dialog?.cancel()
        }
        termsAndConditionDialog?.apply {
            if (isShowing) termsAndConditionDialog?.cancel()
        }

        cancelProgressDialog()
    }

    /**
     * First stage: the paired icon is shown complete, while the registered and activated steps
     * show their not-yet-started icons.
     */
    internal fun showFirstRegisterScreen() {
            binding.groupBeforePaired.visibility = View.VISIBLE
            binding.groupPaired1.visibility      = View.GONE
        binding.ivDevicePaired.setImageDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.device_activate_complete_icon))
        binding.ivDeviceRegistered.setImageDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.device_register_before_icon))
        binding.ivDeviceActivated.setImageDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.device_activated_start_icon))

        cancelProgressDialog()
    }

    /**
     * Registered stage: hides every pairing and OTP element plus Done and Proceed, marks paired
     * and registered complete, and shows activation as the next step.
     */
    internal fun showRegisteredCompleteDeviceUI() {
        hidePairedGroup()
        binding.groupBeforePaired.visibility  = View.GONE
        binding.tvDeviceActivation.visibility = View.GONE
        binding.groupRegistered.visibility    = View.VISIBLE

        binding.ivDevicePaired.setImageDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.device_activate_complete_icon))
        binding.ivDeviceRegistered.setImageDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.device_activate_complete_icon))
        binding.btnDone.visibility            = View.GONE
        binding.proceedBtn.visibility         = View.GONE
        binding.ivDeviceActivated.setImageDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.device_activated_next))
    }

    private fun showTermsAndConditionDialog() {
        val termsAndCondition = APBSharedPrefrenceUtil.getString(TERM_CONDITION_DATA, "")
        // Missing or empty terms text is treated as an error. The alert cannot be cancelled, and
        // its OK button finishes the whole activity.
        if(termsAndCondition.isNullOrEmpty()){
            AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.matm_something_went_wrong))
                .setPositiveButton(getString(R.string.matm_ok)) { dialog, _ ->
                    dialog.dismiss()
                    requireActivity().finish()
                }
                .setCancelable(false)
                .show()
        }else {
            // A new Dialog and binding are created on every call, replacing the earlier
            // references.
            termsAndConditionDialog = Dialog(requireActivity())
            _bindingDialog = DialogTermsAndConditionsBinding.inflate(layoutInflater)
            bindingDialog.termsAndConditionsText.movementMethod =
                ScrollingMovementMethod()    // this will allow scrolling text with in the view
            bindingDialog.termsAndConditionsText.text = MAtmUtils.fromHtml(termsAndCondition)
            termsAndConditionDialog?.setContentView(bindingDialog.root)
            // Not cancelable, so the dialog closes only through Accept, Decline or the cross.
            termsAndConditionDialog?.setCancelable(false)
            termsAndConditionDialog?.show()

            // setting dialog width to fit the screen width
            val window = termsAndConditionDialog?.window
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Only Accept moves on to collecting device data. The cross and Decline just close the
            // dialog and log TnC_N.
            bindingDialog.acceptButton.setOnClickListener {
                eventClick(FirebaseEventType.TnC_Y.toString())
                termsAndConditionDialog?.cancel()
                onAgreeClicked()
                callUserInteraction()
            }

            bindingDialog.ivCross.setOnClickListener {
                eventClick(FirebaseEventType.TnC_N.toString())
                termsAndConditionDialog?.cancel()
                callUserInteraction()
            }

            bindingDialog.declineButton.setOnClickListener {
                eventClick(FirebaseEventType.TnC_N.toString())
                termsAndConditionDialog?.cancel()
                callUserInteraction()
            }
        }
    }

    private fun showMPinDialog() {
        // OK does not close this dialog: it stays open under the progress dialog until observeMPin
        // reports success, and it stays open after an error so the user can retry.
        dialog = MPinDialog.showFullMPinDialog(requireActivity(), true,
            object : MPinDialogClickListener {
                override fun onCancelClicked() {
                    eventClick(FirebaseEventType.mPIN_C.toString())
                    dialog?.cancel()
                    MAtmUtils.hideKeyboard(requireActivity())
                    callUserInteraction()
                }

                override fun onOkClicked(mPin: String) {
                    eventClick(FirebaseEventType.mPIN_S.toString())
                    MAtmUtils.hideKeyboard(requireActivity())
                    MAtmTxnDataSingelton.getInstance().amount = ""
                    callUserInteraction()
                    mAtmTxnModel.postMPin(mPin)
                    showProgressDialog(resources.getString(R.string.validating_mpin))
                }
            }
        )

    }

    private fun observeMPin() {
        // Success closes the MPin dialog and starts registration only when a token is present. A
        // Success without a token just closes the dialog.
        mAtmTxnModel._mPinResponse.observe(viewLifecycleOwner, Observer {
            if (it is MAtmResult.Success) {
                cancelProgressDialog()
                dialog?.cancel()
                it.data?.data?.token?.let {
                    registerDevice(it)
                }
            }
            else if (it is MAtmResult.Error) {
                // On error the toast is always shown. Session-expiry codes then also trigger Mitra
                // re-login or two-factor.
                cancelProgressDialog()
                showToastMessage(it.message)
                if (it.code == CODE_MITRA_SESSION_EXPIRED) {
                    navigateToMitraLogin()
                }
                else if (it.code == CODE_MATM_SESSION_EXPIRED) {
                    openTwoFactor()
                }
            }
        })
    }

    /**
     * Fills the shared request from the last paired device saved in preferences. Registration runs
     * only when MAC, public key and serial number are all non-empty. For example, with no saved
     * MAC the default empty string fails the check, and navigateToHomeScreen runs instead.
     */
    private fun registerDevice(mPinToken: String) {
        val macAddress = APBSharedPrefrenceUtil.getMatmString(LAST_PAIRED_DEVICE_MAC, "")
        val name       = APBSharedPrefrenceUtil.getMatmString(LAST_PAIRED_DEVICE_NAME, "")
        val model      = APBSharedPrefrenceUtil.getMatmString(LAST_PAIRED_DEVICE_MODEL, "")

        mAtmRegisterDeviceViewModel.keyInjectionRequest.macAddress = macAddress
        mAtmRegisterDeviceViewModel.keyInjectionRequest.name = name
        mAtmRegisterDeviceViewModel.keyInjectionRequest.model = model

        MAtmLogger.e("TAG","Mac Address = ${mAtmRegisterDeviceViewModel.keyInjectionRequest.macAddress} *** " +
                "publick Key = ${mAtmRegisterDeviceViewModel.keyInjectionRequest.publicKey}", null)
        // This method does not set serialNumber or publicKey: in this class serialNumber comes
        // only from observeDeviceList, and publicKey is never assigned here.
        if (mAtmRegisterDeviceViewModel.keyInjectionRequest != null &&
            mAtmRegisterDeviceViewModel.keyInjectionRequest.macAddress != null &&
            mAtmRegisterDeviceViewModel.keyInjectionRequest.macAddress != "" &&
            mAtmRegisterDeviceViewModel.keyInjectionRequest.publicKey  != null &&
            mAtmRegisterDeviceViewModel.keyInjectionRequest.publicKey  != "" &&
            mAtmRegisterDeviceViewModel.keyInjectionRequest.serialNumber != null &&
            mAtmRegisterDeviceViewModel.keyInjectionRequest.serialNumber != "") {
            showProgressDialog(getString(R.string.registering_device))
            mAtmRegisterDeviceViewModel.registerDevice(mPinToken)
        }
        else {
            navigateToHomeScreen()
        }
    }

    private fun navigateToHomeScreen() {
        // Closes the terminal connection and clears the saved MAC, so a later attempt does not
        // reuse this pairing.
        iPos.closeDevice()
        APBSharedPrefrenceUtil.putMatmString(LAST_PAIRED_DEVICE_MAC, null)
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.not_able_to_get_device_information))
            .setPositiveButton(getString(R.string.matm_ok)) { dialog, _ ->
                dialog.dismiss()
                // After OK, MAtmHomeActivity is started again with OPEN_TWO_FACTOR set to false.
                callUserInteraction()

                val intent = Intent(requireActivity(), MAtmHomeActivity::class.java)
                intent.putExtra(OPEN_TWO_FACTOR, false)
                ActivityUtils.startSecureActivity(requireActivity(), intent)
            }
            .setCancelable(false)
            .show()
    }

    private fun showActivatedView() {
        // Activated stage: only groupActivated and Done, relabelled, remain visible, and the
        // registered and activated icons show complete.
        hidePairedGroup()
        binding.groupRegistered.visibility   = View.GONE
        binding.tvDeviceActivation.visibility = View.VISIBLE
        binding.tvDeviceActivation.text       = getString(R.string.device_activated_successfully)
        binding.btnDone.visibility           = View.VISIBLE
        binding.groupActivated.visibility    = View.VISIBLE
        binding.proceedBtn.visibility        = View.GONE

        binding.ivDeviceRegistered.setImageDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.device_activate_complete_icon))
        binding.ivDeviceActivated.setImageDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.device_activate_complete_icon))
        binding.btnDone.text = getString(R.string.done)

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden through groupRegistered's window token, since no field needs
        // input on this stage.
        imm.hideSoftInputFromWindow(binding.groupRegistered.windowToken, 0)
    }

    private fun hidePairedGroup() {
        binding.groupPaired1.visibility = View.GONE
        binding.groupPaired2.visibility = View.GONE
        binding.groupPaired3.visibility = View.GONE
        binding.btnGetOtp.visibility    = View.GONE
    }

    private fun onAgreeClicked() {
        // Returns early when the fragment is not attached, because the steps below and
        // collectDeviceData's callback call getString and requireContext.
        if (!(isAdded && (activity != null))) return

        showProgressDialog(getString(R.string.collecting_device))

        collectDeviceData()
    }

    override fun deviceState(value: PosDeviceState) {
        // Only a disconnect while the fragment is resumed raises the alert. Its single OK button
        // closes every dialog and then performs back navigation.
        if(value == PosDeviceState.DISCONNECTED && isResumed) {
            val data = CustomAlertDialogBuilder()
                .header(requireActivity().getString(R.string.error))
                .body(requireActivity().getString(R.string.bluetooth_connectivity_lost))
                .button1(requireActivity().getString(R.string.btn_ok))
                .build()
            CustomAlertDialog.showAlertDialogButtonClicked(
                requireContext(), data, object : CustomDialogClickListener {
                    override fun onClick(clicked: AlertButtonClicked) {
                        hideAllDialog()
                        requireActivity().onBackPressed()
                    }
                })
        }
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MATM
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.Add_Device_Registration
    }

    override fun canGoBack(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are read once here. macAddress is later used by getData and by the
        // ACTIVATE path.
        macAddress  = arguments?.getString(MAC_ADDRESS,null)
        screenName  = arguments?.getString(SCREEN_NAME, null)
    }
}

/*
 * Runs the retailer onboarding step where the user enters a mobile number, gets an OTP and submits
 * it for verification. Every click goes through onClick. Get OTP and resend first pass
 * checkLocation, which calls getOtp only when location permission, location services and the
 * stored coordinates all pass. When OTPViewModel returns, the fragment keeps the verification
 * token and unlocks the OTP field. Proceed calls verifyRetailer, which sends that token, the OTP
 * and a pin code derived from the stored coordinates to VerifyOTPViewModel. A success moves on to
 * FragmentRetailerOnBoardKUA, while the codes APBR017 and APBR020 lead to the web onboarding
 * activity. Two countdown timers swap the resend and call controls and share their running flags
 * with the lifecycle callbacks.
 */
package com.garnerex.retailer.feature.retonboarding.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragRetailerSendOtpBinding
import com.zalmevex.apblib.sweepin.viewmodel.OTPViewModel
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.ActivityUtils
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.utils.BuildType
import com.garnerex.retailer.feature.retonboarding.activity.OnboardingWebViewActivity
import com.garnerex.retailer.feature.retonboarding.dto.VerifyOTPRequestDTO
import com.garnerex.retailer.feature.retonboarding.viewmodel.VerifyOTPViewModel

class FragmentRetailerSendOTP : FragmentBaseRetOnboard(), View.OnClickListener {

    /**
     * Assigned in onCreateView. The watcher, the observers and both timers read it, so none of
     * them may run before the view exists.
     */
    private lateinit var binding: FragRetailerSendOtpBinding
    /**
     * Each tick of timerResend sets this to true and onFinish sets it to false. onPause, onDestroy
     * and the Proceed click cancel that timer only while this is false.
     */
    var isRunningResendOtp = false
    /**
     * Works the same way as isRunningResendOtp, but for timerOTPIVR.
     */
    var isRunningOtpIvr = false
    /**
     * Null until the OTP observer receives a response. verifyRetailer passes it as is as the first
     * field of VerifyOTPRequestDTO.
     */
    private var mVerificationToken: String? = null
    private var mAuthTokenToken: String? = null
    private var mJwtToken: String? = null
    /**
     * Set from ivrData in the OTP response. On a resend click it decides whether the 30 second
     * countdown starts. The call option also saves it under the "otpIvr" key.
     */
    private var mIvrEnabled: Boolean = false

    private var mOtpViewModel: OTPViewModel? = null
    private var mVerifyViewModel: VerifyOTPViewModel? = null

    override fun getEventScreenName(): FirebaseScreenName? {
        return null
    }

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    /**
     * After a change, a non-empty trimmed number shows "invalid mobile number" only if it contains
     * none of the digits 6, 7, 8 or 9 anywhere. For example, "12345" shows the error and "1234567"
     * clears it because it contains a 6.
     */
    private val mMobileNumWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // The trim predicate drops every leading and trailing character whose code is at most
            // a space, so control characters go along with blanks.
            val text = s.toString().trim { it <= ' ' }
            val len = text.length
            if (len != 0) {
                if (!text.contains("6") && !text.contains("7") && !text.contains("8") && !text.contains("9")) {
                    binding.inputLayoutCustNum.isErrorEnabled = true
                    binding.inputLayoutCustNum.error = "invalid mobile number"
                } else {
                    binding.inputLayoutCustNum.error = ""
                    binding.inputLayoutCustNum.isErrorEnabled = false
                }
            } else {
                binding.inputLayoutCustNum.error = ""
                binding.inputLayoutCustNum.isErrorEnabled = false
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // Clears the error on every keystroke, so only the afterTextChanged check that follows can
        // show it again.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            binding.inputLayoutCustNum.error = ""
            binding.inputLayoutCustNum.isErrorEnabled = false
        }
    }

    /**
     * The fragment handles all four clicks itself in onClick. The OTP input and the resend button
     * start disabled until an OTP has been sent.
     */
    private fun initView() {
        binding.btnGetOtp.setOnClickListener(this)
        binding.btnResendOtp.setOnClickListener(this)
        binding.btnCustomerProceed.setOnClickListener(this)
        binding.tvOtpivr.setOnClickListener(this)

        setOTPLayoutState(false)

        binding.inputLayoutCustNum.editText?.addTextChangedListener(mMobileNumWatcher)
    }

    private fun observeOtpLiveData() {

        // The observers are tied to the fragment's own lifecycle, so LiveData delivers only once
        // the fragment is started, after binding is set. On success the token is also saved under
        // "verToken", and the number field and Get OTP button are locked so the number cannot
        // change once an OTP exists for it.
        mOtpViewModel?.getOtpLiveData()?.observe(this) { it ->
            DialogUtil.dismissLoadingDialog()
            mVerificationToken = it.mOtpData.verificationToken
            APBSharedPrefrenceUtil.putString("verToken", mVerificationToken)
            mIvrEnabled = it.ivrData
            binding.btnGetOtp.isEnabled = false
            binding.inputLayoutCustNum.editText?.isEnabled = false
            setOTPLayoutState(true)
        }

        // A failed send only closes the loading dialog and shows a toast. The number field stays
        // editable, so the user can retry.
        mOtpViewModel?.getErrorLiveData()?.observe(this) { errorMessage ->
            DialogUtil.dismissLoadingDialog()
            Util.showToastS(errorMessage)
        }
    }

    private fun observeVerifyOTPData() {
        // Any verify response cancels both timers, whatever their running flags are. A null
        // payload only closes the dialog.
        mVerifyViewModel?.getRetailerKUALiveData()?.observe(this) {
            DialogUtil.dismissLoadingDialog()
            timerResend.cancel()
            timerOTPIVR.cancel()
            if (it != null) {

                if (it.distributorNumber != null) {
                    APBSharedPrefrenceUtil.setDistNumber(it.distributorNumber)
                }

                // Only a dedupeStatus of 0 continues. It saves the auth and JWT tokens and the
                // merchant flag for later screens. Any other value shows metadesc, or server_error
                // when metadesc is null.
                if (it.dedupeStatus == 0) {
                    mAuthTokenToken = it.authToken
                    mJwtToken = it.jwtToken
                    APBSharedPrefrenceUtil.putString("authToken", mAuthTokenToken)
                    APBSharedPrefrenceUtil.putString("jwtToken", mJwtToken)
                    APBSharedPrefrenceUtil.putBoolean("is_merchant_bde", it.isMerchantBde)
                    val fragmentRetailerOnBoardKUA = FragmentRetailerOnBoardKUA()
                    // The replace is not added to the back stack, so Back does not return to this
                    // screen.
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.frag_container_login, fragmentRetailerOnBoardKUA)
                        ?.commit()
                } else {
                    val errorMessage = if (it.metadesc != null) it.metadesc
                    else getString(R.string.server_error)
                    Util.showToastS(errorMessage)
                }
            }
        }

        // The error's code decides both the button label and what the button does.
        mVerifyViewModel?.getErrorLiveData()?.observe(this) { retailerError ->
            DialogUtil.dismissLoadingDialog()

                if (retailerError != null) {
                    val activity = requireActivity()
                    val message = retailerError.errorMessage
                    val responseCode = retailerError.code
                    // For example, code "APBR020" gives a Proceed button that opens the web
                    // onboarding flow. Any other code gives an OK button that only closes the
                    // dialog. A null error shows message_default_error.
                    val btnProceed =
                        if (responseCode.redirectToLeadGeneration()) R.string.btn_proceed else R.string.btn_ok

                    Util.showSingleButtonDialogwithCancelableFalse(
                        activity,
                        message,
                        getString(btnProceed)
                    ) { _ ->
                        if (responseCode.redirectToLeadGeneration()) {
                            startRetailerOnboardingActivity()
                        }
                    }
                } else {
                    Util.showSingleButtonDialogwithCancelableFalse(
                        requireActivity(),
                        getString(R.string.message_default_error),
                        getString(R.string.btn_ok),
                        null
                    )
                }
        }
    }

    // Response codes that send the retailer to the web onboarding flow
    private fun String.redirectToLeadGeneration() =
        this == "APBR017" || this == "APBR020"

    /**
     * Returns early when Util.isValidInputTextFieldValue rejects the number field, given the empty
     * and ten-digit messages and a length of 10. Each call stores a new session id in
     * mRetailerOnBoardBlock. verifyRetailer later sends that id, so a resend replaces the session
     * used for verification.
     */
    private fun getOtp() {

        if (!Util.isValidInputTextFieldValue(
                binding.inputLayoutCustNum,
                getString(R.string.enter_ret_no),
                getString(R.string.enter_ten_digit_mob_no),
                10
            )
        ) {
            return
        }

        DialogUtil.showLoadingDialog(activity)
        mRetailerOnBoardBlock.feSessionId = Util.sessionId()
        // The typed number is saved under "onboardMobileNo" before the request, whatever the
        // result of the send.
        APBSharedPrefrenceUtil.putString("onboardMobileNo", binding.inputLayoutCustNum.editText?.text.toString())
        mOtpViewModel?.sendOTP(
            binding.inputLayoutCustNum.editText?.text.toString(),
            3,
            mRetailerOnBoardBlock.feSessionId
        )

    }

    /**
     * true enables the OTP field and the resend button and moves focus to the OTP field. false
     * disables both.
     */
    private fun setOTPLayoutState(state: Boolean) {
        if (state) {
            binding.inputLayoutEnterOtp.editText?.isEnabled = true
            binding.btnResendOtp.isEnabled = true
            binding.inputLayoutEnterOtp.editText?.let { requestFocus(it) }
        } else {
            binding.inputLayoutEnterOtp.editText?.isEnabled = false
            binding.btnResendOtp.isEnabled = false
        }
    }

    private fun requestFocus(view: View) {
        // The keyboard is forced visible only if the OTP field actually took focus.
        if (view.requestFocus()) {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screen recording is turned off for the host activity before anything is shown.
        requireActivity().let { ScreenRecordingDisable.screenRecordingDisable(it) }
        // Matched by the unregister call in onDestroyView.
        BusProvider.getInstance().register(this)

        // Clears any "otpIvr" flag left from an earlier visit. The call option sets it again when
        // tapped.
        APBSharedPrefrenceUtil.removeKey("otpIvr")

        FingerCapture.getInstance().init(requireActivity(), BuildType.PROD)

        // The ViewModels are scoped to this fragment, and their observers are attached once here
        // rather than per view.
        mOtpViewModel = ViewModelProvider(this).get(OTPViewModel::class.java)
        observeOtpLiveData()
        mVerifyViewModel = ViewModelProvider(this).get(VerifyOTPViewModel::class.java)
        observeVerifyOTPData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragRetailerSendOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * A timer is cancelled here only when its running flag is false. When isAdded is false,
     * nothing is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isRunningResendOtp) {
            if (isAdded) timerResend.cancel()
        }
        if (!isRunningOtpIvr) {
            if (isAdded) timerOTPIVR.cancel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
    }

    /**
     * Opens the web onboarding activity with a url extra, then finishes the host activity so the
     * user cannot return to this flow.
     */
    private fun startRetailerOnboardingActivity() {
        val intent = Intent(requireContext(), OnboardingWebViewActivity::class.java).apply {
            putExtra("url", "https://www.portal.example/bank/retail-b2b")
        }
        ActivityUtils.startSecureActivity(requireActivity(), intent)
        requireActivity().finish()
    }

    /**
     * Both fields must pass validation: the number with length 10 and the OTP with length 6. The
     * number and customer type "RET" are recorded in mRetailerOnBoardBlock before the request.
     */
    private fun verifyRetailer() {

        if (!Util.isValidInputTextFieldValue(
                binding.inputLayoutCustNum,
                getString(R.string.enter_ret_no),
                getString(R.string.enter_ten_digit_mob_no),
                10
            )
        ) {
            return
        }

        if (!Util.isValidInputTextFieldValue(
                binding.inputLayoutEnterOtp,
                "Enter OTP",
                "Enter 6 digits OTP",
                6
            )
        ) {
            return
        }

        mRetailerOnBoardBlock.custMsisdn = binding.inputLayoutCustNum.editText?.text.toString()

        mRetailerOnBoardBlock.custType = "RET"

        // When either stored coordinate is missing, initiateLocation(true) runs instead and no
        // verification request is sent.
        if (APBSharedPrefrenceUtil.getLoginLocationLatitude() != null &&
            APBSharedPrefrenceUtil.getLoginLocationLongitude() != null
        ) {

            val mPinCode = Util.getPinCode(
                requireActivity(),
                APBSharedPrefrenceUtil.getLoginLocationLatitude()!!.toDouble(),
                APBSharedPrefrenceUtil.getLoginLocationLongitude()!!.toDouble()
            )

            // The fields are positional: verification token, typed OTP, number, a fixed version
            // string, the session id set by getOtp, then two fixed strings.
            val custNumReq = VerifyOTPRequestDTO(
                mVerificationToken,
                binding.inputLayoutEnterOtp.editText?.text.toString(),
                mRetailerOnBoardBlock.custMsisdn,
                "1.0",
                mRetailerOnBoardBlock.feSessionId,
                "001",
                "PAPP"
            )

            // When getPinCode returns null, no dialog is shown and no request is made.
            mPinCode?.let {
                DialogUtil.showLoadingDialog(activity)
                mVerifyViewModel?.doVerifyRetailerOTP(custNumReq, it)
            }
        } else {
            initiateLocation(true)
        }
    }

    /**
     * Gate for every OTP request. Missing permission or disabled location services calls
     * initiateLocation(true). With both coordinates stored, getOtp runs only when both
     * LocationUtil checks return true, and otherwise the latlon_not_match alert appears. Missing
     * coordinates show the fetching_loc toast and call initiateLocation(true).
     */
    fun checkLocation() {
          if (!PermissionUtil.checkPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) || !Util.isLocationEnabled(
                activity
            )
        ) {
              initiateLocation(true)
        } else {
            val mGetLatitude = APBSharedPrefrenceUtil.getLoginLocationLatitude()
            val mGetLongitude = APBSharedPrefrenceUtil.getLoginLocationLongitude()
            if (mGetLatitude != null && mGetLongitude != null) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        getOtp()
                } else {
                    Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.fetching_loc),
                    Toast.LENGTH_LONG
                ).show()
                initiateLocation(true)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_get_otp -> {
                checkLocation()
            }
            // With mIvrEnabled true, the resend button is replaced by the 30 second countdown.
            // Both branches then go through checkLocation to request a new OTP.
            R.id.btn_resend_otp -> {
                if (mIvrEnabled) {
                    binding.btnResendOtp.visibility = View.GONE
                    binding.btnTimerResendOtp.visibility = View.VISIBLE
                    timerResend.start()
                    checkLocation()
                } else {
                    checkLocation()
                }
            }
            // Uses the same permission, location services and LocationUtil checks as
            // checkLocation, but needs no stored coordinates here, since verifyRetailer checks
            // them itself.
            R.id.btn_customer_proceed -> {
                if (PermissionUtil.checkPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) && Util.isLocationEnabled(
                        activity
                    )
                ) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        // Cancels a timer only while its running flag is false, so a countdown in
                        // progress keeps running into verification.
                        if (!isRunningResendOtp) {
                            timerResend.cancel()
                        }
                        if (!isRunningOtpIvr) {
                            timerOTPIVR.cancel()
                        }
                        verifyRetailer()
                    } else {
                        Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                    }
                } else {
                    initiateLocation(true)
                }
            }
            // Swaps the call link for the receive_call text, then shows the countdown and starts
            // the 60 second timer. "otpIvr" is saved before checkLocation starts the new request.
            R.id.tv_otpivr -> {
                binding.tvOtpivr.visibility = View.GONE
                binding.tvOtpivrcall.visibility = View.VISIBLE
                binding.tvOtpivrcall.text = getString(R.string.receive_call)
                binding.btnTimerResendOtp.visibility = View.VISIBLE
                timerOTPIVR.start()
                APBSharedPrefrenceUtil.putBoolean("otpIvr", mIvrEnabled)
                checkLocation()
            }
        }
    }

    private fun setCustNumLayoutState(state: Boolean) {
        if (state) {
            binding.inputLayoutCustNum.editText?.isEnabled = true
            binding.btnGetOtp.isEnabled = true
        } else {
            binding.inputLayoutCustNum.editText?.isEnabled = false
            binding.btnGetOtp.isEnabled = false
        }
    }

    /**
     * Uses the same conditional cancel as onDestroy. A countdown that is ticking keeps going while
     * the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        if (!isRunningResendOtp) {
            if (isAdded) timerResend.cancel()
        }
        if (!isRunningOtpIvr) {
            if (isAdded) timerOTPIVR.cancel()
        }
    }

    /**
     * Counts down 30 seconds in one second ticks on the resend button's countdown text. The
     * activity, isAdded and isFinishing checks skip text updates once the fragment has left its
     * activity.
     */
    val timerResend: CountDownTimer = object : CountDownTimer(30000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            isRunningResendOtp = true
            // This is the remaining whole seconds. For example, millisUntilFinished = 9500 gives 9
            // and shows "Resend in 09", and millisUntilFinished = 25000 shows "Resend in 25".
            val seconds = millisUntilFinished / 1000 % 60
            if (activity != null && isAdded && !requireActivity().isFinishing) {
                if (binding.run { binding.btnTimerResendOtp != null }) {
                    if (seconds < 10) {
                        binding.btnTimerResendOtp.text = "Resend in 0$seconds"
                    } else {
                        binding.btnTimerResendOtp.text = "Resend in $seconds"
                    }
                }
            }
        }

        // When the countdown ends, the resend button and countdown are hidden, and the call link
        // appears with the otp_via_call text as the next option.
        override fun onFinish() {
            isRunningResendOtp = false
            if (activity != null && isAdded && !requireActivity().isFinishing) {
                if (binding.run { binding.tvOtpivr != null }) {
                    binding.tvOtpivr.visibility = View.VISIBLE
                }
                if (binding.run { binding.btnResendOtp != null }) {
                    binding.btnResendOtp.visibility = View.GONE
                }
                if (binding.run { binding.btnTimerResendOtp != null }) {
                    binding.btnTimerResendOtp.visibility = View.GONE
                }
                if (binding.run { binding.tvOtpivr != null }) {
                    binding.tvOtpivr.text = getString(R.string.otp_via_call)
                }
            }
        }
    }

    /**
     * Counts down 60 seconds in one second ticks as a minutes and seconds string on the same
     * countdown view that timerResend uses.
     */
    val timerOTPIVR: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            isRunningOtpIvr = true
            val seconds = millisUntilFinished / 1000 % 60
            // For example, millisUntilFinished = 45000 gives mins 0 and seconds 45, shown as
            // "00 : 45". millisUntilFinished = 5000 shows "00 : 05".
            val mins = millisUntilFinished / (1000 * 60) % 60
            // Minutes and seconds below ten each get a leading zero in the countdown text.
            if (binding.run { binding.btnTimerResendOtp != null }) {
                if (seconds < 10) {
                    binding.btnTimerResendOtp.text = "0$mins : 0$seconds"
                } else {
                    binding.btnTimerResendOtp.text = "0$mins : $seconds"
                }
            }
        }

        // Only isAdded guards this. When it ends, the call link, resend button and countdown are
        // hidden, and tvOtpivrcall shows not_getting_any_call followed by try_again.
        override fun onFinish() {
            isRunningOtpIvr = false
            if (isAdded) {
                if (binding.run { binding.tvOtpivr != null }) {
                    binding.tvOtpivr.visibility = View.GONE
                }
                if (binding.run { binding.tvOtpivrcall != null }) {
                    binding.tvOtpivrcall.visibility = View.VISIBLE
                }
                if (binding.run { binding.btnResendOtp != null }) {
                    binding.btnResendOtp.visibility = View.GONE
                }
                if (binding.run { binding.btnTimerResendOtp != null }) {
                    binding.btnTimerResendOtp.visibility = View.GONE
                }
                if (binding.run { binding.tvOtpivrcall != null }) {
                    binding.tvOtpivrcall.text = getString(R.string.not_getting_any_call) + " " + getString(R.string.try_again)
                }
            }
        }
    }
}

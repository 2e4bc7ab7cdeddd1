/*
 * Runs the one-time-password step of the debit card flow, from requesting the code to handing off
 * to DebitAuthenticationFragment. Each request is submitted as a task to a single-threaded
 * executor, and its result arrives as an Otto bus event at one of the @Subscribe methods. The
 * calls must run in this order: generateOTP, then onOtpResponse stores verification_Token, then
 * verifyOTP sends it. Next, onVerifyOTPResponseData stores sessionToken and triggers
 * getCardConfigData, whose response sets the biometric settings and calls moveToAuth. The
 * fingerprint callbacks build an authentication request from the same stored fields.
 */
package com.zalmevex.apblib.debitcard.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentDebitCardOtpBinding
import com.zalmevex.apblib.debitcard.dto.AuthRequestData
import com.zalmevex.apblib.debitcard.dto.Config.CardConfigReqDTO
import com.zalmevex.apblib.debitcard.dto.Config.CardConfigResponse
import com.zalmevex.apblib.debitcard.dto.Debitotp.OtpResponse
import com.zalmevex.apblib.debitcard.dto.OtpRequest
import com.zalmevex.apblib.debitcard.dto.VerifyOTPRequest
import com.zalmevex.apblib.debitcard.dto.VerifyOtpResponse.VerifyOTPResponseData
import com.zalmevex.apblib.debitcard.task.AuthenDebitTask
import com.zalmevex.apblib.debitcard.task.CardConfigTask
import com.zalmevex.apblib.debitcard.task.GenrateOTPTask
import com.zalmevex.apblib.debitcard.task.ValidateOTP
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.util.WebViewUtil
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.squareup.otto.Subscribe

class DebitCardOtpFragment : FragmentAPBBase(), FragmentFingerprintGeneric.OnFingerprintFragmentResultListener,
    View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws while it is
     * null, so late callbacks use _binding or check it first.
     */
    private var _binding: FragmentDebitCardOtpBinding? = null
    private val binding get() = _binding!!
    private val TAG = "DebitCardOtpFragment"
    /**
     * Holds the "Mobile_No" argument, used as the customer number; generateOTP and
     * authenticateDebit send nothing unless it parses as a Long.
     */
    private var value: String? = null
    private var feSession_Id: String? = null
    /**
     * Null until a status-0 OTP response arrives; verifyOTP sends whatever it holds at the time.
     */
    private var verification_Token: String? = null
    private var agreedToTerms = false
    private var sessionToken: String? = null
    /**
     * These three defaults are kept unless a successful card config response with data overwrites
     * them.
     */
    private var bioMetric = "bioMetric"
    private var checkTerm: String? = null
    private var biometricType = "FMR,FIR"
    private var biometricFaceType = "FID"
    /**
     * Set by moveToAuth when the fragment state was already saved; onResume consumes it once and
     * retries the hand-off.
     */
    private var pendingMoveToAuth = false

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.DEBIT_CARD

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.OTP_VALIDATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied to the host activity, so the restriction reaches beyond this fragment's own
        // view.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the retry, so a second save during moveToAuth sets it again
        // rather than looping.
        if (pendingMoveToAuth) {
            pendingMoveToAuth = false
            moveToAuth()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDebitCardOtpBinding.inflate(inflater, container, false)
        // Registered with each view and unregistered in onDestroyView, so a view recreated from
        // the back stack is registered again.
        BusProvider.getInstance().register(this)
        // Without arguments, the mobile number, session id and terms text all stay null.
        arguments?.let {
            value = it.getString("Mobile_No")
            feSession_Id = it.getString("feSessionId")
            checkTerm = it.getString("checkBoxTandC")
        }

        // >>> NETWORK CHECK BEFORE CORE CALL <<<
        if (isConnectedToInternet()) {
            // Shows a loading dialog; onOtpResponse dismisses it when the result event arrives.
            generateOTP()
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.please_fix_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }

        return binding.root
    }

    private fun isConnectedToInternet(): Boolean {
        return NetworkUtils.isConnected()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {

        // A null terms argument gives empty text, so setClickableText finds no "Terms &
        // Conditions" and adds no link.
        val termsText = checkTerm ?: ""
        setClickableText(binding.checkboxText, termsText, "Terms & Conditions") {
            WebViewUtil.openBBPSWebView(activity, "https://www.payments.example/bank/static/terms-conditions-debit-card")
        }

        setClickableText(binding.faqText, "See more FAQs of Debit Card", "FAQs") {
            WebViewUtil.openBBPSWebView(activity, "https://www.payments.example/bank/bankoffers/faq-debit-card/index.html")
        }

        binding.btnResendTime.setOnClickListener(this)
        binding.checkBox4.setOnClickListener(this)
        binding.btnProceedAuth.setOnClickListener(this)
        binding.btnResendOtp.setOnClickListener(this)

        startResendCountdownTimer()
    }

    /**
     * Links only the first occurrence of clickableText; for "See more FAQs of Debit Card" and
     * "FAQs", start is 9 and end is 13.
     */
    private fun setClickableText(view: TextView, fullText: String, clickableText: String, onClick: () -> Unit,) {
        val spannableString = SpannableString(fullText)
        val start = fullText.indexOf(clickableText)
        val end = start + clickableText.length

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }
        }

        // The text may lack the clickable part, e.g. when no terms text was passed
        if (start >= 0) {
            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        view.text = spannableString
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.isClickable = true
    }

    private fun startResendCountdownTimer() {
        // Counts 30 s in 1 s ticks and shows whole seconds left; for example, 12400 ms left
        // displays "12". Safe calls keep ticks after onDestroyView from touching a cleared
        // binding.
        object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                _binding?.btnResendTime?.text = ("${millisUntilFinished / 1000}")
            }

            override fun onFinish() {
                _binding?.btnResendTime?.setText(R.string.resendotp)
            }
        }.start()
    }

    /**
     * Status 0 stores the verification token, status 1 shows the server description or a generic
     * message, and any other status shows the generic message. A null responseDTO only dismisses
     * the dialog.
     */
    @Subscribe
    fun onOtpResponse(dto: OtpResponse) {
        DialogUtil.dismissLoadingDialog()
        dto.responseDTO?.apply {
            if (meta?.status == 0) {
                verification_Token = data?.verificationToken
            } else if (meta?.status == 1) {
                Toast.makeText(
                    requireContext(),
                    meta?.description ?: getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.something_went_wrong,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    @Subscribe
    fun onVerifyOTPResponseData(responseData: VerifyOTPResponseData) {
        DialogUtil.dismissLoadingDialog()
        // Events can arrive after the fragment is detached or its view is gone; the guard skips
        // requireContext and the next request in that case.
        if (isAdded && _binding != null) {
            val responseDTO = responseData.responseDTO
            if (responseDTO != null) {
                if (responseDTO.meta?.status == 0) {
                    sessionToken = responseDTO.data?.sessionToken
                    // Chains straight into the card config request, which reuses the session id
                    // and finally leads to moveToAuth.
                    getCardConfigData()
                } else if (responseDTO.meta?.status == 1) {
                    Toast.makeText(
                        requireContext(), responseDTO.meta?.description
                            ?: getString(R.string.something_went_wrong), Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.something_went_wrong,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    @Subscribe
    fun getCardConfigResponse(response: CardConfigResponse) {
        DialogUtil.dismissLoadingDialog()
        if (isAdded && _binding != null) {
            val responseDTO = response.responseDTO
            if (responseDTO != null) {
                val meta = responseDTO.meta
                val data = responseDTO.data
                // Only status 0 with non-null data changes the auth settings; every other outcome
                // keeps the defaults but still reaches moveToAuth below.
                if (meta != null && meta.status == 0) {
                    if (data != null) {
                        arguments?.let {
                            it.putString("sessionToken", sessionToken)
                        } ?: return
                        bioMetric = data.authType
                        biometricType = data.biometricTypeThumbValue
                        biometricFaceType = data.biometricTypeFaceValue
                    }
                }
            }
            moveToAuth()
        }
    }

    /**
     * Only the proceed and resend-time ids are handled; clicks on the other registered views do
     * nothing here.
     */
    override fun onClick(v: View) {
        val id  = v.id
        if (id == R.id.btn_proceed_auth) {
            if (isConnectedToInternet()) {
                eventClick(FirebaseEventType.Proceed_Otp.name)
                validateData()
            } else {
                showToast(getString(R.string.internet_connection))
            }
        } else if (id == R.id.btn_resend_time) {
            if (isConnectedToInternet()) {
                // Restarts the 30 s display and requests a new OTP, whose response replaces
                // verification_Token.
                startResendCountdownTimer()
                generateOTP()
                showToast(getString(R.string.otp_sent_to_mobile))
            } else {
                showToast(getString(R.string.internet_connection))
            }
        }
    }

    /**
     * Checks the entry, then the terms box, then connectivity; only when all pass does verifyOTP
     * run.
     */
    private fun validateData() {
        val otp = binding.etEnterOtp.text.toString().trim()
        agreedToTerms = binding.checkBox4.isChecked

        // Rejects codes shorter than 6 characters after trimming, e.g. "12345"; longer codes pass
        // this check.
        if (otp.isEmpty() || otp.length < 6) {
            Toast.makeText(activity, getString(R.string.enter_otp), Toast.LENGTH_LONG).show()
        } else if (!agreedToTerms) {
            Toast.makeText(activity, getString(R.string.term_condition), Toast.LENGTH_LONG).show()
        } else {
            if (isConnectedToInternet()) {
                verifyOTP()
            } else {
                Toast.makeText(activity, getString(R.string.internet_connection), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Passes the session token and the three biometric settings to DebitAuthenticationFragment. A
     * call while state is saved is deferred through pendingMoveToAuth.
     */
    private fun moveToAuth() {

        // Stack handling goes through popBackStack() before the next screen is added, so the auth screen is
        // placed on whatever stack state that call leaves.
        if (isStateSaved) {
            pendingMoveToAuth = true
            return
        }
        activity?.supportFragmentManager?.popBackStack()
        // Writes into this fragment's own arguments bundle and hands that same bundle on, so the
        // next screen also gets Mobile_No, feSessionId and checkBoxTandC.
        arguments?.let {
            it.putString("sessionToken", sessionToken)
            it.putString("SHOWAUTHTYPE", bioMetric)
            it.putString("biometricType", biometricType)
            it.putString("biometricTypeFace", biometricFaceType)
            val openSdkFragment = DebitAuthenticationFragment()
            openSdkFragment.arguments = it
            // Committing after state is saved would throw, so the switch is skipped then and is
            // run again from onResume.
            if (!isStateSaved) {
                DialogUtil.dismissLoadingDialog()
                openFragment(openSdkFragment, "transaction_web_view")
            }
        } ?: return
    }

    private fun openFragment(fragment: Fragment, tag: String?) {
        // Replaces whatever is in frag_container; commitAllowingStateLoss does not throw if state
        // was saved in between.
        activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.frag_container, fragment, tag)?.commitAllowingStateLoss()
    }

    private fun generateOTP() {
        DialogUtil.showLoadingDialog(activity)
        // A number such as "98x" gives null from toLongOrNull, so no task is submitted.
        value?.toLongOrNull()?.let { value ->
            val otpRequest = OtpRequest().apply {
                customerNumber = value
                feSessionId = feSession_Id
            }
            ThreadUtils.getSingleThreadedExecutor().submit(GenrateOTPTask(otpRequest))
        }
    }

    private fun verifyOTP() {
        DialogUtil.showLoadingDialog(activity)
        val verifyOTPRequest = VerifyOTPRequest().apply {
            feSessionId = feSession_Id
            customerNumber = value
            otpCode = binding.etEnterOtp.text.toString()
            verificationToken = verification_Token
        }
        ThreadUtils.getSingleThreadedExecutor().submit(ValidateOTP(verifyOTPRequest))
    }

    private fun getCardConfigData() {
        DialogUtil.showLoadingDialog(activity)
        // A null session id is sent as the text "null", since toString is called on the nullable
        // value.
        val dto = CardConfigReqDTO(feSession_Id.toString(), "RAPP")
        ThreadUtils.getSingleThreadedExecutor().submit(CardConfigTask(dto))
    }

    override fun onFingerprintError(errorMsg: String) {
        Util.showToastS(errorMsg)
    }

    /**
     * Called with captured biometric data; sends the authentication request with the stored ids
     * and tokens.
     */
    override fun onFingerprintResult(pidData: PIDDataClass) {
        DialogUtil.showLoadingDialog(activity)

        // The biometric type comes from the "b_type" shared preference, or "" when it is absent.
        val biometricResponse = APBSharedPrefrenceUtil.getString("b_type", "")
        // This local holds the front-end session id and goes to feSessionId, while sessionTok
        // carries the token from OTP verification.
        val sessionToken = feSession_Id
        val customerNo = (value)
        val sessionTok = this.sessionToken

        authenticateDebit(sessionToken, customerNo, sessionTok, pidData, biometricResponse)
    }


    private fun authenticateDebit(sessionToken: String?, mobileNo: String?, sessionTok: String?, response: PIDDataClass, bType: String,) {
        DialogUtil.showLoadingDialog(activity)
        mobileNo?.toLongOrNull()?.let { value ->

            val objectMapper = ObjectMapper()
            var jsonString: String? = null
            try {
                jsonString = objectMapper.writeValueAsString(response)
            } catch (e: JsonProcessingException) {
                LogUtils.debugLog(TAG, e.message)
            }

            val authRequestData = AuthRequestData(
                feSessionId = sessionToken,
                bioMetricData = jsonString,
                biometricType = bType,
                customerNumber = value,
                sessionToken = sessionTok
            )
            ThreadUtils.getSingleThreadedExecutor().submit(AuthenDebitTask(authRequestData))
        }
    }

    /**
     * Skips the toast when the fragment is detached, since there is no context to show it in.
     */
    fun showToast(message: String) {
        if (isAdded && context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered; that case is logged instead of crashing.
        try {
            BusProvider.getInstance().unregister(this)
        } catch (e: IllegalArgumentException) {
            LogUtils.debugLog(TAG, e.message)
        }
        // Cleared after unregistering, so no subscriber method reached through the bus still sees
        // a live binding.
        _binding = null
    }

}

/*
 * Runs a two-step mobile OTP check for the micro-ATM flow. The user enters a ten-digit number and
 * asks for an OTP, then submits the six-digit code, either typed or read from an SMS through the
 * SMS User Consent API. Clicks call the view model, and this fragment observes its LiveData
 * results. A successful verification is checked against a hash rebuilt here before the token,
 * number and expiry are written to shared preferences and the home screen opens. The `request`
 * field links each verify call to its response, and a shared countdown utility drives the
 * 60-second resend timer.
 */
package com.garnerex.aeps.feature.microatm.view.twofactor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.MatmFragment2factorAuthBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Resource
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.modal.response.biometric.BioMetricDataRes
import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.util.CountDownTimerCallback
import com.garnerex.aeps.feature.microatm.others.util.CountDownTimerUtil
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.receiver.SmsBroadcastReceiver
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.MAtmHomeFragment
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.retailer.core.Keys
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.util.UUID
import java.util.regex.Pattern

/**
 * Also serves as the CountDownTimerCallback, but it gets onTick and onFinish only while resumed,
 * because onResume sets the callback and onPause clears it.
 */
internal class MAtmTwoFactorAuthFragment : MAtmBaseFragment(), CountDownTimerCallback {

    private lateinit var _binding: MatmFragment2factorAuthBinding
    private val binding get() = _binding

    private lateinit var viewModel: MAtmTwoFactorAuthViewModel
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    /**
     * Request code that matches the consent screen launched from the receiver to its result in
     * onActivityResult.
     */
    private val REQ_USER_CONSENT = 200
    /**
     * Random UUID of the latest verify call. It is folded into the hash rebuilt in
     * verifyOtpSuccessFully, so a second verify call before the first response arrives replaces
     * the value that response is checked against.
     */
    private var request: String = ""

    /**
     * Set in init from CountDownTimerUtil.instance and cleared in onDetach, so each use is
     * null-checked.
     */
    private var countDownUtils: CountDownTimerUtil? = null

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.AUTH

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.MATM

    override fun canGoBack(): Boolean {
        return true
    }

    override fun init(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before the listeners and observers below touch views, and the
        // view model must exist before the observers and click handlers that use it.
        _binding = MatmFragment2factorAuthBinding.inflate(inflater, container, false)
        viewModel = getFragmentScopeViewModel(MAtmTwoFactorAuthViewModel::class.java)
        countDownUtils = CountDownTimerUtil.instance
        onTextChangeListener()
        initialization()
        observeSentOTPResponse()
        observeVerifyOTPResponse()
        observeBioMetric()
        startSmsUserConsent()
        trackDeepLinkEvent("MATM", FirebaseEventType.DEEPLINK_mATM.toString())
        return binding.root
    }

    @SuppressLint("AutoDispose")
    private fun startSmsUserConsent() {
        activity?.let {
            // A null sender lets a message from any number raise the consent prompt; the receiver
            // registered in onResume then picks up the broadcast.
            SmsRetriever.getClient(it)?.startSmsUserConsent(null)
        }
    }

    /*This method will fetch the OTP and send it to verify method so user doesn't have to type it */
    private fun getOtpFromMessage(message: String) {
        // The empty first alternative always matches, so this finds the first run of six digits
        // anywhere: "Code 1234567" yields "123456". A message without six consecutive digits
        // leaves the field unchanged.
        val otpPattern = Pattern.compile("(|^)\\d{6}")
        val matcher = otpPattern.matcher(message)
        if (matcher.find()) {
            val otp = matcher.group(0)
            binding.etEnterOtp.setText(otp)
            // Verification starts at once, so the user need not press Proceed.
            callVerifyOtpApi()
        }

    }

    private fun initialization() {
        (activity as MAtmHomeActivity).hideToolbarBalance()
        hideKeyBoard()
        binding.btnGetOtp.setOnClickListener {
            eventClick(FirebaseEventType.OTP.toString())
            // Sends whatever the field holds; the button is enabled only at exactly ten characters
            // by the watcher in onTextChangeListener.
            viewModel.sendOtp(binding.etMobileNo.text.toString())
            showProgressDialog()
        }

        binding.tvResendOtp.setOnClickListener {
            // Clearing the OTP also disables Proceed through the OTP watcher, because the length
            // drops to zero.
            binding.etEnterOtp.setText(null)
            eventClick(FirebaseEventType.RE_OTP.toString())
            viewModel.sendOtp(binding.etMobileNo.text.toString())
            showProgressDialog()
        }
        binding.btnProceed.setOnClickListener {
            eventClick(FirebaseEventType.VER.toString())
            callVerifyOtpApi()
        }
        // Prefilling fires the mobile-number watcher, so a stored ten-character number enables Get
        // OTP at once.
        val mobileNumber =
            APBSharedPrefrenceUtil.getString("mobileNo", "")
        binding.etMobileNo.setText(mobileNumber)
    }


    private fun observeSentOTPResponse() {
        viewModel.responseSentOtp.observe(viewLifecycleOwner) {
            when (it) {
                is MAtmResult.Loading -> {
                    // Shown while sendOtp is loading; both success and error cancel it.
                    showProgressDialog(getString(R.string.activating_device))
                }

                is MAtmResult.Success -> {
                    cancelProgressDialog()
                    otpSentSuccessfully(it.data)
                }

                is MAtmResult.Error -> {
                    cancelProgressDialog()
                    // An expired session code sends the user to login instead of showing the error
                    // text.
                    if (it.code == MAtmConstants.CODE_MITRA_SESSION_EXPIRED) {
                        navigateToMitraLogin()
                    } else {
                        showToastMessage(it.message)
                    }
                }
                else -> Unit
            }
        }
    }


    /**
     * @param response: this method will be called if server send success response for otp sent
     * **/
    private fun otpSentSuccessfully(response: OtpResponse?) {

        showToastMessage(response?.meta?.description)
        // The token from the send step stays on the view model for the verify call.
        viewModel.token = response?.data?.token
        binding.btnGetOtp.visibility = View.GONE
        binding.etEnterOtp.visibility = View.VISIBLE
        binding.tvResendTimer.visibility = View.VISIBLE
        binding.btnProceed.visibility = View.VISIBLE
        // Starts the 60-second countdown; ticks hide the resend link until onFinish shows it
        // again.
        startTimer()
    }

    private fun observeVerifyOTPResponse() {

        // Loading is ignored here because callVerifyOtpApi already shows the progress dialog.
        viewModel.responseOtpVerify.observe(viewLifecycleOwner) {
            when (it) {
                is MAtmResult.Loading -> {
                }

                is MAtmResult.Success -> {
                    cancelProgressDialog()
                    // The hash comes with the data in the result and is checked in
                    // verifyOtpSuccessFully.
                    verifyOtpSuccessFully(it.data, it.hash)
                }

                is MAtmResult.Error -> {
                    cancelProgressDialog()
                    if (it.code == MAtmConstants.CODE_MITRA_SESSION_EXPIRED) {
                        navigateToMitraLogin()
                    } else {
                        showToastMessage(it.message)
                    }
                }
                else -> Unit
            }
        }
    }

    private fun observeBioMetric() {
        viewModel.responseBioMetric.observe(viewLifecycleOwner) {
            when (it) {
                is MAtmResult.Success -> {
                    // The token is stored and navigation runs before the dialog is cancelled.
                    bioMetricSuccess(it.data)
                    cancelProgressDialog()
                }

                is MAtmResult.Loading -> {
                }

                is MAtmResult.Error -> {
                    cancelProgressDialog()
                    showToastMessage(it.message)
                }
                else -> Unit
            }


        }
    }

    private fun callVerifyOtpApi() {

        val otp = binding.etEnterOtp.text.toString()
        // Only exactly six characters after trimming pass, but the untrimmed text is sent. For
        // example, " 12345 " trims to five characters and shows the length error.
        if (otp.trim().isNotEmpty() && otp.trim().length == 6) {
            // Each attempt gets a fresh UUID, kept in request so the response hash can be rebuilt.
            request = UUID.randomUUID().toString()
            viewModel.verifyOtp(binding.etMobileNo.text.toString(), otp, request)
            showProgressDialog(getString(R.string.apb_please_wait))
        } else
            showToastMessage(getString(R.string.error_length_otp))
        // These two lines run on both branches, so the timer stops and the resend link shows even
        // when the length check fails.
        showReSendView(true)
        countDownUtils?.stopTimer()

    }

    /**
     * @param response: Data variable stores the response from server after OTP verification
     * **/
    private fun verifyOtpSuccessFully(response: OtpResponse?, hash: String?) {
        hideKeyBoard()
        // A null response does nothing here: no toast and no navigation.
        if (response != null) {
            val mobno =
                APBSharedPrefrenceUtil.getString("mobileNo", "")
            val saltKey =
                if (APBLibApp.isProduction()) {
                    Keys.matmProductionSaltKey()
                } else {
                    Keys.matmSitSaltKey()
                }
            // Rebuilds the expected hash from the stored mobile number, this attempt's request id,
            // the response meta code and status, and the salt key of the current environment.
            val serverHash = MAtmUtils.stringToHash(
                MAtmUtils.createHashString(
                    mobno, request, response.meta.code, response.meta.status, saltKey
                )
            )

            // On a match, the token, number and expiry are stored. A null hash on either side or a
            // mismatch just leaves the screen by a back press, with nothing stored.
            if (hash != null && serverHash != null && MAtmUtils.isValidHash(hash, serverHash)) {

                APBSharedPrefrenceUtil.putMatmString(
                    MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN, response.data.token
                )
                APBSharedPrefrenceUtil.putMatmString(
                    MAtmConstants.TWO_FACTOR_AUTHENTICATION_NUMBER, mobno
                )

                // expiresIn is read as seconds, so "900" gives now plus 900000 ms. The sum is
                // stored as an absolute epoch-millis deadline.
                val tokenExpiryDuration =
                    System.currentTimeMillis() + (Integer.parseInt(response.data.expiresIn) * 1000)
                APBSharedPrefrenceUtil.putLong(
                    MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN_DURATION, tokenExpiryDuration
                )

                showToastMessage(getString(R.string.verified_successfully))
                // navigate from here
                try {

                    val intent = Intent(requireContext(), MAtmHomeActivity::class.java)
                    // CLEAR_TOP brings back an existing MAtmHomeActivity in the task by removing
                    // the activities above it.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)

                } catch (e: Exception) {
                    // If starting the activity throws, the home fragment is swapped into this
                    // activity instead.
                    replaceHomeFragment()
                }
            } else activity?.onBackPressed()

        }
    }

    private fun bioMetricSuccess(res: BioMetricDataRes?) {
        // Unlike the OTP path, there is no hash check and no mobile number is stored. A null
        // response still shows success and navigates.
        if (res != null) {
            APBSharedPrefrenceUtil.putMatmString(
                MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN, res.data.token
            )
            val tokenExpiryTime =
                System.currentTimeMillis() + (Integer.parseInt(res.data.expiresIn) * 1000)
            APBSharedPrefrenceUtil.putLong(
                MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN_DURATION, tokenExpiryTime
            )
        }
        showToastMessage(getString(R.string.verified_successfully))
        // Both the navigation helper and the direct fragment replace run, in this order.
        getFragmentNavigation().goToHomeFragment(requireActivity())
        replaceHomeFragment()
    }

    override fun deviceState(value: PosDeviceState) {
        //nothing to do here overriden interface
    }

    private fun onTextChangeListener() {
        binding.etMobileNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Exactly ten characters enables Get OTP with the active colour; any other length
                // disables it and greys it out.
                if (s != null && s.length == 10) {
                    binding.btnGetOtp.isEnabled = true
                    binding.btnGetOtp.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.matm_button_color
                        )
                    )
                } else {
                    binding.btnGetOtp.isEnabled = false
                    binding.btnGetOtp.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.matm_button_disable_color
                        )
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etEnterOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The OTP follows the same rule: exactly six characters enables Proceed.
                if (s != null && s.length == 6) {
                    binding.btnProceed.isEnabled = true
                    binding.btnProceed.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.matm_button_color
                        )
                    )
                } else {
                    binding.btnProceed.isEnabled = false
                    binding.btnProceed.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.matm_button_disable_color
                        )
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown when the view is destroyed, since onTick writes to the binding.
        countDownUtils?.stopTimer()
    }

    private fun registerBroadcastReceiver() {

        // A new receiver is created on each onResume, and onPause unregisters this same instance.
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver?.smsBroadcastReceiverListener = object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                // The broadcast carries a consent intent. Launching it asks the user to share the
                // SMS, and the answer comes back to onActivityResult under REQ_USER_CONSENT.
                startActivityForResult(intent!!, REQ_USER_CONSENT)
            }

            override fun onFailure() {
            }
        }
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        // From Android 13 the platform call takes the export flag directly; on older levels the
        // ContextCompat helper is used with the same exported flag. The broadcast comes from
        // Play services, so only senders holding the SMS Retriever send permission are accepted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(
                smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            activity?.let {
                ContextCompat.registerReceiver(
                    it, smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null,
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
        }
    }

    private fun replaceHomeFragment() {
        val homeFragment = MAtmHomeFragment()
        val transaction: FragmentTransaction =
            requireActivity().supportFragmentManager.beginTransaction()
        // Puts the home fragment in the host's frag_container; commit applies the change
        // asynchronously.
        transaction.replace(
            R.id.frag_container, homeFragment
        )
        transaction.commit()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_USER_CONSENT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                //That gives all message to us.
                // We need to get the code from inside with regex
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // A missing extra becomes the string "null", which has no six digits and so
                // changes nothing.
                getOtpFromMessage(message.toString())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // If the countdown ended while the callback was detached, onFinish never reached this
        // fragment, so the resend link is shown here instead.
        if (countDownUtils != null && countDownUtils!!.isCountdownComplete) {
            showReSendView(true)
        }
        // The callback is attached only while resumed, so ticks never reach a paused fragment.
        countDownUtils?.setCallback(this)
        registerBroadcastReceiver()
    }

    override fun onPause() {
        super.onPause()
        countDownUtils?.setCallback(null)
        // Must pair with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        activity?.unregisterReceiver(smsBroadcastReceiver)
    }

    override fun onStop() {
        // Resets the shared timer when the screen stops. onResume then reads isCountdownComplete
        // to decide whether to show the resend link.
        countDownUtils?.resetCountDownTimer()
        super.onStop()
    }


    /**
     * true shows the resend link and hides the timer text, false does the reverse, so the two
     * never show together.
     */
    private fun showReSendView(isShow : Boolean) {
        if(isShow) {
            binding.tvResendOtp.visibility = View.VISIBLE
            binding.tvResendTimer.visibility = View.GONE
        }else{
            binding.tvResendOtp.visibility = View.GONE
            binding.tvResendTimer.visibility = View.VISIBLE
        }
    }

    private fun startTimer() {
        // 60000 ms in total with 1000 ms ticks gives about sixty onTick calls.
        countDownUtils?.startTimer(60000, 1000)
    }

    override fun onTick(millisUnitFinished: Long) {
        showReSendView(false)
        // Whole seconds, rounded down: 45999 ms shows 45.
        val time = millisUnitFinished / 1000
        binding.tvResendTimer?.text = Resource.toStringFormat(R.string.otp_timer, time.toString())
    }

    override fun onFinish() {
        showReSendView(true)
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the shared instance, so later null checks skip the timer calls.
        countDownUtils = null
    }

}

package com.garnerex.loadcash.view

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentLoadCashAuthenticationBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Resource
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView
import com.garnerex.aeps.feature.microatm.others.util.CountDownTimerCallback
import com.garnerex.aeps.feature.microatm.others.util.CountDownTimerUtil
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.loadcash.api.LoadCashResult
import com.garnerex.loadcash.modal.response.loadcash.LoadCashRes
import com.garnerex.loadcash.modal.response.otp.SendOTPRes
import com.garnerex.loadcash.modal.response.otp.VerifyOTPRes
import com.garnerex.loadcash.webview.FragmentLoadCashWebView

class FragmentLoadCashAuthentication() : FragmentAPBBase(), CountDownTimerCallback {

    private var _binding: FragmentLoadCashAuthenticationBinding? = null
    private val binding get() = _binding!!
    private lateinit var loadCashViewModel: LoadCashViewModel
    private var countDownUtils: CountDownTimerUtil? = null
    private var amount: String? = null
    private var customerNumber: String? = null

    companion object {
        // Digits a valid mobile number may start with
        val prefixDigitsArray = arrayOf('6', '7', '8', '9')
    }

    //This fun is used to disable the proceed button
    private fun disableProceedButton() {
        binding.btnProceed.isEnabled = false
        binding.btnProceed.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.upi_load_button_disable_color
            )
        )
    }

    //This fun is used to disable the verify mobile number button
    private fun disableVerifyMobileNumberButton() {
        binding.btnVerifyNumber.isEnabled = false
        binding.btnVerifyNumber.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.upi_load_button_disable_color
            )
        )
    }

    //This fun is used to enable the enable proceed button
    private fun enableProceedButton() {
        binding.btnProceed.isEnabled = true
        binding.btnProceed.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.upi_load_button_color
            )
        )
    }

    //This fun is used to enable the verify mobile number button
    private fun enableVerifyMobileNumberButton() {
        binding.btnVerifyNumber.isEnabled = true
        binding.btnVerifyNumber.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.upi_load_button_color
            )
        )
    }

    /**
     * Initializes the UI components and sets up listeners for user interactions.
     */
    private fun initialization() {
        //Initialize the edit-text fields and on click listeners
        if (!customerNumber.isNullOrEmpty()) {
            // Prefilled values come from APBLibApp and are locked. The amount is prefilled only
            // when a customer number is also present.
            binding.etMobileNumber.setText(customerNumber)
            binding.etMobileNumber.isEnabled = false
            if (!amount.isNullOrEmpty()) {
                binding.etAmount.setText(amount)
                binding.etAmount.isEnabled = false
            }
        }
        // This runs before the watchers are attached, so prefilled values set the button state
        // without showing error text, since isFromTextWatcher is false.
        validateMobileAndAmount()
        binding.etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //hide the error message when user try to edit the text
                binding.mobileTextInputLayout.error = null
                // Here validation runs with isFromTextWatcher = true to show the reason for an
                // invalid value. afterTextChanged then rechecks both fields silently to set the
                // button.
                validateMobileNumber(s.toString(), true)
            }

            override fun afterTextChanged(s: Editable?) {
                //Check the necessary validation and enable/disable the button
                validateMobileAndAmount()
            }
        })
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //hide the error message when user try to edit the text
                binding.amountTextInputLayout.error = null
                validateAmount(s.toString(), true)
            }

            override fun afterTextChanged(s: Editable?) {
                //Check the necessary validation and enable/disable the button
                validateMobileAndAmount()
            }
        })
        binding.etOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //hide the error message when user try to edit the text
                binding.otpTextInputLayout.error = null
            }

            override fun afterTextChanged(s: Editable?) {
                //Check the necessary validation and enable/disable the button
                if (validateOTP(s.toString())) enableProceedButton()
                else disableProceedButton()
            }
        })
        binding.btnVerifyNumber.setOnClickListener {
            //Call API for send the OTP
            DialogUtil.showLoadingDialog(requireContext())
            loadCashViewModel.sendOtp(
                binding.etMobileNumber.text.toString(),
                binding.etAmount.text.toString()
            )
        }
        binding.btnProceed.setOnClickListener {
            //Call API for verify OTP
            DialogUtil.showLoadingDialog(requireContext())
            loadCashViewModel.verifyOtp(
                binding.etMobileNumber.text.toString(),
                binding.etAmount.text.toString(),
                binding.etOtp.text.toString()
            )
        }
        binding.tvResendOtp.setOnClickListener {
            //Clean the OTP input layout and call API for resending the OTP
            binding.otpTextInputLayout.error = null
            // Clearing the OTP fires the OTP watcher. Its afterTextChanged then shows "please
            // enter OTP" and disables Proceed until a new code is typed.
            binding.etOtp.setText(null)
            DialogUtil.showLoadingDialog(requireContext())
            loadCashViewModel.sendOtp(
                binding.etMobileNumber.text.toString(),
                binding.etAmount.text.toString()
            )
        }
    }

    /**
     * Checks if the given digit is a valid prefix for a mobile number.
     *
     * @param digit The digit to check.
     * @return `true` if the digit is a valid prefix, `false` otherwise.
     */
    private fun isValidPrefix(digit: Char): Boolean {
        return digit in prefixDigitsArray
    }

    //This method is used to observe the APIs response
    private fun observeInitiateLoadCashResponse() {
        loadCashViewModel.responseInitiateLoadCash.observe(
            viewLifecycleOwner
        ) { result: LoadCashResult<LoadCashRes?>? ->
            if (result is LoadCashResult.Success) {
                DialogUtil.dismissLoadingDialog()
                // Code "LC_302" arrives inside a Success result yet is shown as an error dialog.
                // If its description is null, nothing is shown and the WebView is not opened
                // either.
                if (result.data?.meta?.code == "LC_302") result.data?.meta?.description?.let {
                    showErrorDialog(
                        it
                    )
                }
                else {
                    DialogUtil.dismissLoadingDialog()

                    // Get the redirection URL from the response
                    val redirectionUrl = result.data?.data?.redirectionUrl

                    // Load the WebView Fragment and pass the URL
                    val webViewFragment = FragmentLoadCashWebView()
                    webViewFragment.arguments = Bundle().apply {
                        // The URL may be null. It is passed through as is, and
                        // FragmentLoadCashWebView reads it under the same "REDIRECTION_URL" key.
                        putString("REDIRECTION_URL", redirectionUrl)
                    }

                    // The WebView is added on top of this fragment, not swapped in, and pushed to
                    // the back stack under "UPI Load", so back returns here. If the fragment is
                    // already detached, activity is null and nothing is committed.
                    activity?.let {
                        it.supportFragmentManager.beginTransaction()
                            .addToBackStack("UPI Load")
                            .add(R.id.frag_container, webViewFragment, "UPI Load")
                            .commit()
                    }
                }
            } else if (result is LoadCashResult.Error) {
                //Handle the error case
                DialogUtil.dismissLoadingDialog()
                result.message?.let { showErrorDialog(it) }
            }
        }
    }

    private fun observeSentOTPResponse() {
        loadCashViewModel.responseSentOtp.observe(
            viewLifecycleOwner
        ) { result: LoadCashResult<SendOTPRes?>? ->
            if (result is LoadCashResult.Success) {
                DialogUtil.dismissLoadingDialog()
                result.data?.let { otpSentSuccessfully(it) }
            } else if (result is LoadCashResult.Error) {
                //Handle the error case
                DialogUtil.dismissLoadingDialog()
                result.message?.let {
                    // isForDialog chooses between a blocking dialog and an inline error on the
                    // mobile field.
                    if (result.isForDialog) showErrorDialog(it) else binding.mobileTextInputLayout.error =
                        result.message
                }
            }
        }
    }

    /**
     * Observes the response from the verify OTP API call.
     */
    private fun observeVerifyOTPResponse() {
        loadCashViewModel.responseOtpVerify.observe(
            viewLifecycleOwner
        ) { result: LoadCashResult<VerifyOTPRes?>? ->
            if (result is LoadCashResult.Success) {
                DialogUtil.dismissLoadingDialog()
                // The first loading dialog is closed and a new one opened at once, because
                // initiateLoadCash follows immediately. That dialog is closed later by
                // observeInitiateLoadCashResponse.
                DialogUtil.showLoadingDialog(requireContext())
                // Save the customer token provided by the API
                APBSharedPrefrenceUtil.putString(
                    "CUST_TOKEN",
                    result.data?.data?.token
                )

                // Retrieve the mobile number entered by the user
                val mobNo = binding.etMobileNumber.text.toString()
                val amount = binding.etAmount.text.toString()
                //Retrieve the retailer's mobile number
                val retailerMobNo = APBSharedPrefrenceUtil.getString(
                    "mobileNo",
                    ""
                )
                // The values are read back from the fields, which otpSentSuccessfully has already
                // disabled, so they match what the OTP was sent for.
                loadCashViewModel.initiateLoadCash(mobNo, amount, retailerMobNo)
            } else if (result is LoadCashResult.Error) {
                //Handle the error case
                DialogUtil.dismissLoadingDialog()
                result.message?.let {
                    // Same split as for send-OTP, but inline errors go to the OTP field.
                    if (result.isForDialog) showErrorDialog(it) else binding.otpTextInputLayout.error =
                        it
                }
            }
        }
    }

    //This is used to callback on otp sent successfully
    private fun otpSentSuccessfully(res: SendOTPRes) {
        // The token from the send-OTP response is stored on the ViewModel, not in this fragment,
        // so it survives a view rebuild while the ViewModel lives.
        loadCashViewModel.token = res.data.token
        binding.mobileTextInputLayout.error = null
        binding.otpTextInputLayout.error = null
        binding.otpLayout.visibility = View.VISIBLE
        // Mobile and amount are locked once an OTP is out, so verification cannot run against
        // different values. Only resend is offered until the flow ends.
        binding.etMobileNumber.isEnabled = false
        binding.etAmount.isEnabled = false
        binding.tvResendTimer.visibility = View.VISIBLE
        binding.btnVerifyNumber.visibility = View.GONE
        binding.btnProceed.visibility = View.VISIBLE
        startTimer()
    }

    /**
     * Displays an error dialog to the user.
     *
     * @param msg The error message to display.
     */
    private fun showErrorDialog(msg: String) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_load_cash_error)

        // Set dialog window attributes
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The dialog cannot be cancelled. Its only way out is the Home button, which finishes the
        // whole activity.
        dialog.setCancelable(false)
        val homeButton = dialog.findViewById<Button>(R.id.home_button)!!
        val descriptionText = dialog.findViewById<TondoCorpTextView>(R.id.description_text)!!
        // Set error message
        descriptionText.text = msg

        // Set click listener for the "Home" button
        homeButton.setOnClickListener { v: View? ->
            dialog.dismiss() // Dismiss the dialog
            activity?.finish()
        }
        dialog.show()
    }

    //This is used to manage the visibility of resend OTP and timer
    private fun showReSendView(showResend: Boolean) {
        if (showResend) {
            binding.tvResendOtp.visibility = View.VISIBLE
            binding.tvResendTimer.visibility = View.GONE
        } else {
            binding.tvResendOtp.visibility = View.GONE
            binding.tvResendTimer.visibility = View.VISIBLE
        }
    }

    //This timer is used to check when the OTP resend the code.
    private fun startTimer() {
        // The resend timer runs for 60000 ms, ticking every 100 ms. The shown value is whole
        // seconds, so for example 59950 ms reads as 59.
        countDownUtils?.startTimer(60000, 100)
        showReSendView(false)
    }

    //Here we check the amount field is valid or not
    private fun validateAmount(amount: String, isFromTextWatcher: Boolean): Boolean {
        return when {
            amount.isEmpty() -> {
                if (isFromTextWatcher) {
                    binding.amountTextInputLayout.error =
                        getString(R.string.upi_load_please_enter_amount)
                }
                false
            }

            // Only numbers in 1..2000 pass. Empty input returns early in the branch above, so
            // toInt() never sees "". A non-numeric or over-Int value (for example "99999999999")
            // would throw here, so this check relies on the field accepting only digits.
            amount.toInt() < 1 || amount.toInt() > 2000 -> {
                if (isFromTextWatcher) {
                    binding.amountTextInputLayout.error =
                        getString(R.string.upi_load_please_enter_valid_amount)
                }
                false
            }

            else -> {
                true
            }
        }
    }

    //Here we combined checked mobile number and amount validation
    private fun validateMobileAndAmount() {
        val isMobileNumberValid = validateMobileNumber(binding.etMobileNumber.text.toString(), false)
        val isAmountValid = validateAmount(binding.etAmount.text.toString(), false)
        if (isMobileNumberValid && isAmountValid) {
            enableVerifyMobileNumberButton()
        } else disableVerifyMobileNumberButton()
    }

    //Here we check the mobile number is valid or not
    private fun validateMobileNumber(mobileNumber: String, isFromTextWatcher: Boolean): Boolean {
        // The length check only rejects short input: "98765" fails, but 11 or more characters
        // would still pass this step. isEmpty() is already covered by length < 10.
        if (mobileNumber.isEmpty() || mobileNumber.length < 10) {
            if (isFromTextWatcher) {
                binding.mobileTextInputLayout.error =
                    getString(R.string.enter_ten_digit_mob)
            }
            return false
        }

        // Only the first character is checked against 6, 7, 8 or 9. Indexing [0] is safe because
        // the length check above guarantees at least 10 characters.
        if (!isValidPrefix(mobileNumber[0])) {
            if (isFromTextWatcher) {
                binding.mobileTextInputLayout.error =
                    getString(R.string.enter_valid_mobile_num)
            }
            return false
        }
        //Check the retailer and customer number is same or not
        if (mobileNumber == APBSharedPrefrenceUtil.getString(
                "mobileNo",
                ""
            )
        ) {
            if (isFromTextWatcher) {
                binding.mobileTextInputLayout.error =
                    getString(R.string.should_not_be_retailer_number)
            }
            return false
        }
        return true
    }

    //Here we check the OTP field is valid or not
    private fun validateOTP(otp: String): Boolean {
        return when {
            otp.isEmpty() -> {
                binding.otpTextInputLayout.error =
                    getString(R.string.upi_load_please_enter_otp)
                false
            }
            else -> if (otp.length < 6) {
                binding.otpTextInputLayout.error =
                    getString(R.string.upi_load_please_enter_valid_otp)
                false
            } else {
                true
            }
        }
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.UPI_LOAD
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.HOME
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireActivity()
        ScreenRecordingDisable.screenRecordingDisable(context)
        amount = APBLibApp.getLoadCashAmount()
        customerNumber = APBLibApp.getLoadCashCustomerMobile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentLoadCashAuthenticationBinding.inflate(inflater, container, false)
        // The ViewModel is scoped to this fragment. Observers are registered with
        // viewLifecycleOwner on every view creation, so an old view's observers do not leak.
        loadCashViewModel = ViewModelProvider(this).get(LoadCashViewModel::class.java)
        observeSentOTPResponse()
        observeVerifyOTPResponse()
        observeInitiateLoadCashResponse()
        initialization()
        // countDownUtils is a shared instance. Its callback is attached only between onResume and
        // onPause, so ticks never reach a paused fragment.
        countDownUtils = CountDownTimerUtil.instance
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared to release the view. Any use of binding after this point, for
        // example a late timer tick, would throw.
        _binding = null
        countDownUtils?.stopTimer()
    }

    override fun onDetach() {
        super.onDetach()
        countDownUtils = null
    }

    override fun onFinish() {
        showReSendView(true)
    }

    override fun onPause() {
        super.onPause()
        countDownUtils?.setCallback(null)
    }

    override fun onResume() {
        super.onResume()
        // The countdown may end while paused, when no callback is attached. In that case resend is
        // shown here, because onFinish was missed.
        if (countDownUtils?.isCountdownComplete == true) {
            showReSendView(true)
        }
        countDownUtils?.setCallback(this)
    }

    override fun onStop() {
        // The timer is reset on stop, before super, so leaving the screen drops the running
        // countdown.
        countDownUtils?.resetCountDownTimer()
        super.onStop()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Every tick forces the timer view on, keeping the resend link hidden while time remains.
        showReSendView(false)
        val second = millisUntilFinished / 1000
        binding.tvResendTimer.text =
            Resource.toStringFormat(R.string.otp_timer, second.toString())
    }
}

/*
 * Runs a two-step customer check: the user enters a mobile number, requests an OTP, then submits
 * that OTP to verify the customer before moving on to FragmentSweepIn. onClick runs location and
 * input checks, then calls sendOTP or verifyCustomer, which show a loading dialog and pass the
 * work to OTPViewModel or VerifyCustomerViewModel. Results arrive through LiveData observers
 * registered in onCreate. An OTP response stores the verification token and moves input from the
 * number section to the OTP section, and a successful verification replaces this fragment. The
 * customer number and token carry state from the first step into the second, and only the number
 * survives recreation, through the saved-instance bundle.
 */
package com.zalmevex.apblib.sweepin.fragment

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragOtpBinding
import com.zalmevex.apblib.sweepin.dto.VerifyCustomerResponseDTO
import com.zalmevex.apblib.sweepin.viewmodel.OTPViewModel
import com.zalmevex.apblib.sweepin.viewmodel.VerifyCustomerViewModel
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.retonboarding.model.OTPViewModelIVR

class FragmentOTP : FragmentAPBBase(), View.OnClickListener {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragOtpBinding? = null

//This property is only valid between onCreateView and
// onDestroyView.
    private val binding get() = _binding!!
    /**
     * Filled only by the OTP response observer and passed unchanged to verifyCustomer, so it stays
     * null until an OTP request succeeds. It is not saved in the bundle, so it does not survive
     * recreation.
     */
    private var mVerificationToken: String? = null
    /**
     * Captured from the input field in sendOTP, saved in onSaveInstanceState and restored in
     * onCreate, and later passed to verification and to FragmentSweepIn.
     */
    private var mCustomerNumber: String? = null
    private var mOtpViewModel: OTPViewModel? = null
    private var mVerifyCustomerViewModel: VerifyCustomerViewModel? = null


    private fun initView() {
        binding.btnGetOtp.setOnClickListener(this)

        binding.btnResendOtp.setOnClickListener(this)

        binding.btnProceed.setOnClickListener(this)

        // The OTP field and resend button start disabled and are enabled only when an OTP response
        // arrives.
        setOTPLayoutState(false)

        binding.inputLayoutCustNum.editText?.addTextChangedListener(mMobileNumWatcher)

    }

    /**
     * Gives live feedback on the number's first digit. After each edit it trims leading and
     * trailing characters with code at or below a space, then flags an error if the rest is
     * non-empty and does not start with 6, 7, 8 or 9.
     */
    private val mMobileNumWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            var str: CharSequence = s.toString()
            val length = str.length
            var i = 0
            var left = 0
            var flag = 0
            // The loop has two phases. With flag at 0, i moves past leading whitespace until it
            // finds a visible character. With flag at 1, left counts trailing whitespace from the
            // end. For example, "  98 " gives i=2 and left=1, so subSequence(2, 4) is "98".
            while (i <= length - 1 - left) {
                val value = if (flag == 0) str[i].code else str[length - 1 - left].code
                val match = value <= ' '.code
                if (flag == 0) {
                    if (!match) {
                        flag = 1
                    } else {
                        i++
                    }
                } else {
                    if (!match) {
                        break
                    }
                    left++
                }
            }
            str = str.subSequence(i, length - left).toString()
            // An empty or all-space field shows no error here; length and emptiness are checked
            // when a button is pressed. For example, "5123" shows invalid_num and "9123" clears
            // it.
            if (str.isNotEmpty() && (!str.startsWith("6")
                        && !str.startsWith("7")
                        && !str.startsWith("8")
                        && !str.startsWith("9"))
            ) {
                binding.inputLayoutCustNum.isErrorEnabled = true
                binding.inputLayoutCustNum.error = getString(R.string.invalid_num)
            } else {
                binding.inputLayoutCustNum.error = ""
                binding.inputLayoutCustNum.isErrorEnabled = false
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {} //no impl
        // Each keystroke clears the error first, and afterTextChanged, which runs after it,
        // decides whether to show it again.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            binding.inputLayoutCustNum.error = ""
            binding.inputLayoutCustNum.isErrorEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there is no saved state, the field keeps its current value, which is null on a fresh
        // creation.
        mCustomerNumber = savedInstanceState?.getString("mCustomerNumber") ?: mCustomerNumber
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
//Screen captures disable
        mOtpViewModel = ViewModelProvider(this)[OTPViewModel::class.java]
        mVerifyCustomerViewModel = ViewModelProvider(this)[VerifyCustomerViewModel::class.java]
        // These observers use the fragment as their lifecycle owner, so they stay registered while
        // views are destroyed and recreated. Each one dismisses the loading dialog shown by
        // sendOTP or verifyCustomer.
        mOtpViewModel?.getOtpLiveData()?.observe(this) { otpViewModel: OTPViewModelIVR? ->
            DialogUtil.dismissLoadingDialog()
            // A null response leaves the token null, but the layout still switches to the OTP
            // section.
            mVerificationToken = otpViewModel?.mOtpData?.verificationToken
            setCustNumLayoutState(false)
            setOTPLayoutState(true)
        }
        mOtpViewModel?.getErrorLiveData()?.observe(this) { errorMessage: String? ->
            DialogUtil.dismissLoadingDialog()
            Util.showToastS(errorMessage)
        }
        // Only the arrival of a value is used; the DTO itself is ignored.
        mVerifyCustomerViewModel?.getVerifyCustomerLiveData()?.observe(this) { dataDTO: VerifyCustomerResponseDTO.DataDTO? ->
            DialogUtil.dismissLoadingDialog()
            openSweepInFragment()
        }
        mVerifyCustomerViewModel?.getVCErrorLiveData()?.observe(this) { errorMessage: String? ->
            DialogUtil.dismissLoadingDialog()
            // The error dialog's OK button runs okButtonClickListener, which finishes the whole
            // activity.
            DialogUtil.showErrorDialogWithErrorIcon(activity, false, errorMessage, okButtonClickListener )
        }
    }

    /**
     * Finishes the host activity only when it is still attached and not already finishing.
     */
    internal var okButtonClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialog, which ->
            if (activity != null && !requireActivity().isFinishing()) requireActivity().finish()
        }


    private fun openSweepInFragment() {
        val fragmentSweep = FragmentSweepIn()
        // mCustomerNumber is set in sendOTP and restored from saved state on recreation, and verify
        // success is reached only after it runs, so the !! holds on that path.
        val fragment = fragmentSweep.getInstance(mCustomerNumber!!)
        // The transaction is not added to the back stack, so Back does not return to this screen.
        activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.frag_container, fragment)?.commit()
    }

    /**
     * Asks for the visible soft keyboard only if the view actually took focus.
     */
    private fun requestFocus(view: View) {
        if (view.requestFocus()) {
            activity?.window
                ?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                )
        }
    }

    /**
     * Both return null, so no screen or journey name is supplied to the base class.
     */
    override fun getEventScreenName(): FirebaseScreenName? = null
    override fun getEventJourneyName(): FirebaseJourneyName? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves only the number. The token and the enabled state of each section are lost on
        // recreation.
        outState.putString("mCustomerNumber", mCustomerNumber)
    }

    /**
     * The three buttons share the same guards, and each failed guard returns early. First comes
     * location permission and service, then the two LocationUtil checks, then the 10-character
     * number check. Proceed also needs a 6-character OTP.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_get_otp -> {
                if (!(PermissionUtil.checkPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                            && Util.isLocationEnabled(activity))
                ) {
                    // Missing permission or location that is turned off sends the user into the
                    // location flow, and nothing is sent.
                    initiateLocation(true)
                    return
                }
                // The request goes on only when both LocationUtil checks return true; in every
                // other case the latlon_not_match alert is shown.
                if (!(LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())) {
                    Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                    return
                }
                // The final argument is the required length, 10 for the number here and 6 for the
                // OTP below.
                if (!Util.isValidInputTextFieldValue(
                        binding.inputLayoutCustNum,
                        getString(R.string.enter_customer_num),
                        getString(R.string.enter_ten_digit_num),
                        10
                    )
                ) return
                // Get OTP and Resend OTP go through identical checks and the same sendOTP call.
                sendOTP()
            }

            R.id.btn_resend_otp -> {
                if (!(PermissionUtil.checkPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                            && Util.isLocationEnabled(activity))
                ) {
                    initiateLocation(true)
                    return
                }
                if (!(LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())) {
                    Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                    return
                }
                if (!Util.isValidInputTextFieldValue(
                        binding.inputLayoutCustNum,
                        getString(R.string.enter_customer_num),
                        getString(R.string.enter_ten_digit_num),
                        10
                    )
                ) return
                sendOTP()
            }

            R.id.btn_proceed -> {
                if (!(PermissionUtil.checkPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                            && Util.isLocationEnabled(activity))
                ) {
                    initiateLocation(true)
                    return
                }
                if (!(LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())) {
                    Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                    return
                }
                if (!Util.isValidInputTextFieldValue(
                        binding.inputLayoutCustNum,
                        getString(R.string.enter_customer_num),
                        getString(R.string.enter_ten_digit_num),
                        10
                    )
                ) return

                if (!Util.isValidInputTextFieldValue(
                        binding.inputLayoutEnterOtp,
                        "Enter OTP",
                        "Enter 6 digits OTP",
                        6
                    )
                ) return
                verifyCustomer()

            }
        }
    }

    /**
     * Reads the number from the field each time, so a resend picks up any edit. The arguments 1
     * and the session id are passed through as given.
     */
    private fun sendOTP() {
        DialogUtil.showLoadingDialog(activity)
        mCustomerNumber = binding.inputLayoutCustNum.editText?.text.toString()

        mOtpViewModel?.sendOTP(
            mCustomerNumber,
            1, Util.getFeSessionId()
        )
    }

    /**
     * True enables and false disables the number field and Get OTP button. The OTP response passes
     * false to lock the number in place.
     */
    private fun setCustNumLayoutState(hide: Boolean) {
        if (hide) {
            binding.inputLayoutCustNum.editText?.isEnabled = true
            binding.btnGetOtp.isEnabled = true
        } else {
            binding.inputLayoutCustNum.editText?.isEnabled = false
            binding.btnGetOtp.isEnabled = false

        }
    }

    /**
     * True enables the OTP field and resend button and moves focus to the field with the keyboard
     * showing. False disables both.
     */
    private fun setOTPLayoutState(hide: Boolean) {
        if (hide) {
            binding.inputLayoutEnterOtp.editText?.isEnabled = true
            binding.btnResendOtp.isEnabled = true
            requestFocus(binding.inputLayoutEnterOtp.editText!!)
        } else {
            binding.inputLayoutEnterOtp.editText?.isEnabled = false
            binding.btnResendOtp.isEnabled = false
        }
    }

    /**
     * Sends the stored mCustomerNumber rather than the field's current text, together with the
     * trimmed OTP and the token from the OTP response.
     */
    private fun verifyCustomer() {
        DialogUtil.showLoadingDialog(activity)
        mVerifyCustomerViewModel?.verifyCustomer(
            mCustomerNumber,
            binding.inputLayoutEnterOtp.editText?.text?.trim().toString(),
            mVerificationToken
        )
    }
}

/*
 * Verifies the customer's RTN numbers with a 4-digit OTP during a change order, using an
 * OrderViewModel shared with the host activity. Once the view model supplies the primary and
 * optional secondary RTN, the masked numbers are filled into the messages and an OTP is requested.
 * Each successful request enables Verify and starts a 30-second countdown whose end reveals
 * Resend. A verified reply sets the RTN-verified flag and pops the fragment, while a rejected one
 * shows the invalid-OTP text and Resend.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.chg.rtnverification

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossChgOtpValidationFragmentBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.rtnverification.VerifyRTNOTPResponse
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.hideKeyboard
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel

class CHGOrderRTNVerificationFragment : BaseFragment<OrderViewModel>() {

    /**
     * Set in createView and cleared in onDestroyView; getBinding asserts non-null, so it may only
     * be used while the view exists.
     */
    private var binding: MbossChgOtpValidationFragmentBinding? = null
    private var primaryRtn: String? = null
    private var secondaryRtn: String? = null
    /**
     * Created in initView; startCountDown and cancelCountDown, including the call in
     * onDestroyView, depend on initView having run first.
     */
    private lateinit var countDownTimer: CountDownTimer

    private fun getBinding(): MbossChgOtpValidationFragmentBinding {
        return binding!!
    }

    companion object {
        fun newInstance(bundle: Bundle?) = CHGOrderRTNVerificationFragment().apply {
            arguments = bundle
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = MbossChgOtpValidationFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun initView(view: View) {

        viewModel.customerMobileNumbersChgOrder.observe(this, Observer { response ->
            val rtnPair = (response as BaseResponse<*>).data as Pair<String, String?>?
            rtnPair?.let {
                primaryRtn = rtnPair.first
                secondaryRtn = rtnPair.second

                val rtnText = buildRtnText(primaryRtn, rtnPair.second)
                getBinding().tvOtpSent.text = String.format(
                    context?.resources?.getString(R.string.otp_sent_message)!!,
                    rtnText
                )
                getBinding().tvEnterOtp.text = String.format(
                    context?.resources?.getString(R.string.enter_otp_message)!!,
                    rtnText
                )
                observeOtpRequest(primaryRtn, secondaryRtn)
            }
        })

        // Runs for 30 seconds with 1-second ticks; at 12,400 ms left the label shows 12, because
        // the division truncates.
        countDownTimer = object : CountDownTimer(30 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                getBinding().tagOtpShouldComeIn30Sec.text = activity?.resources?.getString(
                    R.string.otp_countdown_message,
                    millisUntilFinished / 1000
                )
            }

            override fun onFinish() {
                getBinding().tagOtpShouldComeIn30Sec.text = activity?.resources?.getString(R.string.resend_otp_message)
                getBinding().bResendOtp.show()
            }
        }
        getBinding().bVerifyOtp.setOnClickListener {
            val otp = getBinding().etOtp.text
            // Only the length is checked here, so any four characters are sent; an empty or null
            // field shows the toast instead.
            if (otp?.length == 4) {
                verifyOtp(otp.toString())
            } else {
                Toast.makeText(requireActivity(), "Please enter 4 digit correct OTP.", Toast.LENGTH_SHORT).show()
            }
        }

        getBinding().bResendOtp.setOnClickListener {
            // Resend stays hidden until the timer finishes, an OTP request fails or a wrong code
            // is reported; the field is cleared for the new code.
            it.hide()
            observeOtpRequest(primaryRtn, secondaryRtn)
            getBinding().etOtp.setText("")
            getBinding().etOtp.requestFocus()
        }

        viewModel.getOtpFailedEvent().observe(this, Observer {
            if (it == true) {
                getBinding().bResendOtp.show()
            }
        })
    }

    private fun observeOtpRequest(primaryRtn: String?, secondaryRtn: String?) {
        // The emitted value is ignored, so any emission counts as a sent OTP and starts the
        // countdown.
        viewModel.requestOTPForRTNVerificationChgOrder().observe(this, Observer { _ ->
            getBinding().bVerifyOtp.isEnabled = true
            startCountDown()
            getBinding().tagOtpShouldComeIn30Sec.show()
            val message = "OTP Sent to " + buildRtnText(primaryRtn, secondaryRtn) + " successfully."
            Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
        })
    }

    private fun buildRtnText(primaryRtn: String?, secondaryRtn: String?): String {
        // Example: primary 9876543210 and secondary 9123456780 give "98xxxx3210 and 91xxxx6780"; a
        // null secondary gives only the first part.
        if (primaryRtn == null && secondaryRtn == null) {
            return "Invalid RTN(s)"
        }
        val sb = StringBuilder("")
        if (primaryRtn == null) {
            return "Invalid Primary RTN"
        }
        sb.append(maskRtn(primaryRtn))
        secondaryRtn?.let {
            sb.append(" and ")
            sb.append(maskRtn(secondaryRtn))
        }

        return sb.toString()
    }

    // Hides the third to sixth characters; yields an empty string for too short input.
    private fun maskRtn(rtn: String): String {
        val sb = StringBuilder("")
        // A six-character input yields its first two characters plus xxxx, with nothing after
        // them.
        try {
            sb.append(rtn.substring(0, 2)).append("xxxx")
                .append(rtn.substring(6))
        } catch (ex: Exception) {
            return ""
        }
        return sb.toString()
    }

    private fun startCountDown() {
        countDownTimer.start()
    }

    private fun cancelCountDown() {
        countDownTimer.cancel()
    }

    private fun verifyOtp(otp: String) {
        hideKeyboard()
        viewModel.confirmOTPForRTNVerificationChgOrder(otp).observe(
            this
        ) { response -> handleVerifyResponse(response as VerifyRTNOTPResponse?) }
    }

    private fun handleVerifyResponse(response: VerifyRTNOTPResponse?) {
        response?.let {
            if (response.verified) {
                cancelCountDown()
                // Sets the verified flag in the activity-scoped view model before this fragment is
                // popped.
                viewModel.getRtnVerified().setValue(true)
                activity?.supportFragmentManager?.popBackStack()
            } else {
                // wrong otp
                cancelCountDown()
                // The countdown was cancelled just above, so its onFinish cannot later replace
                // this invalid-OTP text with the resend message.
                getBinding().tagOtpShouldComeIn30Sec.text = activity?.resources?.getString(R.string.invalid_otp)
                getBinding().bResendOtp.show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here keeps later ticks from touching the binding after it is cleared below.
        cancelCountDown()
        binding = null
    }

    override fun createViewModel(): OrderViewModel {
        // Scoped to the activity, so the RTN pair and the verified flag live in the same view
        // model instance that other fragments of that activity obtain.
        return ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
    }
}

/*
 * Lets the user enter a four-digit OTP and checks it through the activity-scoped OrderViewModel,
 * then moves on to the order screen through the router. Each time the OTP request LiveData emits,
 * a 30-second countdown starts and its remaining seconds are shown. When the countdown ends, or a
 * verification fails, the resend button appears, and tapping it requests a new OTP. On a verified
 * response, or on skip, the fragment pops itself from the back stack and calls openOrder(false).
 * The binding exists only between createView and onDestroyView, and the timer is cancelled there
 * as well.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.otpvalidation

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.rtnverification.VerifyRTNOTPResponse
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossAcqOtpValidationFragmentBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.router.OrderRouter
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.show

class ACQOTPValidationFragment : BaseFragment<OrderViewModel>() {
    /**
     * Created in initView and started on each OTP request emission. It is cancelled when a
     * verification result arrives and in onDestroyView.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * Non-null only between createView and onDestroyView, and requireBinding throws outside that
     * window.
     */
    private var binding: MbossAcqOtpValidationFragmentBinding? = null
    private var isFromSegmentedFlow: Boolean = false
    private fun requireBinding() = binding!!

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = MbossAcqOtpValidationFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    companion object {
        fun newInstance(arg: Bundle?): ACQOTPValidationFragment {
            return ACQOTPValidationFragment().apply {
                arguments = arg
            }
        }
    }

    override fun initView(view: View) {
        arguments?.let {
            // A bundle without the key defaults to true, which hides skip. A null bundle leaves
            // the field false, which shows skip.
            isFromSegmentedFlow = it.getBoolean("isFromSegmentedFlow", true)
        }
        if (isFromSegmentedFlow) {
            requireBinding().bSkip.hide()
        } else {
            requireBinding().bSkip.show()
        }
        // Asks for the first OTP as soon as the view is set up, and the emission starts the
        // countdown.
        observeResendOtp()
        countDownTimer = object : CountDownTimer(30 * 1000L, 1000) {
            /*
            This can be used if you want to add any repetitive work in your app
            onTick will be called again and again in the provided interval
            (e.g. onTick will be called every 1 second in this case as we have provided
            1000 as countDownInterval)
             */
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 29400 ms remaining displays 29.
                requireBinding().tagOtpShouldComeIn30Sec.text = activity?.resources?.getString(
                    R.string.i0,
                    millisUntilFinished / 1000
                )
            }

            // This will be called only once in the whole cycle of CountDownTimer
            override fun onFinish() {
                requireBinding().tagOtpShouldComeIn30Sec.text =
                    activity?.resources?.getString(R.string.u)
                // Resend appears only here or after a failed verification.
                requireBinding().bResendOtp.show()
            }
        }
        requireBinding().thirdButton.setOnClickListener {
            val otp = requireBinding().inputEditText.text
            // Only the length is checked, so any four characters are sent for verification.
            if (otp != null && otp.length == 4) {
                verifyOtp(
                    otp.toString()
                )
            } else {
                Toast.makeText(
                    requireActivity(),
                    "Please enter 4 digit correct OTP.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        requireBinding().bResendOtp.setOnClickListener {
            // Hiding the button first keeps it out of reach until the next countdown ends or a
            // verification fails.
            requireBinding().bResendOtp.hide()
            observeResendOtp()
        }
        requireBinding().bSkip.setOnClickListener {
            // Skip leaves the same way a successful verification does.
            activity?.supportFragmentManager?.popBackStack()
            accountSelectionRouter.openOrder(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling before binding is nulled stops ticks from calling requireBinding, which would
        // throw once binding is null.
        countDownTimer.cancel()
        binding = null
    }

    override fun createViewModel(): OrderViewModel {
        // The skip and success paths use this router. The cast throws if the activity is not an
        // AppCompatActivity.
        accountSelectionRouter = CustomDIHandler.createAccountSelectionRouter(activity as AppCompatActivity)
        // Scoping the ViewModel to the activity lets this fragment share one OrderViewModel with
        // the activity's other fragments.
        return ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
    }

    private fun observeResendOtp() {
        viewModel.requestOTPForRTNVerification().observe(this) {
            startCountDown()
            requireBinding().tagOtpShouldComeIn30Sec.show()
        }
    }

    private lateinit var accountSelectionRouter: OrderRouter

    private fun startCountDown() {
        countDownTimer.start()
    }

    private fun cancelCountDown() {
        countDownTimer.cancel()
    }

    private fun verifyOtp(otp: String) {
        // A null response is ignored. Either result stops the countdown, and a failure shows a
        // message plus the resend button instead of leaving.
        viewModel.confirmOTPForRTNVerification(otp).observe(this) {
            (it as VerifyRTNOTPResponse?)?.let { resp ->
                if (resp.verified) {
                    cancelCountDown()
                    activity?.supportFragmentManager?.popBackStack()
                    accountSelectionRouter.openOrder(false)
                } else {
                    cancelCountDown()
                    requireBinding().tagOtpShouldComeIn30Sec.text =
                        activity?.resources?.getString(R.string.T0)
                    requireBinding().bResendOtp.show()
                }
            }
        }
    }
}

/*
 * Runs a two-step phone number verification inside a view model that belongs to the host activity.
 * A number field reveals the first layout, where a single button sends the OTP. Once the send
 * succeeds, the same button verifies the code, and a 30-second countdown holds off resending. A
 * correct code cancels the timer and sets termsEvent. The send step stores otpId and referenceId
 * on the shared view model, so other screens of the same activity can see them. The view binding
 * exists only between createView and onDestroyView.
 */
package com.zalmevex.agilelabs.obtevio.bmd.view

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.base.BaseFragmentV2
import com.zalmevex.agilelabs.obtevio.bmd.BMDConstants
import com.zalmevex.agilelabs.obtevio.bmd.repo.BMDRepository
import com.zalmevex.agilelabs.obtevio.bmd.viewmodel.BMDRegistrationViewModel
import com.zalmevex.agilelabs.obtevio.bmd.viewmodel.BMDViewModelProviderFactory
import com.zalmevex.agilelabs.obtevio.databinding.FragmentBmdViRegistrationBinding
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import com.zalmevex.apblib.R

class BMDViRegistrationFragment : BaseFragmentV2<BMDRegistrationViewModel>() {

    /**
     * Nullable so it can be cleared in onDestroyView; all access goes through requireBinding.
     */
    private var binding: FragmentBmdViRegistrationBinding? = null
    /**
     * Assigned in initView, so startCountDown, cancelCountDown and onDestroyView all rely on
     * initView having run first.
     */
    private lateinit var countDownTimer: CountDownTimer

    companion object {
        fun newInstance(bundle: Bundle?) =
            BMDViRegistrationFragment().apply {
                arguments = bundle
            }
    }

    override fun onSpecialError(viewState: BaseViewModel.ViewState) {}

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentBmdViRegistrationBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun initView(view: View) = with(requireBinding()) {
        viRetNumberTextInputLayout.setOnClickListener {
            viLayoutThird.visibility = View.GONE
            viLayoutSecond.visibility = View.GONE
            viLayoutFirst.visibility = View.VISIBLE
            firstDummyButton.visibility = View.VISIBLE
            firstDummyButton.text = getContext()?.resources?.getString(R.string.btn_send_otp)
        }

        // The button's label holds the step: the number field sets it to the send text, and a
        // successful send switches it to the verify text, so any other label does nothing.
        firstDummyButton.setOnClickListener {
            if (firstDummyButton.text == getContext()?.resources?.getString(R.string.btn_send_otp)) {
                sendOtp()
            } else if (firstDummyButton.text == getContext()?.resources?.getString(R.string.btn_verify)) {
                verifyOtp()
            }
        }

        viRegisterFifthText?.setOnClickListener {
            // Acts only after onFinish has set the resend text; while the countdown shows its
            // label, taps are ignored. The old otpId is cleared before a new one is requested.
            if (viRegisterFifthText.text == getContext()?.resources?.getString(R.string.resend_otp)) {
                viewModel.otpId = null
                sendOtp()
            }
        }

        secondDummyButton.setOnClickListener {
            // enforceVi is checked first, so it wins even when the process is VI.
            if (viewModel.enforceVi == true) {
                showExitDialog()
            } else if (viewModel.registrationProcess == BMDConstants.REGISTRATION_PROCESS.VI) {
                activity?.onBackPressed() // If the flow was initiated from VI, just go back
            } else {
                showConfirmDialog()
            }
        }

        // 30000 ms total with 1000 ms ticks; at 29500 ms remaining, integer division shows 29.
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                requireBinding().viRegisterFifthText.setTextColor(ContextCompat.getColor(getContext()!!, R.color.color_78828A))
                requireBinding().viRegisterFifthText.text = String.format(getContext()?.resources?.getString(R.string.resend_otp_in)!!,
                    millisUntilFinished/1000)
            }

            override fun onFinish() {
                requireBinding().viRegisterFifthText.text = getContext()?.resources?.getString(R.string.resend_otp)
                requireBinding().viRegisterFifthText.setTextColor(ContextCompat.getColor(getContext()!!, R.color.color_FF2D2D))
            }
        }
    }

    private fun startCountDown() {
        countDownTimer.start()
    }

    private fun cancelCountDown() {
        countDownTimer.cancel()
    }

    private fun verifyOtp() {
        val otp = requireBinding().pinEditText.text?.trim().toString()
        // Only a code of exactly six characters after trimming is sent on.
        if (otp.isEmpty() || otp.length != 6) {
            Toast.makeText(getContext(), getContext()?.resources?.getString(R.string.bmd_invalid_otp), Toast.LENGTH_SHORT).show()
        } else {
            // Each tap calls the view model again and adds a new observer owned by this fragment;
            // only a true result moves on, and false or null does nothing here.
            viewModel.verifyOTPForBMD(otp).observe(this) {
                if (it == true) {
                    cancelCountDown()
                    viewModel.termsEvent.value = true
                    Toast.makeText(BaseApp.getAppContext(), getContext()?.resources?.getString(R.string.bmd_btn_otp_verified), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun sendOtp() {
        val viNumber = requireBinding().numberEditText.text?.trim().toString()
        // Only a number of exactly ten characters after trimming is sent.
        if (viNumber.isEmpty() || viNumber.length != 10) {
            Toast.makeText(getContext(), getContext()?.resources?.getString(R.string.bmd_invalid_mobile), Toast.LENGTH_SHORT).show()
        } else {
            viewModel.sendOTPForBMD(viNumber).observe(this) {
                // Success is judged only by a non-null otpToken; the token and number are kept on
                // the view model for verification.
                if (it?.otpToken != null) {
                    viewModel.otpId = it.otpToken
                    viewModel.referenceId = viNumber
                    requireBinding().viLayoutThird.visibility = View.GONE
                    requireBinding().viLayoutFirst.visibility = View.GONE
                    requireBinding().viLayoutSecond.visibility = View.VISIBLE
                    requireBinding().firstDummyButton.visibility = View.VISIBLE
                    requireBinding().viRegisterFourthText.text = String.format(getContext()?.resources?.getString(R.string.otp_alert_message)!!, viNumber)
                    requireBinding().firstDummyButton.text = getContext()?.resources?.getString(R.string.btn_verify)
                    startCountDown()
                }
            }
        }
    }

    private fun showConfirmDialog() {
        dialogUtils.showAlert(getContext()?.resources?.getString(R.string.transaction_confirm_title),
            getContext()?.resources?.getString(R.string.transaction_confirm_message),
            "Yes, Continue", { dialog, _ ->
                dialog.dismiss()
                // Confirming skips OTP verification and raises termsEvent directly.
                viewModel.termsEvent.value = true
            }, "Cancel", { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    private fun showExitDialog() {
        dialogUtils.showAlert(getContext()?.resources?.getString(R.string.alert),
            getContext()?.resources?.getString(R.string.bmd_plan_mnp_exit_purchase),
            "Ok", { dialog, _ ->
                dialog.dismiss()
            }, "Exit", { dialog, _ ->
                dialog.dismiss()
                // Only Exit leaves the screen; Ok just dismisses the dialog.
                activity?.onBackPressed()
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled before the binding is cleared, so no tick runs against a null
        // binding.
        cancelCountDown()
        binding = null
    }

    private fun requireBinding(): FragmentBmdViRegistrationBinding {
        // Throws if called before createView or after onDestroyView.
        return binding!!
    }

    override fun createViewModel(): BMDRegistrationViewModel {
        val activity = requireActivity()
        val networkModule = NetworkModule(activity);
        val repository = BMDRepository(networkModule)
        val factory = BMDViewModelProviderFactory(repository)
        // Scoped to the activity, so the existing instance is returned if one exists and the
        // factory is used only to create the first one.
        return ViewModelProvider(requireActivity(), factory)[BMDRegistrationViewModel::class.java]
    }
}

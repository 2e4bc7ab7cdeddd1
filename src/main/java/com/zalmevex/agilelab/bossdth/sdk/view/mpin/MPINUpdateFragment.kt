/*
 * Runs the screen that sets a new MPIN after the user gives either the old MPIN or a temporary
 * one. newInstance attaches the given Bundle, and initView reads its boolean under
 * getIsChangeKey() to pick a mode. In change mode it requests an OTP, labels the second field
 * "Temporary MPIN" and starts a 10-second countdown before resend appears. Otherwise it labels
 * that field "Old MPIN", shows submit at once and hides resend. Submit checks both fields, calls
 * updateMPIN and, on a true result, opens the success screen; the countdown is cancelled in
 * onDestroyView and onDestroy.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.mpin

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentUpdateMpinBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment

class MPINUpdateFragment : BaseFragment<MPINViewModel>() {
    private var binding: MbossFragmentUpdateMpinBinding? = null
    private val getBinding get() = binding!!
    /**
     * Stays false unless the arguments carry true under the key; it is set only in initView.
     */
    private var isChange: Boolean = false
    /**
     * Kept so the running countdown can be cancelled when the view or fragment goes away.
     */
    private var timer: CountDownTimer? = null

    companion object {
        // Argument key of the flag telling that the MPIN is changed with a temporary MPIN
        private var isChangeKey: String = "isChange"

        /**
         * The bundle is attached as it is; a null bundle leaves no arguments, so the screen opens
         * in old-MPIN mode.
         */
        fun newInstance(isChange: Bundle?): MPINUpdateFragment {
            val fragment = MPINUpdateFragment()
            fragment.arguments = isChange
            return fragment
        }

        /**
         * Callers put their boolean under this key when building the bundle for newInstance.
         */
        fun getIsChangeKey(): String {
            return isChangeKey
        }
    }

    private fun onBackClick(v: View) {
        requireActivity().onBackPressed()
    }

    private fun onSubmitClick(v: View) {
        // editText2 is checked first, so when both fields are empty only editText2 shows the
        // error.
        if (getBinding.editText2.text == null || TextUtils.isEmpty(getBinding.editText2.text.toString())) {
            getBinding.editText2.error = "Invalid PIN"
            getBinding.editText2.requestFocus()
            return
        } else {
            getBinding.editText2.error = null
        }
        if (getBinding.editText1.text == null || TextUtils.isEmpty(getBinding.editText1.text.toString())) {
            getBinding.editText1.error = "Invalid PIN"
            getBinding.editText1.requestFocus()
            return
        } else {
            getBinding.editText1.error = null
        }
        // showSuccessResult hides this progress dialog whatever the result.
        dialogUtils.showProgress(
            "MPIN Reset",
            "Processing..."
        )
        // Argument order matters: editText2 (the old or temporary MPIN) goes first and editText1
        // (the new MPIN) second.
        viewModel.updateMPIN(getBinding.editText2.text.toString(), getBinding.editText1.text.toString())
            .observe(
                viewLifecycleOwner
            ) { success ->
                showSuccessResult(
                    success as Boolean?
                )
            }
    }

    private fun showSuccessResult(success: Boolean?) {
        dialogUtils.hideProgress()
        // A false or null result only hides the dialog; the user stays here with no further
        // message.
        if (success != true) return
        val bundle = Bundle()
        bundle.putString("key_text_title", "MPIN Change")
        bundle.putString("key_text_message", "Your MPIN has been change to")
        // The success screen shows the new MPIN taken from editText1.
        bundle.putString("key_text_result", getBinding.editText1.text.toString())
        bundle.putString("key_text_button", "OK")
        appRouter.navigate(AppFeature.SUCCESS, bundle, NavigationStackAction.ADD_TO_ORIGIN)
    }

    private fun onResendClick(v: View) {
        resendOtp()
    }

    /**
     * The countdown is not restarted here, so the resend option stays hidden after a resend.
     */
    private fun resendOtp() {
        requestOtp()
        getBinding.textView2.visibility = View.GONE
        getBinding.divider.visibility = View.GONE
    }

    private fun requestOtp() {
        dialogUtils.showProgress("MPIN OTP Request", "Processing...")
        // The fragment itself is the lifecycle owner of this observer, not the view.
        viewModel.otpForMPin().observe(this) { s ->
            onOtpReceived(
                s as String?
            )
        }
    }

    private fun onOtpReceived(s: String?) {
        dialogUtils.hideProgress()
        // In change mode, submit becomes visible only after an OTP value arrives.
        getBinding.button.visibility = View.VISIBLE
    }

    // Hides the resend option for 10 seconds, then shows it again
    private fun startCountdown() {
        // 10000 ms in all with a tick every 1000 ms; each tick hides resend again, so it stays
        // hidden until onFinish.
        timer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                getBinding.textView2.visibility = View.GONE
                getBinding.divider.visibility = View.GONE
            }

            override fun onFinish() {
                getBinding.textView2.text = "Resend"
                getBinding.textView2.visibility = View.VISIBLE
                getBinding.textView2.setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.resend_text
                    )
                )
                getBinding.divider.visibility = View.VISIBLE

            }
        }.start()

    }

    override fun createViewModel(): MPINViewModel {
        return ViewModelProvider(requireActivity())[MPINViewModel::class.java]
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = MbossFragmentUpdateMpinBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    /**
     * with(getBinding) lets the block refer to the views directly; the block's value is Unit.
     */
    override fun initView(view: View) = with(getBinding) {
        textView4.setOnClickListener { v: View -> onBackClick(v) }
        button.setOnClickListener { v: View -> onSubmitClick(v) }
        textView2.setOnClickListener { v: View -> onResendClick(v) }
        arguments?.let {
            // A missing key reads as false.
            isChange = it.getBoolean(getIsChangeKey(), false)
        }
        if (isChange) {
            requestOtp()
            inputLayout2.hint = "Temporary MPIN"
            startCountdown()
        } else {
            inputLayout2.hint = "Old MPIN"
            button.visibility = View.VISIBLE
            textView2.visibility = View.GONE
            divider.visibility = View.GONE
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        // The timer is cancelled before the binding is cleared, so no later tick reaches a null
        // binding.
        binding = null
    }
}

/*
 * Builds its form in code and keeps the expected code in the captcha field; onCreateView draws the
 * first code and verify checks what was typed. On a match, the LAPU number and agent flag from the
 * fragment arguments go to LoginViewModel.sendLoginOtpV2, and the OTP token and agent type it
 * returns are handed on in the next fragment's arguments.
 */
package com.zalmevex.agilelabs.obtevio.login

import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.base.BaseFragment
import com.zalmevex.agilelabs.obtevio.base.BaseResponseHandler
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.interfaces.LoginFragmentCommandListener
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerSendOTPVo
import com.zalmevex.agilelabs.obtevio.login.fragment.CreatePasswordFragmentV2
import com.zalmevex.agilelabs.obtevio.login.repo.LoginRepository
import com.zalmevex.agilelabs.obtevio.login.viewmodel.LoginViewModel
import com.zalmevex.agilelabs.obtevio.login.viewmodel.factory.LoginViewModelProviderFactory
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import java.security.SecureRandom

/**
 * Forgot password, first step: the user retypes a code shown on screen; when it matches, an OTP
 * is sent to the LAPU number and the new-password screen opens in its forgot-password form. A
 * wrong code gives a new one.
 */
class RetailerCaptcha : Fragment() {
    /**
     * Expected code; empty only until onCreateView calls newCaptcha, which replaces it before
     * Submit can be pressed.
     */
    private var captcha = ""
    private var captchaView: TextView? = null
    private var captchaInput: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_HORIZONTAL
        layout.setPadding(48, 48, 48, 48)
        captchaView = TextView(context).apply { textSize = 28f; letterSpacing = 0.3f }
        captchaInput = EditText(context).apply { hint = "Enter the code above"; inputType = InputType.TYPE_CLASS_TEXT }
        val submit = Button(context).apply { text = "Submit"; setOnClickListener { verify() } }
        layout.addView(captchaView)
        layout.addView(captchaInput)
        layout.addView(submit)
        newCaptcha()
        return layout
    }

    private fun newCaptcha() {
        val chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        val random = SecureRandom()
        captcha = (1..6).map { chars[random.nextInt(chars.length)] }.joinToString("")
        captchaView?.text = captcha
        captchaInput?.setText("")
    }

    private fun verify() {
        // Compared ignoring case and surrounding spaces, so typing " ab3k9z " matches a shown
        // AB3K9Z.
        if (!captcha.equals(captchaInput?.text.toString().trim(), ignoreCase = true)) {
            Toast.makeText(BaseApp.getInstance(), "Code does not match, please try again.", Toast.LENGTH_SHORT).show()
            newCaptcha()
            return
        }
        // Without a lapuNumber argument the submit stops here: no request, no progress dialog and
        // no new code.
        val lapuNumber = arguments?.getString("lapuNumber") ?: return
        val isUserAgent = arguments?.getBoolean("isUserAgent") ?: false
        val activity = requireActivity()
        val factory = LoginViewModelProviderFactory(LoginRepository(NetworkModule(activity)))
        // Scoped to the activity, so the same LoginViewModel is reused across that activity's
        // fragments and the factory only builds it on first use.
        val viewModel = ViewModelProvider(activity, factory)[LoginViewModel::class.java]
        RetailerDialogUtils.showProgress(activity)
        // The observer is tied to the view's lifecycle, and its first step dismisses the progress
        // dialog shown just above, whatever the outcome.
        viewModel.sendLoginOtpV2(lapuNumber, isUserAgent).observe(viewLifecycleOwner) { response ->
            RetailerDialogUtils.dismissProgress()
            when (BaseResponseHandler().handleStatus(activity, response.status, response.message)) {
                BaseFragment.HTTP_STATUS.SUCCESS -> {
                    // A null data or null body gives a null result; a body of another type would
                    // fail the cast.
                    val result = (response.data as BaseResponse<*>?)?.body as RetailerSendOTPVo.Result?
                    if (result == null) {
                        newCaptcha()
                        return@observe
                    }
                    // The next screen reads these keys; otpToken and agentType come from the
                    // send-OTP result, while the number and agent flag pass through unchanged.
                    val args = Bundle()
                    args.putBoolean("is_from_forgot_password_flow", true)
                    args.putString("lapuNumber", lapuNumber)
                    args.putBoolean("isUserAgent", isUserAgent)
                    args.putString("otpToken", result.otpToken)
                    args.putString("agentType", result.agentType)
                    val next = CreatePasswordFragmentV2.create2()
                    next.arguments = args
                    (activity as? LoginFragmentCommandListener)?.replaceFragment(next, "createPassword", true, true)
                }
                else -> {
                    // Any status other than SUCCESS shows the reply's message, or a generic one
                    // when it is null, then draws a fresh code.
                    Toast.makeText(BaseApp.getInstance(), response.message ?: "Something went wrong, please try again later.", Toast.LENGTH_SHORT).show()
                    newCaptcha()
                }
            }
        }
    }
}

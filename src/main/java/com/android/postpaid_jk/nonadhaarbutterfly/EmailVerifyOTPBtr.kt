/*
 * Provides a LinearLayout that collects an email address and, when verification is mandatory, runs
 * a two-step OTP check through ButterFlyNetworkController. Edits to the email field call
 * updateSendState, which either offers a send action or hides the whole OTP section. A send tap
 * calls sendOtp, and a success response reveals the OTP input and verify button; verifyOtp then
 * posts the OTP, and a matching success code switches to the verified state. Callers must assign
 * data and activity before setEmailVerificationMandatory or any tap, because both are lateinit and
 * read on those paths.
 */
package com.android.postpaid_jk.nonadhaarbutterfly

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.android.postaid_jnk.R
import com.android.postaid_jnk.databinding.EmailMandatoryVerificationCustomBinding
import com.android.postpaid_jk.beans.PlanBaseResponseBean
import com.android.postpaid_jk.network.ButterFlyNetworkController
import com.android.postpaid_jk.network.IWebServiceListener
import com.android.postpaid_jk.network.RequestConfig
import com.android.postpaid_jk.other.utils.AppUtils
import com.android.postpaid_jk.utils.CommonUtilities
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils

/**
 * Implements IWebServiceListener so both network requests report back to this same view.
 */
class EmailVerifyOTPBtr @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), IWebServiceListener {
    var binding: EmailMandatoryVerificationCustomBinding
    private var verificationMandatory = false
    /**
     * Set true only by showVerifiedState; every other state change clears it, and
     * isVerificationSatisfied reads it when verification is mandatory.
     */
    private var emailVerified: Boolean = false
    /**
     * cafNumber is a function, so each request reads the CAF number at send time rather than when
     * data was assigned.
     */
    lateinit var data: Data
    lateinit var activity: Activity

    init {
        binding = EmailMandatoryVerificationCustomBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )

        setupListeners()
    }

    /**
     * Shared by the verify-success response and applyVerifiedIfMandatory, so the verified layout
     * can be shown without a request.
     */
    private fun showVerifiedState() {
        binding.emailInputLayout.visibility = GONE
        binding.verifyEmailButton.visibility = GONE
        emailVerified = true
        binding.messageView.visibility = GONE
        binding.errorView.visibility = VISIBLE
    }

    private fun setupListeners() {

        // Any change to the entered email restarts the OTP flow
        binding.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSendState()

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.messageView.setOnClickListener {
            sendOtp()
        }

        binding.verifyEmailButton.setOnClickListener {
            verifyOtp()
        }
    }

    private fun isEmailValid(): Boolean {
        if (!AppUtils.isBlank(binding.codeEditText.text.toString())) {
            val email = binding.codeEditText.text.toString()
            return email.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}$".toRegex())
        } else {
            return false
        }
    }

    /**
     * Reads the OTP from emailEditText after trimming. "12345" has length 5, so it sets the length
     * error and returns false; "123456" returns true.
     */
    private fun isOtpValid(): Boolean {
        val otp = binding.emailEditText.text.toString().trim()
        when {
            !CommonUtilities.isNotBlank(otp) -> {
                setOtpError("Please enter a valid OTP")
                return false
            }

            otp.length != 6 -> {
                setOtpError("Please enter a OTP of valid length")
                return false
            }

            else -> return true
        }
    }

    /**
     * With a valid email and mandatory verification, it shows "Send OTP", disables the verify
     * button and empties the OTP field, so a code sent for an earlier address cannot be submitted.
     * Otherwise it hides the OTP section. Either branch clears emailVerified, so any email edit
     * undoes a prior verification.
     */
    private fun updateSendState() {
        if (isEmailValid() && verificationMandatory) {
            binding.messageView.visibility = VISIBLE
            setOtpError(null)
            binding.messageView.text = "Send OTP"
            emailVerified = false
            binding.errorView.visibility = GONE
            binding.verifyEmailButton.isEnabled = false
            binding.verifyEmailButton.setTextColor(Color.LTGRAY)
            binding.emailEditText.setText("")

        } else {
            binding.messageView.visibility = GONE
            binding.emailInputLayout.visibility = GONE
            binding.verifyEmailButton.visibility = GONE
            emailVerified = false
            binding.errorView.visibility = GONE
        }

    }


    /**
     * The label switches to "Resend OTP" before any response arrives; both listener callbacks
     * dismiss the progress dialog.
     */
    private fun sendOtp() {
        binding.messageView.text = "Resend OTP"
        CoreProgressDialogUtils.showProgressDialog(activity)
        val network = ButterFlyNetworkController(activity)
        network.requestEmailForCaf(
            RequestConfig.EMAIL_SEND_OTP,
            data.url,
            binding.codeEditText.text.toString(),
            data.cafNumber(),
            this
        )
    }

    /**
     * A failed local check returns before the progress dialog or request, leaving only the field
     * error.
     */
    private fun verifyOtp() {
        if (!isOtpValid()) {
            return
        }
        CoreProgressDialogUtils.showProgressDialog(activity)
        val network = ButterFlyNetworkController(activity)
        network.verifyEmailOtp(
            RequestConfig.EMAIL_VERIFY_OTP, data.url,
            binding.codeEditText.text.toString(),
            binding.emailEditText.text.toString(), data.cafNumber(), this
        )
    }

    fun getEmail(): String {
        return binding.codeEditText.text.toString()
    }

    fun setEmail(email: String?) {
         binding.codeEditText.setText(email)
    }

    /**
     * Returns true whenever verification is optional; otherwise it depends on emailVerified.
     */
    fun isVerificationSatisfied(): Boolean {
        if (!verificationMandatory) {
            return true
        } else return emailVerified
    }

    fun isOtpFieldVisible(): Boolean {
        return binding.emailInputLayout.visibility == VISIBLE
    }


    fun isEmailValidOrOptional(): Boolean {
        if (!AppUtils.isBlank(binding.codeEditText.text.toString()) || verificationMandatory) {
            val email = binding.codeEditText.text.toString()
            return email.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}$".toRegex())
        } else {
            return true
        }
    }


    fun applyVerifiedIfMandatory() {
        if (!verificationMandatory) {
            return
        }

        showVerifiedState()
    }

    /**
     * Only dismisses the dialog; the OTP section stays as it was, so the user can tap send or
     * verify again.
     */
    override fun onWebServiceFailed(requestConfig: RequestConfig?, code: String?, message: String?) {
        CoreProgressDialogUtils.dismissProgressDialog(activity)
    }

    /**
     * A null bean makes body null, so the code comparison fails and the error branch shows defMsg.
     */
    override fun onWebServiceSuccess(requestConfig: RequestConfig?, bean: Any?) {
        CoreProgressDialogUtils.dismissProgressDialog(activity)
        val defMsg = "Please try again later"
        when (requestConfig) {
            RequestConfig.EMAIL_VERIFY_OTP -> {
                val body = bean as PlanBaseResponseBean?

                if (body?.status?.code == "ValidateOtp-success-001") {
                    showVerifiedState()
                } else {
                    emailVerified = false
                    binding.emailInputLayout.visibility = VISIBLE
                    binding.verifyEmailButton.visibility = VISIBLE
                    CoreDialogUtils.showMessage(
                        activity,
                        body?.status?.message ?: defMsg
                    )
                }

            }

            RequestConfig.EMAIL_SEND_OTP -> {
                val body = bean as PlanBaseResponseBean?
                if (body?.status?.code == "ESim-success003") {
                    binding.emailEditText.setText("")
                    binding.verifyEmailButton.isEnabled = true
                    binding.emailInputLayout.visibility = VISIBLE
                    binding.verifyEmailButton.visibility = VISIBLE
                    binding.verifyEmailButton.setTextColor(ContextCompat.getColor(activity, R.color.verify_action_enabled))

                } else {
                    CoreDialogUtils.showMessage(
                        activity,
                        body?.status?.message ?: defMsg
                    )
                }
            }

            else -> {
            }
        }
    }

    /**
     * isDisableEmailVerification makes setEmailVerificationMandatory ignore its argument.
     */
    data class Data(
        val url: String,
        val cafNumber: () -> String,
        val isDisableEmailVerification: Boolean
    )

    /**
     * Null clears the error without moving focus; any message also focuses the OTP input.
     */
    fun setOtpError(error: String?) {
        binding.emailInputLayout.error = error
        if (error != null)
            binding.emailInputLayout.requestFocus()
    }

    /**
     * Reads data, so data must already be set. When verification is disabled, both the flag and
     * the view stay unchanged.
     */
    fun setEmailVerificationMandatory(mandatory: Boolean) {
        if (!data.isDisableEmailVerification) {
            verificationMandatory = mandatory
            updateSendState()
        }
    }

    fun setEnableEmailField(enable: Boolean) {
        binding.codeEditText.isEnabled = enable
    }

}

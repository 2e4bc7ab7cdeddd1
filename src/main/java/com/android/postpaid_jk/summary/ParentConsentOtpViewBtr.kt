/*
 * Provides a compound view that runs a parent-consent OTP exchange. A number in the first field is
 * sent to the store OTP service, a six-character code from the second field is verified, and
 * success marks the consent as verified. initialize must run before any click or network callback,
 * because the lateinit activity is used for the progress dialog, the toasts and the network
 * controller. Each request passes this view as its listener, and onWebServiceSuccess routes by
 * RequestConfig to move the layout from the send stage to the verify stage.
 */
package com.android.postpaid_jk.summary

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import com.android.postaid_jnk.databinding.ParentConsentOtpLayoutBtrBinding
import com.android.postpaid_jk.beans.TransactionBean
import com.android.postpaid_jk.network.IWebServiceListener
import com.android.postpaid_jk.network.OrionNetworkController
import com.android.postpaid_jk.network.RequestConfig
import com.android.postpaid_jk.nonadhaarbutterfly.bean.OtpResponseBean
import com.android.postpaid_jk.utils.CommonUtilities
import com.android.postpaid_jk.utils.RefreeOtpVerificationTime
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils
import com.library.applicationcontroller.utils.DebouncedOnClickListener

import java.util.Date

class ParentConsentOtpViewBtr @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IWebServiceListener {

    private lateinit var binding: ParentConsentOtpLayoutBtrBinding

    /**
     * Set only by initialize; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    /**
     * These request fields are passed unchanged into every send and verify request; they are set
     * by initialize and may stay null.
     */
    private var msisdn: String? = null
    private var storeId: String? = null
    private var interactionId: String? = null
    private var parentName: String? = null
    private var packageName: String? = null
    private var childNumber: String? = null
    private var planCharge: String? = null

    /**
     * Counts successful sends. At 0 the next Send click goes to resendOtp, and at any higher value
     * it goes to sendOtp; both issue the same SEND request.
     */
    private var attemptCount = 0

    /**
     * Callers can read this to check consent; it becomes true only in markOtpVerified and is reset
     * to false in setupViews.
     */
    var validationCompleted = false

    init {
        binding = ParentConsentOtpLayoutBtrBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
        setupViews()
    }

    private fun setupViews() {
        // The number field starts disabled, so its text comes from setReferenceNumber rather than
        // typing; nothing shown re-enables it.
        binding.editTextOne.isEnabled = false

        binding.labelOne.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Needs at least 10 characters: a 9-digit entry shows the toast and sends nothing,
                // while longer entries are not rejected.
                if (binding.editTextOne.text.length < 10) {
                    Toast.makeText(context, "Please enter Correct Number", Toast.LENGTH_SHORT).show()
                } else {
                    if (attemptCount == 0) resendOtp() else sendOtp()
                }
            }
        })

        // labelFive becomes visible only after a successful send, and clicking it verifies the
        // entered OTP.
        binding.labelFive.setOnClickListener { v -> onResendClick(v) }

        // Resets the view to the initial Send stage: no attempts, no validation, the result label
        // hidden and the OTP field cleared.
        binding.labelOne.isEnabled = true
        validationCompleted = false
        binding.labelOne.visibility = View.VISIBLE
        attemptCount = 0
        binding.labelOne.text = "Send OTP"
        binding.labelTwo.visibility = View.GONE
        binding.editTextTwo.setText("")
    }

    private fun onResendClick(view: View) {
        verifyOtp()
    }

    private fun validateOtpInput(): Boolean {
        val rawOtp = binding.inputLayoutTwo.editText!!.text.toString()

        // Strips leading and trailing characters at or below the space character. " 123456 "
        // becomes "123456" and passes both checks; "12345" fails the length check; an empty entry
        // fails the blank check first.
        val otp = rawOtp.trim { it <= ' ' }

        if (!CommonUtilities.isNotBlank(otp)) {
            Toast.makeText(activity, "Please enter a valid OTP", Toast.LENGTH_SHORT).show()
            return false
        }
        if (otp.length != 6) {
            Toast.makeText(activity, "Please enter a OTP of valid length", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Hides the inputs and both buttons, shows a green success label and disables the number
     * field. It then stores the current epoch milliseconds in RefreeOtpVerificationTime and flags
     * the shared TransactionBean.
     */
    private fun markOtpVerified() {
        validationCompleted = true
        binding.labelTwo.visibility = View.VISIBLE
        binding.labelTwo.text = "Validated successfully"
        binding.labelTwo.setTextColor(Color.GREEN)
        binding.editTextOne.isEnabled = false
        binding.labelFive.visibility = View.GONE
        binding.inputLayoutTwo.visibility = View.GONE
        binding.labelOne.isEnabled = false
        binding.labelOne.visibility = View.GONE
        RefreeOtpVerificationTime.otpVerificationTime = Date().time
        TransactionBean.getInstance().setParentConsentVerified(true)
    }

    /**
     * Shows the progress dialog, which the success or failure callback later dismisses, then
     * requests a SEND with no OTP value, using the fields stored by initialize.
     */
    private fun sendOtp() {
        CoreProgressDialogUtils.showProgressDialog(activity)
        OrionNetworkController(activity).sendStoreOtp(
            RequestConfig.SEND_OTP,
            this,
            binding.editTextOne.text.toString(),
            "SEND",
            "PARENTCONSENT",
            null,
            msisdn,
            storeId,
            interactionId,
            parentName,
            packageName,
            childNumber,
            planCharge
        )
    }

    /**
     * Issues the same request as sendOtp; this is the one chosen while attemptCount is 0.
     */
    private fun resendOtp() {
        CoreProgressDialogUtils.showProgressDialog(activity)
        OrionNetworkController(activity).sendStoreOtp(
            RequestConfig.SEND_OTP,
            this,
            binding.editTextOne.text.toString(),
            "SEND",
            "PARENTCONSENT",
            null,
            msisdn,
            storeId,
            interactionId,
            parentName,
            packageName,
            childNumber,
            planCharge
        )
    }

    /**
     * Stops before any progress dialog or network call if the OTP fails validation; otherwise it
     * sends VERIFY with the number and the second field's text.
     */
    private fun verifyOtp() {
        if (!validateOtpInput()) return

        CoreProgressDialogUtils.showProgressDialog(activity)
        OrionNetworkController(activity).sendStoreOtp(
            RequestConfig.VERIFY_OTP,
            this,
            binding.editTextOne.text.toString(),
            "VERIFY",
            "PARENTCONSENT",
            binding.editTextTwo.text.toString(),
            msisdn,
            storeId,
            interactionId,
            parentName,
            packageName,
            childNumber,
            planCharge
        )
    }

    /**
     * Exposes the number field so callers can read or observe it directly.
     */
    fun getEditText(): EditText = binding.editTextOne

    /**
     * Must be called before the user can click Send or Verify, since those paths use activity.
     */
    fun initialize(
        activity: Activity,
        msisdn: String?,
        storeId: String?,
        interactionId: String?,
        parentName: String?,
        packageName: String?,
        childNumber: String?,
        planCharge: String?
    ) {
        this.activity = activity
        this.msisdn = msisdn
        this.storeId = storeId
        this.interactionId = interactionId
        this.parentName = parentName
        this.packageName = packageName
        this.childNumber = childNumber
        this.planCharge = planCharge
    }

    override fun onWebServiceFailed(
        requestConfig: RequestConfig,
        breFailureMessage: String?,
        mErrorCode: String?
    ) {
        // Only the progress dialog is closed. No message is shown and the view stays in its
        // current stage, so the user can retry.
        CoreProgressDialogUtils.dismissProgressDialog(activity)
    }

    override fun onWebServiceSuccess(requestConfig: RequestConfig, data: Any?) {
        CoreProgressDialogUtils.dismissProgressDialog(activity)
        // Runs for every successful response, so the number field stays locked once any request
        // has returned.
        binding.editTextOne.isEnabled = false

        if (RequestConfig.SEND_OTP == requestConfig) {
            // The cast assumes data is a non-null OtpResponseBean and throws otherwise.
            val response = data as OtpResponseBean
            // Either success code counts; any other code shows the server message and leaves the
            // stage unchanged.
            if (response.status.code == "otp-success002" || response.status.code == "otp-success001") {
                binding.labelFive.visibility = View.VISIBLE
                binding.inputLayoutTwo.visibility = View.VISIBLE
                // The first successful send moves attemptCount from 0 to 1, so later Send clicks
                // go through sendOtp.
                this.attemptCount++
                binding.labelOne.text = "Resend OTP"
                var msg = response.status?.message
                // Falls back to a fixed text when the server message is null or empty.
                if (TextUtils.isEmpty(msg)) msg = "OTP has been sent successfully!"
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            } else {
                CommonUtilities.showMessage(activity, response.status.message, null)
            }
        } else if (RequestConfig.VERIFY_OTP == requestConfig) {
            val response = data as OtpResponseBean
            // The same two success codes as for SEND mark the consent as verified.
            if (response.status.code == "otp-success002" || response.status.code == "otp-success001") {
                markOtpVerified()
            } else {
                CommonUtilities.showMessage(activity, response.status.message, null)
            }
        }
    }

    fun setError(error: String) {
        binding.inputLayoutOne.error = error
        binding.inputLayoutOne.requestFocus()
    }

    fun setOtpError(error: String?) {
        binding.inputLayoutTwo.error = error
        binding.inputLayoutTwo.requestFocus()
    }

    /**
     * Passing false does nothing; it never clears an earlier verification.
     */
    fun setOtpVerified(verified: Boolean) {
        if (verified) markOtpVerified()
    }

    /**
     * Fills the disabled number field, which is the shown way for it to get text.
     */
    fun setReferenceNumber(refNo: String?) {
        binding.editTextOne.setText(refNo)
    }

    fun setTitle(title: String) {
        binding.inputLayoutOne.hint = title
    }

    fun setType(type: Int) {
        // Overwrites the view id with type, replacing any id assigned by the layout.
        id = type
    }
}

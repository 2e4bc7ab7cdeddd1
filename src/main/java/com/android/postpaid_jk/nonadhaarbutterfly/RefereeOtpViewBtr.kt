/*
 * Provides a compound view that takes a referee's 10-digit mobile number, checks it with a
 * referee-validation service, sends an OTP to it and verifies the 6-digit OTP the user types. A
 * text watcher on the number field resets the flow on every edit. The Send/Resend label starts
 * validation and then an OTP send, and the verify label submits the typed OTP. All three requests
 * answer through onWebServiceSuccess, which branches on the RequestConfig to move to the next
 * step. The host must call setRefereeDetails before any tap, because the lateinit activity backs
 * every toast, dialog and request; it then reads isValidationCompleted to see whether the referee
 * passed.
 */
package com.android.postpaid_jk.nonadhaarbutterfly

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import com.android.postaid_jnk.R
import com.android.postaid_jnk.databinding.RefereeOtpLayoutBtrBinding
import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean
import com.android.postpaid_jk.network.IWebServiceListener
import com.android.postpaid_jk.network.OrionNetworkController
import com.android.postpaid_jk.network.RequestConfig
import com.android.postpaid_jk.nonadhaarbutterfly.bean.OtpResponseBean
import com.android.postpaid_jk.utils.CommonUtilities
import com.android.postpaid_jk.utils.RefreeOtpVerificationTime
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils
import com.library.applicationcontroller.utils.DebouncedOnClickListener

import java.util.Date

/**
 * Acts as its own IWebServiceListener, so every request it starts reports back to
 * onWebServiceSuccess or onWebServiceFailed in this class.
 */
class RefereeOtpViewBtr @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IWebServiceListener {

    /**
     * Set only by setRefereeDetails; reading it before that throws
     * UninitializedPropertyAccessException, so that call must come before any button tap.
     */
    private lateinit var activity: Activity
    /**
     * Counts successful OTP sends and is never reset, so editing the number does not bring it back
     * to zero; after referee validation it picks sendOtpAgain when zero and sendOtp otherwise.
     */
    private var attemptCount: Int = 0
    private var firstName: String? = null
    private var lastName: String? = null
    /**
     * Setting a name clears the mobile field, which through the text watcher hides the OTP
     * controls and drops any earlier referee validation; sendOtp refuses to run while this is
     * blank.
     */
    var customerName: String? = null
        set(value) {
            field = value
            binding.editTextOne.setText("")
        }
    private var language: String? = null
    /**
     * Becomes true only in showValidationSuccess and false on every mobile-text change; the host
     * reads it to know whether the referee is done.
     */
    var isValidationCompleted: Boolean = false
    private var referenceCode: String? = null

    /**
     * Holds the number sent for referee validation; with otpValidated it lets a later tap on the
     * same unchanged number skip revalidation.
     */
    private var validatedMobile: String? = null
    /**
     * Nullable, so the click handler compares it with == true.
     */
    private var otpValidated: Boolean? = false

    /**
     * Inflates into this view with attachToRoot true; first touched from init, so the child views
     * exist before any listener is attached.
     */
    private val binding: RefereeOtpLayoutBtrBinding by lazy { // Lazy initialize binding
        RefereeOtpLayoutBtrBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Exposes the mobile field so the host can read or observe it directly.
     */
    val editText: EditText
        get() = binding.editTextOne

    init {
        // Listeners are attached at construction, but their handlers need the activity from
        // setRefereeDetails before they run.
        setupClickListeners()
        // Any change of the mobile number resets the OTP flow and the referee validation
        binding.editTextOne.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Exactly 10 characters shows the OTP area and an enabled Send OTP label; any
                    // other length, such as 9 or 11, takes the else branch and hides them.
                    if (s.length == 10) {
                        binding.inputLayoutTwo.visibility = View.VISIBLE
                        binding.labelOne.visibility = View.VISIBLE
                        binding.labelOne.setEnabled(true)
                        isValidationCompleted = false
                        binding.labelOne.text = "Send OTP"
                        binding.labelTwo.visibility = View.GONE
                        // Clearing the OTP field drops any code typed for the previous number.
                        binding.editTextTwo.setText("")
                    } else {
                        binding.inputLayoutTwo.visibility = View.GONE
                        // Only this branch re-enables the number field that showValidationSuccess
                        // disabled, so text set in code with exactly 10 characters leaves it
                        // disabled.
                        binding.editTextOne.setEnabled(true)
                        binding.labelOne.visibility = View.GONE
                        binding.labelThree.visibility = View.GONE
                        binding.labelOne.setEnabled(false)
                        isValidationCompleted = false
                        binding.labelTwo.visibility = View.GONE
                        binding.editTextTwo.setText("")
                    }
                    binding.inputLayoutOne.error = null
                    binding.inputLayoutTwo.error = null
                    // Forgetting the validated number makes the next Send tap validate the referee
                    // again first.
                    otpValidated = false
                    validatedMobile = null
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    /**
     * Shows the message on the mobile field and moves focus there; the watcher clears it on the
     * next edit.
     */
    fun setError(error: String) {
        binding.inputLayoutOne.error = error
        binding.inputLayoutOne.requestFocus()
    }

    fun setOtp(otp: String) {
        binding.editTextTwo.setText(otp)
    }

    /**
     * Passing null removes the OTP error.
     */
    fun setOtpError(errorText: String?) {
        binding.inputLayoutTwo.error = errorText
        binding.inputLayoutTwo.requestFocus()
    }

    fun setTitle(title: String) {
        binding.inputLayoutOne.hint = title
    }

    /**
     * Uses the given number as this view's Android id.
     */
    fun setType(type: Int) {
        id = type
    }

    /**
     * Only true has an effect; false leaves the current state, so it cannot undo a success.
     */
    fun setOtpVerified(otpVerified: Boolean) {
        if (otpVerified) {
            showValidationSuccess()
        }
    }

    /**
     * Goes through the text watcher, so a 10-digit value shows the Send OTP label with validation
     * reset.
     */
    fun setReferenceNumber(referenceNumber: String?) {
        binding.editTextOne.setText(referenceNumber)
    }

    private fun setupClickListeners() {
        // A number shorter than 10 characters is rejected with a toast before any request is made.
        binding.labelOne.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (binding.editTextOne.text.length < 10) {
                    Toast.makeText(context, "Please enter Correct Number", Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                // A number already validated with code 200 goes straight to an OTP send;
                // otherwise, as on the first tap, the referee is validated first and the send
                // follows from onWebServiceSuccess.
                if (validatedMobile == binding.editTextOne.text.toString() && otpValidated == true) {
                    sendOtp()
                } else {
                    validateReferee()
                }
            }
        })

        // labelThree is the verify control and becomes visible only after a successful OTP send.
        binding.labelThree.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View?) {
                verifyOtp()
            }
        })
    }

    /**
     * Trims characters up to space, then requires a non-blank value of exactly 6 characters: "
     * 123456 " passes, while "12345" fails on length.
     */
    private fun validateOtpInput(): Boolean {
        val otp = binding.inputLayoutTwo.editText!!.text.toString().trim { it <= ' ' }

        if (!CommonUtilities.isNotBlank(otp)) {
            Toast.makeText(activity, "Please enter a valid OTP", Toast.LENGTH_SHORT).show()
            return false
        }
        if (otp.length != 6) {
            Toast.makeText(activity, "Please enter a OTP of valid length", Toast.LENGTH_SHORT)
                .show()
            return false
        }
        return true
    }

    /**
     * Marks the referee done and locks the form: the number field is disabled, the send and verify
     * controls and the OTP input are hidden, and a green success label is shown.
     */
    private fun showValidationSuccess() {
        isValidationCompleted = true
        binding.labelTwo.visibility = View.VISIBLE
        binding.labelTwo.text = "Validated successfully"
        binding.labelTwo.setTextColor(Color.GREEN)
        binding.editTextOne.setEnabled(false)
        binding.labelThree.visibility = View.GONE
        binding.inputLayoutTwo.visibility = View.GONE
        binding.labelOne.setEnabled(false)
        binding.labelOne.visibility = View.GONE
        // Stores the verification moment, in milliseconds since the epoch, in a shared holder.
        RefreeOtpVerificationTime.otpVerificationTime = Date().getTime()
    }

    /**
     * Needs a non-blank customerName; otherwise only a toast appears and no dialog or request
     * starts. Either listener callback dismisses the progress dialog shown here.
     */
    private fun sendOtp() {
        if (CommonUtilities.isNotBlank(customerName)) {
            CoreProgressDialogUtils.showProgressDialog(activity)
            // The Aadhaar journey uses the activation endpoint with language and "ekyc", and other
            // journeys use the plan-change endpoint without them; the OTP argument is null for a
            // SEND.
            if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
                OrionNetworkController(activity).sendActivationOtp(
                    RequestConfig.SEND_OTP,
                    this,
                    binding.editTextOne.getText().toString(),
                    "SEND",
                    "REFEREE",
                    null,
                    firstName,
                    lastName,
                    referenceCode,
                    customerName,
                    "",
                    "",
                    "",
                    language,
                    "ekyc"
                )
            } else {
                OrionNetworkController(activity).sendPlanChangeOtp(
                    RequestConfig.SEND_OTP,
                    this,
                    binding.editTextOne.getText().toString(),
                    "SEND",
                    "REFEREE",
                    null,
                    firstName,
                    lastName,
                    referenceCode,
                    customerName,
                    "",
                    "",
                    ""
                )
            }
        } else {
            showNameRequiredError()
        }
    }

    private fun showNameRequiredError() {
        Toast.makeText(context, "Please enter customer first name and last name", Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs the same checks and requests as sendOtp; it is chosen after referee validation while no
     * OTP has been sent yet.
     */
    private fun sendOtpAgain() {
        if (CommonUtilities.isNotBlank(customerName)) {
            CoreProgressDialogUtils.showProgressDialog(activity)
            if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
                OrionNetworkController(activity).sendActivationOtp(
                    RequestConfig.SEND_OTP,
                    this,
                    binding.editTextOne.getText().toString(),
                    "SEND",
                    "REFEREE",
                    null,
                    firstName,
                    lastName,
                    referenceCode,
                    customerName,
                    "",
                    "",
                    "",
                    language,
                    "ekyc"
                )
            } else {
                OrionNetworkController(activity).sendPlanChangeOtp(
                    RequestConfig.SEND_OTP,
                    this,
                    binding.editTextOne.getText().toString(),
                    "SEND",
                    "REFEREE",
                    null,
                    firstName,
                    lastName,
                    referenceCode,
                    customerName,
                    "",
                    "",
                    ""
                )
            }
        } else {
            showNameRequiredError()
        }
    }

    private fun validateReferee() {
        CoreProgressDialogUtils.showProgressDialog(activity)
        // The number is recorded before the request, and the response only sets otpValidated,
        // which the watcher clears again if the text changes in the meantime.
        validatedMobile = binding.editTextOne.getText().toString()
        // Sends credentials from string resources, the app-wide reference number and the current
        // CAF number along with the mobile number.
        OrionNetworkController(activity).validateReferee(
            context.getString(R.string.validate_referee_user),
            context.getString(R.string.validate_referee_key),
            validatedMobile,
            MyApplication.getInstance().getReferenceNumber(),
            this,
            TransactionEcafButterflyBean.getInstance().getCafNum(),
            RequestConfig.VALIDATE_REFEREE
        )
    }

    private fun verifyOtp() {
        // The OTP is checked locally before the dialog appears, so a bad entry never starts a
        // request.
        if (!validateOtpInput()) {
            return
        }
        CoreProgressDialogUtils.showProgressDialog(activity)
        if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
            // Sends the typed OTP with action VERIFY; on the Aadhaar journey the language slot is
            // an empty string.
            OrionNetworkController(activity).sendActivationOtp(
                RequestConfig.VERIFY_OTP,
                this,
                binding.editTextOne.getText().toString(),
                "VERIFY",
                "REFEREE",
                binding.editTextTwo.getText().toString(),
                firstName,
                lastName,
                referenceCode,
                customerName,
                "",
                "",
                "",
                "",
                "ekyc"
            )
        } else {
            OrionNetworkController(activity).sendPlanChangeOtp(
                RequestConfig.VERIFY_OTP,
                this,
                binding.editTextOne.getText().toString(),
                "VERIFY",
                "REFEREE",
                binding.editTextTwo.getText().toString(),
                firstName,
                lastName,
                referenceCode,
                customerName,
                "",
                "",
                ""
            )
        }
    }

    /**
     * Only dismisses the progress dialog, so the view keeps its current state and the user can tap
     * again.
     */
    override fun onWebServiceFailed(
        requestedUrl: RequestConfig?,
        errorCode: String?,
        errorMessage: String?
    ) {
        CoreProgressDialogUtils.dismissProgressDialog(activity)
    }

    /**
     * Dismisses the dialog, then branches on which request answered; each branch casts the
     * response to OtpResponseBean.
     */
    override fun onWebServiceSuccess(requestedUrl: RequestConfig?, webServiceResponse: Any?) {
        CoreProgressDialogUtils.dismissProgressDialog(activity)

        if (RequestConfig.SEND_OTP == requestedUrl) {
            val responseBean = webServiceResponse as OtpResponseBean
            // Any of the three accepted codes counts as success; any other code shows the server
            // message in an alert.
            if (responseBean.status.code != "otp-success002" &&
                responseBean.status.code != "otp-success001" &&
                responseBean.status.code != "200"
            ) {
                CommonUtilities.showAlert(activity, responseBean.status.message, null)
            } else {
                binding.labelThree.visibility = View.VISIBLE
                binding.inputLayoutTwo.visibility = View.VISIBLE
                // Counting the send makes later referee validations call sendOtp instead of
                // sendOtpAgain.
                attemptCount++
                binding.labelOne.text = "Resend OTP"
                var message = responseBean.status?.message
                // Falls back to a default text when the server sends an empty or null message.
                if (TextUtils.isEmpty(message)) {
                    message = "OTP has been sent successfully!"
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        } else if (RequestConfig.VALIDATE_REFEREE == requestedUrl) {
            val responseBean = webServiceResponse as OtpResponseBean
            // Only code 200 passes, and the flag set here lets the next tap on the unchanged
            // number skip validation.
            if (responseBean.status.code == "200") {
                otpValidated = true
                if (attemptCount == 0) {
                    sendOtpAgain()
                } else {
                    sendOtp()
                }
            } else {
                CommonUtilities.showAlert(activity, responseBean.status.message, null)
                // Clearing the number runs the watcher, which hides the OTP area and resets the
                // validation state.
                binding.editTextOne.setText(null)
            }
        } else if (RequestConfig.VERIFY_OTP == requestedUrl) {
            val responseBean = webServiceResponse as OtpResponseBean
            if (responseBean.status.code != "otp-success002" &&
                responseBean.status.code != "otp-success001" &&
                responseBean.status.code != "200"
            ) {
                CommonUtilities.showAlert(activity, responseBean.status.message, null)
            } else {
                showValidationSuccess()
            }
        }
    }

    /**
     * Must be called before any interaction; the names and reference code go into every OTP
     * request.
     */
    fun setRefereeDetails(
        activity: Activity,
        firstName: String?,
        lastName: String?,
        referenceCode: String?
    ) {
        this.activity = activity
        this.firstName = firstName
        this.lastName = lastName
        this.referenceCode = referenceCode
    }

    /**
     * The language is sent only with Aadhaar-journey SEND requests.
     */
    fun setLanguage(selectedLetterFormat: String?) {
        this.language = selectedLetterFormat
    }
}

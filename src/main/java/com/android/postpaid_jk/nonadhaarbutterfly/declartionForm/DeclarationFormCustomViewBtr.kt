/*
 * A LinearLayout form that runs a declaration consent step. The user ticks a declaration box,
 * requests an OTP to a mobile number (or, for a customer, to an email address), then enters and
 * verifies it. The user may also have to capture a POS live photo, which is watermarked, uploaded
 * and optionally validated by the server. setupDeclaration must run first because it fills the
 * lateinit activity, type and contact fields that every other path reads. Button taps go through
 * handleButtonClick, which gates on checkPrerequisites and isDeclarationChecked and then issues
 * OrionNetworkController requests. OTP and validation replies return to onWebServiceSuccess, and
 * image uploads return to onSuccess and onError. Shared state includes posImageSynced, the dates
 * substituted into the terms text, and the visibility of fourthTextView, which marks a completed
 * verification.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.declartionForm

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import com.android.postaid_jnk.R
import com.android.postaid_jnk.databinding.CustomviewFormDeclarationBtrBinding
import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.BaseImageDetailsBean
import com.android.postpaid_jk.beans.ImageBean
import com.android.postpaid_jk.beans.ImageDetailsBean
import com.android.postpaid_jk.beans.TempDetailsBean
import com.android.postpaid_jk.beans.TransactionBean
import com.android.postpaid_jk.beans.ValidatePostpaidPosImageResponse
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean
import com.android.postpaid_jk.network.IWebServiceListener
import com.android.postpaid_jk.network.OrionNetworkController
import com.android.postpaid_jk.network.RequestConfig
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper
import com.android.postpaid_jk.nonadhaarbutterfly.ImageWrapper
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ImageSyncResponseBean
import com.android.postpaid_jk.nonadhaarbutterfly.bean.OtpResponseBean
import com.android.postpaid_jk.other.utils.AppUtils
import com.android.postpaid_jk.utils.CommonUtilities
import com.android.postpaid_jk.utils.WatermarkUtils
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils
import com.library.applicationcontroller.network.OnwebServiceListener
import com.library.applicationcontroller.network.bean.BaseResponseVO
import com.library.applicationcontroller.utils.DebouncedOnClickListener
import com.library.applicationcontroller.utils.PermissionManager

import java.io.File

class DeclarationFormCustomViewBtr @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IWebServiceListener, OnwebServiceListener {
    /**
     * When this form is RETAILER, checkPrerequisites blocks it until this other form reports
     * isVerificationComplete; if it is null, that check is skipped.
     */
    var customerDeclarationView: DeclarationFormCustomViewBtr? = null
    private var displayPlaceholder: String = "__"
    /**
     * Refreshed on every mobile or email OTP send and shown in the second slot of the terms text;
     * it reads "__" until the first send.
     */
    private var currentDate: String = "__"
    /**
     * Template with three positional slots (contact, send date, verify date); it must be set
     * through setTncText before any OTP is sent, since updateTncText reads it in both its normal
     * and fallback branches.
     */
    private lateinit var tncText: String
    /**
     * Stamped only after a successful OTP verification and shown in the third slot of the terms
     * text.
     */
    private var verifiedDate: String = "__"
    /**
     * Sent only with the RETAILER send-OTP request; the CUSTOMER send and both verify requests
     * pass null instead.
     */
    private var registeredMsisdn: String = "__"
    private lateinit var selectedMsisdn: String
    private lateinit var emailId: String
    private lateinit var mobileNumber: String
    /**
     * Assigned only in setupDeclaration, so no click, checkbox change or network callback may run
     * before that call.
     */
    private lateinit var activity: Activity
    private var listener: DeclarationFormCustomViewBtrListener? = null
    private var customerFlagEnabled: Boolean = false
    /**
     * For CUSTOMER forms, chooses whether the terms text names emailId (true) or mobileNumber
     * (false).
     */
    private var emailIdMode: Boolean = false
    /**
     * When true, a CUSTOMER form counts as verified without an OTP, and sends are blocked until
     * the listener's isDeclared returns true.
     */
    private var hasCustomerCheckbox: Boolean = false
    /**
     * Passed with every OTP, email OTP, image upload and image validation request.
     */
    var interactionId: String? = null
    /**
     * When true, sending skips the SMS permission check, and the retailer OTP field becomes
     * editable after a send.
     */
    private var autoReadPosOtpDisable: Boolean = false
    /**
     * Gates the declaration checkbox through isPosImageReady. It is set from the upload's sync
     * flag, reset when validation starts, and set to true only when validation returns result
     * status 1 or 2.
     */
    private var posImageSynced = false
    /**
     * Compared as exact "RETAILER" or "CUSTOMER" strings everywhere except isVerificationComplete,
     * which ignores case.
     */
    private lateinit var declarationType: String
    private lateinit var binding: CustomviewFormDeclarationBtrBinding
    /**
     * Public handles to email views, looked up by id after inflation rather than taken from the
     * binding.
     */
    lateinit var etEmailId: EditText
    lateinit var btnSendEmailOtp: Button
    lateinit var etEnterEmailOtp: EditText
    lateinit var btnSubmitEmailOtp: Button


    init {
        // attachToRoot is true, so the layout's views become children of this LinearLayout; this
        // must run before the findViewById lookups below can find them.
        binding = CustomviewFormDeclarationBtrBinding.inflate(LayoutInflater.from(context), this, true)
        etEmailId = findViewById(R.id.W1)
        btnSendEmailOtp = findViewById(R.id.C)
        etEnterEmailOtp = findViewById(R.id.X1)
        btnSubmitEmailOtp = findViewById(R.id.E)
        binding.let {
            // All four buttons share handleButtonClick, which tells them apart by reference, so
            // adding a button means adding a branch there.
            it.fourthButton.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    handleButtonClick(v)
                }
            })
            // The verify button stays off until a send-OTP response arrives; onWebServiceSuccess
            // enables it whether that send succeeded or not.
            it.fourthButton.isEnabled = false
            it.secondButton.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    handleButtonClick(v)
                }
            })
            it.firstButton.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    handleButtonClick(v)
                }
            })
            it.thirdButton.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    handleButtonClick(v)
                }
            })
            // Contact fields are filled by setupDeclaration and never unlocked here; the two OTP
            // fields are unlocked only after a successful send.
            it.firstTextInput.isEnabled = false
            it.secondTextInput.isEnabled = false
            it.fourthTextInput.isEnabled = false
            it.thirdTextInput.isEnabled = false
            // A refused check is undone by setting isChecked to false, which fires this listener
            // again with isChecked false and falls through harmlessly; unchecking is never
            // blocked.
            it.firstCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    if (!checkPrerequisites()) {
                        binding.firstCheckBox.isChecked = false
                        return@setOnCheckedChangeListener
                    }
                    // When the photo section is hidden, isPosImageReady returns true, so only the
                    // prerequisites apply.
                    if (!isPosImageReady()) {
                        Toast.makeText(activity, "Please capture POS live image first.", Toast.LENGTH_SHORT).show()
                        binding.firstCheckBox.isChecked = false
                        return@setOnCheckedChangeListener
                    }
                }
            }
        }
    }

    /**
     * Used only for RETAILER sends. On Android 6.0 and above without SMS permission, it only
     * requests the permission and returns without sending, so the user must tap send again after
     * granting it.
     */
    private fun sendOtpWithPermission(type: String) {
        if (autoReadPosOtpDisable) {
            sendOtp(type)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val manager: PermissionManager = PermissionManager
            if (manager.hasSmsPermission(activity)) {
                sendOtp(type)
            } else {
                manager.requestSmsPermission(activity)
            }
        } else {
            sendOtp(type)
        }
    }


    /**
     * Stamps the send date and redraws the terms before the request; the OTP value is null because
     * this is a send, and type carries SEND or RESEND.
     */
    private fun sendEmailOtp(type: String?) {
        CoreProgressDialogUtils.showProgressDialog(activity)
        currentDate = AppUtils.getCurrentDate()
        updateTncText()
        if ("CUSTOMER" == declarationType) {
            OrionNetworkController(activity).sendEmailOtp(
                RequestConfig.SEND_OTP, this,
                binding.firstTextInput.text.toString(),
                interactionId,
                null,
                "CUSTOMER_EMAIL_OTP",
                "POSTPAID",
                type,
                selectedMsisdn
            )
        }
    }

    /**
     * Shows a dialog rather than a toast when the box is unticked; every send and verify path
     * calls this.
     */
    private fun isDeclarationChecked(): Boolean {
        if (!binding.firstCheckBox.isChecked) {
            CoreDialogUtils.showMessage(activity, "Please check declaration.")
            return false
        }
        return true
    }


    /**
     * Runs three checks in order and stops at the first failure with a toast. First, a RETAILER
     * form whose linked customer form is unverified is refused. Second, an undeclared customer
     * checkbox is refused when both the flag and the listener are set. Third, unverified parent
     * consent in TransactionBean is refused for both types.
     */
    private fun checkPrerequisites(): Boolean {
        if ("RETAILER" == declarationType && customerDeclarationView != null && !customerDeclarationView?.isVerificationComplete!!) {
            Toast.makeText(activity, "Please verify the customer declaration first.", Toast.LENGTH_SHORT)
                .show()
            return false
        }
        if (hasCustomerCheckbox && listener != null && listener?.isDeclared() == false) {
            Toast.makeText(activity, "Please check customer checkbox first.", Toast.LENGTH_SHORT).show()
            return false
        }
        if (!TransactionBean.getInstance().isParentConsentVerified) {
            Toast.makeText(activity, "Please verify Primary Mobile Number Consent.", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Uploads the watermarked file under the imageType given by the watermark step, which is
     * "pos_image" as passed from setLivePhoto.
     */
    private fun onWatermarkImageReady(
        details: ImageDetailsBean,
        imageType: String
    ) {
        uploadImage(details.imagePath, imageType)
    }

    /**
     * Forwards the tap to the host's listener only when the prerequisites pass and a listener was
     * supplied.
     */
    private fun onPosLivePhotoClick(l: OnClickListener?, v: View) {
        if (checkPrerequisites() && l != null) {
            l.onClick(v)
        }
    }

    /**
     * Fills the template's three slots in order: contact, currentDate, verifiedDate. Before any
     * OTP is sent, both date slots show "__"; after a successful verify, the third slot shows the
     * verify date. If formatting throws, the fallback replaces only the literal token %1s with the
     * contact and leaves the date slots untouched.
     */
    private fun updateTncText() {
        try {
            if ("CUSTOMER" == declarationType) {
                if (emailIdMode) {
                    binding.firstTextView.text =
                        Html.fromHtml(String.format(this.tncText, this.emailId, this.currentDate, this.verifiedDate))
                } else {
                    binding.firstTextView.text =
                        Html.fromHtml(String.format(this.tncText, this.mobileNumber, this.currentDate, this.verifiedDate))
                }
            } else {
                binding.firstTextView.text =
                    Html.fromHtml(String.format(this.tncText, this.mobileNumber, this.currentDate, this.verifiedDate))
            }
        } catch (e: Exception) {
            // Fall back to substituting only the first placeholder
            if (emailIdMode) {
                binding.firstTextView.text = Html.fromHtml(this.tncText.replace("%1s", this.emailId))
            } else {
                binding.firstTextView.text = Html.fromHtml(this.tncText.replace("%1s", this.mobileNumber))
            }
        }
        // Lets anchor tags in the HTML terms respond to taps.
        binding.firstTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Returning false from a Handler.Callback lets the Handler's own handleMessage run as well.
     */
    private fun handleImageMessage(msg: Message): Boolean {
        return false
    }

    /**
     * Callback for the image upload. It first dismisses the progress dialog shown by uploadImage.
     */
    override fun onSuccess(result: BaseResponseVO?) {
        try {
            CoreProgressDialogUtils.dismissProgressDialog(activity)
            if (result is ImageSyncResponseBean) {
                // The liveness rejection applies only to a success status, with liveness checking
                // switched on and a LIVENESS entry present. An exception while reading these
                // fields is swallowed, and the code falls through to the sync check.
                if ((result.status.code.equals("Success", ignoreCase = true) || result.status.code.equals(
                        "200",
                        ignoreCase = true
                    ))
                    && MyApplication.getInstance().posPaidRequest.isLivenessCHeck
                    && result.result != null
                    && result.result.faceAuthResults != null
                    && result.result.faceAuthResults.getLIVENESS() != null
                ) {
                    // A liveness status of "2" rejects the photo: the message is shown, the
                    // preview is reset, and the method returns before posImageSynced is touched.
                    if (result.result.faceAuthResults.getLIVENESS().status.equals("2", ignoreCase = true)) {
                        CoreDialogUtils.showMessage(
                            activity,
                            result.result.faceAuthResults.getLIVENESS().faceAuthMessage
                        )
                        binding.imageView.setImageBitmap(null)
                        binding.imageView.setImageResource(R.drawable.f)
                        return
                    }
                }
            }
        } catch (e: Exception) {
        }

        // A missing "pos_image" entry counts as not synced.
        val details: BaseImageDetailsBean? =
            TempDetailsBean.getInstance().imageDetailsMap.get("pos_image")
        posImageSynced = details?.isSynced ?: false
        if (!posImageSynced) {
            CoreDialogUtils.showMessage(activity, "POS Image upload failed")
            binding.imageView.setImageBitmap(null)
            binding.imageView.setImageResource(R.drawable.f)
        }
        // With validation enabled, the server reply decides posImageSynced; otherwise the upload's
        // sync flag stands and the photo view is locked against retakes.
        if (MyApplication.getInstance().posPaidRequest.enableValidateImageApi()) {
            validatePosImage(interactionId)
        } else {
            binding.imageView.isEnabled = false
        }
    }

    /**
     * The listener supplies isDeclared, which is read by checkPrerequisites and
     * isVerificationComplete.
     */
    fun setDeclarationFormListener(l: DeclarationFormCustomViewBtrListener) {
        this.listener = l
    }

    /**
     * Same endpoint as the email send, but as VERIFY_OTP with the code from secondTextInput. Its
     * reply is handled by the same VERIFY_OTP branch as mobile verification.
     */
    fun sendVerifyEmailOtp() {
        CoreProgressDialogUtils.showProgressDialog(activity)
        if ("CUSTOMER" == declarationType) {
            OrionNetworkController(activity).sendEmailOtp(
                RequestConfig.VERIFY_OTP, this,
                binding.firstTextInput.text.toString(),
                interactionId,
                binding.secondTextInput.text.toString(),
                "CUSTOMER_EMAIL_OTP",
                "POSTPAID",
                "VERIFY",
                selectedMsisdn
            )
        }
    }

    /**
     * Sends to the number in fourthTextInput. A RETAILER form sends as "POS" with
     * registeredMsisdn, and a CUSTOMER form sends as "CUSTOMER" with null. Both stamp the send
     * date into the terms first.
     */
    fun sendOtp(type: String) {
        CoreProgressDialogUtils.showProgressDialog(activity)
        currentDate = AppUtils.getCurrentDate()
        updateTncText()
        if ("RETAILER" == declarationType) {
            OrionNetworkController(activity).sendDeviceOtp(
                RequestConfig.SEND_OTP,
                this,
                binding.fourthTextInput.text.toString(),
                type,
                "POS",
                null,
                selectedMsisdn,
                interactionId,
                registeredMsisdn
            )
        } else if ("CUSTOMER" == declarationType) {
            OrionNetworkController(activity).sendDeviceOtp(
                RequestConfig.SEND_OTP,
                this,
                binding.fourthTextInput.text.toString(),
                type,
                "CUSTOMER",
                null,
                selectedMsisdn,
                interactionId,
                null
            )
        }
    }

    /**
     * Submits the code from thirdTextInput as a "VERIFY" action for the POS or CUSTOMER channel,
     * chosen by declarationType.
     */
    fun verifyOtp() {
        CoreProgressDialogUtils.showProgressDialog(activity)
        if ("RETAILER" == declarationType) {
            OrionNetworkController(activity).sendDeviceOtp(
                RequestConfig.VERIFY_OTP,
                this,
                binding.fourthTextInput.text.toString(),
                "VERIFY",
                "POS",
                binding.thirdTextInput.text.toString(),
                selectedMsisdn,
                interactionId,
                null
            )
        } else if ("CUSTOMER" == declarationType) {
            OrionNetworkController(activity).sendDeviceOtp(
                RequestConfig.VERIFY_OTP,
                this,
                binding.fourthTextInput.text.toString(),
                "VERIFY",
                "CUSTOMER",
                binding.thirdTextInput.text.toString(),
                selectedMsisdn,
                interactionId,
                null
            )
        }
    }

    /**
     * Clears posImageSynced before the request so the checkbox stays blocked until the server
     * answers. The call sends both this form's interaction id and the request's POS interaction
     * id.
     */
    fun validatePosImage(interactionId: String?) {
        posImageSynced = false
        CoreProgressDialogUtils.showProgressDialog(activity)
        OrionNetworkController(activity).validatePosImage(
            RequestConfig.VALIDATE_POS_IMAGE,
            this,
            interactionId,
            MyApplication.getInstance().posPaidRequest.posInteractionId
        )
    }

    val isDeclarationAccepted: Boolean
        get() = this.binding.firstCheckBox.isChecked

    /**
     * A CUSTOMER form with the customer checkbox counts as verified outright. Otherwise completion
     * is read from fourthTextView, which becomes visible only after a successful OTP verify. For
     * example, a RETAILER form that has not verified returns false.
     */
    val isVerificationComplete: Boolean
        get() {
            if (hasCustomerCheckbox && declarationType.equals("CUSTOMER", ignoreCase = true)) {
                return true
            }
            if (this.binding.fourthTextView.visibility == View.VISIBLE && hasCustomerCheckbox
                && listener != null && listener?.isDeclared() == true
            ) {
                return true
            }
            return this.binding.fourthTextView.visibility == View.VISIBLE
        }

    /**
     * Only the progress dialog is dismissed; fields and buttons keep their state, so the user can
     * tap again.
     */
    override fun onWebServiceFailed(request: RequestConfig?, errorCode: String?, errorMsg: String?) {
        CoreProgressDialogUtils.dismissProgressDialog(activity)
    }

    /**
     * Both OTP kinds (mobile and email) arrive here and are told apart by the request constant.
     */
    override fun onWebServiceSuccess(request: RequestConfig?, response: Any?) {
        CoreProgressDialogUtils.dismissProgressDialog(activity)
        if (RequestConfig.SEND_OTP == request) {
            val otpRes: OtpResponseBean = response as OtpResponseBean
            // Three status codes count as success.
            if (otpRes.status.code.equals("otp-success002") || otpRes.status.code.equals("otp-success001") || otpRes.status.code.equals("200")) {
                // After a successful send, both send buttons read "RE-SEND", so handleButtonClick
                // sends the next tap as RESEND.
                binding.secondButton.text = "RE-SEND"
                binding.firstButton.text = "RE-SEND"
                // For RETAILER with auto-read on, the OTP field stays locked, and the code must
                // come in through setOtp.
                binding.thirdTextInput.isEnabled = "RETAILER" != declarationType || autoReadPosOtpDisable
                binding.secondTextInput.isEnabled = true
                Toast.makeText(activity, "OTP sent successfull!", Toast.LENGTH_SHORT).show()
            } else {
                CommonUtilities.showAlert(activity, otpRes.status.message, null)
            }
            binding.fourthButton.isEnabled = true
            binding.thirdButton.isEnabled = true
        } else if (RequestConfig.VERIFY_OTP == request) {
            val otpRes = response as OtpResponseBean
            if (otpRes.status.code.equals("otp-success002") || otpRes.status.code.equals("otp-success001") || otpRes.status.code.equals("200")) {
                // Hides all four buttons and locks both OTP fields. It then shows the server
                // message in fourthTextView, whose visibility is what isVerificationComplete
                // reads.
                binding.secondButton.visibility = GONE
                binding.firstButton.visibility = GONE
                binding.fourthButton.visibility = GONE
                binding.thirdButton.visibility = GONE
                binding.thirdTextInput.isEnabled = false
                binding.secondTextInput.isEnabled = false
                binding.fourthTextView.visibility = VISIBLE
                binding.fourthTextView.text = otpRes.status.message
                // Stamped before updateTncText so the redrawn terms show the verify date.
                verifiedDate = AppUtils.getCurrentDate()
                Toast.makeText(activity, "OTP verification completed", Toast.LENGTH_SHORT).show()
                updateTncText()
            } else {
                CommonUtilities.showAlert(activity, otpRes.status.message, null)
            }
        } else if (RequestConfig.VALIDATE_POS_IMAGE == request) {
            CoreProgressDialogUtils.dismissProgressDialog(activity)
            val res = response as ValidatePostpaidPosImageResponse
            // A null status resets the preview.
            if (res.getStatus() == null) {
                CoreDialogUtils.showMessage(
                    activity, "We are not able to serve request."
                            + "Please try again later."
                )
                binding.imageView.setImageBitmap(null)
                binding.imageView.setImageResource(R.drawable.f)
                return
            }
            if (res.getStatus().getCode().equals("200")) {
                // A 200 code with no result shows an error but keeps the preview.
                if (res.result == null) {
                    CoreDialogUtils.showMessage(
                        activity,
                        "We are not able to serve request." + "Please try again later(E-01) ."
                    )
                    return
                }
                // Result status "0" rejects the photo, while "1" or "2" accept it and lock the
                // view. Any other status leaves posImageSynced false and shows no message.
                if (res.result.status.equals("0", ignoreCase = true)) {
                    binding.imageView.setImageBitmap(null)
                    binding.imageView.setImageResource(R.drawable.f)
                    CoreDialogUtils.showMessage(activity, res.result.faceAuthMessage)
                } else if (res.result.status.equals("1", ignoreCase = true)
                    || res.result.status.equals("2", ignoreCase = true)
                ) {
                    posImageSynced = true
                    binding.imageView.isEnabled = false
                }
            } else {
                binding.imageView.setImageBitmap(null)
                binding.imageView.setImageResource(R.drawable.f)
                CoreDialogUtils.showMessage(activity, res.getStatus().getMessage())
            }
        }
    }

    /**
     * A hidden photo section never blocks the declaration.
     */
    fun isPosImageReady(): Boolean {
        if (this.binding.relativeLayout.visibility != VISIBLE) return true
        return posImageSynced
    }

    /**
     * secondButton sends the mobile OTP, fourthButton verifies it, firstButton sends the email
     * OTP, and thirdButton verifies that. Send paths check the prerequisites and then the
     * declaration box; verify paths check only the box. The type is SEND only while the label is
     * exactly "Send OTP".
     */
    fun handleButtonClick(view: View) {
        if (view === binding.secondButton) {
            if (checkPrerequisites()) {
                var type = "RESEND"
                if ("Send OTP" == binding.secondButton.text.toString()) type = "SEND"
                if (isDeclarationChecked()) {
                    // RETAILER sends go through the SMS permission check; CUSTOMER sends go
                    // straight out.
                    if ("RETAILER" == declarationType) {
                        sendOtpWithPermission(type)
                    } else {
                        this.sendOtp(type)
                    }
                }
            }
        } else if (view === binding.fourthButton) {
            if (isDeclarationChecked()) {
                this.verifyOtp()
            }
        } else if (view === binding.firstButton) {
            if (checkPrerequisites()) {
                var type = "RESEND"
                if ("Send OTP" == binding.firstButton.text.toString()) type = "SEND"
                if (isDeclarationChecked()) {
                    sendEmailOtp(type)
                }
            }
        } else if (view === binding.thirdButton) {
            if (isDeclarationChecked()) {
                sendVerifyEmailOtp()
            }
        }
    }

    /**
     * Only image upload and image validation errors reset the preview; other errors change nothing
     * here.
     */
    override fun onError(statusCode: Int, message: String?, resultObj: Any?) {
        if ((resultObj is ImageSyncResponseBean) || (resultObj is ValidatePostpaidPosImageResponse)) {
            binding.imageView.setImageBitmap(null)
            binding.imageView.setImageResource(R.drawable.f)
        }
    }

    /**
     * Only the preview is reset; posImageSynced and the view's enabled state are left as they are.
     */
    fun resetPosImage() {
        binding.imageView.setImageBitmap(null)
        binding.imageView.setImageResource(R.drawable.f)
    }

    fun setAutoReadPosOtpDisable(disable: Boolean) {
        autoReadPosOtpDisable = disable
    }

    /**
     * Decodes the base64 photo and shows it, then watermarks it as "pos_image". The watermark
     * callback uploads the result. A null model does nothing.
     */
    fun setLivePhoto(model: String?) {
        if (model != null) {
            val bmp = AppUtils.decodeBase64Bitmap(model)
            binding.imageView.setImageBitmap(bmp)

            val wpu = WatermarkUtils()
            wpu.applyWatermark("pos_image", bmp, activity) { imageDetailsBean, imageType ->
                onWatermarkImageReady(
                    imageDetailsBean,
                    imageType
                )
            }
        }
    }

    /**
     * Fills the OTP field and verifies automatically only when the box is ticked and the code has
     * exactly 6 characters; for example, "12345" is filled in but not sent.
     */
    fun setOtp(dialogOtp: String) {
        binding.thirdTextInput.setText(dialogOtp)
        if (isDeclarationChecked()) {
            if (CommonUtilities.isNotBlank(dialogOtp) && dialogOtp.length == 6) {
                this.verifyOtp()
            }
        }
    }

    /**
     * Wraps the host's listener so a photo tap first passes checkPrerequisites.
     */
    fun setPosLivePhotoClickListener(l: OnClickListener?) {
        binding.imageView.setOnClickListener { v -> onPosLivePhotoClick(l, v) }
    }

    /**
     * Redraws at once, so setupDeclaration must already have set mobileNumber and emailId.
     * setCustomerFlags should also come first, so emailIdMode is right on the first draw.
     */
    fun setTncText(text: String) {
        this.tncText = text
        updateTncText()
    }

    /**
     * Must be the first call, since it sets activity and every lateinit field except tncText. An
     * exact "RETAILER" selects the retailer label and hint; any other value gets the customer
     * texts. Hiding the photo section makes isPosImageReady return true.
     */
    fun setupDeclaration(
        mobileNumber: String,
        emailId: String,
        activity: Activity,
        declartionType: String,
        selectedMsisdn: String,
        interactionId: String,
        hideRelativeLayout: Boolean,
        autoReadOtpDisabled: Boolean,
        registeredMsisdn: String
    ) {
        this.activity = activity
        this.mobileNumber = mobileNumber
        this.registeredMsisdn = registeredMsisdn
        binding.fourthTextInput.setText(mobileNumber)
        binding.firstTextInput.setText(emailId)
        this.emailId = emailId
        declarationType = declartionType
        if (declartionType == "RETAILER") {
            binding.thirdTextView.text = activity.resources.getString(R.string.V)
            binding.fourthTextInput.hint = " POS Mobile Number"
        } else {
            binding.thirdTextView.text = activity.resources.getString(R.string.U)
            binding.fourthTextInput.hint = " Customer Mobile Number"
        }
        binding.relativeLayout.visibility = if (hideRelativeLayout) GONE else VISIBLE
        this.selectedMsisdn = selectedMsisdn
        this.interactionId = interactionId
        autoReadPosOtpDisable = autoReadOtpDisabled
    }

    /**
     * emailMode picks which contact the terms text shows; checkbox enables both the customer
     * checkbox gate and the CUSTOMER shortcut in isVerificationComplete.
     */
    fun setCustomerFlags(customerFlag: Boolean, emailMode: Boolean, checkbox: Boolean) {
        customerFlagEnabled = customerFlag
        this.emailIdMode = emailMode
        hasCustomerCheckbox = checkbox
    }

    fun uploadImage(file: File, imageType: String) {
        // Location lookup failures are ignored; the stored watermark location is used below
        try {
            FetchLocationWrapper(activity)
            WatermarkDetailsImageBean.getInstance().getWaterMarkLocation()
                .getLatitude()
            WatermarkDetailsImageBean.getInstance().getWaterMarkLocation()
                .getLongitude()
        } catch (e: Exception) {
        }
        // The dialog shown here is dismissed in onSuccess.
        CoreProgressDialogUtils.showProgressDialog(activity)
        // ImageHandler to handle result
        val mHandler = Handler.Callback { msg: Message -> handleImageMessage(msg) }

        var imageWrapper: ImageWrapper
        imageWrapper = ImageWrapper(activity, false, mHandler)
        // Latitude and longitude come from the stored watermark location, not from the lookup
        // above.
        var imageBean: ImageBean? = ImageBean()
        imageBean!!.imageType = imageType
        imageBean.docType = CUSTOME_IMAGE_DOC_TYPE
        imageBean.filePath = file
        imageBean.interactionId = interactionId
        imageBean.latitude =
            AppUtils.formatAmount(WatermarkDetailsImageBean.getInstance().waterMarkLocation.latitude)
        imageBean.longitude =
            AppUtils.formatAmount(WatermarkDetailsImageBean.getInstance().waterMarkLocation.longitude)
        imageBean.transactionId = TransactionBean.getInstance().transactionIdParam
        // This view is passed as the result listener, so upload replies reach onSuccess and
        // onError.
        imageWrapper.uploadImage(imageBean, this)
    }

    /**
     * Doc type sent with every live-photo upload.
     */
    val CUSTOME_IMAGE_DOC_TYPE: String = "live_photo"

}

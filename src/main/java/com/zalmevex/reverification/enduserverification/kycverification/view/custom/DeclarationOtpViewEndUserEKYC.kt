/*
 * Renders a consent declaration with a checkbox and drives one party's verification, either by an
 * OTP sent and verified through the host's view model or by a tap-to-scan biometric check. The
 * layout is inflated in init, but the widgets are bound only in onFinishInflate, so the view must
 * come from XML. setListener must run before any button is pressed, because every request, loader
 * and error goes through the OtpListener. The type string ("DECLARATION_POS" or
 * "DECLARATION_CUSTOMER") chooses which number, identifier type and uid each step uses. Each
 * successful send or resend increments otpAttempts, stamps a time and re-renders the declaration,
 * whose placeholders come from this view's fields and from KycReverificationSDK.Companion values
 * such as ekycReference.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.data.bean.MessageTemplateFillers
import com.zalmevex.reverification.data.bean.OtpRequest
import com.zalmevex.reverification.data.bean.OtpRequestId
import com.zalmevex.reverification.enduserverification.kycverification.viewmodel.EndUserKYCViewModel
import com.zalmevex.reverification.ui.base.BaseFragment
import com.zalmevex.reverification.ui.widgets.ProgressImageView
import com.zalmevex.reverification.ui.widgets.TapToScanView
import com.zalmevex.reverification.util.Utils
import com.google.android.material.textfield.TextInputLayout
import com.library.applicationcontroller.utils.DebouncedOnClickListener
import com.library.applicationcontroller.utils.PermissionManager
import org.apache.commons.lang.StringEscapeUtils

/**
 * Also acts as the TapToScanCallback for its own scan view: bindViews registers it, and the
 * overrides near the end answer the scan view with the Aadhaar number, language, uid token and
 * skip flag for the current type.
 */
class DeclarationOtpViewEndUserEKYC(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs), TapToScanView.TapToScanCallback {

    companion object

    /**
     * Reports checkbox changes; onDeclarationToggled receives this view's own id so one host can
     * tell several declaration views apart.
     */
    interface DeclarationOtpListener {
        fun onDeclarationToggled(checked: Boolean, viewId: Int)
        fun onMobileChanged(mobileReference: String?)
    }

    /**
     * Host-side contract: it supplies the fragment whose viewLifecycleOwner scopes every result
     * observer, the view model that carries all OTP requests, and the uids returned by
     * getUidToken; its callbacks show and hide progress and receive the type once validation
     * succeeds.
     */
    interface OtpListener {
        val fragment: BaseFragment<*>
        val viewModel: EndUserKYCViewModel
        val posUid: String
        val simNumber: String
        val customerUid: String

        fun showLoader(message: String)
        fun onMessage(message: String?)
        fun onError(message: String)
        fun hideLoader()

        fun setOtpType(type: String?)
        fun onScanFinished()
    }

    enum class OTP_TYPE {
        ALTERNATE_NUMBER,
        CUSTOMER,
        POS,
        REFEREE,
    }

    private var title: TextView? = null
    var posImage: ProgressImageView? = null
        private set
    var checkBox: CheckBox? = null
    private var tncText: TextView? = null
    private var mobileInputLayout: TextInputLayout? = null
    private var sendButton: TextView? = null
    private var otpInputLayout: TextInputLayout? = null
    private var verifyButton: TextView? = null
    private var posLabel: TextView? = null
    private var statusText: TextView? = null
    private var tapToScanView: TapToScanView? = null

    /**
     * Compared against the literals "DECLARATION_POS" and "DECLARATION_CUSTOMER"; with any other
     * value, including null before setType, send and resend only set lastAction and show the
     * loader without issuing a request.
     */
    private var type: String? = null
    private var listener: OtpListener? = null
    private var ekycEnabled = false
    private var ekycVerified = false
    /**
     * Set by a successful OTP verify or a biometric match and cleared when the checkbox is
     * unchecked; isOtpVerified exposes it.
     */
    private var validated = false

    private var declaration: String? = null
    var journeyType: String? = null
    private var newFlow = false
    var productType: String? = null
    var simType: String? = null
        private set

    /**
     * These "__" defaults are what the declaration shows for a name, time or referee value until a
     * real one is set.
     */
    private var recipientName: String = "__"
    private var lastSentTime: String = "__"
    private var validatedTime: String = "__"
    private var lastAction: String? = null
    /**
     * Zero means the next send press issues a SEND request and anything higher a RESEND; only a
     * successful send or resend increments it, and any checkbox toggle resets it to zero.
     */
    private var otpAttempts = 0
    private var jk10Flag = false

    private var refereeName = "__"
    private var refereeNumber = "__"
    private var callingPartyNumber = "__"
    private var refereeSentTime = "__"
    private var refereeVerifyTime = "__"
    private var customerRelation = "__"

    private var posAadhaarNumber: String? = null
    private var customerAadhaarNumber: String? = null
    private var posSelectedLanguage: String? = null
    private var customerSelectedLanguage: String? = null

    var JK10: Boolean
        get() = jk10Flag
        set(value) {
            jk10Flag = value
        }


    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the view; each successful send or resend schedules enableSendRunnable on it.
     */
    private val handler = Handler()
    /**
     * Kept as a single instance so that removeCallbacks in handleOtpValidated and resetOtpFields
     * can cancel a pending re-enable.
     */
    private val enableSendRunnable = Runnable { enableSendButton() }

    init {
        inflateLayout(context)
    }

    /**
     * The child views exist only after inflation, so binding and the scan listener are set up here
     * rather than in init.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()

        tapToScanView!!.setOnScanFinished(object : TapToScanView.TapToScanListener {
            override fun onAuthSuccess() {
                // A biometric match counts as validation just like a verified OTP: it sets the
                // same flag, reports the type and stamps validatedTime, and disabling the scan
                // view blocks a second scan.
                validated = true
                listener!!.setOtpType(type)
                tapToScanView!!.isEnabled = false
                validatedTime = Utils.getCurrentTimestamp()
                updateDeclarationText()
                // The toast appears only when isBiometricSkipped returns true, which reads
                // ekycVerified.
                if (this@DeclarationOtpViewEndUserEKYC.isBiometricSkipped()) {
                    Utils.showToast("Biometric data matched successfully")
                }
            }

            override fun onEkycSuccess(ekycResponseData: EkycResponseData) {

            }

            // Cancelling leaves validated untouched and only tells the host that the scan ended.
            override fun onCancel() {
                listener!!.onScanFinished()

            }})
    }

    private fun inflateLayout(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.reverification_declaration_otp, this)
    }

    private fun bindViews() {
        title = findViewById<TextView>(R.id.Q2)
        posImage = findViewById<ProgressImageView>(R.id.O2)
        checkBox = findViewById<CheckBox>(R.id.O1)
        tncText = findViewById<TextView>(R.id.P2)
        mobileInputLayout = findViewById<TextInputLayout>(R.id.J0)
        sendButton = findViewById<TextView>(R.id.d4)
        otpInputLayout = findViewById<TextInputLayout>(R.id.L0)
        verifyButton = findViewById<TextView>(R.id.k5)
        posLabel = findViewById<TextView>(R.id.H4)
        statusText = findViewById<TextView>(R.id.n4)
        tapToScanView = findViewById<TapToScanView>(R.id.w4)

        // Registers this view as the scan callback, so the scan view pulls its Aadhaar number,
        // language and uid from the overrides below.
        tapToScanView?.apply {
            setCallback(this@DeclarationOtpViewEndUserEKYC)
            setResidentConsent(true)
        }
    }

    fun startEkycScan(name: String?) {
        // Maps the type to the agent string passed to the scan: "cust" for customer, "pos" for POS
        // and null otherwise; the sim number is null when no listener is set.
        val agentType = when (type) {
            "DECLARATION_CUSTOMER" -> "cust"
            "DECLARATION_POS" -> "pos"
            else -> null
        }
        tapToScanView!!.setScanParameters(
            agentType,
            name,
            "T",
            listener?.simNumber,
            "",
            false,
            KycReverificationSDK.Companion.posCircleName
        )
    }

    fun setOtp(otp: String?) {
        otpInputLayout!!.editText!!.setText(otp)
    }

    /**
     * Click listeners are attached here rather than in bindViews, so the buttons do nothing until
     * a host is set; both route to onActionClicked, which tells them apart by id.
     */
    fun setListener(listener: OtpListener?) {
        this.listener = listener
        sendButton?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                onActionClicked(v)
            }
        })
        verifyButton?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                onActionClicked(v)
            }
        })
    }

    /**
     * A null declaration is ignored and the previous text stays. The raw template is kept in
     * declaration so later updates can re-fill its placeholders; the text is set once as-is and
     * then replaced at once by the filled, HTML-parsed version, and LinkMovementMethod makes links
     * in it clickable.
     */
    fun setDeclaration(declaration: String?) {
        if (declaration == null) return
        this.declaration = declaration
        tncText!!.apply {
            isFocusable = true
            isClickable = true
            isLongClickable = true
            movementMethod = LinkMovementMethod.getInstance()
            text = declaration
        }
        updateDeclarationText()
    }

    /**
     * Hides every OTP widget first, whatever the flag, and then shows the scan view only when
     * enabled; setEkyc(false) therefore hides both flows and leaves the title, checkbox and
     * declaration as they were.
     */
    fun setEkyc(enabled: Boolean) {
        tapToScanView!!.visibility = VISIBLE
        mobileInputLayout!!.visibility = GONE
        sendButton!!.visibility = GONE
        verifyButton!!.visibility = GONE
        otpInputLayout!!.visibility = GONE
        posImage!!.visibility = GONE
        posLabel!!.visibility = GONE
        statusText!!.visibility = GONE

        ekycEnabled = enabled
        tapToScanView!!.visibility = if (enabled) VISIBLE else GONE
    }

    /**
     * Besides storing the type, toggles the POS image and label and sets the mobile hint; any type
     * other than "DECLARATION_POS" gets the customer layout.
     */
    fun setType(type: String) {
        this.type = type
        if (type == "DECLARATION_POS") {
            posImage!!.visibility = VISIBLE
            posLabel!!.visibility = VISIBLE
            mobileInputLayout!!.editText!!.hint = "POS MOBILE NUMBER"
        } else {
            posImage!!.visibility = GONE
            posLabel!!.visibility = GONE
            mobileInputLayout!!.editText!!.hint = "CUSTOMER MOBILE NUMBER"
        }
    }

    /**
     * Only POS sends go through the SMS permission check, while customer sends go straight to
     * dispatchOtpRequest; clicks from other ids are ignored.
     */
    fun onActionClicked(v: View?) {
        if (v?.id == R.id.d4) {
            if ("DECLARATION_POS" == type) {
                checkPermissionAndRequestOtp()
            } else {
                dispatchOtpRequest()
            }
        } else if (v?.id == R.id.k5) {
            verifyOtp()
        }
    }

    /**
     * Each toggle resets otpAttempts, so the next send press issues SEND rather than RESEND.
     * Checking reports the current ekycReference as the mobile number; unchecking clears the OTP
     * state and the validation, so the party must verify again after re-checking.
     */
    fun setOnCheckedChangeListener(listener: DeclarationOtpListener) {
        checkBox?.setOnCheckedChangeListener { _, isChecked ->
            otpAttempts = 0
            listener.onDeclarationToggled(isChecked, id)
            if (isChecked) {
                listener.onMobileChanged(KycReverificationSDK.Companion.ekycReference)
            }
            if (!isChecked) {
                resetOtpFields()
                validated = false
            }
        }
    }

    /**
     * Writes the number into the shared KycReverificationSDK ekycReference, which every request
     * builder and the declaration placeholders read, not only this view.
     */
    fun setMobileNumber(mobileNumber: String) {
        mobileInputLayout!!.editText!!.setText(mobileNumber)
        KycReverificationSDK.Companion.ekycReference = mobileNumber
        updateDeclarationText()
    }

    fun setName(name: String) {
        this.recipientName = name
    }

    fun setNewFlow(newFlow: Boolean) {
        this.newFlow = newFlow
    }

    fun setsimType(simType: String?) {
        this.simType = simType
    }

    fun setPosAadhaarNumber(posAadhaarNumber: String?) {
        this.posAadhaarNumber = posAadhaarNumber
    }

    fun setCustomerAadhaarNumber(customerAadhaarNumber: String?) {
        this.customerAadhaarNumber = customerAadhaarNumber
    }

    fun setPosSelectedLanguage(posSelectedLanguage: String?) {
        this.posSelectedLanguage = posSelectedLanguage
    }

    fun setCustomerSelectedLanguage(customerSelectedLanguage: String?) {
        this.customerSelectedLanguage = customerSelectedLanguage
    }

    fun setTitle(title: String?) {
        this.title!!.text = title
    }

    /**
     * Throws if read before the view has been inflated from XML, because checkBox is bound in
     * onFinishInflate.
     */
    val isCheckBoxChecked: Boolean
        get() = checkBox!!.isChecked

    fun isOtpVerified(): Boolean = validated

    fun enableActions() {
        setActionsEnabled(true)
    }

    fun disableActions() {
        setActionsEnabled(false)
    }

    fun getTncText(): String {
        return tncText!!.text.toString()
    }

    fun hidePosViews() {
        posImage!!.visibility = GONE
        posLabel!!.visibility = GONE
    }

    fun setRefereeDetails(
        refereeName: String,
        refereeNumber: String,
        callingPartyNumber: String,
        refereeSentTime: String,
        refereeVerifyTime: String,
        customerRelation: String
    ) {
        this.refereeName = refereeName
        this.refereeNumber = refereeNumber
        this.callingPartyNumber = callingPartyNumber
        this.refereeSentTime = refereeSentTime
        this.refereeVerifyTime = refereeVerifyTime
        this.customerRelation = customerRelation
        updateDeclarationText()
    }

    /**
     * Only sending and scanning follow the flag. Verify and OTP entry are always disabled here,
     * and the POS image loses its click listener, so a successful send is still needed before an
     * OTP can be entered.
     */
    private fun setActionsEnabled(enabled: Boolean) {
        sendButton!!.isEnabled = enabled
        verifyButton!!.isEnabled = false
        otpInputLayout!!.editText!!.isEnabled = false
        posImage!!.setOnClickListener(null)
        tapToScanView!!.isEnabled = enabled
    }

    /**
     * Three cases send at once: not logged in, Android below 6.0 where SMS permission is granted
     * at install, or the permission already held. Otherwise it only asks for the permission and
     * sends nothing, so the user must press send again. isLoggedIn and the fragment's activity
     * must be non-null.
     */
    private fun checkPermissionAndRequestOtp() {
        if (!KycReverificationSDK.Companion.isLoggedIn!!) {
            dispatchOtpRequest()
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            dispatchOtpRequest()
            return
        }
        if (PermissionManager.hasSmsPermission(listener!!.fragment.activity!!)) {
            dispatchOtpRequest()
        } else {
            PermissionManager.requestSmsPermission(listener!!.fragment.activity!!)
        }
    }

    private fun dispatchOtpRequest() {
        // Example: the first press with otpAttempts at 0 sends; after that succeeds otpAttempts is
        // 1, so the next press, possible once the cooldown re-enables the button, resends.
        if (otpAttempts == 0) sendOtp() else resendOtp()
    }

    /**
     * Records lastAction and shows the loader, then observes the view model's Boolean result; the
     * loader is hidden on every emission, but the widgets change only when the result is true.
     */
    private fun sendOtp() {
        lastAction = "SEND_OTP"
        listener!!.showLoader("Sending OTP...")
        if ("DECLARATION_POS" == type) {
            // The POS send uses the bank name as the identifier value, not the typed mobile
            // number. It is also skipped silently when the fragment has no view lifecycle owner.
            // Resend and verify for POS use the bank name too.
            listener?.fragment?.viewLifecycleOwner?.let { owner ->
                listener?.viewModel?.otpCommons(
                    buildSendRequest(
                        KycReverificationSDK.Companion.bankName, "POS"
                    )
                )?.observe(
                    owner, Observer { success: Boolean? ->
                        listener!!.hideLoader()
                        if (success != true) return@Observer

                        if ("DECLARATION_CUSTOMER" == type) {
                            otpInputLayout!!.editText!!.isEnabled = true
                        } else {
                            // For POS, typing into the OTP field is allowed only when not logged
                            // in; setOtp can still fill it, and verify is enabled either way.
                            otpInputLayout!!.editText!!.isEnabled = !KycReverificationSDK.Companion.isLoggedIn!!
                        }

                        // On success, verify opens, send stays locked until the delayed runnable
                        // fires, and the label change marks that later presses resend.
                        verifyButton!!.isEnabled = true
                        sendButton!!.isEnabled = false
                        otpAttempts++
                        sendButton!!.text = "Resend OTP"
                        lastSentTime = Utils.getCurrentTimestamp()
                        updateDeclarationText()
                        // sending is enabled again after 30 seconds
                        try {
                            handler.postDelayed(enableSendRunnable, (30 * 1000).toLong())
                        } catch (t: Exception) {
                        }
                    })
            }
        } else if ("DECLARATION_CUSTOMER" == type) {
            // The customer send uses the trimmed typed mobile number as the identifier and
            // observes on the fragment's viewLifecycleOwner.
            listener!!.viewModel.otpCommons(
                buildSendRequest(
                    mobileInputLayout!!.editText!!.text.toString().trim { it <= ' ' }, "CUSTOMER"
                )
            ).observe(
                listener!!.fragment.viewLifecycleOwner, Observer { success: Boolean? ->
                    listener!!.hideLoader()
                    if (success != true) return@Observer
                    if ("DECLARATION_CUSTOMER" == type) {
                        otpInputLayout!!.editText!!.isEnabled = true
                    } else {
                        otpInputLayout!!.editText!!.isEnabled = !KycReverificationSDK.Companion.isLoggedIn!!
                    }
                    verifyButton!!.isEnabled = true
                    sendButton!!.isEnabled = false
                    otpAttempts++
                    sendButton!!.setText("Resend OTP")
                    lastSentTime = Utils.getCurrentTimestamp()
                    updateDeclarationText()
                    try {
                        handler.postDelayed(enableSendRunnable, (30 * 1000).toLong())
                    } catch (e: Exception) {
                    }
                })
        }
    }

    /**
     * Follows sendOtp step for step but builds a RESEND request, and for POS it also keeps OTP
     * entry read-only while ekycVerified is true.
     */
    private fun resendOtp() {
        lastAction = "RESEND_OTP"
        listener!!.showLoader("Re-sending OTP...")
        if ("DECLARATION_POS" == type) {
            listener!!.viewModel.otpCommons(
                buildResendRequest(
                    KycReverificationSDK.Companion.bankName, "POS"
                )
            ).observe(
                listener!!.fragment.viewLifecycleOwner, Observer { success: Boolean? ->
                    listener!!.hideLoader()
                    if (success != true) return@Observer

                    if ("DECLARATION_CUSTOMER" == type) {
                        otpInputLayout!!.editText!!.isEnabled = true
                    } else {
                        otpInputLayout!!.editText!!.isEnabled =
                            !ekycVerified && !KycReverificationSDK.Companion.isLoggedIn!!
                    }
                    verifyButton!!.isEnabled = true
                    sendButton!!.isEnabled = false
                    otpAttempts++
                    sendButton!!.text = "Resend OTP"
                    lastSentTime = Utils.getCurrentTimestamp()
                    updateDeclarationText()
                    try {
                        handler.postDelayed(enableSendRunnable, (30 * 1000).toLong())
                    } catch (t: Exception) {
                    }
                })
        } else if ("DECLARATION_CUSTOMER" == type) {
            listener!!.viewModel.otpCommons(
                buildResendRequest(
                    mobileInputLayout!!.editText!!.text.toString().trim { it <= ' ' }, "CUSTOMER"
                )
            ).observe(
                listener!!.fragment.viewLifecycleOwner, Observer { success: Boolean? ->
                    listener!!.hideLoader()
                    if (success != true) return@Observer
                    if ("DECLARATION_CUSTOMER" == type) {
                        otpInputLayout!!.editText!!.isEnabled = true
                    } else {
                        otpInputLayout!!.editText!!.isEnabled =
                            !ekycVerified && !KycReverificationSDK.Companion.isLoggedIn!!
                    }
                    verifyButton!!.isEnabled = true
                    sendButton!!.isEnabled = false
                    otpAttempts++
                    sendButton!!.setText("Resend OTP")
                    lastSentTime = Utils.getCurrentTimestamp()
                    updateDeclarationText()
                    try {
                        handler.postDelayed(enableSendRunnable, (30 * 1000).toLong())
                    } catch (e: Exception) {
                    }
                })
        }
    }

    /**
     * Checks the typed OTP locally first and sends nothing if that check fails. For POS the number
     * sent with the code is the bank name; for a customer it is the trimmed typed mobile. A true
     * result goes to handleOtpValidated.
     */
    private fun verifyOtp() {
        if (!isOtpValid) return
        lastAction = "VERIFY_OTP"
        listener!!.showLoader("Verifying OTP...")

        if ("DECLARATION_POS" == type) {
            listener!!.viewModel.otpCommons(
                buildVerifyRequest(
                    otpInputLayout!!.editText!!.text.toString().trim { it <= ' ' },
                    KycReverificationSDK.Companion.bankName, "POS"
                )
            ).observe(
                listener!!.fragment.viewLifecycleOwner, Observer { valid ->
                    if (valid!!) handleOtpValidated() else Unit
                })
        } else if ("DECLARATION_CUSTOMER" == type) {
            listener!!.viewModel.otpCommons(
                buildVerifyRequest(
                    otpInputLayout!!.editText!!.text.toString().trim { it <= ' ' },
                    mobileInputLayout!!.editText!!.text.toString().trim { it <= ' ' },
                    "CUSTOMER"
                )
            ).observe(
                listener!!.fragment.viewLifecycleOwner, Observer { valid ->
                    if (valid!!) handleOtpValidated() else Unit
                })
        }
    }

    /**
     * Trims whitespace, then requires text of exactly six characters; e.g. " 12345 " trims to
     * "12345", length 5, and shows the length toast, while a blank entry shows the valid-OTP toast
     * instead.
     */
    private val isOtpValid: Boolean
        get() {
            val otp = otpInputLayout!!.editText!!.text.toString().trim { it <= ' ' }
            if (!Utils.hasText(otp)) {
                Utils.showToast("Please enter a valid OTP")
                return false
            } else if (otp.length != 6) {
                Utils.showToast("Please enter a OTP of valid length")
                return false
            }
            return true
        }

    /**
     * Final state after a verified OTP: every action is locked, and the pending re-enable is
     * cancelled so send cannot come back on later; validatedTime then appears in the declaration.
     */
    private fun handleOtpValidated() {
        listener!!.hideLoader()
        validated = true
        listener!!.setOtpType(type)
        statusText!!.text = "Validated successfully"
        statusText!!.setTextColor(Color.GREEN)
        verifyButton!!.isEnabled = false
        sendButton!!.isEnabled = false
        otpInputLayout!!.editText!!.isEnabled = false
        validatedTime = Utils.getCurrentTimestamp()
        handler.removeCallbacks(enableSendRunnable)
        updateDeclarationText()
    }

    /**
     * Returns the widgets to the pre-send state: the label reads "Send OTP" again, code and status
     * are cleared, the re-enable is cancelled, and disableActions turns off send, verify, OTP
     * entry and scanning.
     */
    private fun resetOtpFields() {
        sendButton!!.text = "Send OTP"
        otpInputLayout!!.editText!!.setText("")
        statusText!!.text = ""
        try {
            handler.removeCallbacks(enableSendRunnable)
        } catch (t: Exception) {
        }
        disableActions()
    }

    /**
     * Runs from the handler after the delay, possibly after other state changes, so it touches
     * only sendButton and checks it for null.
     */
    private fun enableSendButton() {
        if (sendButton != null) sendButton!!.isEnabled = true
    }

    /**
     * Scan-view callback. For a customer the Aadhaar number must have been set non-null or this
     * throws; POS falls back to an empty string, as does any other type.
     */
    override fun getAadharNumber(): String {
        return if ("DECLARATION_CUSTOMER" == type) customerAadhaarNumber!!
        else if ("DECLARATION_POS" == type) posAadhaarNumber ?: "" else ""
    }

    /**
     * Unlike getAadharNumber, both the customer and the POS language must have been set non-null.
     */
    override fun getSelectedLanguage(): String {
        return if ("DECLARATION_CUSTOMER" == type) {
            customerSelectedLanguage!!
        } else if ("DECLARATION_POS" == type) {
            posSelectedLanguage!!
        } else ""
    }

    /**
     * Rebuilds the shown text from the raw template on every call, so repeated calls never stack
     * replacements. Positional tokens %1$s to %6$s and named tokens such as {name} are replaced
     * literally, not via String.format, and {sim_count} is always "1". Example: "Sent to %1$s at
     * %2$s" with ekycReference 9876543210, before any send, reads "Sent to 9876543210 at __".
     */
    private fun updateDeclarationText() {
        if (!Utils.hasText(declaration)) return
        val finalText = declaration!!.replace("%1\$s", KycReverificationSDK.Companion.ekycReference ?: "")
            .replace("%2\$s", lastSentTime)
            .replace("%3\$s", validatedTime)
            .replace("%4\$s", refereeName)
            .replace("%5\$s", refereeNumber)
            .replace("%6\$s", callingPartyNumber)
            .replace("{reverification_number}", KycReverificationSDK.Companion.ekycReference ?: "")
            .replace("{name}", recipientName)
            .replace("{referee_name}", refereeName)
            .replace("{referee_number}", refereeNumber)
            .replace("{calling_party_number}", callingPartyNumber)
            .replace("{sim_count}", "1")
        // Java escapes such as \n are unescaped first and the result is then parsed as HTML, so
        // the template may carry both escaped characters and tags.
        tncText!!.text = Html.fromHtml(StringEscapeUtils.unescapeJava(finalText))
    }

    // --- Build requests ---

    private fun buildSendRequest(identifierValue: String?, identifierType: String): OtpRequest {
        // The three builders differ only in the action string ("SEND", "RESEND", "VERIFY") and in
        // the OTP slot, which only VERIFY fills. All of them read lastLocation with !!, so a
        // location must be stored in the SDK companion before any request, and all pass
        // ekycReference both directly and as the third template filler.
        return OtpRequest(
            OtpRequestId(
                KycReverificationSDK.Companion.interactionId,
                identifierType // "POS" / "CUSTOMER"
            ),
            KycReverificationSDK.Companion.lastLocation!!.latitude.toString(),
            KycReverificationSDK.Companion.lastLocation!!.longitude.toString(),
            identifierValue,
            "SEND",
            null,
            null,
            null,
            null,
            null,
            KycReverificationSDK.Companion.ekycReference,
            null,
            null,
            null,
            KycReverificationSDK.Companion.lineOfBusiness,
            MessageTemplateFillers(null, null, KycReverificationSDK.Companion.ekycReference),
            null,
            null
        )
    }
    private fun buildVerifyRequest(otp: String, number: String?, identifierType: String): OtpRequest {
        return OtpRequest(
            OtpRequestId(
                KycReverificationSDK.Companion.interactionId,
                identifierType // "POS" / "CUSTOMER"
            ),
            KycReverificationSDK.Companion.lastLocation!!.latitude.toString(),
            KycReverificationSDK.Companion.lastLocation!!.longitude.toString(),
            number,
            "VERIFY",
            otp,
            null,
            null,
            null,
            null,
            KycReverificationSDK.Companion.ekycReference,
            null,
            null,
            null,
            KycReverificationSDK.Companion.lineOfBusiness,
            MessageTemplateFillers(null, null, KycReverificationSDK.Companion.ekycReference),
            null,
            null
        )
    }

    private fun buildResendRequest(identifierValue: String?, identifierType: String): OtpRequest {
        return OtpRequest(
            OtpRequestId(
                KycReverificationSDK.Companion.interactionId,
                identifierType // "POS" / "CUSTOMER"
            ),
            KycReverificationSDK.Companion.lastLocation!!.latitude.toString(),
            KycReverificationSDK.Companion.lastLocation!!.longitude.toString(),
            identifierValue,
            "RESEND",
            null,
            null,
            null,
            null,
            null,
            KycReverificationSDK.Companion.ekycReference,
            null,
            null,
            null,
            KycReverificationSDK.Companion.lineOfBusiness,
            MessageTemplateFillers(null, null, KycReverificationSDK.Companion.ekycReference),
            null,
            null
        )
    }

    /**
     * Returns ekycVerified, which also keeps the POS OTP field read-only after a POS resend.
     */
    override fun isBiometricSkipped(): Boolean {
        return ekycVerified
    }

    /**
     * Scan errors and messages are forwarded to the host; with no listener set they are dropped.
     */
    override fun onRetryRequired(responseError: String) {
        listener?.onError(responseError)
    }

    /**
     * Any type other than "DECLARATION_CUSTOMER", including null, yields the POS uid; a listener
     * must be set.
     */
    override fun getUidToken(): String {
        return if ("DECLARATION_CUSTOMER" == type) {
            listener!!.customerUid
        } else {
            listener!!.posUid
        }
    }

    override fun onMessage(message: String?) {
        listener?.onMessage(message)
    }
}

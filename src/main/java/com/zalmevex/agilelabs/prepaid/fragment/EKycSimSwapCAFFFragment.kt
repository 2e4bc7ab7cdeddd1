/*
 * Drives an eKYC-based SIM swap form on top of SimSwapCAFFragment. initData loads interaction, POS
 * and journey values from the arguments. onViewCreated wires an EkycAuthView whose scan result
 * fills the name, birth year, gender and care-of fields, and photo capture and form validation
 * both wait for that scan to finish. A SIM validation call must succeed before the auth view, eKYC
 * container and accept button are made visible. After that, resetCapture runs either a face match
 * or a customer profile lookup. An alternate-number OTP flow (consent dialog, send or resend,
 * verify) is driven by the mobile watcher through the shared flags alternateNumberVerified,
 * alternateNumberFlag and otpAttempts. buildCafRequest adds the eKYC fields and two declarations
 * to the base request.
 */
package com.zalmevex.agilelabs.prepaid.fragment

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalmevex.agilelab.ekyc.repo.model.Attributes
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelabs.prepaid.PrepaidModule
import com.zalmevex.agilelabs.prepaid.R
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO
import com.zalmevex.agilelabs.prepaid.model.DeclarationBean
import com.zalmevex.agilelabs.prepaid.model.SimSwapNumberResponseBean
import com.zalmevex.agilelabs.prepaid.model.otpwrapper.OtpWrapper
import com.zalmevex.agilelabs.prepaid.model.simswap.CustomerProfileNonAadhaarRequest
import com.zalmevex.agilelabs.prepaid.model.simswap.CustomerProfileNonAadhaarResponse
import com.zalmevex.agilelabs.prepaid.model.simswap.EkycValidateSimRequest
import com.zalmevex.agilelabs.prepaid.model.simswap.FaceMatchRequest
import com.zalmevex.agilelabs.prepaid.model.simswap.FaceMatchResponse
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBean
import com.zalmevex.agilelabs.prepaid.model.simswap.ValidateSimResponse
import com.zalmevex.agilelabs.prepaid.model.staticdata.PwdDocListItem
import com.zalmevex.agilelabs.prepaid.network.OnwebServiceListener
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper
import com.zalmevex.agilelabs.prepaid.utils.ConnectionValidationUtils
import com.zalmevex.agilelabs.prepaid.utils.PersonalValidationUtils
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants
import com.zalmevex.agilelabs.prepaid.utils.Spanny
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.zalmevex.agilelabs.prepaid.utils.YOBUtils
import com.zalmevex.agilelabs.prepaid.widgets.ActivationJourneySelectionView
import com.library.applicationcontroller.utils.ClickToSelectEditText
import com.zalmevex.agilelabs.prepaid.widgets.DatePickerEditText
import com.zalmevex.agilelabs.prepaid.widgets.EkycAuthView
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher
import com.google.android.material.textfield.TextInputLayout
import com.library.applicationcontroller.network.LogUtils
import com.library.applicationcontroller.validateUtils.AadhaarValidateUtils
import com.library.applicationcontroller.validateUtils.CommonUtilities
import com.library.applicationcontroller.validateUtils.CoreDialogUtils
import java.io.File
import org.apache.commons.lang.StringEscapeUtils

class EKycSimSwapCAFFFragment : SimSwapCAFFragment() {

    /**
     * Read from the arguments in initData; getInteractionId dereferences it with !!, so every OTP,
     * face-match and scan call throws if the argument was never supplied.
     */
    private var interactionId: String? = null
    private var declarationText: String? = null
    private var posAadhaarNumber: String? = null
    private var posAadhaarName: String? = null
    private var posSelectedLanguage: String? = null
    private var posOnboardingId: String? = null
    private var posUidToken: String? = null
    private var posVerificationStatus: String? = null
    /**
     * Optional text for showBlockedDialog; when null, that dialog falls back to a string resource.
     */
    private var blockDkycMessage: String? = null

    private var ekycAuthView: EkycAuthView? = null
    private var journeySelectionView: ActivationJourneySelectionView? = null
    private var journeyLayout: LinearLayout? = null

    /**
     * Read with Bundle.getBoolean, so it becomes false when the key is absent; onActionTriggered
     * stops only on an explicit false, which means null (before initData) lets the action through.
     */
    private var ekycFlag:Boolean?=null

    // Set when an earlier customer image is available for face match
    private var hasCustomerImage = false

    /**
     * Three states: null until a number lookup arrives, false after handleSimSwapNumberResponse
     * resets it, then the server's YES/other flag. isLostDamagedDetailsAvailable needs it to be
     * non-null and false.
     */
    private var ekycVerified: Boolean? = null
    private var ekycDob: String? = null
    /**
     * Reset to "" on view creation and on each number lookup, then filled from the eKYC customer
     * details; it is passed to the scan view, masked in the consent prompt and copied into the CAF
     * request.
     */
    private var customerName: String? = ""
    private var submitButton2: Button? = null
    private var otpLayout: LinearLayout? = null
    private var otpSentText: TextView? = null
    private var otpInputLayout: TextInputLayout? = null
    /**
     * Shown but disabled after each successful send; clicks on it go through onClick to
     * onOtpButtonClicked, so its label only switches between send and resend by way of
     * otpAttempts.
     */
    internal var resendOtpButton: TextView? = null
    /**
     * Holds the single running countdown; it is cancelled before a new one starts, on a successful
     * verify and in onDestroy.
     */
    internal var otpTimer: CountDownTimer? = null
    /**
     * Shared by sendOtp and resendOtp. The server message is always toasted, but the OTP entry
     * views are revealed only when the status code equals "otp-success001" (case-insensitive); any
     * other code leaves the screen unchanged.
     */
    private val sendOtpListener = object : OnwebServiceListener<OtpWrapper>() {
        override fun onFailure(message: String?) {
            hideLoader()
            Utils.showToast(message)
        }

        override fun onSuccess(response: OtpWrapper?) {
            try {
                hideLoader()
                if (response == null) {
                    Utils.showToast(activity!!.resources.getString(R.string.B0))
                } else {
                    Utils.showToast(response.status.message)
                    if (!"otp-success001".equals(response.status.code, ignoreCase = true)) {
                        return
                    }
                    otpInputLayout?.visibility = View.VISIBLE
                    otpSentText?.visibility = View.VISIBLE
                    resendOtpButton?.visibility = View.VISIBLE
                    resendOtpButton?.isEnabled = false
                    resendOtpButton?.text = "Resend OTP"
                    // Counts successful sends only; once it is above zero, onOtpButtonClicked
                    // resends instead of sending.
                    otpAttempts++

                    try {
                        // Stops the previous countdown first, so two timers never drive the same
                        // resend button after repeated sends.
                        otpTimer?.cancel()
                        // The new timer is kept in otpTimer so that a later verify, a later send
                        // or onDestroy can cancel it.
                        otpTimer = EKycSimSwapCAFFFragmentSendOtpListenerOnWebserviceSuccessClosure1x1x1(
                            this@EKycSimSwapCAFFFragment
                        ).start()
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
                // Any exception while reading the response or updating views ends in the generic
                // error string rather than leaving the loader state unclear, because hideLoader
                // already ran at the start of the try.
                Utils.showToast(activity!!.resources.getString(R.string.B0))
            }
        }
    }
    /**
     * Stored from the scan callback; the masked form goes to the customer declaration.
     */
    private var aadhaarNumber: String? = null
    /**
     * Baseline alternate number: it is captured the first time the watcher sees text while this is
     * null or empty (a prefilled number, or the first typed character). Later 10-digit entries are
     * compared with it, and getAlternateMobileNumber returns it while alternateNumberVerified is
     * false.
     */
    private var alternateNumber: String? = null
    /**
     * Set true by the watcher when a 10-digit number different from the baseline is entered, and
     * false when the baseline number is re-entered or the view is created. While it is true and
     * the field has text, validateCustomerForm demands a completed OTP verify.
     */
    private var alternateNumberVerified: Boolean = false
    /**
     * Records which OTP request was issued last; it is set to one of the three action values below
     * just before each network call.
     */
    private var otpRequestType: String? = null
    private val verifyOtpAction = "VERIFY_OTP"
    private val resendOtpAction = "RESEND_OTP"
    private val sendOtpAction = "SEND_OTP"
    /**
     * Only status code "otp-success002" counts as verified. It then sets alternateNumberFlag,
     * locks both the number and OTP inputs, hides the resend and verify controls and discards the
     * countdown, so the verified number cannot be edited afterwards.
     */
    private var verifyOtpListener: OnwebServiceListener<OtpWrapper> = object : OnwebServiceListener<OtpWrapper>() {
        override fun onFailure(message: String) {
            hideLoader()
            Utils.showToast(message)
        }

        override fun onSuccess(response: OtpWrapper?) {
            try {
                hideLoader()
                if (response == null) {
                    Utils.showToast(activity!!.resources.getString(R.string.B0))
                } else {
                    Utils.showToast(response.status.message)
                    if (!"otp-success002".equals(response.status.code, ignoreCase = true)) {
                        return
                    }
                    // This flag is what lets validateCustomerForm accept a form that has an
                    // alternate number.
                    alternateNumberFlag = true
                    otpLayout?.visibility = View.VISIBLE
                    otpSentText?.isEnabled = false
                    resendOtpButton?.visibility = View.GONE
                    otpSentText?.visibility = View.GONE
                    resendOtpButton?.isEnabled = false
                    otpInputLayout?.editText?.isEnabled = false
                    alternateNumberLayout?.editText?.isEnabled = false
                    otpTimer?.cancel()
                    otpTimer = null
                }
            } catch (e: Exception) {
                Utils.showToast(activity!!.resources.getString(R.string.B0))
            }
        }
    }
    private var ekycContainer: RelativeLayout? = null
    private var frontImage: ProgressImageView? = null
    private var backImage: ProgressImageView? = null
    /**
     * Updated by the auth view's language callback; it mirrors the language used for the customer
     * declaration text.
     */
    private var selectedLanguage = ""
    private var otpAttempts = 0

    /**
     * Both branches call the same sendOtpSecondary endpoint with the same listener; only the
     * loader text and otpRequestType differ.
     */
    private fun onOtpButtonClicked() {
        if (otpAttempts == 0) sendOtp() else resendOtp()
    }

    /**
     * Used when the customer declines consent: it empties the alternate number and its error and
     * hides the whole OTP block, including the outer otpLayout that hideOtpViews also hides.
     */
    private fun clearOtpViews() {
        alternateNumberLayout?.editText?.setText("")
        alternateNumberLayout?.error = null
        otpLayout?.visibility = View.GONE
        otpInputLayout?.visibility = View.GONE
        otpSentText?.visibility = View.GONE
        resendOtpButton?.visibility = View.GONE
    }

    /**
     * Called on every alternate-number edit, so any change discards an OTP that was already typed
     * and hides resend and verify until a new send succeeds.
     */
    private fun hideOtpViews() {
        resendOtpButton?.visibility = View.GONE
        otpInputLayout?.visibility = View.GONE
        otpSentText?.visibility = View.GONE
        otpLayout?.visibility = View.GONE
        otpInputLayout?.editText?.setText("")
    }


    /**
     * Accepts exactly six characters after trimming; for example "12345" fails the length check
     * and "123456" passes. If the OTP input is absent, the safe-call chain turns into the string
     * "null", which fails the length check.
     */
    private fun validateOtpInput(): Boolean {
        val otp = otpInputLayout?.editText?.text.toString().trim()
        if (!Utils.hasText(otp)) {
            Utils.showToast("Please enter a valid OTP")
            return false
        }
        if (otp.length != 6) {
            Utils.showToast("Please enter a OTP of valid length")
            return false
        }
        return true
    }


    /**
     * The OTP is checked before the alternate number, so an empty OTP is reported first. The
     * request carries the customer mobile, location, OTP and alternate number along with the
     * journey, CAF number and request source, and its result is handled only by verifyOtpListener.
     */
    private fun verifyOtp() {
        if (!validateOtpInput()) {
            return
        }
        if (!Utils.validateMobileNoToast(alternateNumberLayout)) {
            Utils.showToast("Please enter valid alternate number")
            return
        }
        val mobileNo =
            alternateNumberLayout?.editText?.text?.toString()?.trim()
        otpRequestType = verifyOtpAction
        showLoaderWithMessage("Verifying OTP...")

        PrepaidNetworkController
            .createInstance()
            .verifyEkycOtpWithAuth(
                getInteractionId(),
                mobileLayout?.editText?.text?.toString()?.trim(),
                location,
                otpInputLayout?.editText?.text.toString().trim(),
                mobileNo,
                true,
                verifyOtpListener,
                PrepaidModule.getInstance().isCustomerVerified(),
                customerProductType,
                getJourney(),
                cafNumber,
                getRequestSource()
            )
    }


    /**
     * Compares customer and father names after removeSpecialChars, ignoring case. For example
     * "RAVI" against "ravi" counts as the same and shows the alert, and validation stops there.
     */
    private fun checkNamesNotSame(): Boolean {
        val (customerN, fatherN) = getNameComparisonPair()
        val same = isSameValue(customerN, fatherN)
        if (same) {
            showAlertDialog()
            return false
        }
        return true
    }

    /**
     * Both null counts as equal; a null first value never matches; otherwise the check is a
     * case-insensitive equals, which returns false when only the second value is null.
     */
    private fun isSameValue(first: String?, second: String?): Boolean {
        if (first == null && second == null) {
            return true
        }
        if (first == null) {
            return false
        }
        return first.equals(second, true)
    }

    private fun setTrackingModules() {
        customerDeclarationView.setProductType("prepaid")
        posDeclarationView.setProductType("prepaid")
    }

    /**
     * Pushes the POS values loaded in initData into the POS declaration view and the base class's
     * UID token, so it has to run after initData.
     */
    private fun applyPosDetails() {
        posDeclarationView.setPosAadhaarNumber(posAadhaarNumber)
        posDeclarationView.setPosSelectedLanguage(posSelectedLanguage)
        setPosUidToken(posUidToken)
    }

    override fun getPosOnboardingInteractionId(): String? {
        return posOnboardingId
    }



    /**
     * Gates the whole alternate-number OTP flow (watcher and validation); its value comes directly
     * from PrepaidModule.isEsimSupported.
     */
    fun isEkycEnabled(): Boolean {
        return PrepaidModule.getInstance().isEsimSupported()
    }

    override fun getInteractionId(): String {
        return interactionId!!
    }

    /**
     * Authentication here means only that the scan finished; with no auth view this returns false.
     */
    override fun isCustomerAuthenticated(): Boolean {
        return ekycAuthView?.isScanCompleted() ?: false
    }

    /**
     * Checks run in a fixed order and stop at the first failure: alternate-number OTP, scan
     * completed, customer photo file, proof documents, mobile, eye disability, name, damage
     * reason, DOB, name equality, father name, then the damaged-SIM image and its field. Each
     * failure sets an error, toast or dialog on the related view.
     */
    override fun validateCustomerForm(): Boolean {
        val altMobile = alternateNumberLayout?.editText?.text?.toString()?.trim()
        // An OTP is demanded only when the OTP flow is on, the watcher marked a new number, the
        // field has text and verification has not completed.
        if (isEkycEnabled() && alternateNumberVerified && Utils.hasText(altMobile) && !alternateNumberFlag) {
            Utils.showToast("OTP is mandatory to register an alternate number")
            return false
        }

        if (!canCapturePhoto()) return false
        // The customer photo is expected as a file in filesDir named after the image view's
        // resource name plus ".jpg".
        if (!File(filesDir, Utils.getViewResourceName(customerImageView) + ".jpg").exists()) {
            showMessageDialog("Please take customer image")
            return false
        }

        if (!validateProofDocuments()) return false

        if (CommonUtilities.isNotBlank(
                ConnectionValidationUtils.validateField(
                    ConnectionValidationUtils.FIELD.MOBILE_NO,
                    mobileLayout.editText!!.text.toString()
                )
            )
        ) {
            mobileLayout.error = "Please enter valid customer mobile no."
            mobileLayout.requestFocus()
            return false
        }
        mobileLayout.error = null

        // The customer name is validated with the FATHER_NAME rule; the result is applied only
        // after the eye-disability check below.
        val nameError = PersonalValidationUtils.validate(
            PersonalValidationUtils.FIELD.FATHER_NAME,
            nameLayout.editText!!.text.toString()
        )
        if (eyeDisabilityView.validate().not()) return false
        if (CommonUtilities.isNotBlank(nameError)) {
            nameLayout.error = "Please enter valid customer name."
            nameLayout.requestFocus()
            return false
        }
        nameLayout.error = null

        // A damage reason is required only while lost/damaged details apply and the Damaged option
        // is checked.
        if (isLostDamagedDetailsAvailable() && simSwapReasonGroup.checkedRadioButtonId == R.id.rbDamaged) {
            if (!Utils.isNotBlank(reasonEditText.text.toString())) {
                reasonLayout.error = "Please select sim swap reason"
                reasonLayout.requestFocus()
                return false
            } else {
                reasonLayout.error = null
            }
        }

        if(validateDobInput().not()){
            return false
        }
        ageLayout.error = null
        val fatherNameError = PersonalValidationUtils.validate(
            PersonalValidationUtils.FIELD.FATHER_NAME,
            fatherNameLayout.editText!!.text.toString()
        )

        // Runs before the father-name error check, so identical names are reported even when the
        // father name is also invalid.
        if (!checkNamesNotSame()) return false

        if (CommonUtilities.isNotBlank(fatherNameError)) {
            fatherNameLayout.error = "Please enter father name."
            fatherNameLayout.requestFocus()
            return false
        }

        fatherNameLayout.error = null
        if (isLostDamagedDetailsAvailable() && damagedPanel.visibility == View.VISIBLE) {
            // The damaged-SIM photo uses a fixed file name in filesDir.
            val damagedSimImage = File(filesDir, "damage_sim_image.jpg")
            if (!damagedSimImage.exists()) {
                showMessageDialog("Please take Damaged SIM image")
                return false
            }
            if (!Utils.validateNonEmptyWithToast(damagedSimLayout)) return false
        }

        return true
    }

    override fun canCapturePhoto(): Boolean {
        if (ekycAuthView?.isScanCompleted() == true) {
            return true
        }
        showMessageDialog("Please complete Customer Kyc first")
        return false
    }

    /**
     * Proof documents are not checked in this flow, and proofDocumentView is hidden in
     * onViewCreated.
     */
    override fun validateProofDocuments(): Boolean = true

    /**
     * True only when recharge is done, ekycVerified is exactly false, and either Damaged is not
     * selected or esimStatus is not exactly "enabled". The status check is case-sensitive, so with
     * Damaged selected "enabled" gives false while "Enabled" gives true.
     */
    override fun isLostDamagedDetailsAvailable(): Boolean {
        val isOtherReason = simSwapReasonGroup.checkedRadioButtonId == R.id.rbDamaged
        return PrepaidModule.getInstance().isRechargeDone() && ekycVerified != null && !ekycVerified!! &&
                (!isOtherReason || !"enabled".equals(esimStatus, ignoreCase = false))
    }

    /**
     * Clears the previous customer's eKYC state before the base handler runs. Details are applied
     * only when the base returns true, the masked name is shown whenever a name is present, and
     * the method always reports success.
     */
    override fun handleSimSwapNumberResponse(beanObj: SimSwapNumberResponseBean?): Boolean {
        hasCustomerImage = false
        ekycVerified = false
        customerName = ""
        if (super.handleSimSwapNumberResponse(beanObj)) applyEkycCustomerDetails(beanObj)
        if (beanObj!=null && beanObj.result.ekycCustomerDetails!=null && beanObj.result.ekycCustomerDetails.customerName!=null
                && beanObj.result.ekycCustomerDetails.customerName!=null) {
            customerNameView.setText(Utils.maskName(beanObj.result.ekycCustomerDetails.customerName))
            customerNameContainer.visibility = View.VISIBLE
        }
        return true
    }

    override fun showCustomerFormPanel() {
        declarationContainer.visibility = View.GONE
        declarationPosContainer.visibility = View.VISIBLE
    }

    /**
     * Watches the alternate number only while the OTP flow is enabled. For example, with
     * "9876543210" prefilled as the baseline, retyping it marks the number as not needing an OTP,
     * while changing any digit to reach another valid 10-digit number opens the consent dialog.
     */
    override fun createMobileWatcher(): SimpleTextWatcher {
        return object : SimpleTextWatcher() {
            private var previousLength = 0
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // The length before the edit lets the final branch detect a deletion from 10
                // characters down to 9.
                previousLength = charSequence?.length ?: 0
            }
            override fun afterTextChanged(editable: Editable) {
                if (isEkycEnabled()) {
                    if (alternateNumber.isNullOrEmpty()) {
                        alternateNumber = editable.toString()
                    }
                    val newNumber = editable.toString()
                    val isSameAsAlternate = newNumber == alternateNumber
                    hideOtpViews()
                    if (editable.length == 10) {
                        // A number equal to the POS user or brand value is rejected and the field
                        // is emptied before any OTP state changes.
                        if ((isSameValue(newNumber,PrepaidModule.getInstance().getUser()) || isSameValue(newNumber,PrepaidModule.getInstance().getBrandName())) && alternateNumberLayout.editText!=null){
                            showMessageDialog("Alternate number cannot be same as POS number")
                            alternateNumberLayout.editText?.setText("" )
                            return
                        }
                        // Any fresh 10-digit entry cancels an earlier successful verification.
                        alternateNumberFlag = false
                        if (!isSameAsAlternate) {
                            if (alternateNumberVerified.not()) {
                                alternateNumberVerified = true
                                if (Utils.validateMobileField(alternateNumberLayout)) {
                                    showEkycConsentDialog()
                                } else {
                                    hideOtpViews()
                                    alternateNumberLayout.error = "Invalid mobile number"
                                }
                            } else if (!alternateNumberFlag) {
                                if (Utils.validateMobileField(alternateNumberLayout)) {
                                    showEkycConsentDialog()
                                } else {
                                    hideOtpViews()
                                    alternateNumberLayout.error = "Invalid mobile number"
                                }
                            }
                            otpInputLayout?.visibility = View.GONE
                            otpSentText?.visibility = View.GONE
                            alternateNumberFlag = false
                        } else {
                            // Re-entering the baseline number means no OTP is needed, and
                            // getAlternateMobileNumber then returns that baseline.
                            alternateNumberVerified = false
                            resendOtpButton?.visibility = View.GONE
                            otpInputLayout?.visibility = View.GONE
                            otpSentText?.visibility = View.GONE
                        }
                    } else {
                        resendOtpButton?.visibility = View.GONE
                        otpInputLayout?.visibility = View.GONE
                        otpSentText?.visibility = View.GONE
                        // Marks the number again only when a 10-character value is shortened to 9
                        // and the result still equals the baseline.
                        if (previousLength == 10 && editable.length == 9 && isSameAsAlternate) alternateNumberVerified = true
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed by touching outside it or by pressing back, so the user must
     * choose. Send starts the first OTP request. Cancel clears the number and sets
     * alternateNumberFlag, which stops validateCustomerForm from demanding an OTP.
     */
    private fun showEkycConsentDialog() {
        val dialogAlert = android.app.AlertDialog.Builder(context)
        val listOfFruits = LayoutInflater.from(context).inflate(R.layout.g, null)
        dialogAlert.setView(listOfFruits)
        val dialog = dialogAlert.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val titleTv = listOfFruits.findViewById<TextView>(R.id.S0)
        val messageTv = listOfFruits.findViewById<TextView>(R.id.R0)
        val sendOtpButton = listOfFruits.findViewById<Button>(R.id.J)
        val cancelButton = listOfFruits.findViewById<Button>(R.id.K)

        titleTv.setText(R.string.r)
        messageTv.setText(R.string.q)
        sendOtpButton.setText(R.string.i1)
        sendOtpButton.setTextColor(resources.getColor(R.color.c))
        cancelButton.setTextColor(resources.getColor(R.color.n))

        sendOtpButton.setOnClickListener {
            sendOtp()
            dialog.dismiss()
        }

        cancelButton.setOnClickListener {
            clearOtpViews()
            alternateNumberFlag = true
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Uses the same endpoint and listener as resendOtp; the listener reveals the OTP views and
     * increments otpAttempts when it succeeds.
     */
    private fun sendOtp() {
        if (!Utils.validateMobileNoToast(alternateNumberLayout)) {
            Utils.showToast("Please enter valid alternate number")
            return
        }
        val mobileNo = alternateNumberLayout?.editText?.text?.toString()?.trim()
        otpRequestType = sendOtpAction
        showLoaderWithMessage("Sending OTP...")
        PrepaidNetworkController.createInstance()
            .sendOtpSecondary(
                getInteractionId(),
                mobileLayout?.editText?.text?.toString()?.trim(),
                location, mobileNo, true,
                sendOtpListener, PrepaidModule.getInstance().isCustomerVerified(), customerProductType, getJourney(), cafNumber

            )
    }
    private fun resendOtp() {
        if (!Utils.validateMobileNoToast(alternateNumberLayout)) {
            Utils.showToast("Please enter valid alternate number")
            return
        }
        val mobileNo = alternateNumberLayout?.editText?.text?.toString()?.trim()
        otpRequestType = resendOtpAction
        showLoaderWithMessage("Re-sending OTP...")
        PrepaidNetworkController
            .createInstance()
            .sendOtpSecondary(
                getInteractionId(),
                mobileLayout?.editText?.text?.toString()?.trim(),
                location,
                mobileNo,
                true,
                sendOtpListener,
                PrepaidModule.getInstance().isCustomerVerified(),
                customerProductType,
                getJourney(), cafNumber
            )
    }




    /**
     * Extends the base request with eKYC values. A null ekycVerified is sent as "false". The
     * reason is "Lost" only when rbLost is checked, and any other state, including no selection,
     * is sent as "Damaged".
     */
    override fun buildCafRequest(): AadhaarCreateCafRequestVO {
        val req = super.buildCafRequest()
        req.setNonAadhaarFlag("false")
        req.setPosOnboardingId(getPosOnboardingInteractionId())
        req.setIsEkycVerified(ekycVerified?.toString() ?: "false")
        req.setDeclarationBeanList(buildDeclarations())
        req.setCustName(customerName)
        val reasonGroup = simSwapReasonGroup
        if (reasonGroup != null) {
            req.setSimswapEkycReason(if (reasonGroup.checkedRadioButtonId == R.id.rbLost) "Lost" else "Damaged")
        }
        return req
    }

    /**
     * Always two entries in this order: the customer eKYC declaration taken from the auth view,
     * then the POS declaration text.
     */
    private fun buildDeclarations(): List<DeclarationBean> {
        val declarations: MutableList<DeclarationBean> = ArrayList()
        declarations.add(DeclarationBean(PrepaidConstants.customerEkycJourney,getDeclarationText()))
        declarations.add(DeclarationBean(PrepaidConstants.posEkycJourney,posDeclarationView.tncText))
        return declarations
    }

    /**
     * Returns early when the response has no result or no eKYC details. esimStatus and
     * ekycVerified are set before updateDeclarationVisibility because
     * isLostDamagedDetailsAvailable reads both. A server DOB locks the picker, gender is always
     * disabled, and an Aadhaar document number resets the scan and prefills it.
     */
    private fun applyEkycCustomerDetails(bean: SimSwapNumberResponseBean?) {
        val result = bean?.result ?: return
        val ekycDetails = result.ekycCustomerDetails ?: return
        ekycVerified = ekycDetails.isEkycVerified.equals("YES", ignoreCase = true)
        hasCustomerImage = ekycDetails.isImageAvailable.equals("YES", ignoreCase = true)
        customerName = ekycDetails.customerName
        esimStatus = bean.result?.geteSIM()
        ekycAuthView?.setCustomerNameForScan(customerName)
        updateDeclarationVisibility()
        if (Utils.hasText(ekycDetails.alternateNumber)){
            // The server's alternate number is prefilled only when validation returns no error
            // message; prefilling it also sets the watcher's baseline.
            if (PersonalValidationUtils.validate(PersonalValidationUtils.FIELD.ALTERNATE_NUM, ekycDetails.alternateNumber, "false").isNullOrEmpty()){
                alternateNumberLayout?.editText?.setText(ekycDetails.alternateNumber)
            }
        }
        if (Utils.hasText(ekycDetails.dob)) {
            dobLayout.editText?.setText(ekycDetails.dob)
            dobLayout.isEnabled = false
            dobLayout.isClickable = false
            (dobLayout.editText as DatePickerEditText?)!!.setDisabled(true)
        }
        genderLayout.isEnabled = false
        if (ekycDetails.isAadhaar.equals("YES", ignoreCase = true)) {
            if (Utils.hasText(ekycDetails.docNumber) && ekycAuthView != null) {
                ekycAuthView!!.resetScan()
                ekycAuthView!!.setAadharInput(ekycDetails.docNumber, false, true)
                customerDeclarationView.setCustomerAadhaarNumber(ekycDetails.docNumber)
                customerDeclarationView.setCustomerSelectedLanguage(ekycAuthView!!.selectedLanguage)
            }
        }
    }

    /**
     * Walks the scan attributes, destructuring each into name, value, visibility and editability.
     * Visibility and editability use !!, so a null flag on NAME, GENDER or CARE OF throws. DATE OF
     * BIRTH ignores visibility and uses only the four-digit-year test, and CARE OF is always left
     * editable.
     */
    private fun applyEkycResult(result: EkycResponseData.Result) {
        val attributes = result.attributes
        for (index in 0 until attributes.size) {
            val (name, _, value, isVisible, isEditable) = attributes[index]
            if (name.equals("NAME", ignoreCase = true)) {
                if (isVisible!!) {
                    nameLayout.editText!!.setText(value)
                    nameLayout.isEnabled = isEditable!!
                    // Refreshes the POS declaration so it shows the scanned name.
                    posDeclarationView.setName(value)
                    posDeclarationView.refreshDeclaration()
                }
            }
            if (name.equals("DATE OF BIRTH", ignoreCase = true)) {
                if (YOBUtils.isFourDigitYear(value)) {
                    setDobFromEkyc(value, result.updateDobViaEkyc ?: false)
                } else {
                    resetDobField()
                }
            }
            if (name.equals("GENDER", ignoreCase = true)) {
                if (isVisible!!) {
                    genderLayout.editText!!.setText(value)
                    genderLayout.isEnabled = isEditable!!
                }
            }
            if (name.equals("CARE OF", ignoreCase = true)) {
                if (isVisible!!) {
                    fatherNameLayout.editText!!.setText(value)
                    fatherNameLayout.isEnabled = true
                }
            }
        }
    }

    /**
     * Without a parent, empty lists and maps are returned; a parent of another type makes the cast
     * throw.
     */
    private fun getParentList(): List<String?> {
        val container = parentFragment as PrepaidContainerFragment?
        return (container?.getLanguages() ?: ArrayList<String?>()) as List<String?>
    }

    private fun getParentHashMap(): HashMap<String, String> {
        val container = parentFragment as PrepaidContainerFragment?
        return (container?.getConsents() ?: HashMap<String, String>()) as HashMap<String, String>
    }

    /**
     * Returns the container's selected language, or null when there is no parent.
     */
    private fun getParentInteractionId(): String? {
        val container = parentFragment as PrepaidContainerFragment?
        return container?.getSelectedLanguage()
    }

    private fun showAlertDialog() {
        CoreDialogUtils.showDialog(
            context, "Alert",
            getString(R.string.h),
            "OK", null
        )
    }

    override fun getRequestSource(): String {
        return PrepaidConstants.ekycType
    }

    /**
     * English returns the stored English text. Any other language returns the English text, then "
     * \n \n ", then the regional text with its Java escapes decoded; for example "hindi" yields
     * the English text, a blank line and the decoded Hindi text. The !! means it throws without a
     * parent.
     */
    private fun getLocalizedText(translit: String): String? {
        var declaration: String? = null
        if (translit.equals("english", ignoreCase = true)) {
            val containerFrag = parentFragment as PrepaidContainerFragment?
            declaration = containerFrag!!.getCustomerDeclarations()[translit] as String?
        } else {
            val containerFrag = parentFragment as PrepaidContainerFragment?
            var declarationEnglish: String? = containerFrag!!.getCustomerDeclarations()["english"] as String?
            declarationEnglish = "$declarationEnglish \n \n "
            var declarationRegional =
                containerFrag!!.getCustomerDeclarations()[translit] as String?
            declarationRegional = StringEscapeUtils.unescapeJava(declarationRegional)
            declaration = declarationEnglish + declarationRegional
        }
        return declaration
    }

    /**
     * Same composition as getLocalizedText, but drawn from the container's POS declarations.
     */
    private fun getLocalizedDeclaration(translit: String): String? {
        var declaration: String? = null
        if (translit.equals("english", ignoreCase = true)) {
            val containerFrag = parentFragment as PrepaidContainerFragment?
            declaration = containerFrag!!.getPosDeclarations()[translit] as String?
        } else {
            val containerFrag = parentFragment as PrepaidContainerFragment?
            var declarationEnglish: String? =
                containerFrag!!.getPosDeclarations()["english"] as String?
            declarationEnglish = "$declarationEnglish \n \n "
            var declarationRegional =
                containerFrag!!.getPosDeclarations()[translit] as String?
            declarationRegional = StringEscapeUtils.unescapeJava(declarationRegional)
            declaration = declarationEnglish + declarationRegional
        }
        return declaration
    }

    fun getDeclarationText(): String? {
        return ekycAuthView?.declaration
    }

    // The SIM swap form's layout: initView of the base form looks up its views before the eKYC ones.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sim_swap_caf, container, false)
    }

    /**
     * Cancels the countdown so it cannot update the resend button after the fragment is destroyed.
     */
    override fun onDestroy() {
        otpTimer?.cancel()
        otpTimer = null
        super.onDestroy()
    }


    /**
     * While the number is not marked, the baseline captured by the watcher is returned (or "" if
     * none); otherwise the base value is used.
     */
    override fun getAlternateMobileNumber(): String {
        if (alternateNumberVerified.not()) {
            return alternateNumber ?: ""
        }
        return super.getAlternateMobileNumber()
    }

    /**
     * The base initView runs first so the shared form fields exist; the eKYC, journey, OTP and
     * SIM-validation views are then bound, and the connection view is switched to SIM-swap mode.
     */
    override fun initView(view: View) {
        super.initView(view)
        ekycAuthView = view.findViewById(R.id.L4)
        journeySelectionView = view.findViewById(R.id.d)
        declarationCustomerContainer = view.findViewById(R.id.c1)
        connectionTypeView = view.findViewById(R.id.Z0)
        declarationCustomerContainer.visibility = View.VISIBLE
        journeySelectionView?.visibility = View.VISIBLE
        connectionTypeView.setConnectiontitle("New Sim Details")
        connectionTypeView.setupForSimSwap()
        journeyLayout = view.findViewById(R.id.X1)
        alternateNumberLayout = view.findViewById(R.id.Y0)
        submitButton2 = view.findViewById(R.id.l6)
        otpLayout = view.findViewById(R.id.s)
        otpSentText = view.findViewById(R.id.w)
        otpInputLayout = view.findViewById(R.id.r)
        resendOtpButton = view.findViewById(R.id.v)
        ekycContainer = view.findViewById(R.id.u0)
        frontImage = view.findViewById(R.id.D3)
        backImage = view.findViewById(R.id.F3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Live capture is turned on, and accept stays hidden until handleSimValidateResponse shows
        // it.
        camManager.setLiveCapture(true)
        acceptButton?.visibility = View.GONE
        ekycAuthView?.let { authView ->
            authView.setLanguageSelection(false)

            authView.setCallback(object : EkycAuthView.AuthCallback {

                override fun onLanguageSelected(language: String) {
                    customerDeclarationView.setDeclaration(getLocalizedText(language))
                    this@EKycSimSwapCAFFFragment.selectedLanguage = language
                }

                override fun onScanError(responseError: String) {
                    showMessageDialog(responseError)
                }

                // Fills the form before storing the UID token and passing the masked Aadhaar and
                // language to the customer declaration.
                override fun onScanResult(
                    success: Boolean,
                    selectedLanguage: String,
                    aadhaarNumber: String,
                    result: EkycResponseData.Result
                ) {
                    this@EKycSimSwapCAFFFragment.aadhaarNumber = aadhaarNumber
                    applyEkycResult(result)
                    applyUidAttributes(result.attributes)
                    customerDeclarationView.setCustomerAadhaarNumber(
                        AadhaarValidateUtils.maskAadhaar(
                            aadhaarNumber
                        )
                    )
                    customerDeclarationView.setCustomerSelectedLanguage(selectedLanguage)
                }

                override fun onAadharChanged(message: String?) {
                    (parentFragment as PrepaidContainerFragment).showErrorDialog(message, null)
                }

                // A failed biometric starts the eKYC journey again through the module.
                override fun onBiometricFailed() {
                    PrepaidModule.getInstance().startEkyc(requireActivity())
                }

                // Resident consent is always reported as given.
                override fun hasResidentConsent(): Boolean = true

                override fun onConsentGiven() {
                    // After consent, the operator is prompted with the masked customer name.
                    showMessageDialog("Please take biometric impression of " + Utils.maskName(customerName))
                }
            })

            // Without language data the journey cannot continue
            if (getParentList().isEmpty() || getParentHashMap().isEmpty()) {
                PrepaidModule.getInstance().startQuickVerification(requireActivity())
            }
            // This still runs after quick verification is started above, since that branch does
            // not return.
            authView.populateLanguages(
                getParentList(),
                getParentHashMap(),
                "english"
            )

            // Scans with the customer type "cust", the interaction and onboarding ids, and the
            // customer address from the module.
            authView.startPrepaidScan("cust", interactionId, posOnboardingId, PrepaidModule.getInstance().getCustomerAddress())
            authView.setAadharHint(getString(R.string.s))
        }
        proofDocumentView.visibility = View.GONE
        nameLayout.isEnabled = false
        // Gender and DOB stay hidden; the birth year appears through ageLayout only after a scan
        // supplies it.
        genderLayout.visibility = View.GONE
        dobLayout.visibility = View.GONE
        customerDeclarationView.setEkyc(false)
        posDeclarationView.setEkyc(true)
        customerDeclarationView.visibility = View.GONE
        val parentInteractionId = getParentInteractionId()
        if (parentInteractionId.isNullOrEmpty()) {
            PrepaidModule.getInstance().startQuickVerification(requireActivity())
        }
        val declarationLanguage = getParentInteractionId()
        // The POS declaration uses the container's selected language, and a null language leaves
        // the declaration null.
        posDeclarationView.setDeclaration(declarationLanguage?.let { getLocalizedDeclaration(it) })
        Utils.stripHintAsterisk(alternateNumberLayout)
        applyPosDetails()
        setTrackingModules()
        // Pre-selects the first item and option, then shows or hides the journey views according
        // to the POS verification status.
        journeySelectionView?.let { selectionView ->
            selectionView.selectItem(0)
            selectionView.selectFirstOption()
            refreshJourneyViews()
            selectionView.setCallback(object : ActivationJourneySelectionView.ActivationJourneyCallback {
                override fun onSelectionHidden() {
                    refreshJourneyViews()
                }

                // Blocked whenever isBiometricAllowed returns true. Otherwise it needs an
                // onboarding id, arguments and a parent; it writes the dkyc journey keys and
                // TYPE_FLOW 1 into this fragment's arguments and hands that same Bundle to the
                // parent before initFlow. Any missing piece shows the generic error.
                override fun onPrimaryOptionSelected() {
                    if (PrepaidModule.getInstance().isBiometricAllowed()) {
                        showBlockedDialog()
                        return
                    }
                    if (Utils.hasText(posOnboardingId)) {
                        val args = arguments
                        if (args != null) {
                            args.putString(PrepaidConstants.acquisitionJourneyTypeKey, PrepaidConstants.dkycType)
                            args.putString(PrepaidConstants.kycJourneyTypeKey, PrepaidConstants.dkycType)
                            args.putInt("TYPE_FLOW", 1)
                            val parent = parentFragment
                            if (parent != null) {
                                parent.arguments = args
                                (parent as PrepaidContainerFragment).initFlow()
                            } else {
                                Utils.showToast(activity?.getString(R.string.B0))
                            }
                        } else {
                            Utils.showToast(activity?.getString(R.string.B0))
                        }
                    } else {
                        Utils.showToast(activity?.getString(R.string.B0))
                    }
                }

                // Same as the primary option except that the acquisition journey is set to
                // dkycViaEkycType.
                override fun onSecondaryOptionSelected() {
                    if (PrepaidModule.getInstance().isBiometricAllowed()) {
                        showBlockedDialog()
                        return
                    }
                    if (Utils.hasText(posOnboardingId)) {
                        val args = arguments
                        if (args != null) {
                            args.putString(PrepaidConstants.acquisitionJourneyTypeKey, PrepaidConstants.dkycViaEkycType)
                            args.putString(PrepaidConstants.kycJourneyTypeKey, PrepaidConstants.dkycType)
                            args.putInt("TYPE_FLOW", 1)
                            val parent = parentFragment
                            if (parent != null) {
                                parent.arguments = args
                                (parent as PrepaidContainerFragment).initFlow()
                            } else {
                                Utils.showToast(activity?.getString(R.string.B0))
                            }
                        } else {
                            Utils.showToast(activity?.getString(R.string.B0))
                        }
                    } else {
                        Utils.showToast(activity?.getString(R.string.B0))
                    }
                }

                // Blocked only when ekycFlag is false; otherwise the container's verification
                // response is shown through the module.
                override fun onActionTriggered() {
                    if (false == ekycFlag) {
                        Utils.showToast(activity?.getString(R.string.a))
                        return
                    }
                    val parent = parentFragment
                    if (parent != null) {
                        PrepaidModule.getInstance()
                            .showVerificationResult((parent as PrepaidContainerFragment).getVerificationResponse(), activity)
                    } else {
                        Utils.showToast(activity?.getString(R.string.B0))
                    }
                }
            })
        }
        // Clears customer state after setup so a new screen starts without an image, a marked
        // number or a name.
        hasCustomerImage = false
        alternateNumberVerified = false
        customerName = ""
        // These views route through onClick, which maps them to SIM validation, send/resend and
        // verify.
        submitButton2?.setOnClickListener(this)
        resendOtpButton?.setOnClickListener(this)
        otpSentText?.setOnClickListener(this)
        setupPwdDocSelector()
    }

    /**
     * Only the first UID TOKEN attribute is used, matched case-insensitively.
     */
    private fun applyUidAttributes(attributes: ArrayList<Attributes>) {
        for (index in 0 until attributes.size) {
            val attribute = attributes[index]
            if ("UID TOKEN".equals(attribute.name, ignoreCase = true)) {
                setCustomerUidToken(attribute.value)
                break
            }
        }
    }

    override fun onClick(v: View?) {
        // The base handler runs first for every click, then the eKYC ids are dispatched.
        super.onClick(v)
        when (v?.id) {
            R.id.l6 -> submitSimValidation()
            R.id.v -> onOtpButtonClicked()
            R.id.w -> verifyOtp()
        }
    }
    /**
     * Clearing ekycDob also turns off validateDobInput, because that check is skipped when no year
     * is stored.
     */
    private fun resetDobField() {
        ekycDob = ""
        ekycCompleted = false
        ageLayout.visibility = View.GONE
    }
    /**
     * ekycCompleted takes the server's updateDobViaEkyc flag. The age field is shown with a preset
     * error and hint, and the year is shown through a formatted string.
     */
    private fun setDobFromEkyc(dob: String?, editable: Boolean) {
        ekycDob = dob
        ekycCompleted = editable
        ageLayout.error = getString(R.string.Q0)
        ageLayout.isErrorEnabled = true
        ageLayout.visibility = View.VISIBLE
        ageLayout.hint = getString(R.string.j)
        dobPicker.setText(getString(R.string.A0, ekycDob))
        applyYobRange(ekycDob!!)
    }

    /**
     * Parses the year and bounds the picker between YOBUtils.toMillis(1, 0, yob) and toMillis(31,
     * 11, yob); for "1990" both bounds use 1990. A non-numeric value resets the DOB field.
     */
    private fun applyYobRange(dob: String) {
        try {
            val yob = dob.toInt()
            dobPicker.setYob(yob)
            dobPicker.setTil(ageLayout)
            dobPicker.setMax(YOBUtils.toMillis(31, 11, yob))
            dobPicker.setMin(YOBUtils.toMillis(1, 0, yob))
        } catch (e: NumberFormatException) {
            resetDobField()
        }
    }
    /**
     * Only checks when the age field is visible and a year was stored: first the date format, then
     * the date-of-birth rule, each setting a toast and the field error.
     */
    private fun validateDobInput(): Boolean {
        if (Utils.isVisible(ageLayout)) {
            if (!ekycDob.isNullOrEmpty()) {
                if (!YOBUtils.isValidDate(dobPicker.text.toString())) {
                    Utils.showToast(getString(R.string.P0))
                    ageLayout.error = getString(R.string.P0)
                    return false
                }
                if (!with(YOBUtils) { dobPicker.text.toString().isValidDateOfBirth() }) {
                    Utils.showToast(getResources().getString(R.string.J0))
                    ageLayout.error = getString(R.string.J0)
                    return false
                }
            }
        }
        return true
    }
    /**
     * Requires a CAF number and a valid connection view. For eSIM the SIM number is replaced by
     * the eSIM number and the category is set. The response goes to handleSimValidateResponse, and
     * exceptions there end in a generic toast.
     */
    private fun submitSimValidation() {
        if (!Utils.hasText(cafNumber)) {
            mobileLayout.error = "Please enter Customer mobile number."
            return
        }
        if (!connectionTypeView.validateAll()) {
            return
        }

        val request = EkycValidateSimRequest()
        request.msisdn = mobileLayout.editText?.text.toString()
        request.simNumber = connectionTypeView.simNumber.trim()
        request.imsiNumber = connectionTypeView.imsiNumber.trim()
        request.ndsCircleCode = PrepaidModule.getInstance().productCode.toString()

        if (connectionTypeView.getCheckBoxeSIM().isChecked) {
            request.simCategory = "eSIM"
            request.simNumber = connectionTypeView.getESimNumber()
        }
        request.custCircleName = custCircleName

        showLoader()
        PrepaidNetworkController.createInstance()
            .validateSim(request, object : WebResponseWrapper<ValidateSimResponse?>(this@EKycSimSwapCAFFFragment) {
                override fun onSuccess(response: ValidateSimResponse?) {
                    hideLoader()
                    try {
                        handleSimValidateResponse(response)
                    } catch (e: Exception) {
                        LogUtils.d("AndroidUtils", "AndroidUtils", e)
                        Utils.showToast(activity!!.resources.getString(R.string.I0))
                    }
                }
            })
    }
    /**
     * Both conditions are needed: isValidated equals "TRUE" and errorCode equals "SUCCESS",
     * case-insensitive. Success locks the SIM details and reveals the eKYC controls and accept
     * button; otherwise the server message, or a generic string, is toasted.
     */
    private fun handleSimValidateResponse(response: ValidateSimResponse?) {
        val validated = response?.result?.ekycSimResponse?.isValidated
        if (validated != null && validated.equals("TRUE", ignoreCase = true) &&
            "SUCCESS".equals(response?.error?.errorCode ?: "", ignoreCase = true)
        ) {
            connectionTypeView.lockView()
            submitButton2?.visibility = View.GONE
            ekycAuthView?.visibility = View.VISIBLE
            acceptButton?.visibility = View.VISIBLE
            ekycContainer?.visibility = View.VISIBLE
            return
        }
        val errorMessage = response?.error?.errorMessage
        if (Utils.hasText(errorMessage)) Utils.showToast(errorMessage)
        else Utils.showToast(requireActivity().resources.getString(R.string.I0))
    }

    /**
     * Shows a loader, then face-matches when an earlier customer image exists; otherwise it goes
     * straight to the profile lookup with pendingProfileRequest.
     */
    override fun resetCapture() {
        showLoaderWithMessage("Validating Images...")
        if (hasCustomerImage) {
            requestFaceMatch()
        } else {
            fetchCustomerProfile(pendingProfileRequest)
        }
    }

    /**
     * Both transaction ids are the current interaction id; the live "user_image" is compared
     * against "previous_acqusiton_image".
     */
    private fun requestFaceMatch() {
        val request = FaceMatchRequest()
        request.interactionId = getInteractionId()
        request.compareWithImageTxnId = getInteractionId()
        request.compareImageType = "user_image"
        request.compareWithImageType = "previous_acqusiton_image"

        PrepaidNetworkController.createInstance()
            .matchSimSwapFace(request, object : WebResponseWrapper<FaceMatchResponse?>(this@EKycSimSwapCAFFFragment) {
                override fun onSuccess(response: FaceMatchResponse?) {
                    try {
                        hideLoader()
                        handleFaceMatchResponse(response)
                    } catch (e: Exception) {
                        LogUtils.d("AndroidUtils", "AndroidUtils", e)
                        Utils.showToast(activity!!.resources.getString(R.string.I0))
                    }
                }
            })
    }
    /**
     * Needs status code "200" and a result. Face status "0" continues to the profile lookup. "1"
     * offers Continue or Retake, where Retake calls resetFailedImage for the user image. "2"
     * allows only Exit, which restarts quick verification. Any other status toasts the message or
     * a generic string.
     */
    private fun handleFaceMatchResponse(response: FaceMatchResponse?) {
        if (response == null ||
            response.status?.code == null ||
            !response.status?.code.equals("200",ignoreCase = true) ||
            response.result == null
        ) {
            Utils.showToast(requireActivity().resources.getString(R.string.I0))
            return
        }

        val faceStatus = response.result?.status
        val faceMsg = response.result?.faceAuthMessage

        when (faceStatus) {
            "0" -> fetchCustomerProfile(pendingProfileRequest)

            "1" -> showConfirmDialog(
                "Error: Live Photo Mismatch!",
                faceMsg ?: "Partial Face Match, Continue...",
                "Continue",
                { _, _ -> fetchCustomerProfile(pendingProfileRequest) },
                "Retake",
                { _, _ -> resetFailedImage("user_image", "2") }
            )

            "2" -> showConfirmDialog(
                "Error: Live Photo Mismatch!",
                faceMsg ?: "Face did not Match",
                "Exit",
                { _, _ -> PrepaidModule.getInstance().startQuickVerification(requireActivity()) },
                "",
                null
            )

            else -> {
                if (Utils.hasText(faceMsg)) Utils.showToast(faceMsg)
                else Utils.showToast(requireActivity().resources.getString(R.string.I0))
            }
        }
    }


    /**
     * With lost/damaged details applicable, the Damaged choice shows the damaged panel and the
     * reason selector and any other choice shows the lost panel; otherwise both panels and the
     * selector are hidden.
     */
    private fun updateDeclarationVisibility() {
        if (isLostDamagedDetailsAvailable()) {
            if (simSwapReasonGroup.checkedRadioButtonId == R.id.rbDamaged) {
                lostPanel.visibility = View.GONE
                damagedPanel.visibility = View.VISIBLE
                showReasonSelector(true)
            } else {
                lostPanel.visibility = View.VISIBLE
                damagedPanel.visibility = View.GONE
                showReasonSelector(false)
            }
        } else {
            lostPanel.visibility = View.GONE
            damagedPanel.visibility = View.GONE
            showReasonSelector(false)
        }
    }
    /**
     * Status "V" shows the journey layout. "UR" hides it and shows the options. Any other value,
     * including null, hides both the layout and the options and shows the extra layout.
     */
    private fun refreshJourneyViews() {
        if ("V".equals(posVerificationStatus, ignoreCase = true)) {
            journeyLayout?.visibility = View.VISIBLE
        } else if ("UR".equals(posVerificationStatus, ignoreCase = true)) {
            journeyLayout?.visibility = View.GONE
            journeySelectionView?.setOptionsVisible(true)
            journeySelectionView?.setExtraLayoutVisible(false)
        } else {
            journeyLayout?.visibility = View.GONE
            journeySelectionView?.setOptionsVisible(false)
            journeySelectionView?.setExtraLayoutVisible(true)
        }
    }

  /**
   * Both names have special characters removed before comparison; a missing input yields the
   * string "null" through toString.
   */
  private fun getNameComparisonPair(): Pair<String?, String?> {
        val cu = CommonUtilities.getInstance()
        val customerN = cu.removeSpecialChars(nameLayout.editText?.text.toString())
        val fatherN = cu.removeSpecialChars(fatherNameLayout.editText?.text.toString())
        return Pair<String?, String?>(customerN, fatherN)
    }

    fun showBlockedDialog() {
        val message = if (blockDkycMessage != null) {
            blockDkycMessage
        } else {
            getString(R.string.c)
        }
        CoreDialogUtils.showErrorDialog(activity, message)
    }
    /**
     * Only the POS declaration is handled. Unchecking disables its controls, resets the MPIN when
     * monetization is on and overlays the customer container. Checking needs valid declaration
     * fields; then the box is locked checked, the overlay is removed and verification begins.
     */
    override fun onConsentChanged(isChecked: Boolean, viewId: Int) {
        if (viewId == posDeclarationView.id) {
            if (!isChecked) {
                posDeclarationView.disableControls()
                if (isMonetizationEnabled()) {
                    resetMpin()
                }
                toggleOverlay(declarationCustomerContainer, true)
            } else {
                if (!validateDeclarationFields()) {
                    posDeclarationView.checkBox.isChecked = false
                    return
                }
                posDeclarationView.checkBox.isChecked = true
                posDeclarationView.checkBox.isEnabled = false
                posDeclarationView.disableControls()
                toggleOverlay(declarationCustomerContainer, false)
                posDeclarationView.beginVerification()
            }
        }
    }

    /**
     * On "SUCCESS" with a result and a CAF number, the profile fields are locked. A match shows
     * the swap history (PAN-verified only) and auto-clicks accept. A mismatch shows a bold quoted
     * warning with consent text, plus the history when PAN-verified, and fetches details on
     * confirm. Any other response shows the server code and message, or the default text.
     */
    override fun handleCustomerProfileResponse(
        response: CustomerProfileNonAadhaarResponse?,
        request: CustomerProfileNonAadhaarRequest?
    ) {
        val defaultMessage = "Internal server error. Please try again later."
        val successCode = response?.error?.errorCode
        if (successCode != null && successCode.equals("SUCCESS", ignoreCase = true)) {
            val result = response.result
            if (result == null) {
                Utils.showToast("Internal server error. Please try again later.")
                return
            }
            customerDetails = result.customerDetails
            if (!Utils.hasText(cafNumber)) {
                // Without a CAF number the details are discarded so nothing later uses them.
                customerDetails = null
                showMessageDialog("Caf number not generated. Please contact administrator. Click OK to exit.")
                return
            }
            dobPickerTrigger.visibility = View.VISIBLE
            dobPickerTrigger.setOnClickListener(null)
            nameLayout.isEnabled = false
            mobileLayout.isEnabled = false
            dobLayout.isEnabled = false
            dobLayout.isClickable = false
            (dobLayout.editText as DatePickerEditText?)!!.setDisabled(true)
            fatherNameLayout.isEnabled = false
            // The product type copy is guarded so that a failure here does not stop the remaining
            // field locking.
            try {
                customerProductType = customerDetails.productType
            } catch (e: Exception) {
            }
            emailLayout?.editText?.setText(customerDetails.email)
            genderLayout?.isEnabled = false
            if (customerDetails.matchFound) {
                if (PrepaidModule.getInstance().isPanVerified()) {
                    showMessageDialog(
                        buildSimSwapHistory(
                            customerDetails.lastSimswapDate,
                            customerDetails.lastSimswapStatus,
                            customerDetails.noOfSimswaps
                        )
                    )
                }
                Utils.showToast("Customer Information is matched")
                // On a match the accept button is clicked programmatically, so the flow continues
                // without operator input.
                acceptButton.performClick()
            } else {
                val spanny: Spanny = if (PrepaidModule.getInstance().isPanVerified()) {
                    Spanny(
                        "\"Customer name entered, does not match with customer name in our system.\"",
                        StyleSpan(1)
                    )
                        .append("\n\nI confirm that I have verified the customer as per details available in our system and I provide my consent to go ahead with sim change for this request.")
                        .append("\n\n")
                        .append(
                            buildSimSwapHistory(
                                customerDetails.lastSimswapDate,
                                customerDetails.lastSimswapStatus,
                                customerDetails.noOfSimswaps
                            )
                        )
                } else {
                    Spanny(
                        "\"Customer name entered, does not match with customer name in our system.\"",
                        StyleSpan(1)
                    )
                        .append("\n\nI confirm that I have verified the customer as per details available in our system and I provide my consent to go ahead with sim change for this request.")
                }
                showMismatchDialog(
                    spanny,
                    customerDetails.isRecreationjourney
                ) { _, _ -> fetchCustomerDetails(customerDetails, request) }
                declarationContainer.visibility = View.VISIBLE
            }
            createCafButton.visibility = View.GONE
            updateAlternateForReason(selectedReason)
            return
        }
        val errorCode = response?.error?.errorCode
        val errorMessage = response?.error?.errorMessage
        showUtilDialog(errorCode, errorMessage ?: defaultMessage)
    }

    /**
     * The base bean is built only when lost/damaged details apply; otherwise the bean carries just
     * the CAF number.
     */
    override fun buildSimSwapBean(): SimSwapBean {
        if (isLostDamagedDetailsAvailable()) return super.buildSimSwapBean()
        val bean = SimSwapBean()
        bean.setCafNumber(cafNumber)
        return bean
    }
    override fun isPosMode(): Boolean = true
    companion object {

        private const val TAG_INTERACTION_ID = "interactionId"
        private const val TAG_DECLARATION = "POS_DECLARATION"
        private const val TAG_AADHAAR_NUMBER = "POS_AADHAAR_NUMBER"
        private const val TAG_AADHAAR_NAME = "POS_AADHAAR_NAME"
        private const val TAG_SELECTED_LANGUAGE = "POS_SELECTED_LANGUAGE"
        private const val TAG_ON_BOARDING_INTERACTION_ID = "posOnboardingInteractionId"
        private const val TAG_UID_TOKEN = "POS_UID_TOKEN"
        private const val TAG_VERIFICATION_STATUS = "POS_VERIFICATION_STATUS"
        private const val TAG_BLOCK_DKYC_MSG = "BLOCK_DKYC_MSG"

        /**
         * Every value is stored under its tag for initData to read back; a null ekycFlag is stored
         * as false.
         */
        @JvmStatic
        fun newInstance(
            onBoardingInteractionId: String?,
            interactionId: String?,
            declarationText: String?,
            selectedLanguage: String?,
            aadhaarNumber: String?,
            aadhaarName: String?,
            uidToken: String?,
            verificationStatus: String?,
            blockDkycMessage: String?,
            ekycFlag: Boolean?
        ): EKycSimSwapCAFFFragment {
            val fragment = EKycSimSwapCAFFFragment()
            val bundle = Bundle()
            bundle.putString(TAG_ON_BOARDING_INTERACTION_ID, onBoardingInteractionId)
            bundle.putString(TAG_INTERACTION_ID, interactionId)
            bundle.putString(TAG_DECLARATION, declarationText)
            bundle.putString(TAG_SELECTED_LANGUAGE, selectedLanguage)
            bundle.putString(TAG_AADHAAR_NUMBER, aadhaarNumber)
            bundle.putString(TAG_AADHAAR_NAME, aadhaarName)
            bundle.putString(TAG_UID_TOKEN, uidToken)
            bundle.putString(TAG_VERIFICATION_STATUS, verificationStatus)
            bundle.putString(TAG_BLOCK_DKYC_MSG, blockDkycMessage)
            bundle.putBoolean(PrepaidConstants.ekycAcquisitionEnableKey, ekycFlag?:false)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * The base data loads first, then the argument values that getInteractionId, applyPosDetails,
     * refreshJourneyViews, the scan start and the journey callbacks read later.
     */
    override fun initData() {
        super.initData()
        arguments?.apply {
            interactionId = getString(TAG_INTERACTION_ID)
            declarationText = getString(TAG_DECLARATION)
            posAadhaarNumber = getString(TAG_AADHAAR_NUMBER)
            posAadhaarName = getString(TAG_AADHAAR_NAME)
            posSelectedLanguage = getString(TAG_SELECTED_LANGUAGE)
            posOnboardingId = getString(TAG_ON_BOARDING_INTERACTION_ID)
            posUidToken = getString(TAG_UID_TOKEN)
            posVerificationStatus = getString(TAG_VERIFICATION_STATUS)
            blockDkycMessage = getString(TAG_BLOCK_DKYC_MSG)
            ekycFlag=getBoolean(PrepaidConstants.ekycAcquisitionEnableKey)
        }
    }

    /**
     * Any reason change clears the journey selection. Lost or Damaged shows the matching
     * monetization charges when monetization is on, and the panels are updated after that.
     */
    override fun onReasonChanged(group: RadioGroup?, checkedId: Int) {
        journeySelectionView?.clearSelection()
        if(checkedId == R.id.rbLost){
            if(isMonetizationEnabled())
                showMonetizationCharges("LOST")
        } else if(checkedId == R.id.rbDamaged && isMonetizationEnabled()){
            showMonetizationCharges("DAMAGE")
        }
        updateDeclarationVisibility()
    }
    /**
     * Re-selecting the document with the same label is ignored; a different choice replaces
     * selectedPwdDoc and clears the captured images for the previous type.
     */
    private fun setupPwdDocSelector() {
        updatePwdHint()
        pwdDocTypeEditText.setItems(getPwdDocList())
        pwdDocTypeEditText.setOnItemSelectedListener(object : ClickToSelectEditText.OnItemSelectedListener<PwdDocListItem> {
            override fun onItemSelected(item: PwdDocListItem?, position: Int, selected: Boolean) {
                val current = selectedPwdDoc
                if (current != null && current.label == item?.label) {
                    return
                }
                selectedPwdDoc = item
                clearPwdImages()
            }
        })
    }

}

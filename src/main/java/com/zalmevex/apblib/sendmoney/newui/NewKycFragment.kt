/*
 * Runs a customer registration screen that collects Aadhaar consent and a fingerprint or face
 * capture, then submits it as an eKYC or bio-auth request. onCreateView loads tokens, ids and
 * flags from arguments and shared preferences, and onViewCreated, which depends on them, binds
 * views, registers LiveData observers and sets click handlers. Control then runs through an
 * Aadhaar eligibility check or an OTP send, OTP verification, an optional MPIN check, then
 * capture, and each step's observer unlocks the next. otpToken, mpinToken, userType,
 * registration_type and aftPhase2Enabled choose the token, service id and URL of each request.
 * After success, customer validation and a beneficiary fetch end with BeneListFragment replacing
 * this screen.
 */
package com.zalmevex.apblib.sendmoney.newui

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.R
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.sendmoney.AadhaarKycTypes
import com.zalmevex.apblib.security.AesEncDecUtil
import com.zalmevex.apblib.sendmoney.dialog.MPinDialog
import com.zalmevex.apblib.sendmoney.dialog.MPinDialogClickListener
import com.zalmevex.apblib.sendmoney.dto.AadhaarEligibilityRequest
import com.zalmevex.apblib.sendmoney.dto.AuthSendOTPRequest
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinRequest
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinScope
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyOTPRequest
import com.zalmevex.apblib.sendmoney.dto.CustomerBioAuthPidBlock
import com.zalmevex.apblib.sendmoney.dto.CustomerBioAuthRequest
import com.zalmevex.apblib.sendmoney.dto.CustomerEkycPidBlock
import com.zalmevex.apblib.sendmoney.dto.CustomerEkycRequest
import com.zalmevex.apblib.sendmoney.dto.TransactionScope
import com.zalmevex.apblib.sendmoney.viewmodel.FetchBeneViewModel
import com.zalmevex.apblib.sendmoney.viewmodel.KycViewModel
import com.zalmevex.apblib.sendmoney.viewmodel.ValidateCustomerViewModel
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.util.VerhoeffAlgorithm
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.SendDataInterface
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.garnerex.core.faceauth.FaceCapture
import com.garnerex.core.faceauth.model.CaptureResponse
import com.garnerex.core.faceauth.model.interfaces.FaceDataInterface
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel
import com.chaos.view.PinView
import com.google.android.material.textfield.TextInputLayout

/**
 * Serves as its own callback for the error dialog buttons (oneFirstButtonClick,
 * onSecondButtonClick), the face capture result (onFaceDataResult) and the fingerprint result
 * (sendData), so results from those components land in the methods below.
 */
class NewKycFragment : Fragment(), DialogGeneric.GenericDialogCallBack, FaceDataInterface, SendDataInterface {

    private lateinit var kycViewModel: KycViewModel
    /**
     * Used both as the fragment-manager tag for each error dialog and as the log tag in sendData.
     */
    private val TAG = "NEWKYCFRAGMENT"

    private lateinit var proceedBttn: Button
    private lateinit var aadhaarNumberInput: TextInputLayout
    private lateinit var aadharDeclaration: LinearLayout
    private lateinit var mPinLayout: LinearLayout
    private lateinit var registrationChargesText: ConstraintLayout
    private lateinit var authContainer: LinearLayout
    private lateinit var aadhaarDeclarationText: TextView
    private lateinit var proceedKycBttn: Button
    private lateinit var errorView: TextView
    private lateinit var fingerScanBttn: ImageView
    private lateinit var faceScanBttn: ImageView
    private lateinit var headerTitle: TextView
    private lateinit var aadhaarConsentCheckBox: CheckBox
    private lateinit var mPinInput: PinView
    private lateinit var backButton: ImageButton
    private lateinit var biotAuthTv: TextView

    private lateinit var mValidateCustomerViewModel: ValidateCustomerViewModel
    private lateinit var mFetchBeneViewModel: FetchBeneViewModel
    /**
     * Assigned only when the PIN view holds four or more characters, which is also the only time
     * isMPinComplete turns true. This class enables proceedKycBttn only while isMPinComplete is
     * true, so its click handler reads this after it has been set.
     */
    private lateinit var mPin: String

    private var isAadhaarEligibility = false
    /**
     * Read from the registration_mpin_required preference. On the DMT path without phase two it
     * decides whether OTP success shows the MPIN step, and whether capture requests send mpinToken
     * or otpToken.
     */
    private var isMPinRequired = false
    /**
     * Loaded from aft_phase_two_enable in onViewCreated. It picks which customer-validation
     * observer is registered, which call showSuccessDialog makes, the registration_type routing in
     * both capture handlers, and what dmtRegistration means in the capture click handlers.
     */
    private var aftPhase2Enabled = false

    /**
     * isConsentGiven and isMPinComplete jointly gate proceedKycBttn. The checkbox listener checks
     * the PIN flag and the PIN watcher checks the consent flag, so the button ends up enabled
     * whichever of the two is completed last.
     */
    private var isConsentGiven = false
    private var isMPinComplete = false
    /**
     * Taken from the client_token argument. It stays empty when there are no arguments and becomes
     * null when the key is missing. validateAadhaar sends nothing unless it is non-empty, while
     * showSuccessDialog dereferences it with !!, which throws on null.
     */
    private var authToken: String? = ""

    private var aadhaarKycTypes: AadhaarKycTypes? = null
    /**
     * Holds whichever MPinDialog was opened last, the OTP dialog or the success dialog. The OTP
     * verify observers dismiss it, so they rely on showOTPAlertDialog having assigned it first.
     * Reading it before any assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var alertDialog: AlertDialog
    /**
     * The retailer's mobile number. Each capture and MPIN handler refuses to go on when it equals
     * customerID, and it is sent as userId in the MPIN verify request.
     */
    private var retailerID: String = ""
    private lateinit var customerID: String
    /**
     * Set true by either registration success observer. The success dialog's OK button starts
     * customer validation only when it is true.
     */
    private var isRegistered = false
    /**
     * Parsed from a string preference with toFloat. A stored value such as 250.50 becomes 250.5,
     * and a non-numeric value throws NumberFormatException in onCreateView. Values below 10.0
     * block proceedKycBttn.
     */
    private var retBalance: Float = 0.0f
    lateinit var mfetchDeviceDataViewModel: FetchDeviceDataViewModel
    /**
     * Set from the MPIN verify response. DMT capture requests use it on the phase-two REGISTER_DMT
     * path and, without phase two, when isMPinRequired is true. Reading it before that response
     * arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var mpinToken: String
    /**
     * Starts from the otp_token argument and is replaced by the token from a successful OTP
     * verification. It authorises the MPIN verify call and every AFT and bio-auth capture request.
     */
    private lateinit var otpToken: String
    private lateinit var aadhaarNumber: String
    /**
     * Read from user_type, defaulting to New DMT. The request branches test for the exact value SB
     * AFT, while the capture click handlers without phase two test for New DMT.
     */
    private lateinit var userType: String
    /**
     * clientID and clientSecret go into every OTP, MPIN and bio-auth request body. clientSecret is
     * also the key given to AesEncDecUtil.decrypt for the stored customer UID.
     */
    private lateinit var clientID: String
    private lateinit var clientSecret: String
    /**
     * Set true only when OTP verification reports a failure status. It is never cleared, so from
     * then on the Retry button of every error dialog from this fragment resends an OTP.
     */
    private var isOtpException = false
    private var retAccountActive = true
    /**
     * Makes onSuccess act on the first non-null fingerprint result only. It is set before the
     * delayed submission runs and is never reset, so later fingerprint results in the same
     * fragment instance are dropped.
     */
    private var singleSuccess = false
    /**
     * Read from aft_fe_session_id, keeping the empty initial value when absent. Phase-two capture
     * requests and the MPIN verify call pass it on, while capture requests without phase two send
     * an empty string instead.
     */
    private var feSessionId = ""

    /**
     * Greys out a view and stops clicks. Tinting the background drawable with SRC_IN replaces its
     * colours with grey while keeping its shape. The view must have a background, because the
     * filter is set on it directly.
     */
    private fun disableButton(view: View) {
        view.apply {
            isEnabled = false
            isClickable = false
            background.setColorFilter(
                Color.GRAY,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Undoes disableButton: clearing the colour filter restores the background's own colours.
     */
    private fun enableButton(view: View) {
        view.apply {
            isEnabled = true
            isClickable = true
            background.clearColorFilter()
        }
    }

    /**
     * Handles the Aadhaar eligibility result from validateAadhaar. Status 0 chains straight into
     * sending a DMT eKYC OTP and leaves the loading dialog up until observeAuthOtpResponse
     * dismisses it. Status 1 shows the server's description, and any other status or a transport
     * error shows the default message. Every outcome except status 0 re-enables proceedBttn here.
     */
    private fun observeAadhaarEligibilityData() {
        kycViewModel.aadhaarEligibilityResponse.observe(viewLifecycleOwner) { it ->
            when (it.status) {
                0 -> {
                    val currentDateTimeTS = Util.getAadhaarTimeStamp()
                    val authSendOTPRequest = AuthSendOTPRequest(
                        serviceId = "payments.dmt.ekyc",
                        clientId = clientID,
                        clientSecret = clientSecret,
                        userId = customerID,
                        timestamp = currentDateTimeTS
                    )
                    // No URL is passed, so the view model's default endpoint applies; the second
                    // argument is left empty.
                    kycViewModel.authSendOtp(authSendOTPRequest, "")
                }

                1 -> {
                    enableButton(proceedBttn)
                    DialogUtil.dismissLoadingDialog()
                    showErrorDialog(it.description)
                }

                else -> {
                    enableButton(proceedBttn)
                    DialogUtil.dismissLoadingDialog()
                    // An empty string makes showErrorDialog fall back to its default message.
                    showErrorDialog("")
                }
            }
        }
        kycViewModel.aadhaarEligibilityError.observe(viewLifecycleOwner) {
            enableButton(proceedBttn)
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(it)
        }
    }

    /**
     * Opens the OTP entry dialog when sending succeeds and passes the returned token on for
     * verification; a null token becomes the text null through toString. Both success and failure
     * dismiss the loading dialog and re-enable proceedBttn, so the user can ask again.
     */
    private fun observeAuthOtpResponse() {

        kycViewModel.authSendOtpResponse.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            enableButton(proceedBttn)
            if (it.meta?.status == 0) {
                showOTPAlertDialog(it.data?.token.toString())
            } else {
                showErrorDialog(it.meta?.description)
            }
        }

        kycViewModel.authSendOtpError.observe(viewLifecycleOwner) {
            enableButton(proceedBttn)
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(it)
        }
    }

    /**
     * Runs after proceedKycBttn's MPIN check. Success stores mpinToken, locks the consent checkbox
     * and swaps the proceed button for the capture area, and a later edit of the PIN view undoes
     * these view changes. A success response without a token throws at the !!.
     */
    private fun observeAuthVerifyMpinResponse() {

        kycViewModel.authVerifyMpinResponse.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            if (it.meta?.status == 0) {
                aadhaarConsentCheckBox.isEnabled = false
                mpinToken = it.data?.token!!
                proceedKycBttn.visibility = View.GONE
                biotAuthTv.visibility = View.VISIBLE
                authContainer.visibility = View.VISIBLE
            } else {
                showErrorDialog(it.meta?.description)
            }
        }

        kycViewModel.authVerifyMpinError.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(it)
        }
    }

    /**
     * Handles the OTP entered in the dialog. On success the new token replaces otpToken and the
     * consent section opens: AFT goes straight to capture, while DMT shows the MPIN step first
     * when isMPinRequired is set. On failure the Aadhaar field is unlocked again, the section is
     * hidden and isOtpException is set, so the error dialog's Retry resends the OTP.
     */
    private fun observeAuthVerifyOtpResponse() {

        kycViewModel.authVerifyOtpResponse.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            if (it.meta?.status == 0) {
                otpToken = it.data?.token.toString()
                alertDialog.dismiss()
                proceedBttn.visibility = View.GONE
                aadharDeclaration.visibility = View.VISIBLE
                val ekycDeclarationTextView =
                    aadharDeclaration.findViewById<TextView>(R.id.tv_kyc_declaration)
                ekycDeclarationTextView.visibility = View.VISIBLE
                // Tapping the declaration text replaces it with the full consent text for the
                // current userType.
                ekycDeclarationTextView.setOnClickListener {
                    ekycDeclarationTextView.text =
                        getString(if (userType == "SB AFT") R.string.new_aft_aadhaar_consent else R.string.new_dmt_aadhaar_consent)
                }
                if (userType == "SB AFT") {
                    ekycDeclarationTextView.text =
                        getString(R.string.new_aft_aadhaar_consent)
                    biotAuthTv.visibility = View.VISIBLE
                    authContainer.visibility = View.VISIBLE
                } else {
                    if (isMPinRequired) {
                        registrationChargesText.visibility = View.VISIBLE
                        // Kept disabled until both consent and a PIN of at least four digits are
                        // given, as the checkbox and PIN listeners enforce.
                        disableButton(proceedKycBttn)
                        proceedKycBttn.visibility = View.VISIBLE
                        mPinLayout.visibility = View.VISIBLE
                    } else {
                        biotAuthTv.visibility = View.VISIBLE
                        authContainer.visibility = View.VISIBLE
                    }
                }
            } else {
                isOtpException = true
                aadhaarNumberInput.editText?.isEnabled = true
                aadharDeclaration.visibility = View.GONE
                alertDialog.dismiss()
                DialogUtil.dismissLoadingDialog()
                showErrorDialog(it.meta?.description, isOtpException)
            }

        }

        // A transport error also closes the OTP dialog but, unlike a failure status, leaves
        // isOtpException and the locked Aadhaar field as they were.
        kycViewModel.authVerifyOtpError.observe(viewLifecycleOwner) {
            alertDialog.dismiss()
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(it)
        }
    }

    /**
     * Handles the eKYC submission from either capture path. Status 0 stores the customer's first
     * and last names joined by a space, marks the customer registered and shows the success
     * dialog, whose OK button starts validation. Status 1 shows the server's text, and anything
     * else shows the default message.
     */
    private fun observeCustomerEkycData() {
        kycViewModel.customerEkycResponse.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            if (it.meta?.status == 0) {
                APBSharedPrefrenceUtil.putString(
                    "customer_name",
                    "${it.data?.firstName} ${it.data?.lastName}"
                )
                isRegistered = true
                // The !! throws if a success response carries no description.
                showSuccessDialog(it.meta?.description!!)
            } else if (it.meta?.status == 1) {
                showErrorDialog(it.meta?.description, false)
            } else {
                showErrorDialog("")
            }
        }
        kycViewModel.customerEkycError.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(it)
        }
    }

    /**
     * Same outcome handling as observeCustomerEkycData, for the bio-auth requests of REGISTER_AFT
     * and VALIDATE_BIO_AUTH, except that no customer name is stored here.
     */
    private fun observeAftBioAuthData() {
        kycViewModel.customerBioAuthResponse.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            if (it.meta?.status == 0) {
                isRegistered = true
                showSuccessDialog(it.meta?.description!!)
            } else if (it.meta?.status == 1) {
                showErrorDialog(it.meta?.description, false)
            } else {
                showErrorDialog("")
            }
        }
        kycViewModel.customerBioAuthError.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(it)
        }
    }

    /**
     * Registered only without phase two, to handle checkEligibilityByMobile from the success
     * dialog. Status 0 with data stores the name and user type, then fetches beneficiaries, which
     * observeFetchBeneList turns into navigation. Otherwise the server's description is shown.
     */
    private fun observeEligibilityByMobile() {
        mValidateCustomerViewModel.eligibilityByMobileResponse.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            if (it.meta?.status == 0 && it.data != null) {
                APBSharedPrefrenceUtil.putString(
                    "customer_name", it.data?.custFullName
                )
                // Any userType other than SB AFT is written back as New DMT.
                if (userType == "SB AFT") {
                    APBSharedPrefrenceUtil.putString(
                        "user_type", "SB AFT"
                    )
                } else {
                    APBSharedPrefrenceUtil.putString(
                        "user_type", "New DMT"
                    )
                }
                mFetchBeneViewModel.fetchBeneList(customerID)
            } else {
                DialogUtil.dismissLoadingDialog()
                showErrorDialog(it.meta?.description, false)
            }
        }
        mValidateCustomerViewModel.eligibilityByMobileError.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(it)
        }
    }

    /**
     * When the beneficiary list arrives, the whole back stack is popped (null with
     * POP_BACK_STACK_INCLUSIVE). BeneListFragment then replaces frag_container, with the customer
     * id and the list as arguments, so this screen is no longer on the back stack beneath it.
     */
    private fun observeFetchBeneList() {
        mFetchBeneViewModel.getBeneLivedata().observe(viewLifecycleOwner) { beneList ->
            DialogUtil.dismissLoadingDialog()
            val favoriteBeneficiaryListFragment = BeneListFragment()
            val intent = Bundle()
            intent.putString("sendMoneyCustomerID", customerID)
            intent.putParcelableArrayList("sendMoneyFavList", beneList)
            favoriteBeneficiaryListFragment.arguments = intent
            requireActivity().supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            requireActivity().supportFragmentManager.beginTransaction()
                .addToBackStack("Cash Remittance - Select Beneficiary")
                .replace(R.id.frag_container, favoriteBeneficiaryListFragment)
                .commit()
        }
        mFetchBeneViewModel.getErrorLiveData().observe(
            viewLifecycleOwner, Observer(NewKycFragmentObserveFetchBeneListClosure2)
        )
    }

    /**
     * Phase-two counterpart of observeEligibilityByMobile. The customer is accepted only when
     * active in AFT or DMT and eligible for neither downgrade nor upgrade. For example,
     * activeInDmt true with both eligibility flags false goes on, while upgradeEligible true shows
     * the error. AFT is checked first, so a customer active in both who has an AFT UID is stored
     * as SB AFT.
     */
    private fun observeValidateCustomerV3() {
        mValidateCustomerViewModel.validateCustomerResponse.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            if (it.data != null) {
                if ((it.data?.activeInAft == true || it.data?.activeInDmt == true) &&
                    it.data?.downgradeEligible == false && it.data?.upgradeEligible == false
                ) {
                    // Any exception from decryption or storage is swallowed. The name is still
                    // stored and the beneficiary fetch still runs, with user_type and customer_uid
                    // left at their earlier values.
                    try {
                        if (it.data?.activeInAft == true && it.data?.uidAftEnc != null) {
                            APBSharedPrefrenceUtil.putString(
                                "user_type", "SB AFT"
                            )
                            // The encrypted UID is decrypted with clientSecret as the key and
                            // stored as customer_uid, which onCreateView reads back as
                            // aadhaarNumber.
                            val decryptedString = AesEncDecUtil.decrypt(
                                it.data?.uidAftEnc!!,
                                clientSecret
                            )
                            APBSharedPrefrenceUtil.putString(
                                "customer_uid", decryptedString
                            )
                        } else if ((it.data?.activeInDmt == true) && (it.data?.uidDmtEnc != null)) {
                            APBSharedPrefrenceUtil.putString(
                                "user_type", "New DMT"
                            )
                            val decryptedString = AesEncDecUtil.decrypt(
                                it.data?.uidDmtEnc!!,
                                clientSecret
                            )
                            APBSharedPrefrenceUtil.putString(
                                "customer_uid", decryptedString
                            )
                        }
                    } catch (e: Exception) {
                    }

                    APBSharedPrefrenceUtil.putString(
                        "customer_name", it.data?.custFullName
                    )
                    mFetchBeneViewModel.fetchBeneList(customerID)
                } else {
                    // meta!! throws if the response has no meta block.
                    showErrorDialog(it.meta!!.description, false)
                }
            } else {
                showErrorDialog(it.meta!!.description, false)
            }
        }
        mValidateCustomerViewModel.validateCustomerError.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(it)
        }
    }

    /**
     * Sets up the initial layout from the registration_type preference. REGISTER_DMT opens the
     * consent and MPIN step with capture hidden, and REGISTER_AFT and VALIDATE_BIO_AUTH open
     * consent with capture shown at once. Any other value shows only proceedBttn, which starts the
     * Aadhaar or OTP path. The three named types skip the OTP step here, so their requests rely on
     * the otp_token argument.
     */
    private fun renderKycUI() {
        val registrationType = APBSharedPrefrenceUtil.getString("registration_type", "")
        when (registrationType) {
            "REGISTER_DMT" -> {
                proceedBttn.visibility = View.GONE
                aadharDeclaration.visibility = View.VISIBLE
                val ekycDeclarationTextView =
                    aadharDeclaration.findViewById<TextView>(R.id.tv_kyc_declaration)
                ekycDeclarationTextView.visibility = View.VISIBLE
                ekycDeclarationTextView.setOnClickListener {
                    ekycDeclarationTextView.text =
                        getString(R.string.new_dmt_aadhaar_consent)
                }
                registrationChargesText.visibility = View.VISIBLE
                disableButton(proceedKycBttn)
                proceedKycBttn.visibility = View.VISIBLE
                mPinLayout.visibility = View.VISIBLE
                biotAuthTv.visibility = View.GONE
                authContainer.visibility = View.GONE
                headerTitle.text = "DMT Registration"
            }
            "REGISTER_AFT" -> {
                proceedBttn.visibility = View.GONE
                aadharDeclaration.visibility = View.VISIBLE
                val ekycDeclarationTextView =
                    aadharDeclaration.findViewById<TextView>(R.id.tv_kyc_declaration)
                ekycDeclarationTextView.visibility = View.VISIBLE
                ekycDeclarationTextView.setOnClickListener {
                    ekycDeclarationTextView.text =
                        getString(R.string.new_aft_aadhaar_consent)
                }
                biotAuthTv.visibility = View.VISIBLE
                authContainer.visibility = View.VISIBLE
                headerTitle.text = "AFT Registration"
            }
            "VALIDATE_BIO_AUTH" -> {
                proceedBttn.visibility = View.GONE
                aadharDeclaration.visibility = View.VISIBLE
                val ekycDeclarationTextView =
                    aadharDeclaration.findViewById<TextView>(R.id.tv_kyc_declaration)
                ekycDeclarationTextView.visibility = View.VISIBLE
                ekycDeclarationTextView.setOnClickListener {
                    ekycDeclarationTextView.text =
                        getString(R.string.new_aft_aadhaar_consent)
                }
                biotAuthTv.visibility = View.VISIBLE
                authContainer.visibility = View.VISIBLE
                headerTitle.text = "Bio Auth"
            }
            else -> {
                proceedBttn.visibility = View.VISIBLE
                proceedKycBttn.visibility = View.GONE
                aadharDeclaration.visibility = View.GONE
                biotAuthTv.visibility = View.GONE
                authContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Shows a DialogGeneric with OK and Retry buttons, whose clicks come back to
     * oneFirstButtonClick and onSecondButtonClick. A null or empty message becomes Something went
     * wrong!!. isExceptionError is handed to config unchanged.
     */
    private fun showErrorDialog(error: String?, isExceptionError: Boolean = false) {
        val dialogGeneric = DialogGeneric()
        dialogGeneric.config(
            if (!error.isNullOrEmpty() && error.isNotEmpty()) error else "Something went wrong!!",
            "OK",
            "Retry",
            isExceptionError,
            requireActivity().resources.getColor(R.color.error_dialog_textcolor),
            requireActivity().resources.getColor(R.color.error_dialog_bgcolor),
            this@NewKycFragment
        )
        dialogGeneric.show(requireActivity().supportFragmentManager, TAG)
    }


    /**
     * Checks the Aadhaar field before asking for eligibility. Util.isValidInputTextFieldValue runs
     * first with a length of 12, then VerhoeffAlgorithm.validateVerhoeff. The typed text is
     * checked itself unless a UID is stored and the text starts with the eight-asterisk mask. With
     * a null or empty authToken nothing is sent, and proceedBttn, which its click handler
     * disabled, stays disabled.
     */
    private fun validateAadhaar() {
        if (!Util.isValidInputTextFieldValue(
                aadhaarNumberInput,
                "Enter customer Aadhaar Number",
                "Enter 12 digits Aadhaar number",
                12
            )
        ) {
            disableButton(proceedBttn)
        } else {
            val enteredUid = aadhaarNumberInput.editText?.text.toString()
            val customerUid =
                if (aadhaarNumber.isNotEmpty() && enteredUid.startsWith("********")) aadhaarNumber else enteredUid
            if (!VerhoeffAlgorithm.validateVerhoeff(customerUid)) {
                aadhaarNumberInput.isErrorEnabled = true
                aadhaarNumberInput.error = "Enter valid Aadhaar number"
                disableButton(proceedBttn)
            } else {
                authToken?.let {
                    if (it.isNotEmpty()) {
                        DialogUtil.showLoadingDialog(requireContext())
                        kycViewModel.checkEligibilityByAadhaar(
                            token = it,
                            requestDto = AadhaarEligibilityRequest(customerUid)
                        )
                    }
                }
            }
        }
    }

    /**
     * Submits a fingerprint capture. A null PID shows a toast; otherwise the request is built 500
     * ms later on the view's queue. Every PID field is dereferenced with !!, so a missing field
     * throws inside the try and ends in the toast branch with the loading dialog dismissed.
     */
    private fun onSuccess(piddc: PIDDataClass?) {
        var registrationType = APBSharedPrefrenceUtil.getString("registration_type", "")
        if (singleSuccess) return
        if (piddc != null) {
            singleSuccess = true
            requireView().postDelayed({

                try {
                    DialogUtil.showLoadingDialog(context)
                    kycViewModel.apply {
                        // The phase-two flag is read in onViewCreated, so it is always set before
                        // any capture can call back here. When it is on, registration_type picks
                        // the endpoint. A type other than the three listed takes the path used
                        // without phase two.
                        if (aftPhase2Enabled && registrationType in listOf("REGISTER_DMT", "REGISTER_AFT", "VALIDATE_BIO_AUTH")) {
                            // REGISTER_DMT submits eKYC with mpinToken, so the MPIN step must have
                            // succeeded first. REGISTER_AFT and VALIDATE_BIO_AUTH submit bio-auth
                            // with otpToken and differ only in service id and URL.
                            when (registrationType) {
                                "REGISTER_DMT" -> customerEkyc(
                                    mpinToken,
                                    CustomerEkycRequest(
                                        biometricType = "FMR,FIR",
                                        consentTaken = "Y",
                                        consentRef = "EKYCCONSENTREF",
                                        pidBlock = CustomerEkycPidBlock(
                                            ci = piddc.ci!!,
                                            hmac = piddc.hmac!!,
                                            pid = piddc.pid!!,
                                            pidTs = Util.getAadhaarTimeStamp(),
                                            registeredDeviceCode = piddc.registeredDeviceCode!!,
                                            registeredDeviceModelID = piddc.registeredDeviceModelID!!,
                                            registeredDeviceProviderCode = piddc.registeredDeviceProviderCode!!,
                                            registeredDevicePublicKeyCertificate = piddc.registeredDevicePublicKeyCertificate!!,
                                            registeredDeviceServiceID = piddc.registeredDeviceServiceID!!,
                                            registeredDeviceServiceVersion = piddc.registeredDeviceServiceVersion!!,
                                            serviceType = "2",
                                            skey = piddc.skey!!,
                                            subType = "IIR",
                                            udc = piddc.udc!!
                                        )
                                    ),
                                    feSessionId = feSessionId,
                                    url = "remittance/v3/customer-ekyc"
                                )
                                "REGISTER_AFT" -> customerBioAuth(
                                    token = otpToken,
                                    requestDto = CustomerBioAuthRequest(
                                        serviceId = "payments.aft.kyc",
                                        clientId = clientID,
                                        clientSecret = clientSecret,
                                        userId = customerID,
                                        pidBlock = CustomerBioAuthPidBlock(
                                            biometricType = "FMR,FIR",
                                            ci = piddc.ci!!,
                                            hmac = piddc.hmac!!,
                                            pid = piddc.pid!!,
                                            pidTs = Util.getAadhaarTimeStamp(),
                                            registeredDeviceCode = piddc.registeredDeviceCode!!,
                                            registeredDeviceModelID = piddc.registeredDeviceModelID!!,
                                            registeredDeviceProviderCode = piddc.registeredDeviceProviderCode!!,
                                            registeredDevicePublicKeyCertificate = piddc.registeredDevicePublicKeyCertificate!!,
                                            registeredDeviceServiceID = piddc.registeredDeviceServiceID!!,
                                            registeredDeviceServiceVersion = piddc.registeredDeviceServiceVersion!!,
                                            serviceType = "2",
                                            skey = piddc.skey!!,
                                            subType = "IIR",
                                            udc = piddc.udc!!
                                        ),
                                        timestamp = Util.getAadhaarTimeStamp(),
                                        scope = TransactionScope("payment", "RAPP", 0.0, "")
                                    ),
                                    feSessionId = feSessionId,
                                    url = "remittance/v3/customer-kyc"
                                )
                                "VALIDATE_BIO_AUTH" -> customerBioAuth(
                                    token = otpToken,
                                    requestDto = CustomerBioAuthRequest(
                                        serviceId = "payments.dmt.kyc",
                                        clientId = clientID,
                                        clientSecret = clientSecret,
                                        userId = customerID,
                                        pidBlock = CustomerBioAuthPidBlock(
                                            biometricType = "FMR,FIR",
                                            ci = piddc.ci!!,
                                            hmac = piddc.hmac!!,
                                            pid = piddc.pid!!,
                                            pidTs = Util.getAadhaarTimeStamp(),
                                            registeredDeviceCode = piddc.registeredDeviceCode!!,
                                            registeredDeviceModelID = piddc.registeredDeviceModelID!!,
                                            registeredDeviceProviderCode = piddc.registeredDeviceProviderCode!!,
                                            registeredDevicePublicKeyCertificate = piddc.registeredDevicePublicKeyCertificate!!,
                                            registeredDeviceServiceID = piddc.registeredDeviceServiceID!!,
                                            registeredDeviceServiceVersion = piddc.registeredDeviceServiceVersion!!,
                                            serviceType = "2",
                                            skey = piddc.skey!!,
                                            subType = "IIR",
                                            udc = piddc.udc!!
                                        ),
                                        timestamp = Util.getAadhaarTimeStamp(),
                                        scope = TransactionScope("payment", "RAPP", 0.0, "")
                                    ),
                                    feSessionId = feSessionId,
                                    url = "remittance/v3/downgrade-customer"
                                )
                            }
                        } else {
                            // Token choice without phase two: SB AFT always uses otpToken, and DMT
                            // uses mpinToken when isMPinRequired is set, else otpToken. For
                            // example, New DMT with registration_mpin_required false sends
                            // otpToken.
                            val token = if (userType == "SB AFT") {
                                otpToken
                            } else {
                                if (isMPinRequired) mpinToken else otpToken
                            }
                            val eKycRequest = CustomerEkycRequest(
                                biometricType = "FMR,FIR",
                                consentTaken = "Y",
                                consentRef = "EKYCCONSENTREF",
                                pidBlock = CustomerEkycPidBlock(
                                    ci = piddc.ci!!,
                                    hmac = piddc.hmac!!,
                                    pid = piddc.pid!!,
                                    pidTs = Util.getAadhaarTimeStamp(),
                                    registeredDeviceCode = piddc.registeredDeviceCode!!,
                                    registeredDeviceModelID = piddc.registeredDeviceModelID!!,
                                    registeredDeviceProviderCode = piddc.registeredDeviceProviderCode!!,
                                    registeredDevicePublicKeyCertificate = piddc.registeredDevicePublicKeyCertificate!!,
                                    registeredDeviceServiceID = piddc.registeredDeviceServiceID!!,
                                    registeredDeviceServiceVersion = piddc.registeredDeviceServiceVersion!!,
                                    serviceType = "2",
                                    skey = piddc.skey!!,
                                    subType = "IIR",
                                    udc = piddc.udc!!
                                )
                            )
                            // AFT posts to its v2 URL while DMT leaves the view model's default
                            // URL, and both send an empty session id.
                            if (userType == "SB AFT") {
                                // Do for AFT
                                customerEkyc(
                                    token = token,
                                    requestDto = eKycRequest,
                                    feSessionId = "",
                                    url = "remittance/v2/aft/register/customer-kyc"
                                )
                            } else {
                                customerEkyc(
                                    token = token,
                                    requestDto = eKycRequest,
                                    feSessionId = ""
                                )
                            }
                        }
                    }
                    // Runs only when the request call did not throw, restoring the thumb image.
                    stopAnimation()
                } catch (e: Exception) {
                    // Reached when a PID field is null, a token is unassigned or the request call
                    // throws.
                    DialogUtil.dismissLoadingDialog()
                    Util.showToastS(context, "Something went wrong!!")
                }

            }, 500)
        } else {
            // A null PID block leaves singleSuccess false, so another capture can still be
            // submitted.
            Util.showToastS(context, getString(R.string.message_fingerprint_error))
        }
    }

    private fun openFragment() {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            addToBackStack(tag)
            replace(R.id.frag_container, AadharInfoFragment(), tag)
            commit()
        }
    }

    /**
     * Shows the registration result. OK closes it and, once isRegistered is set, starts
     * validateCustomerV3 with phase two or checkEligibilityByMobile without. onViewCreated
     * registers the matching observer from the same flag, so each request has a listener.
     * authToken!! throws if the token argument was missing.
     */
    private fun showSuccessDialog(message: String) {
        alertDialog = MPinDialog.showAftDialog(
            requireActivity(),
            message,
            false,
            object : MPinDialogClickListener {
                override fun onCancelClicked() {
                    alertDialog.dismiss()
                }

                override fun onOkClicked(pin: String) {
                    alertDialog.dismiss()
                    if (isRegistered) {
                        DialogUtil.showLoadingDialog(requireContext())
                        if (aftPhase2Enabled) {
                            mValidateCustomerViewModel.validateCustomerV3(
                                token = authToken!!,
                                feSessionId = feSessionId
                            )
                        } else {
                            mValidateCustomerViewModel.checkEligibilityByMobile(authToken!!)
                        }
                    }
                }
            }
        )
    }

    /**
     * Collects the OTP for the token returned by the send step. Cancel hides everything that OTP
     * success would have shown. OK needs exactly six characters: 123456 is sent, while 12345 only
     * shows a toast and leaves the dialog open. The Aadhaar field is locked while the request
     * runs.
     */
    private fun showOTPAlertDialog(token: String) {
        DialogUtil.dismissLoadingDialog()
        alertDialog = MPinDialog.showOTPDialog(
            requireActivity(), object : MPinDialogClickListener {
                override fun onCancelClicked() {
                    alertDialog.dismiss()
                    aadharDeclaration.visibility = View.GONE
                    biotAuthTv.visibility = View.GONE
                    authContainer.visibility = View.GONE
                    mPinLayout.visibility = View.GONE
                    registrationChargesText.visibility = View.GONE
                }

                override fun onOkClicked(pin: String) {
                    if (pin.length == 6) {
                        DialogUtil.showLoadingDialog(requireContext())
                        aadhaarNumberInput.editText?.isEnabled = false
                        if (userType == "SB AFT") {
                            // AFT verifies against the AFT service and its v2 URL, and DMT uses
                            // the eKYC service and the default endpoint, matching the service used
                            // when the OTP was sent.
                            kycViewModel.authVerifyOtp(
                                token = token,
                                requestDto = AuthVerifyOTPRequest(
                                    serviceId = "payments.aft.kyc",
                                    clientId = clientID,
                                    clientSecret = clientSecret,
                                    userId = customerID,
                                    otp = pin,
                                    timestamp = Util.getAadhaarTimeStamp()
                                ),
                                "",
                                "remittance/v2/aft/register/auth/otp/verify"
                            )
                        } else {
                            kycViewModel.authVerifyOtp(
                                token = token,
                                requestDto = AuthVerifyOTPRequest(
                                    serviceId = "payments.dmt.ekyc",
                                    clientId = clientID,
                                    clientSecret = clientSecret,
                                    userId = customerID,
                                    otp = pin,
                                    timestamp = Util.getAadhaarTimeStamp()
                                ),
                                ""
                            )
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Please enter six digit OTP",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        )
    }

    /**
     * Switches the fingerprint button to the glow image and runs the anim_alpha animation on it;
     * stopAnimation restores the thumb image.
     */
    internal fun startAnimation() {
        fingerScanBttn.setImageResource(R.drawable.ic_glow)
        val myFadeinAnimation =
            AnimationUtils.loadAnimation(context, R.anim.anim_alpha)
        fingerScanBttn.startAnimation(myFadeinAnimation)
    }

    private fun stopAnimation() {
        fingerScanBttn.clearAnimation()
        fingerScanBttn.setImageResource(R.drawable.ic_thumb_scan)
        // View.findViewById returns the view itself when its id matches. fingerScanBttn was bound
        // with this id, so this line makes the fingerprint button visible.
        fingerScanBttn.findViewById<View>(R.id.iv_finger_print_Dmt).visibility =
            View.VISIBLE
    }

    /**
     * Loads everything onViewCreated depends on, so it must run first, since the lateinit userType
     * and aadhaarNumber are read there. Arguments supply the auth and OTP tokens and the customer
     * id, and without arguments customerID and otpToken stay unassigned. Preferences supply the
     * rest.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? { // Inflate the layout for this fragment
        arguments?.let {
            authToken = it.getString("client_token")
            customerID = it.getString("sendMoneyCustomerID", "")
            otpToken = it.getString("otp_token", "")
        }
        retBalance =
            APBSharedPrefrenceUtil.getString("Retailer Balance", "0")
                .toFloat()
        retailerID =
            APBSharedPrefrenceUtil.getString("mobileNo", "")
        isMPinRequired = APBSharedPrefrenceUtil.getBoolean(
            "registration_mpin_required",
            false
        )

        clientID = APBSharedPrefrenceUtil.getString("client_id", "")
        clientSecret = APBSharedPrefrenceUtil.getString("client_secret", "")
        userType = APBSharedPrefrenceUtil.getString("user_type", "New DMT")
        aadhaarNumber = APBSharedPrefrenceUtil.getString("customer_uid", "")
        retAccountActive =
            APBSharedPrefrenceUtil.getBoolean("retAccountActive", true)
        // Passing the current empty value as the default keeps it empty when no session id is
        // stored.
        feSessionId = APBSharedPrefrenceUtil.getString("aft_fe_session_id", feSessionId)
        return inflater.inflate(R.layout.fragment_new_kyc, container, false)
    }

    /**
     * Face-capture counterpart of onSuccess, with biometric type FID. The positional PID arguments
     * follow the order of the named fingerprint fields: device code, model, provider, certificate,
     * service id and version come from deviceInfo, and udc reuses the device code. Unlike
     * onSuccess there is no try block, no delay and no once-only guard, so each result is
     * submitted and a null field throws out of this callback.
     */
    override fun onFaceDataResult(
        response: CaptureResponse?,
        errorCode: Int,
        errorMessage: String?
    ) {

        val registrationType = APBSharedPrefrenceUtil.getString("registration_type", "")
        if (errorCode == 0 && response != null) {
            DialogUtil.showLoadingDialog(requireContext())
            if (aftPhase2Enabled && registrationType in listOf("REGISTER_DMT", "REGISTER_AFT", "VALIDATE_BIO_AUTH")) {
                when (registrationType) {
                    "REGISTER_DMT" -> kycViewModel.customerEkyc(
                        token = mpinToken,
                        requestDto = CustomerEkycRequest(
                            "FID", "Y", "EKYCCONSENTREF",
                            CustomerEkycPidBlock(
                                response.skey.ci!!,
                                response.hmac!!,
                                response.data.value!!,
                                Util.getAadhaarTimeStamp(),
                                response.deviceInfo.dc!!,
                                response.deviceInfo.mi!!,
                                response.deviceInfo.dpId!!,
                                response.deviceInfo.mc!!,
                                response.deviceInfo.rdsId!!,
                                response.deviceInfo.rdsVer!!,
                                "2",
                                response.skey.value!!,
                                "IIR",
                                response.deviceInfo.dc!!
                            )
                        ),
                        feSessionId = feSessionId,
                        url = "remittance/v3/customer-ekyc"
                    )
                    "REGISTER_AFT" -> kycViewModel.customerBioAuth(
                        token = otpToken,
                        requestDto = CustomerBioAuthRequest(
                            serviceId = "payments.aft.kyc",
                            clientId = clientID,
                            clientSecret = clientSecret,
                            userId = customerID,
                            pidBlock = CustomerBioAuthPidBlock(
                                biometricType = "FID",
                                ci = response.skey.ci!!,
                                hmac = response.hmac!!,
                                pid = response.data.value!!,
                                pidTs = Util.getAadhaarTimeStamp(),
                                registeredDeviceCode = response.deviceInfo.dc!!,
                                registeredDeviceModelID = response.deviceInfo.mi!!,
                                registeredDeviceProviderCode = response.deviceInfo.dpId!!,
                                registeredDevicePublicKeyCertificate = response.deviceInfo.mc!!,
                                registeredDeviceServiceID = response.deviceInfo.rdsId!!,
                                registeredDeviceServiceVersion = response.deviceInfo.rdsVer!!,
                                serviceType = "2",
                                skey = response.skey.value!!,
                                subType = "IIR",
                                udc = response.deviceInfo.dc!!
                            ),
                            timestamp = Util.getAadhaarTimeStamp(),
                            scope = TransactionScope("payment", "RAPP", 0.0, "")
                        ),
                        feSessionId = feSessionId,
                        url = "remittance/v3/customer-kyc"
                    )
                    "VALIDATE_BIO_AUTH" -> kycViewModel.customerBioAuth(
                        token = otpToken,
                        requestDto = CustomerBioAuthRequest(
                            serviceId = "payments.dmt.kyc",
                            clientId = clientID,
                            clientSecret = clientSecret,
                            userId = customerID,
                            pidBlock = CustomerBioAuthPidBlock(
                                biometricType = "FID",
                                ci = response.skey.ci!!,
                                hmac = response.hmac!!,
                                pid = response.data.value!!,
                                pidTs = Util.getAadhaarTimeStamp(),
                                registeredDeviceCode = response.deviceInfo.dc!!,
                                registeredDeviceModelID = response.deviceInfo.mi!!,
                                registeredDeviceProviderCode = response.deviceInfo.dpId!!,
                                registeredDevicePublicKeyCertificate = response.deviceInfo.mc!!,
                                registeredDeviceServiceID = response.deviceInfo.rdsId!!,
                                registeredDeviceServiceVersion = response.deviceInfo.rdsVer!!,
                                serviceType = "2",
                                skey = response.skey.value!!,
                                subType = "IIR",
                                udc = response.deviceInfo.dc!!
                            ),
                            timestamp = Util.getAadhaarTimeStamp(),
                            scope = TransactionScope("payment", "RAPP", 0.0, "")
                        ),
                        feSessionId = feSessionId,
                        url = "remittance/v3/downgrade-customer"
                    )
                }
            } else {
                // Same token choice as the fingerprint path.
                val token = if (userType == "SB AFT") {
                    otpToken
                } else {
                    if (isMPinRequired) mpinToken else otpToken
                }
                val eKycRequest = CustomerEkycRequest(
                    "FID", "Y", "EKYCCONSENTREF",
                    CustomerEkycPidBlock(
                        response.skey.ci!!,
                        response.hmac!!,
                        response.data.value!!,
                        Util.getAadhaarTimeStamp(),
                        response.deviceInfo.dc!!,
                        response.deviceInfo.mi!!,
                        response.deviceInfo.dpId!!,
                        response.deviceInfo.mc!!,
                        response.deviceInfo.rdsId!!,
                        response.deviceInfo.rdsVer!!,
                        "2",
                        response.skey.value!!,
                        "IIR",
                        response.deviceInfo.dc!!
                    )
                )
                if (userType == "SB AFT") {
                    // Do for AFT
                    kycViewModel.customerEkyc(
                        token = token,
                        requestDto = eKycRequest,
                        feSessionId = "",
                        url = "remittance/v2/aft/register/customer-kyc"
                    )
                } else {
                    // Do for DMT
                    kycViewModel.customerEkyc(
                        token = token,
                        requestDto = eKycRequest,
                        feSessionId = ""
                    )
                }
            }
        } else {
            // A non-zero error code or a missing response shows the capture library's message, or
            // the default message when that is empty.
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(errorMessage, false)
        }
    }

    /**
     * Retry button of the error dialog. It resends the OTP only after an OTP verification failure,
     * using the same service id and URL as proceedBttn for each user type; otherwise it just
     * closes the dialog.
     */
    override fun onSecondButtonClick(generic: DialogGeneric?) {
        if (isOtpException) {
            if (userType == "SB AFT") {
                val authSendOTPRequest = AuthSendOTPRequest(
                    serviceId = "payments.aft.kyc",
                    clientId = clientID,
                    clientSecret = clientSecret,
                    userId = customerID,
                    timestamp = Util.getAadhaarTimeStamp()
                )
                kycViewModel.authSendOtp(authSendOTPRequest, "", "remittance/v2/aft/register/auth/otp")
            } else {
                val authSendOTPRequest = AuthSendOTPRequest(
                    serviceId = "payments.dmt.ekyc",
                    clientId = clientID,
                    clientSecret = clientSecret,
                    userId = customerID,
                    timestamp = Util.getAadhaarTimeStamp()
                )
                kycViewModel.authSendOtp(authSendOTPRequest, "")
            }
        }
        generic?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All view models are scoped to this fragment and start fresh on each visit.
        kycViewModel = ViewModelProvider(this).get(KycViewModel::class.java)
        mFetchBeneViewModel = ViewModelProvider(this).get(FetchBeneViewModel::class.java)
        mfetchDeviceDataViewModel = ViewModelProvider(this).get(FetchDeviceDataViewModel::class.java)
        mValidateCustomerViewModel =
            ViewModelProvider(this).get(ValidateCustomerViewModel::class.java)
        proceedBttn = view.findViewById(R.id.proceed_bttn_one)
        proceedKycBttn = view.findViewById(R.id.aadhaar_bttn_two)
        aadharDeclaration = view.findViewById(R.id.ll_kyc_aadhar_declaration)
        aadhaarDeclarationText = view.findViewById(R.id.tv_kyc_declaration)
        biotAuthTv = view.findViewById(R.id.bio_auth_text)
        registrationChargesText = view.findViewById(R.id.registration_charges_text)
        authContainer = view.findViewById(R.id.fl_kyc_auth_container)
        mPinLayout = view.findViewById(R.id.mpin_dmt_dialog)
        mPinInput = view.findViewById(R.id.pin_view)
        faceScanBttn = view.findViewById(com.zalmevex.apblib.R.id.iv_face_print_Dmt)
        fingerScanBttn = view.findViewById(R.id.iv_finger_print_Dmt)
        errorView = view.findViewById(R.id.tv_frag_finger_error_Dmt)
        aadhaarConsentCheckBox = view.findViewById(R.id.checkbox_kyc_declaration)
        backButton = view.findViewById(R.id.back_btn)
        // Masks the entered MPIN digits.
        mPinInput.setPasswordHidden(true)
        aadhaarNumberInput = view.findViewById(R.id.il_kyc_aadhar)
        headerTitle = view.findViewById(R.id.tv_header_kyc_title)
        // A stored UID fills and locks the Aadhaar field and enables proceedBttn. With none, the
        // user must type twelve digits, which the text watcher below checks. The AFT branch
        // differs only in also setting the header.
        if (userType == "SB AFT") {
            if (aadhaarNumber.isNotEmpty()) {
                // Only the last four digits of a stored 12-digit UID are shown. For example,
                // 123456789012 is shown as ********9012. substring(8) throws if the stored value
                // is shorter than 8 characters. The field is then locked, and validateAadhaar
                // checks the stored UID in place of the masked text.
                aadhaarNumberInput.editText?.setText(
                    "********${
                        aadhaarNumber.substring(8)
                    }"
                )
                aadhaarNumberInput.editText?.isEnabled = false
                enableButton(proceedBttn)
                headerTitle.text = "AFT Registration"
            } else {
                disableButton(proceedBttn)
            }
        } else {
            if (aadhaarNumber.isNotEmpty()) {
                aadhaarNumberInput.editText?.setText(
                    "********${
                        aadhaarNumber.substring(8)
                    }"
                )
                aadhaarNumberInput.editText?.isEnabled = false
                enableButton(proceedBttn)
            } else {
                disableButton(proceedBttn)
            }
        }

        // Observers are registered before renderKycUI, so any value already held by a
        // view model is delivered with the views in their initial state.
        observeAadhaarEligibilityData()
        observeAuthOtpResponse()
        observeAuthVerifyOtpResponse()
        observeAuthVerifyMpinResponse()
        observeCustomerEkycData()
        observeAftBioAuthData()
        // Read after the shared observers and before one of the two validation observers is
        // chosen, so the choice matches the call showSuccessDialog makes later.
        aftPhase2Enabled = APBSharedPrefrenceUtil.getBoolean("aft_phase_two_enable", false)
        if (aftPhase2Enabled) {
            observeValidateCustomerV3()
        } else {
            observeEligibilityByMobile()
        }
        // renderKycUI can override the visibility set above; for example, it hides proceedBttn for
        // any of the three registration types.
        renderKycUI()
        observeFetchBeneList()

        // Fingerprint capture refuses when the customer and retailer numbers match, and it needs
        // the consent box ticked. dmtRegistration comes from registration_type with phase two and
        // from userType without. For example, REGISTER_AFT with phase two gives false.
        fingerScanBttn.setOnClickListener {
            if (customerID.equals(retailerID)) {
                showErrorDialog(
                    "Sorry! Retailer and customer mobile number cannot be same for registration.",
                    false
                )
            } else {

                val registrationType = APBSharedPrefrenceUtil.getString("registration_type", "")
                val dmtRegistration = if (aftPhase2Enabled) {
                    registrationType == "REGISTER_DMT"
                } else {
                    userType == "New DMT"
                }
                if (aadhaarConsentCheckBox.isChecked) FingerCapture.getInstance()
                    .detectDevice(requireContext())
                    .observe(
                        viewLifecycleOwner,
                        NewKycFragmentOnViewCreatedClosure1x1(this, dmtRegistration)
                    )
                else Util.showErrorAlert(
                    requireContext(),
                    "Please provide consent for proceeding forward."
                )
            }
        }
        // Face capture applies the same checks and dmtRegistration rule and passes this fragment
        // as the callback, so the result arrives in onFaceDataResult.
        faceScanBttn.setOnClickListener {
            if (customerID.equals(retailerID)) {
                showErrorDialog(
                    "Sorry! Retailer and customer mobile number cannot be same for registration.",
                    false
                )
            } else {

                val registrationType = APBSharedPrefrenceUtil.getString("registration_type", "")
                val dmtRegistration = if (aftPhase2Enabled) {
                    registrationType == "REGISTER_DMT"
                } else {
                    userType == "New DMT"
                }
                if (aadhaarConsentCheckBox.isChecked) {
                    FaceCapture.getInstance().startFaceScan(
                        requireActivity(),
                        dmtRegistration,
                        false,
                        this@NewKycFragment
                    )
                } else {
                    Util.showErrorAlert(
                        requireContext(),
                        "Please provide consent for proceeding forward."
                    )
                }
            }

        }
        backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Disabled at once, so further taps do nothing until the eligibility or OTP-send observers
        // re-enable it. SB AFT sends the AFT OTP directly with no eligibility check, and other
        // types validate the Aadhaar number first.
        proceedBttn.setOnClickListener {
            disableButton(proceedBttn)
            if (userType == "SB AFT") {
                val authSendOTPRequest = AuthSendOTPRequest(
                    serviceId = "payments.aft.kyc",
                    clientId = clientID,
                    clientSecret = clientSecret,
                    userId = customerID,
                    timestamp = Util.getAadhaarTimeStamp()
                )
                kycViewModel.authSendOtp(authSendOTPRequest, "", "remittance/v2/aft/register/auth/otp")
            } else {
                validateAadhaar()
            }
        }

        // Runs three checks in order, each ending the handler with its own message: the customer
        // and retailer numbers differ, the retailer balance is at least 10.0, and the retailer
        // account is active. A balance of 9.99 stops at the second check. Then the MPIN is
        // verified with otpToken, the retailer as the user and the customer's number in the scope.
        proceedKycBttn.setOnClickListener {
            if (customerID?.equals(retailerID) == true) {
                showErrorDialog(
                    "Sorry! Retailer and customer mobile number cannot be same for registration.",
                    false
                )
                return@setOnClickListener
            }
            if (retBalance < 10.0f) {
                showErrorDialog(
                    "You do not have sufficient balance. Please maintain minimum balance of Rs.10.",
                    false
                )
                return@setOnClickListener
            }

            if (!retAccountActive) {
                showErrorDialog(
                    "Sorry! Cannot proceed with customer registration as Retailer's account is not active.",
                    false
                )
                return@setOnClickListener
            }

            DialogUtil.showLoadingDialog(requireContext())
            kycViewModel.authVerifyMpin(
                token = otpToken,
                requestDto = AuthVerifyMpinRequest(
                    messageCode = "payments.dmt.ekyc",
                    clientId = clientID,
                    clientSecret = clientSecret,
                    timeStamp = Util.getAadhaarTimeStamp(),
                    userId = retailerID,
                    mpin = mPin,
                    scope = AuthVerifyMpinScope(
                        authCode = "RAPP",
                        mobileNo = customerID
                    )
                ),
                feSessionId
            )
        }

        // proceedBttn is enabled only at exactly twelve characters, so 11 or 13 disable it; the
        // masked stored UID is also twelve characters long. Any edit clears the error that
        // validateAadhaar set.
        aadhaarNumberInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.length == 12) enableButton(proceedBttn) else disableButton(proceedBttn)
                aadhaarNumberInput.isErrorEnabled = false
                aadhaarNumberInput.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Unticking always disables proceedKycBttn, and ticking enables it only when a full PIN is
        // already entered. The MPIN success observer disables this box to freeze consent.
        aadhaarConsentCheckBox.setOnCheckedChangeListener { _, b ->
            isConsentGiven = b
            if (b) {
                if (isMPinComplete) enableButton(proceedKycBttn) else disableButton(proceedKycBttn)
            } else {
                disableButton(proceedKycBttn)
            }
        }

        // Any PIN edit returns the screen to its state before verification: proceedKycBttn is
        // shown, consent unlocked and capture hidden, so a changed PIN must be verified again
        // before capturing. At four or more characters the PIN is stored and the button follows
        // consent. For example, 123 disables it, and 1234 with consent ticked enables it.
        mPinInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                proceedKycBttn.visibility = View.VISIBLE
                aadhaarConsentCheckBox.isEnabled = true
                authContainer.visibility = View.GONE
                biotAuthTv.visibility = View.GONE
                if (s!!.length < 4) {
                    isMPinComplete = false
                    disableButton(proceedKycBttn)
                } else {
                    isMPinComplete = true
                    mPin = s.toString()
                    if (isConsentGiven) enableButton(proceedKycBttn) else disableButton(proceedKycBttn)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    /**
     * OK button of the error dialog. It closes the dialog and pops this screen only when
     * isAadhaarEligibility is true.
     */
    override fun oneFirstButtonClick(generic: DialogGeneric?) {
        generic?.dismiss()
        if (isAadhaarEligibility) requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Fingerprint library callback; its work is moved to the UI thread because it touches views.
     * Error code 0 hands the PID to onSuccess and shows the strong-circle image for three seconds.
     * Any other code shows the library's message and the weak-circle image for three seconds.
     * Exceptions are logged under TAG.
     */
    override fun sendData(
        piddc: PIDDataClass?,
        errorCode: String,
        errorMessage: String?,
        extra: String?
    ) {
        requireActivity().runOnUiThread {
            try {
                if (errorCode == "0") {
                    onSuccess(piddc)
                    fingerScanBttn.removeCallbacks(null)
                    fingerScanBttn.setImageDrawable(resources.getDrawable(R.drawable.img_circle_strong))
                    fingerScanBttn.visibility = View.VISIBLE
                    fingerScanBttn.postDelayed({
                        fingerScanBttn.setImageResource(R.drawable.ic_thumb_scan)
                    }, 3000)
                } else {
                    errorView.visibility = View.VISIBLE
                    errorView.text = errorMessage
                    fingerScanBttn.setImageDrawable(resources.getDrawable(R.drawable.img_circle_weak))
                    fingerScanBttn.postDelayed({
                        try {
                            fingerScanBttn.setImageDrawable(resources.getDrawable(R.drawable.ic_thumb_scan))
                        } catch (e: Exception) {
                        }
                    }, 3000)
                }
            } catch (e: java.lang.Exception) {
                LogUtils.debugLog(TAG, e.message)
            }
        }
    }

    override fun logFirebaseEvent(eventName: String, bundle: Bundle) {

    }
}

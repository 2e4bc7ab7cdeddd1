/*
 * Runs a customer registration screen that takes a 12-digit Aadhaar number, checks it with the
 * backend, and then sends the customer to OTP-based KYC, a beneficiary list, or a web view for
 * re-KYC, status check or mobile update. onCreateView gathers the token, customer ID, retailer
 * number and session ID from arguments or shared preferences. onViewCreated binds the views,
 * registers every LiveData observer and picks the starting layout from stored SBA values. Button
 * taps call validateAadhaar or generateClientCredentials, and the observe* methods handle the
 * ViewModel answers by setting registrationType and actionType, which later select the OTP request
 * and the dialog navigation. Several branches write customer_uid and related keys to preferences
 * and then open a fresh copy of this fragment, which reads those keys back to choose its initial
 * state.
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
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.security.AesEncDecUtil
import com.zalmevex.apblib.sendmoney.dialog.MPinDialog
import com.zalmevex.apblib.sendmoney.dialog.MPinDialogClickListener
import com.zalmevex.apblib.sendmoney.dto.AadhaarEligibilityRequest
import com.zalmevex.apblib.sendmoney.dto.AuthSendOTPRequest
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyOTPRequest
import com.zalmevex.apblib.sendmoney.dto.ClientCredentialsRequest
import com.zalmevex.apblib.sendmoney.dto.SbaOnboardingPayload
import com.zalmevex.apblib.sendmoney.dto.Scope
import com.zalmevex.apblib.sendmoney.viewmodel.FetchBeneViewModel
import com.zalmevex.apblib.sendmoney.viewmodel.KycViewModel
import com.zalmevex.apblib.sendmoney.viewmodel.ValidateCustomerViewModel
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.util.VerhoeffAlgorithm
import com.zalmevex.apblib.webview.CommonWebViewFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

/**
 * Implements DialogGeneric.GenericDialogCallBack because showErrorDialog passes this fragment as
 * the callback, so error dialog button taps come back to oneFirstButtonClick and
 * onSecondButtonClick.
 */
class AftRegistrationFragment : Fragment(), DialogGeneric.GenericDialogCallBack {
    /**
     * clientID and clientSecret are read from preferences in onViewCreated and sent in every OTP
     * and client-credential request; clientSecret is also the key handed to AesEncDecUtil.decrypt
     * for every encrypted field in the responses.
     */
    private lateinit var clientID: String
    private lateinit var clientSecret: String
    private lateinit var backButton: ImageButton
    private lateinit var updateMobileBttn: Button
    private lateinit var aadhaarInput: TextInputLayout
    private lateinit var aadhaarFoundTv: TextView
    private lateinit var aadhaarMobileTv: TextView
    private lateinit var aadhaarMobileInput: TextInputLayout
    private lateinit var proceedBttnOne: Button
    private lateinit var proceedBttnTwo: Button

    /**
     * Comes from the "client_token" argument, falls back to the "credential_token" preference, and
     * is replaced by observeClientAuth when fresh credentials arrive; validateAadhaar sends
     * nothing while it is empty.
     */
    private var authToken = ""
    /**
     * Customer mobile used as the OTP target and beneficiary lookup key; several response branches
     * overwrite it with the text in the mobile input.
     */
    private var customerID = ""
    /**
     * Holds "VALIDATE_BIO_AUTH", "REGISTER_DMT", "REGISTER_AFT", "upgrade", "downgrade" or "". The
     * first three choose the verify request in showOTPAlertDialog, the last two make dialog OK
     * reopen this fragment, and openKycFragment saves the value under "registration_type".
     */
    private var registrationType = ""

    /**
     * Used both as the back-stack and fragment tag in openFragment and as the tag for error
     * dialogs.
     */
    private val TAG = "AftRegistrationFragment"

    /**
     * Starts as the stored "sba_mobile_number" and is overwritten by the decrypted sbaCustIdEnc in
     * observeValidateUid; the mobile text watcher accepts input equal to this value or to
     * customerID.
     */
    private lateinit var sbaMobile: String

    /**
     * Either "Re-kyc", "Status-update" or "". A non-empty value turns error dialogs into Cancel/OK
     * dialogs and makes their OK open the matching web view.
     */
    private var actionType = ""
    /**
     * Read from the "aft_fe_session_id" preference with the current empty value as default, so a
     * missing key leaves it empty and validateAadhaar then skips the validateUid call.
     */
    private var feSessionId = ""
    /**
     * Retailer's own number from the "mobileNo" preference; proceedBttnTwo refuses a customer
     * mobile equal to it.
     */
    private var retailerId = ""

    private var aadhaarLinkedMobileFound = false
    /**
     * Read from preferences in onViewCreated; observeValidateCustomerV3 stores true when the
     * decrypted SBA mobile differs from customerID and false when they match, and true opens the
     * screen directly in the mobile-entry stage.
     */
    private var sbaNumberIdentical = false
    /**
     * Set only by the SBA005A branch of observeValidateUid; while true, oneFirstButtonClick does
     * not open re-KYC even though actionType is "Re-kyc".
     */
    private var mobileNumberUpdateRequired = false

    /**
     * Scoped to this fragment, so each new instance opened by openFragment gets its own
     * FetchBeneViewModel and ValidateCustomerViewModel.
     */
    private lateinit var mFetchBeneViewModel: FetchBeneViewModel
    /**
     * Stored UID from "customer_uid". When non-empty the Aadhaar field shows a masked copy, the
     * Verhoeff check is skipped, and this value is sent instead of the field text.
     */
    private lateinit var sbaUID:String

    /**
     * Scoped to the activity, so the same KycViewModel and its LiveData outlive a single fragment
     * instance and are shared by every instance opened by openFragment.
     */
    private lateinit var kycViewModel: KycViewModel
    private lateinit var mValidateCustomerViewModel: ValidateCustomerViewModel
    /**
     * When true, proceedBttnTwo requests client credentials and validateCustomerV3 instead of
     * running validateAadhaar again.
     */
    private var checkValidateCustomer = false
    /**
     * Set before the client-credential round trip. In the unregistered AFT branch it forces the
     * OTP send and is then cleared; it also stops that branch from overwriting the mobile input.
     */
    private var secondTimeUIDValidation = false
    /**
     * Holds the last MPinDialog shown. Both OTP verify observers dismiss it, so showOTPAlertDialog
     * must have assigned it first; reading this lateinit field earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var alertDialog: AlertDialog


    /**
     * Arguments win over preferences. For example, a bundle without "client_token" leaves
     * authToken empty, and the check below then fills it from "credential_token".
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

       arguments?.let {
           authToken = it.getString("client_token", "")
           customerID = it.getString("sendMoneyCustomerID", "")
       }

        // Read on every view creation, so a retailer number changed in preferences is picked up
        // the next time the view is built.
        retailerId = APBSharedPrefrenceUtil.getString("mobileNo", "")

        feSessionId = APBSharedPrefrenceUtil.getString("aft_fe_session_id", feSessionId)

        // These fallbacks run after the arguments block, so they only fill values the arguments
        // left empty.
        if (authToken.isEmpty())
            authToken = APBSharedPrefrenceUtil.getString("credential_token", "")

        if (customerID.isEmpty())
            customerID = APBSharedPrefrenceUtil.getString("sendMoneyCustomerID", "")


        val view=inflater.inflate(R.layout.fragment_aft_registration, container, false)
        return view
    }

    /**
     * Binds the views, registers all observers before any request is made, and then chooses
     * between the Aadhaar-entry stage and the mobile-entry stage from stored values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because kycViewModel is activity-scoped, its LiveData may already hold a value from an
        // earlier instance, and LiveData hands the latest value to a newly active observer.
        kycViewModel = ViewModelProviders.of(requireActivity()).get(KycViewModel::class.java)
        mFetchBeneViewModel = ViewModelProviders.of(this).get(FetchBeneViewModel::class.java)
        mValidateCustomerViewModel = ViewModelProviders.of(this).get(ValidateCustomerViewModel::class.java)
        // Read here rather than in onCreateView; every request and decrypt in this class runs
        // after this point.
        clientID = APBSharedPrefrenceUtil.getString("client_id", "")
        clientSecret = APBSharedPrefrenceUtil.getString("client_secret", "")

        backButton = view.findViewById(R.id.back_btn)
        updateMobileBttn = view.findViewById(R.id.update_mobile_bttn)

        aadhaarInput = view.findViewById(R.id.il_kyc_aadhar)
        aadhaarFoundTv = view.findViewById(R.id.aadhar_found_text)

        aadhaarMobileTv = view.findViewById(R.id.aadhar_mobile_input_text)
        aadhaarMobileInput = view.findViewById(R.id.il_kyc_mobile)
        proceedBttnOne = view.findViewById(R.id.proceed_bttn_one)
        proceedBttnTwo = view.findViewById(R.id.aadhar_bttn_one)

        // Starts disabled; the Aadhaar watcher enables it at exactly 12 characters, and the
        // stored-UID branches below enable it directly.
        disableButton(proceedBttnOne)

        backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Disables itself first so a second tap cannot send a duplicate request; the OTP observers
        // re-enable it.
        proceedBttnOne.setOnClickListener {
            disableButton(proceedBttnOne)
            validateAadhaar()
        }

        updateMobileBttn.setOnClickListener {
            openMobileNumberUpdate()
        }

        // Rejects a customer mobile equal to the retailer's number. Otherwise
        // checkValidateCustomer decides between the client-credential route, which uses the typed
        // mobile as scope, and a fresh Aadhaar validation.
        proceedBttnTwo.setOnClickListener {
            if(aadhaarMobileInput?.editText?.text.toString() == retailerId){
                showErrorDialog("Sorry! Retailer and customer mobile number cannot be same for registration.")
            } else{
                disableButton(proceedBttnTwo)
                if(checkValidateCustomer){
                    secondTimeUIDValidation=true
                    generateClientCredentials(aadhaarMobileInput?.editText?.text.toString())
                }
                else {
                    validateAadhaar()
                }
            }
        }

        // Registered once per view; each observer uses viewLifecycleOwner, so it stops with this
        // view and is not stacked across view recreations.
        observeAuthOtpResponse()
        observeAuthVerifyOtpResponse()
        observeValidateCustomerV3()
        observeValidateUid()
        observeFetchBeneList()
        observeClientAuth()

        // These keys are what observeValidateCustomerV3 writes just before it opens a new copy of
        // this fragment, so the copy starts in the state those writes describe.
        sbaUID = APBSharedPrefrenceUtil.getString("customer_uid","")
        sbaMobile = APBSharedPrefrenceUtil.getString("sba_mobile_number","")
        sbaNumberIdentical = APBSharedPrefrenceUtil.getBoolean("sba_number_identical",false)

        // Skips the first stage: it masks the stored UID and shows the mobile-entry controls at
        // once, with checkValidateCustomer set so proceedBttnTwo goes through client credentials.
        if (sbaNumberIdentical){
            // Show only the last digits of the stored Aadhaar number
            val input = "********"+sbaUID.substring(8)
            enableButton(proceedBttnOne)
            aadhaarInput?.editText?.setText(input)
            renderAadhaarFoundUI(sbaMobile)
            checkValidateCustomer=true
        }
        else {
            // substring(8) needs at least 8 characters, so a shorter stored UID throws. A 12-digit
            // UID such as 123456789012 is shown as ********9012, which is still 12 characters and
            // so passes the length check in validateAadhaar.
            if (sbaUID.isNotEmpty()) {
                // This text is replaced straight away by the masked form; validateAadhaar sends
                // sbaUID itself, not the field text.
                aadhaarInput?.editText?.setText(sbaUID)
                aadhaarInput?.editText?.isEnabled = false
                val input = "********" + sbaUID.substring(8)
                aadhaarInput?.editText?.setText(input)
                enableButton(proceedBttnOne)
            }
            aadhaarFoundTv.visibility = View.GONE
            aadhaarMobileTv.visibility = View.GONE
            proceedBttnOne.visibility = View.VISIBLE
            aadhaarMobileInput.visibility = View.GONE
            proceedBttnTwo.visibility = View.GONE
        }

        // Attached after the setText calls above, so the masked text never passes through this
        // watcher; only edits made later by the user do.
        aadhaarInput?.editText?.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled only at exactly 12 characters and any change clears a
                // previous field error. The !! assumes the framework never passes a null sequence
                // here.
                if (s?.length!! == 12) {
                    enableButton(proceedBttnOne)
                } else {
                    disableButton(proceedBttnOne)
                }
                aadhaarInput.isErrorEnabled = false
                aadhaarInput.error = null
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })


    }

    /**
     * Uses the same routing as the AFT dialog OK handler, except re-KYC is blocked while
     * mobileNumberUpdateRequired is true. The checks are independent, so more than one can run
     * before the dialog is dismissed.
     */
    override fun oneFirstButtonClick(dialog: DialogGeneric?) {

        if(actionType=="Re-kyc" && !mobileNumberUpdateRequired){
            openReKYC()
        }

        if (actionType=="Status-update"){
            openStatusUpdate()
        }
        if(registrationType=="upgrade" || registrationType=="downgrade") {
            openFragment(AftRegistrationFragment(),TAG)
        }
        dialog?.dismiss()
    }

    override fun onSecondButtonClick(dialog: DialogGeneric?) {
        dialog?.dismiss()
    }

    /**
     * Greys the button by tinting its background, so it needs the view to have a non-null
     * background; enableButton undoes this by clearing the filter.
     */
    private fun disableButton(view: View) {
        view.isEnabled = false
        view.isClickable = false
        view.background.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)
    }

    private fun enableButton(view: View) {
        view.isEnabled = true
        view.isClickable = true
        view.background.clearColorFilter()
    }

    /**
     * Checks length first through Util.isValidInputTextFieldValue, runs the Verhoeff checksum only
     * on a typed number, and calls validateUid only when both authToken and feSessionId are
     * non-empty. The answer comes back through observeValidateUid.
     */
    private fun validateAadhaar() {

        val aadhaarCheck = Util.isValidInputTextFieldValue(aadhaarInput, "Enter customer Aadhaar Number", "Enter 12 digits Aadhaar number", 12)

        if (aadhaarCheck == false) {
            disableButton(proceedBttnOne)
            return
        }
        // Skipped when a UID is stored, because the field then shows the masked text, which would
        // not pass the checksum.
        if (sbaUID.isEmpty()) {
            if (!VerhoeffAlgorithm.validateVerhoeff(aadhaarInput.editText?.text.toString())) {
                aadhaarInput.isErrorEnabled = true
                aadhaarInput.error = "Enter valid Aadhaar number"
                disableButton(proceedBttnOne)
                return
            }
        }

        if (authToken.isNotEmpty()) {
            DialogUtil.showLoadingDialog(requireContext())
            // The stored UID takes priority over the field, since the field may hold only the
            // masked digits.
            val uid = if (sbaUID.isEmpty()) aadhaarInput?.editText?.text.toString() else sbaUID
            if (feSessionId.isNotEmpty()) kycViewModel.validateUid(authToken, AadhaarEligibilityRequest(uid, Util.sessionId()), feSessionId)
        }
    }

    /**
     * Status 0 means success: the OTP token from the response is handed to the OTP dialog. Any
     * other status, and the separate error stream, re-enable proceedBttnOne and show the message.
     */
    private fun observeAuthOtpResponse() {
        kycViewModel?.authSendOtpResponse?.observe(viewLifecycleOwner) { authSendOtpResponse ->
            DialogUtil.dismissLoadingDialog()
            enableButton(proceedBttnOne)
            if (authSendOtpResponse.meta != null && authSendOtpResponse.meta?.status == 0) {
                showOTPAlertDialog(authSendOtpResponse.data?.token.toString())
                return@observe
            }
            showErrorDialog(authSendOtpResponse.meta?.description)
        }

        kycViewModel?.authSendOtpError?.observe(viewLifecycleOwner) { error ->
            enableButton(proceedBttnOne)
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(error)
        }
    }

    /**
     * On success the verify token goes to openKycFragment together with the current
     * registrationType. Both paths dismiss alertDialog, which requires the OTP dialog to have been
     * shown.
     */
    private fun observeAuthVerifyOtpResponse() {
        kycViewModel?.authVerifyOtpResponse?.observe(viewLifecycleOwner) { authVerifyOtpResponse ->
            DialogUtil.dismissLoadingDialog()
            if (authVerifyOtpResponse.meta != null && authVerifyOtpResponse.meta?.status == 0) {
                alertDialog.dismiss()
                openKycFragment(registrationType, authVerifyOtpResponse.data?.token.toString())
            } else {
                alertDialog.dismiss()
                DialogUtil.dismissLoadingDialog()
                showErrorDialog(authVerifyOtpResponse.meta?.description,true)
            }
        }

        kycViewModel?.authVerifyOtpError?.observe(viewLifecycleOwner) { error ->
            alertDialog.dismiss()
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(error)
        }

    }

    /**
     * Branches are checked in order and only the first match runs. The cases are: unknown customer
     * (fresh Aadhaar check), SBA-eligible new customer (store UID and restart), upgrade,
     * downgrade, and already active (go to beneficiaries). Status 1 with SBA005A/B sets
     * actionType, and everything else shows an error.
     */
    private fun observeValidateCustomerV3() {

        mValidateCustomerViewModel.validateCustomerResponse?.observe(viewLifecycleOwner) { validateCustomerRes ->

            if(validateCustomerRes.meta?.status!=null && validateCustomerRes.meta?.code!=null) {
                if (validateCustomerRes.meta?.status == 0 && validateCustomerRes.data != null) {
                    val data = validateCustomerRes.data
                    // Taken before branching, so every branch below uses the mobile typed in the
                    // second stage.
                    customerID = aadhaarMobileInput.editText?.text.toString()
                    APBSharedPrefrenceUtil.putBoolean("aft_phase_two_enable", true)

                    // Exists nowhere and is not SBA-eligible, so it falls back to the normal
                    // Aadhaar validation.
                    if (!data!!.existInAft && !data.sbaEligible && !data.existInDmt) {
                        validateAadhaar()
                        return@observe
                    } else if (data.existInAft.not() && data.sbaEligible && data.existInDmt.not() &&
                        data.sbaUidEnc != null
                    ) {
                        // AesEncDecUtil.decrypt exceptions are swallowed and leave the result
                        // empty, which leads to the "Decryption failed" message below.
                        var sba_uid = ""
                        try {
                            sba_uid = AesEncDecUtil.decrypt(data.sbaUidEnc, clientSecret)
                        } catch (e: Exception) {
                        }
                        if (sba_uid.isEmpty()) {
                            showErrorDialog("Decryption failed")
                            actionType = ""
                            registrationType = ""
                        } else {
                            APBSharedPrefrenceUtil.putString("customer_uid", sba_uid)
                            APBSharedPrefrenceUtil.putBoolean("sba_number_identical", false)
                            APBSharedPrefrenceUtil.putString("customer_name", data.custFullName)
                            DialogUtil.dismissLoadingDialog()
                            // The new instance reads customer_uid with sba_number_identical false,
                            // so it opens with the masked UID locked in the first stage.
                            openFragment(AftRegistrationFragment(),TAG)
                        }
                        return@observe
                    } else if (data.activeInAft.not() && data.sbaEligible && data.activeInDmt && data.upgradeEligible
                        && data.sbaMobileNumberEnc != null && data.uidDmtEnc != null
                    ) {
                        // Upgrade case. Both values must decrypt, since any exception blanks the
                        // mobile and either blank value shows "Decryption failed".
                        var dmt_uid = ""
                        var sba_mobile_number: String
                        try {
                            dmt_uid = AesEncDecUtil.decrypt(data.uidDmtEnc, clientSecret)
                            sba_mobile_number = AesEncDecUtil.decrypt(data.sbaMobileNumberEnc, clientSecret)
                            // Drop the country code from a 12-digit number
                            if (sba_mobile_number.length == 12) {
                                sba_mobile_number = sba_mobile_number.substring(2)
                            }

                        } catch (e: Exception) {
                            // Clears only the mobile; dmt_uid keeps whatever was decrypted before
                            // the exception, so the emptiness check below covers both.
                            sba_mobile_number = ""
                        }
                        if (dmt_uid.isEmpty() || sba_mobile_number.isEmpty()) {
                            DialogUtil.dismissLoadingDialog()
                            showErrorDialog("Decryption failed")
                            return@observe
                        } else {
                            APBSharedPrefrenceUtil.putString("customer_uid", dmt_uid)
                            APBSharedPrefrenceUtil.putString("sba_mobile_number", sba_mobile_number)
                            APBSharedPrefrenceUtil.putString("customer_name", data.custFullName)
                            // Stored false when the SBA mobile matches the typed customer mobile
                            // and true when they differ; a later instance reading true opens in
                            // the mobile-entry stage.
                            if (sba_mobile_number == customerID) {
                                APBSharedPrefrenceUtil.putBoolean("sba_number_identical", false)
                            } else {
                                APBSharedPrefrenceUtil.putBoolean("sba_number_identical", true)
                            }
                            DialogUtil.dismissLoadingDialog()
                            // validateAadhaar uses the sbaUID field read in onViewCreated, not the
                            // customer_uid just stored. registrationType is set after the call,
                            // but the dialog callbacks that read it run later.
                            validateAadhaar()
                            registrationType = "upgrade"
                            actionType = ""
                            return@observe
                        }
                    } else if (data.activeInAft && !data.sbaEligible && !data.activeInDmt && data.downgradeEligible
                        && data.uidAftEnc != null
                    ) {
                        // Downgrade case: UID from uidAftEnc. registrationType is set right after
                        // showAFTDialog, which is fine because the OK handler reads it only when
                        // tapped, and the tap then reopens this fragment.
                        var sba_uid = ""
                        try {
                            sba_uid = AesEncDecUtil.decrypt(data.uidAftEnc, clientSecret)
                        } catch (e: Exception) {
                        }
                        if (sba_uid.isEmpty()) {
                            showErrorDialog("Decryption failed")
                            actionType = ""
                            registrationType = ""
                        } else {
                            APBSharedPrefrenceUtil.putString("customer_name", data.custFullName)
                            APBSharedPrefrenceUtil.putBoolean("sba_number_identical", false)
                            APBSharedPrefrenceUtil.putString("customer_uid", sba_uid)
                            DialogUtil.dismissLoadingDialog()
                            showAFTDialog(validateCustomerRes.meta?.description ?: "Something went wrong!!", true, false, false)
                            registrationType = "downgrade"
                            actionType = ""
                        }
                        return@observe
                    } else if ((data.activeInAft || data.activeInDmt) && !data.downgradeEligible
                        && !data.upgradeEligible
                    ) {
                        // Already active with no upgrade or downgrade: it records user type and
                        // UID from whichever program is active, then loads beneficiaries, and
                        // observeFetchBeneList navigates away and closes the loading dialog.
                        DialogUtil.showLoadingDialog(requireContext())
                        if (data.activeInAft && data.uidAftEnc != null) {
                            APBSharedPrefrenceUtil.putString("user_type", "SB AFT")
                            try {
                                APBSharedPrefrenceUtil.putString("customer_uid", AesEncDecUtil.decrypt(data.uidAftEnc, clientSecret))
                            } catch (e: Exception) {
                            }
                        } else if (data.activeInDmt && data.uidDmtEnc != null) {
                            APBSharedPrefrenceUtil.putString("user_type", "New DMT")
                            try {
                                APBSharedPrefrenceUtil.putString("customer_uid", AesEncDecUtil.decrypt(data.uidDmtEnc, clientSecret))
                            } catch (e: Exception) {
                            }
                        }
                        actionType = ""
                        registrationType = ""
                        APBSharedPrefrenceUtil.putString("customer_name", data.custFullName)
                        mFetchBeneViewModel.fetchBeneList(customerID)
                    }
                } else if (validateCustomerRes.meta?.status == 1) {
                    DialogUtil.dismissLoadingDialog()
                    if (validateCustomerRes.meta?.code == "SBA005A" || validateCustomerRes.meta?.code == "SBA005B") {
                        if (validateCustomerRes.meta?.code == "SBA005A") {
                            actionType = "Re-kyc"
                        }
                        if (validateCustomerRes.meta?.code == "SBA005B") {
                            actionType = "Status-update"
                        }
                        showAFTDialog(validateCustomerRes.meta?.description ?: "Something went wrong!!", true, false, true)
                    } else {
                        actionType = ""
                        registrationType = ""
                        showErrorDialog(validateCustomerRes.meta?.description)
                    }
                } else {
                    DialogUtil.dismissLoadingDialog()
                    actionType = ""
                    registrationType = ""
                    showErrorDialog(validateCustomerRes.meta?.description)
                }

            }else {
                // A response with no status or code shows the generic message, since
                // showErrorDialog replaces an empty message with "Something went wrong!!".
                DialogUtil.dismissLoadingDialog()
                actionType = ""
                registrationType = ""
                showErrorDialog("")
            }

        }
        mValidateCustomerViewModel?.validateCustomerError?.observe(viewLifecycleOwner) { validateCustomerError ->
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(validateCustomerError)
        }
    }

    /**
     * Handles the validateUid answer on the txnType. DMT sends a KYC or eKYC OTP depending on
     * registered. AFT either shows the mobile stage or sends the AFT OTP when the mobile is
     * settled. Status 1 codes set actionType or show the mobile-update controls.
     */
    private fun observeValidateUid() {
        kycViewModel?.validateUidResponse?.observe(viewLifecycleOwner) { validateUidResponse ->
            if (validateUidResponse.meta != null && validateUidResponse.data != null && validateUidResponse.meta?.status == 0) {
                DialogUtil.dismissLoadingDialog()
                val txnType = validateUidResponse.data?.txnType
                var registered = validateUidResponse.data?.registered
                if (txnType != null && registered != null) {
                    // Each scope string chosen here is sent again by showOTPAlertDialog for the
                    // same registrationType, so the send and verify pairs must stay matched.
                    if (txnType == "DMT") {
                        APBSharedPrefrenceUtil.putString("user_type", "New DMT")

                        if (sbaUID.isEmpty())
                            APBSharedPrefrenceUtil.putString("customer_uid",aadhaarInput?.editText?.text.toString())
                        else
                            APBSharedPrefrenceUtil.putString("customer_uid",sbaUID)

                        if (registered) {
                            DialogUtil.showLoadingDialog(requireContext())
                            registrationType = "VALIDATE_BIO_AUTH"
                            val sendOtpRequest = AuthSendOTPRequest("payments.dmt.kyc", clientID, clientSecret, customerID, Util.getAadhaarTimeStamp())
                            kycViewModel?.authSendOtp(sendOtpRequest, feSessionId)
                            return@observe
                        } else {
                            DialogUtil.showLoadingDialog(requireContext())
                            registrationType = "REGISTER_DMT"
                            val sendOtpRequest = AuthSendOTPRequest("payments.dmt.ekyc", clientID, clientSecret, customerID, Util.getAadhaarTimeStamp())
                            kycViewModel?.authSendOtp(sendOtpRequest, feSessionId)
                            return@observe
                        }

                    } else if (txnType == "AFT") {
                        // On the second validation the mobile input already holds what the user
                        // typed, so it is not overwritten with customerID.
                        if(!secondTimeUIDValidation) aadhaarMobileInput.editText?.setText(customerID)
                        sbaMobile = AesEncDecUtil.decrypt(validateUidResponse.data?.sbaCustIdEnc,clientSecret)
                        // A 12-character value loses its first two characters, leaving the 10
                        // digits that the mobile watcher compares against.
                        if(sbaMobile.length==12) sbaMobile = sbaMobile.substring(2)
                        APBSharedPrefrenceUtil.putString("user_type", "SB AFT")
                        APBSharedPrefrenceUtil.putString("customer_uid", sbaUID)

                        // Registered: the mobile stage opens with proceedBttnTwo disabled until
                        // the watcher sees a matching 10-digit number.
                        if (registered) {
                            renderAadhaarFoundUI(sbaMobile)
                        } else {
                            registrationType = "REGISTER_AFT"
                            // The OTP goes out only when the SBA mobile already equals customerID
                            // or the user has come back through client credentials. Otherwise the
                            // mobile stage opens enabled and checkValidateCustomer routes the next
                            // tap through generateClientCredentials.
                            if(sbaMobile == customerID || secondTimeUIDValidation){
                                secondTimeUIDValidation = false
                                DialogUtil.showLoadingDialog(requireContext())
                                customerID = aadhaarMobileInput.editText?.text.toString()
                                APBSharedPrefrenceUtil.putString("customer_uid",aadhaarInput?.editText?.text.toString())
                                APBSharedPrefrenceUtil.putString("sendMoneyCustomerID", customerID)
                                val sendOtpRequest = AuthSendOTPRequest("payments.aft.kyc", clientID, clientSecret, customerID, Util.getAadhaarTimeStamp())
                                // Uses the AFT-specific OTP path; showOTPAlertDialog sends the
                                // REGISTER_AFT verify request to the matching verify path.
                                kycViewModel?.authSendOtp(sendOtpRequest, feSessionId, "remittance/v2/aft/register/auth/otp")
                                return@observe
                            }
                            else{
                                renderAadhaarFoundUI(sbaMobile,true)
                                checkValidateCustomer = true
                            }
                        }
                    }
                } else {
                    showErrorDialog(validateUidResponse.meta?.description)
                }
            } else if (validateUidResponse.meta?.status == 1) {
                DialogUtil.dismissLoadingDialog()
                // The mobile-update case: it shows the SBA mobile with the update button and sets
                // mobileNumberUpdateRequired, which stops oneFirstButtonClick from opening re-KYC.
                if (validateUidResponse.meta?.code == "SBA005A") {
                    mobileNumberUpdateRequired=true
                    sbaMobile = AesEncDecUtil.decrypt(validateUidResponse.data?.sbaCustIdEnc,clientSecret)
                    aadhaarMobileInput.editText?.visibility=View.VISIBLE
                    renderAadhaarFoundUI(sbaMobile)
                    actionType = "Re-kyc"
                    checkValidateCustomer = true
                    updateMobileBttn.visibility = View.VISIBLE
                }
                else if(validateUidResponse.meta?.code == "SBA005B"){
                    actionType = "Status-update"
                    validateUidResponse.meta?.description?.let { showAFTDialog(it, true,false,true) }
                }
                else if(validateUidResponse.meta?.code == "SBA004B"){
                    actionType = ""
                    showErrorDialog(validateUidResponse.meta?.description)
                } else {
                    actionType = ""
                    showErrorDialog(validateUidResponse.meta?.description)
                }
            }
            else {
                // Any other status, or status 0 without meta or data, ends in the generic error
                // message.
                DialogUtil.dismissLoadingDialog()
                showErrorDialog("")
            }
        }

        kycViewModel?.validateUidError?.observe(viewLifecycleOwner) { error ->
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(error)
        }
    }


    /**
     * Replaces the container content and keeps the transaction on the back stack under tag, so
     * Back returns to the screen being replaced.
     */
    private fun openFragment(fragment: Fragment, tag: String) {
        val fragManager = requireActivity().supportFragmentManager
        val transaction = fragManager.beginTransaction()
        transaction.addToBackStack(tag)
        transaction.replace(R.id.frag_container, fragment, tag)
        transaction.commit()
    }


    /**
     * The scope carries the typed customer mobile. The token answer is handled in
     * observeClientAuth, which then calls validateCustomerV3.
     */
    private fun generateClientCredentials(customerId:String){
        DialogUtil.showLoadingDialog(requireContext())
        val aadhaarScope = Scope("RAPP",customerId)

        val clientCredentialsRequest = ClientCredentialsRequest("payments.dmt",clientID,clientSecret,Util.getAadhaarTimeStamp(),aadhaarScope)
        mValidateCustomerViewModel.getClientCredentials(clientCredentialsRequest)
    }

    /**
     * A token stored here also becomes the "credential_token" fallback that onCreateView reads.
     * When clientMeta is null only the loading dialog closes and nothing else happens.
     */
    private fun observeClientAuth(){

        mValidateCustomerViewModel.clientCredentialData.observe(viewLifecycleOwner){ clientCredentialResponse ->
            DialogUtil.dismissLoadingDialog()
            if(clientCredentialResponse.clientMeta != null) {
                if(clientCredentialResponse.clientMeta?.status==0){
                    if(clientCredentialResponse.clientData?.token!=null){
                        authToken = clientCredentialResponse.clientData?.token!!
                        APBSharedPrefrenceUtil.putString("credential_token",authToken)
                        APBSharedPrefrenceUtil.putString("sendMoneyCustomerID", aadhaarMobileInput?.editText?.text.toString())
                        mValidateCustomerViewModel.validateCustomerV3(authToken,feSessionId)
                    }
                    else{
                        showErrorDialog("")
                    }
                }
                else{
                    showErrorDialog(clientCredentialResponse.clientMeta?.description)
                }
            }

        }

        mValidateCustomerViewModel.clientCredentialError.observe(viewLifecycleOwner){ error ->
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(error)
        }
    }

    /**
     * tag here is this fragment's own Fragment tag, not TAG. NewKycFragment gets the client token,
     * OTP token and customer ID as arguments, while registrationType travels only through
     * preferences.
     */
    private fun openKycFragment(type: String, otpToken: String) {
        val fragManager = requireActivity().supportFragmentManager
        val transaction = fragManager.beginTransaction()
        val kycFragment = NewKycFragment()
        val bundle = Bundle()
        bundle.putString("client_token", authToken)
        bundle.putString("otp_token", otpToken)
        bundle.putString("sendMoneyCustomerID", customerID)
        APBSharedPrefrenceUtil.putString("registration_type",registrationType)
        kycFragment.arguments = bundle
        transaction.addToBackStack(tag)
        transaction.replace(R.id.frag_container, kycFragment, tag)
        transaction.commit()
    }

     /**
      * Clears the whole back stack before showing the beneficiary list, so Back from that list
      * cannot return to this registration flow.
      */
     private fun observeFetchBeneList() {
        mFetchBeneViewModel.getBeneLivedata().observe(viewLifecycleOwner) { data ->
            DialogUtil.dismissLoadingDialog()
            val beneListFragment=BeneListFragment()
            val bundle = Bundle()
            bundle.putString("sendMoneyCustomerID", customerID)
            bundle.putParcelableArrayList("sendMoneyFavList", data)
            beneListFragment.arguments = bundle
            requireActivity().supportFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
            requireActivity().supportFragmentManager.beginTransaction().addToBackStack("Cash Remittance - Select Beneficiary").replace(R.id.frag_container, beneListFragment).commit()
        }
        mFetchBeneViewModel.getErrorLiveData().observe(viewLifecycleOwner, Observer(AftRegistrationFragmentObserveFetchBeneListClosure2))
    }

    /**
     * Opens the profile-update page without adding to the back stack, through replaceFragment.
     */
    private fun openMobileNumberUpdate() {
        val bundle = Bundle()
        val commonWebViewFragment = CommonWebViewFragment()
        bundle.putString("url", APBLibApp.getProfileUpdateUrl())
        bundle.putInt("whichFragmentToLoad", 1604)
        replaceFragment(commonWebViewFragment, bundle, Constants.APBTitleBarHeading.SBA_NEW_ONBOARD)
    }

    /**
     * The payload is serialized with Gson into the "dmt_payload" argument and carries a true flag,
     * the customer ID and the stored UID.
     */
    private fun openReKYC() {
        val sbaOnboardingPayload : SbaOnboardingPayload = SbaOnboardingPayload(true, customerID,sbaUID)
        val gson = Gson()
        val jsonString = gson.toJson(sbaOnboardingPayload)
        val commonWebviewFragment = CommonWebViewFragment()
        val bundle = Bundle()
        bundle.putString("url", APBLibApp.getSBAReKycWebUrl())
        bundle.putInt("whichFragmentToLoad", 1506)
        bundle.putString("dmt_payload", jsonString)
        val heading = Constants.APBTitleBarHeading.SBA_REKYC_ONBOARD
        replaceFragment(commonWebviewFragment, bundle, heading)
    }

    private fun openStatusUpdate(){
        val commonWebviewFragment = CommonWebViewFragment()
        val bundle = Bundle()
        bundle.putString("url", APBLibApp.getCheckStatusUrl())
        bundle.putInt("whichFragmentToLoad", 1546)
        val heading = Constants.APBTitleBarHeading.SBA_REKYC_ONBOARD
        replaceFragment(commonWebviewFragment, bundle, heading)
    }

    /**
     * Adds no back-stack entry and uses commitAllowingStateLoss, so it still commits after the
     * activity state is saved, and the change can be lost if that state is restored.
     */
    fun replaceFragment(fragment: Fragment?, bundle: Bundle?, tag: String?) {
        if (fragment != null) {
            if (bundle != null) {
                fragment.arguments = bundle
            }
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.frag_container, fragment, tag)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Switches to the second stage. It locks the Aadhaar field, shows the mobile controls and sets
     * proceedBttnTwo enabled or disabled from visible. Each call attaches another watcher to the
     * mobile field, and every attached watcher keeps running.
     */
    private fun renderAadhaarFoundUI(mobileNumber:String, visible: Boolean=false) {
        aadhaarFoundTv.visibility = View.VISIBLE
        aadhaarMobileTv.visibility = View.VISIBLE
        proceedBttnOne.visibility = View.GONE
        aadhaarMobileInput.visibility = View.VISIBLE
        proceedBttnTwo.visibility = View.VISIBLE
        if(visible) enableButton(proceedBttnTwo) else disableButton(proceedBttnTwo)

        aadhaarInput.editText?.isEnabled = false

        aadhaarMobileInput?.editText?.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only 10-digit input is judged: it must equal sbaMobile or customerID to enable
                // proceedBttnTwo, and any other length clears the error and disables it.
                if(s?.length == 10){
                    if(s.toString() != sbaMobile && s.toString() != customerID){
                        disableButton(proceedBttnTwo)
                        aadhaarMobileInput.isErrorEnabled = true
                        aadhaarMobileInput.error = "Number entered does not match with SBA or alternate number"
                    } else{
                        enableButton(proceedBttnTwo)
                    }
                } else{
                    disableButton(proceedBttnTwo)
                    aadhaarMobileInput.isErrorEnabled = false
                    aadhaarMobileInput.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
            })

        aadhaarMobileInput?.editText?.visibility = View.VISIBLE
        // Shows six X characters followed by the digits from index 6 onward, so a 10-digit number
        // keeps its last four; a value shorter than 6 characters throws here.
        aadhaarFoundTv.text = this.resources.getString(R.string.aadhar_number_found, "XXXXXX" + mobileNumber.substring(6))

        updateMobileBttn.visibility = View.VISIBLE
    }

    /**
     * OTP entry must be exactly 6 characters. registrationType picks the scope and path so that
     * verify matches the earlier send; any other value shows the loading dialog but sends no
     * request.
     */
    private fun showOTPAlertDialog(otpToken: String) {
        DialogUtil.dismissLoadingDialog()
        alertDialog =  MPinDialog.showOTPDialog(
            requireActivity(),  object : MPinDialogClickListener {
                override fun onCancelClicked() {
                    enableButton(proceedBttnOne)
                    alertDialog.dismiss()
                }

                override fun onOkClicked(otp: String) {
                    if (otp.length != 6) {
                        Toast.makeText(requireContext(), "Please enter six digit OTP", Toast.LENGTH_SHORT).show()
                    } else {
                        DialogUtil.showLoadingDialog(requireContext())
                        if (registrationType == "VALIDATE_BIO_AUTH") {
                            val sendVerifyOtpRequest = AuthVerifyOTPRequest("payments.dmt.kyc", clientID, clientSecret, customerID, otp,Util.getAadhaarTimeStamp())
                            kycViewModel?.authVerifyOtp(otpToken, sendVerifyOtpRequest, feSessionId)
                        }
                        else if(registrationType == "REGISTER_AFT") {
                            val sendVerifyOtpRequest = AuthVerifyOTPRequest("payments.aft.kyc", clientID, clientSecret, customerID, otp,Util.getAadhaarTimeStamp())
                            kycViewModel?.authVerifyOtp(otpToken, sendVerifyOtpRequest, feSessionId,"remittance/v2/aft/register/auth/otp/verify")
                        }
                        else if(registrationType == "REGISTER_DMT") {
                            val sendVerifyOtpRequest = AuthVerifyOTPRequest("payments.dmt.ekyc", clientID, clientSecret, customerID, otp,Util.getAadhaarTimeStamp())
                            kycViewModel?.authVerifyOtp(otpToken, sendVerifyOtpRequest, feSessionId)
                        }
                    }
                }
            }
        )
    }

    /**
     * Its OK handler routes like oneFirstButtonClick but does not check
     * mobileNumberUpdateRequired, so re-KYC opens whenever actionType is "Re-kyc".
     */
    private fun showAFTDialog(message: String, isSuccess: Boolean, withMpin: Boolean, sbaUpdate: Boolean) {
        DialogUtil.dismissLoadingDialog()
        alertDialog = MPinDialog.showAftDialog(requireActivity(), message, isSuccess, object : MPinDialogClickListener {

            override fun onCancelClicked() {
                alertDialog.dismiss()
            }

            override fun onOkClicked(mPin: String) {

                if(actionType=="Re-kyc"){
                    openReKYC()
                }
                if (actionType=="Status-update"){
                    openStatusUpdate()
                }
                if(registrationType=="upgrade" || registrationType=="downgrade") {
                    openFragment(AftRegistrationFragment(),TAG)
                }
                alertDialog.dismiss()
            }
        },sbaUpdate)
    }

    /**
     * With a pending re-KYC or status-update action, sbaUpdate is forced true and the left button
     * reads "Cancel" instead of "Retry". A null or empty message becomes "Something went wrong!!".
     */
    private fun showErrorDialog(message: String?, sbaUpdate: Boolean=false) {
        var sbaUpdate = sbaUpdate
        var leftButtonText = "Retry"
        if(actionType=="Re-kyc" || actionType=="Status-update" ) {
            sbaUpdate = true
            leftButtonText = "Cancel"
        }
        val msg =  if (message != null && message.isNotEmpty()) message else "Something went wrong!!"
        val dialog = DialogGeneric()
        dialog.config(msg, "OK", leftButtonText, sbaUpdate, requireActivity().resources.getColor(R.color.error_dialog_textcolor), requireActivity().resources.getColor(R.color.error_dialog_bgcolor), this)
        dialog.show(requireActivity().supportFragmentManager, TAG)
    }



}

/*
 * Runs customer biometric authentication for a send-money flow: the user must tick a consent box,
 * then capture either a fingerprint or a face scan. The captured block and device fields are
 * packed into a CustomerBioAuthRequest and sent through KycViewModel.customerBioAuth. Replies come
 * back through LiveData observers, which show a success or error dialog and post flags and the
 * token to the activity-scoped SharedRetailerViewModel. Arguments read in onCreateView and shared
 * preferences supply the customer reference, token, amount, user type and client credentials.
 * Observers are registered in onViewCreated before any capture can start, and a flag lets only one
 * fingerprint request run at a time.
 */
package com.zalmevex.apblib.sendmoney.newui

import android.app.AlertDialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.R
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.sendmoney.dialog.MPinDialog
import com.zalmevex.apblib.sendmoney.dialog.MPinDialogClickListener
import com.zalmevex.apblib.sendmoney.dto.BioAuthRequest
import com.zalmevex.apblib.sendmoney.dto.CustomerBioAuthPidBlock
import com.zalmevex.apblib.sendmoney.dto.CustomerBioAuthRequest
import com.zalmevex.apblib.sendmoney.dto.DeviceDetails
import com.zalmevex.apblib.sendmoney.dto.TransactionScope
import com.zalmevex.apblib.sendmoney.viewmodel.KycViewModel
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.SendDataInterface
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.garnerex.core.faceauth.FaceCapture
import com.garnerex.core.faceauth.model.CaptureResponse
import com.garnerex.core.faceauth.model.interfaces.FaceDataInterface
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel
import com.google.android.material.textfield.TextInputLayout

/**
 * Receives fingerprint results through SendDataInterface.sendData and face results through
 * FaceDataInterface.onFaceDataResult; the error dialog's two buttons call back through
 * GenericDialogCallBack.
 */
class AftBioAuthFragment : Fragment(), DialogGeneric.GenericDialogCallBack, SendDataInterface,
    FaceDataInterface {

    /**
     * Used as the log tag and as the fragment-manager tag of the error dialog.
     */
    private val TAG = "AFTBioAuth"
    lateinit var mfetchDeviceDataViewModel: FetchDeviceDataViewModel

    private lateinit var consentText: TextView
    private lateinit var faceDivider: View
    private lateinit var faceScanBttn: ImageView
    private lateinit var aadharLayout: TextInputLayout
    private lateinit var consentCheckBox: CheckBox
    private lateinit var errorView: TextView
    private lateinit var bioIcon: ImageView
    private lateinit var bioText: TextView
    private lateinit var alertDialog: AlertDialog
    private lateinit var kycViewModel: KycViewModel
    /**
     * Passed unchanged as the first argument of every customerBioAuth call; it is empty when the
     * argument is absent.
     */
    private var token: String = ""
    /**
     * Set to true when a fingerprint request is scheduled; set back to false on a failed reply, an
     * error or an exception. A successful reply leaves it true.
     */
    private var singleSuccess: Boolean = false
    private var aadharRefNumber: String = ""
    private var aadharNumber: String = ""
    private var amount: Float = 0.0f
    private lateinit var feSessionId: String
    private lateinit var sharedRetailerViewModel: SharedRetailerViewModel
    /**
     * Chooses the consent text and face-scan option, and picks the request action and endpoint
     * path; it defaults to "SB AFT" when the preference is missing.
     */
    private lateinit var userType: String
    private lateinit var clientID: String
    private lateinit var clientSecret: String

    /**
     * Both error-dialog buttons, including "Retry", only dismiss it; the user retries by tapping a
     * capture icon again.
     */
    override fun oneFirstButtonClick(dialogFragment: DialogGeneric?) {
        dialogFragment?.dismiss()
    }

    override fun onSecondButtonClick(dialogFragment: DialogGeneric?) {
        dialogFragment?.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments are read before the view is inflated; requireArguments throws if the fragment
        // was created without a Bundle.
        aadharNumber = requireArguments().getString("aadhar_number", "")
        aadharRefNumber = requireArguments().getString("aadhar_ref_number", "")
        feSessionId = requireArguments().getString("aadhar_fe_session_id", "")
        userType = APBSharedPrefrenceUtil.getString("user_type", "SB AFT")
        token = requireArguments().getString("bio_auth_token", "")
        clientID = APBSharedPrefrenceUtil.getString("client_id","")
        clientSecret = APBSharedPrefrenceUtil.getString("client_secret","")
        amount = requireArguments().getFloat("bio_auth_amount", 0.0f)
        return inflater.inflate(R.layout.fragment_aft_bio_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        consentText = view.findViewById(R.id.tv_kyc_declaration)
        bioIcon = view.findViewById(R.id.iv_finger_print_Dmt)
        aadharLayout = view.findViewById(R.id.il_kyc_aadhar)
        consentCheckBox = view.findViewById(R.id.checkbox_kyc_declaration)
        errorView = view.findViewById(R.id.tv_frag_finger_error_Dmt)
        faceScanBttn = view.findViewById(R.id.iv_face_print_Dmt)
        faceDivider = view.findViewById(R.id.divider)
        bioText = view.findViewById(R.id.bio_text)
        // The field only displays the masked customer number and cannot be edited.
        aadharLayout.editText?.isEnabled = false

        // Only these two user types get the consent text, the face option and the changed label;
        // for other types these views keep their layout values.
        if (userType == "New DMT" || userType == "SB AFT") {
            consentText.text = Html.fromHtml(getString(R.string.new_dmt_aadhaar_aua_consent))
            faceScanBttn.visibility = View.VISIBLE
            bioText.text = "Customer's Biometric/Face Authentication"
            val cust_uid = APBSharedPrefrenceUtil.getString("customer_uid", "")
            if (cust_uid.isNotEmpty()) {
                // Masks all but the characters from index 8 on, e.g. "123456789012" becomes
                // "********9012"; the stored value needs at least 8 characters or substring
                // throws.
                val formattedCustomerUid = "********" + cust_uid.substring(8)
                aadharLayout.editText?.setText(formattedCustomerUid)
            }
        }

        // The fetch-device model is scoped to this fragment, while the shared and KYC models are
        // scoped to the activity, so other screens can read the flags posted here.
        mfetchDeviceDataViewModel = ViewModelProvider(this)[FetchDeviceDataViewModel::class.java]
        sharedRetailerViewModel = ViewModelProvider(requireActivity())[SharedRetailerViewModel::class.java]
        kycViewModel = ViewModelProvider(requireActivity())[KycViewModel::class.java]
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again if it is recreated.
        observeBioAuth()
        observeCustomerEKycData()

        faceScanBttn.setOnClickListener {
            if (consentCheckBox.isChecked) {
                // The scan result is delivered to onFaceDataResult on this fragment.
                FaceCapture.getInstance().startFaceScan(requireActivity(),false,false,this)
            } else {
                Util.showErrorAlert(requireContext(), "Please provide consent for proceeding forward.")
            }
        }

        bioIcon.setOnClickListener {
            if (consentCheckBox.isChecked) {
                // Device detection returns LiveData that is observed for the view's lifetime; the
                // observer is built around a reference to this fragment.
                FingerCapture.getInstance().detectDevice(requireContext()).observe(viewLifecycleOwner, AftBioAuthFragmentSamAndroidxLifecycleObserverClosure0(AftBioAuthFragmentOnViewCreatedClosure2x1(this)))
            } else {
                Util.showErrorAlert(requireContext(), "Please provide consent for proceeding forward.")
            }
        }
    }

    /**
     * Handles replies on bioAuthDetails: success needs both meta.status 0 and meta.code "2100";
     * every other branch posts false to bioAuthSuccess and shows an error.
     */
    private fun observeBioAuth() {
        sharedRetailerViewModel.bioAuthDetails.observe(viewLifecycleOwner, Observer {
            DialogUtil.dismissLoadingDialog()
            // A null reply or a reply without meta falls through to the generic error message.
            if (it?.meta != null) {
                // Success
                if (it.meta!!.status == 0 && it.meta!!.code == "2100") {
                    sharedRetailerViewModel.bioAuthSuccess.postValue(true)
                    val success = Html.fromHtml(resources.getString(R.string.auth_success)).toString()
                    showSuccessDialog(success)
                } else {
                    sharedRetailerViewModel.bioAuthSuccess.postValue(false)
                    showErrorDialog(it.meta!!.description)
                }
            } else {
                sharedRetailerViewModel.bioAuthSuccess.postValue(false)
                showErrorDialog("Something went wrong!!")
            }
        })

        sharedRetailerViewModel.bioAuthError.observe(viewLifecycleOwner, Observer {
            DialogUtil.dismissLoadingDialog()
            sharedRetailerViewModel.bioAuthSuccess.postValue(false)
            // it!! throws if the error LiveData carries null.
            showErrorDialog(it!!)
        })
    }

    private fun observeCustomerEKycData() {
        kycViewModel.customerBioAuthResponse.observe(viewLifecycleOwner, Observer {
            DialogUtil.dismissLoadingDialog()
            // A null meta or an unknown status falls to the else branch, whose empty message shows
            // the generic text.
            when (it.meta?.status) {
                0 -> {
                    sharedRetailerViewModel.dmtBioAuthSuccess.postValue(true)
                    // The server token is published for later screens and may be null when the
                    // reply has no data.
                    sharedRetailerViewModel.bioAuthToken.postValue(it.data?.token)
                    // Both description and meta must be non-null here, or !! throws.
                    showSuccessDialog(it.meta!!.description!!)
                }
                1 -> {
                    // Clearing the flag lets the next fingerprint capture send a new request.
                    singleSuccess = false
                    showErrorDialog(it.meta?.description)
                }
                else -> {
                    singleSuccess = false
                    showErrorDialog("")
                }
            }
        })

        kycViewModel.customerBioAuthError.observe(viewLifecycleOwner, Observer {
            DialogUtil.dismissLoadingDialog()
            singleSuccess = false
            showErrorDialog(it)
        })
    }

    /**
     * A capture code of "0" means success; any other code shows the library's message and a
     * weak-signal image that reverts after 3 s.
     */
    override fun sendData(
        piddc: com.garnerex.core.biometric.pidblock.PIDDataClass?,
        pidDataCaptureCode: String,
        pidCaptureMessage: String?,
        fingerPrintCaptureData: String?
    ) {
        // runOnUiThread keeps the view updates on the main thread whichever thread the library
        // calls back on.
        requireActivity().runOnUiThread {
            try {
                if (pidDataCaptureCode == "0") {
                    onSuccess(piddc)
                    bioIcon.removeCallbacks(null)
                    bioIcon.setImageDrawable(resources.getDrawable(R.drawable.img_circle_strong))
                    bioIcon.visibility = View.VISIBLE
                    // The strong-signal image is swapped back to the scan icon 3000 ms later.
                    bioIcon.postDelayed({ bioIcon.setImageResource(R.drawable.ic_thumb_scan) }, 3000)
                } else {
                    errorView.visibility = View.VISIBLE
                    errorView.text = pidCaptureMessage
                    bioIcon.setImageDrawable(resources.getDrawable(R.drawable.img_circle_weak))
                    bioIcon.postDelayed(
                        {
                            // Swallows failures such as reading resources after the fragment has
                            // been detached during the 3 s delay.
                            try {
                                bioIcon.setImageDrawable(
                                    resources.getDrawable(
                                        R.drawable.ic_thumb_scan
                                    )
                                )
                            } catch (exception: Exception) {
                            }
                        }, 3000
                    )
                }
            } catch (e: Exception) {
                // Exceptions here are only logged, so the UI can stay in its current state.
                LogUtils.debugLog(TAG, e.message)
            }
        }
    }


    private fun onSuccess(piddc: PIDDataClass?) {
        // Only the first capture with a non-null PID block proceeds; later callbacks return here
        // because the flag is set before the delayed request and is reset only when it fails.
        if (singleSuccess) {
            return
        }
        // A null PID block shows a toast and leaves the flag unchanged, so a later capture can
        // still proceed.
        if (piddc != null) {
            singleSuccess = true
            // The request is built 500 ms later inside the view's message queue; the catch below
            // covers every failure inside the block.
            requireView().postDelayed({
                try {
                    DialogUtil.showLoadingDialog(context)
                    // The customer id falls back to an empty string when the argument is missing.
                    val customerID = arguments!!.getString("sendMoneyCustomerID", "")
                    val mobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "")
                    val timeStamp = Util.getAadhaarTimeStamp()

                    val pidBlock = piddc.pid
                    val deviceDeatils = DeviceDetails(
                        piddc.udc,
                        piddc.registeredDeviceProviderCode,
                        piddc.registeredDeviceServiceID,
                        piddc.registeredDeviceModelID,
                        piddc.registeredDeviceServiceVersion,
                        piddc.registeredDevicePublicKeyCertificate,
                        piddc.registeredDeviceCode
                    )
                    val ci = piddc.ci
                    val hmac = piddc.hmac
                    val skey = piddc.skey

                    val customerBioAuthReq: BioAuthRequest?
                    customerBioAuthReq = BioAuthRequest(
                            pidBlock, ci, deviceDeatils, timeStamp, "2",
                            "A", mobileNo, "RAPP", aadharRefNumber, mobileNo, hmac,
                            feSessionId, customerID, "FMR,FIR",
                            skey,
                            "I hereby confirm that I have no objection to provide my biometric details to Contoso Finance Corporation for the purposes of authentication of my identity using Aadhaar based authentication systems, for Money Transfer from my Contoso Finance Savings Account.",
                    )
                    // For other user types no request is sent; only the loading dialog is closed.
                    if (userType == "SB AFT" || userType == "New DMT") {
                        // "SB AFT" maps to the AFT action and path; "New DMT" maps to the DMT
                        // ones.
                        val action = if(userType == "SB AFT") "payments.aft.txn" else "payments.dmt.txn"
                        val path = if(userType == "SB AFT") "remittance/v2/aft/transaction/customer-biometric" else "dmt/v1/customer-biometric"
                        // Every !! requires that capture field to be present; a null one throws,
                        // and the catch below then resets the flag and shows a toast.
                        val meta = CustomerBioAuthPidBlock("FMR,FIR", piddc.ci!!, piddc.hmac!!, piddc.pid!!, Util.getAadhaarTimeStamp(), piddc.registeredDeviceCode!!, piddc.registeredDeviceModelID!!, piddc.registeredDeviceProviderCode!!, piddc.registeredDevicePublicKeyCertificate!!, piddc.registeredDeviceServiceID!!, piddc.registeredDeviceServiceVersion!!, "2", piddc.skey!!, "IIR", piddc.udc!!)
                        // The amount is widened from Float to Double, e.g. 1500.0f becomes 1500.0.
                        val bodyBioAuth = TransactionScope("payment", "RAPP", amount.toDouble() ,"")
                        val customerBioAuthReq = CustomerBioAuthRequest(action, clientID, clientSecret, customerID, meta, Util.getAadhaarTimeStamp(), bodyBioAuth)
                        // Each request gets a new session id; the reply arrives at the
                        // customerBioAuthResponse observer.
                        kycViewModel.customerBioAuth(token, customerBioAuthReq, Util.sessionId(), path)
                    } else {
                        DialogUtil.dismissLoadingDialog()
                    }

                    // Puts the icon back to its idle state once the request has been dispatched.
                    stopAnimation()
                } catch (e: Exception) {
                    // Resets the loading dialog and the flag so the user can capture again.
                    DialogUtil.dismissLoadingDialog()
                    singleSuccess = false
                    Util.showToastS(context, "Something went wrong!!")
                }
            }, 500)
        } else {
            Util.showToastS(
                context,
                getString(R.string.message_fingerprint_error)
            )
        }
    }

    /**
     * Shows a non-cancelable-style generic dialog; a null or empty message becomes "Something went
     * wrong!!".
     */
    private fun showErrorDialog(message: String?) {
        val dialogFragment = DialogGeneric()
        dialogFragment.config(
            if (message != null && message.isNotEmpty()) message else "Something went wrong!!",
            "OK",
            "Retry",
            false,
            requireActivity().resources.getColor(R.color.error_dialog_textcolor),
            requireActivity().resources.getColor(R.color.error_dialog_bgcolor),
            this
        )
        dialogFragment.show(requireActivity().supportFragmentManager, TAG)
    }

    /**
     * The field is reassigned on each call, so the listener always dismisses the most recent
     * dialog.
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

                // OK posts both success flags and removes this fragment from the back stack,
                // returning to the previous screen.
                override fun onOkClicked(pin: String) {
                    alertDialog.dismiss()
                    sharedRetailerViewModel.bioAuthSuccess.postValue(true)
                    sharedRetailerViewModel.dmtBioAuthSuccess.postValue(true)
                    parentFragmentManager.popBackStack()
                }
            })
    }

    /**
     * Swaps in the glow image and loops the alpha animation on the icon; stopAnimation undoes
     * both.
     */
    internal fun startAnimation() {
        bioIcon.setImageResource(R.drawable.ic_glow)
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_alpha)
        bioIcon.startAnimation(animation)
    }

    private fun stopAnimation() {
        bioIcon.clearAnimation()
        bioIcon.setImageResource(R.drawable.ic_thumb_scan)
        // bioIcon itself carries this id, so the lookup returns bioIcon.
        bioIcon.findViewById<View>(R.id.iv_finger_print_Dmt).visibility = View.VISIBLE
    }

    /**
     * Left empty, so no events are logged from the capture library.
     */
    override fun logFirebaseEvent(eventName: String, configuration: Bundle) {
    }

    /**
     * Face results skip the singleSuccess guard, so each successful scan sends its own request; a
     * non-zero code or a null response shows captureMessage, or the generic text if it is empty.
     */
    override fun onFaceDataResult(
        caputureResponse: CaptureResponse?,
        captureCode: Int,
        captureMessage: String?
    ) {
        if(captureCode == 0 && caputureResponse != null){
            //Call api.
            DialogUtil.showLoadingDialog(requireContext())
            val data = caputureResponse.data.value
            val skey = caputureResponse.skey.value
            val hmac = caputureResponse.hmac
            // Any user type other than "SB AFT" uses the DMT action and path here, while the
            // fingerprint path sends only for the two listed types.
            val action = if(userType == "SB AFT") "payments.aft.txn" else "payments.dmt.txn"
            val path = if(userType == "SB AFT") "remittance/v2/aft/transaction/customer-biometric" else "dmt/v1/customer-biometric"
            val customerID = requireArguments().getString("sendMoneyCustomerID", "")
            // Every !! field of the capture response must be present; the device code dc fills
            // both the device-code slot and the last slot, where the fingerprint path passes udc.
            val meta = CustomerBioAuthPidBlock("FID", caputureResponse.skey.ci!!, hmac!!, data!!, Util.getAadhaarTimeStamp(), caputureResponse.deviceInfo.dc!!, caputureResponse.deviceInfo.mi!!, caputureResponse.deviceInfo.dpId!!, caputureResponse.deviceInfo.mc!!, caputureResponse.deviceInfo.rdsId!!, caputureResponse.deviceInfo.rdsVer!!,"2",caputureResponse.skey.value!!,"IIR", caputureResponse.deviceInfo.dc!!)
            val bodyBioAuth = TransactionScope("payment", "RAPP", amount.toDouble() ,"")
            val customerBioAuthReq = CustomerBioAuthRequest(action, clientID, clientSecret, customerID, meta, Util.getAadhaarTimeStamp(), bodyBioAuth)
            val requestId = Util.sessionId()
            kycViewModel.customerBioAuth(token, customerBioAuthReq, requestId, path)
        }else{
            showErrorDialog(captureMessage)
        }
    }
}

/*
 * Runs the debit card biometric authentication step: the user ticks a declaration, chooses
 * fingerprint or face capture, and the captured data passes a location check, is serialized to
 * JSON and is submitted as an AuthRequestData on a single-threaded executor. Fingerprint data
 * arrives through sendData or onFingerprintResult, face data through onFaceDataResult, and each
 * path ends in its own authenticateDebit overload. The result comes back as an AuthDetailResponse
 * on the bus, handled by onDebitCardEnquerySuccess. On status 0 with an order id, that handler
 * replaces the container with DebitCardAuthFragment, passing this fragment's arguments plus the
 * order id. onCreateView must read the argument strings before onViewCreated calls init, which
 * wires the checkboxes that decide which capture button is enabled.
 */
package com.zalmevex.apblib.debitcard.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.zalmevex.apblib.FingerprintHandler
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.FragmentAuthFragmentBinding
import com.zalmevex.apblib.debitcard.dto.Auth.AuthDetailResponse
import com.zalmevex.apblib.debitcard.dto.AuthRequestData
import com.zalmevex.apblib.debitcard.task.AuthenDebitTask
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DeviceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.SendDataInterface
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.garnerex.core.faceauth.FaceCapture
import com.garnerex.core.faceauth.model.CaptureResponse
import com.garnerex.core.faceauth.model.interfaces.FaceDataInterface
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.squareup.otto.Subscribe

/**
 * Acts as the callback target for three capture sources: the generic fingerprint fragment, face
 * capture and fingerprint device capture.
 */
class DebitAuthenticationFragment : FragmentAPBBase(),
    FragmentFingerprintGeneric.OnFingerprintFragmentResultListener, FaceDataInterface,
    SendDataInterface {
    /**
     * Assigned in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentAuthFragmentBinding
    private val binding: FragmentAuthFragmentBinding
        get() = _binding
    private var TAG = "DebitAuthenticationFragment"
   private lateinit var sessionToken:String

    /**
     * Both flags are read from shared preferences in onCreateView and only choose which consent
     * text init shows.
     */
    private var lowRetailerBalance = false
    private var showIssueCardsLien = false
    /**
     * Compared in init against the exact strings "faceAuth,bioMetric" and "faceAuth"; any other
     * value leaves the layout's default visibility unchanged.
     */
    private lateinit var configAuthType:String
    private lateinit var faceAuthType:String
    lateinit var errorView:TextView
    private lateinit var fingerScanBttn:ImageView
    private lateinit var faceScanBttn:ImageView
    private var mFingerprintHandler: FingerprintHandler? = null
    private var mRetryCount = 0
    private lateinit var biometricAuthType:String
    private lateinit var feSessionId:String
    private lateinit var value:String
    private lateinit var lvFaceAuth:LinearLayoutCompat
    private lateinit var lvBioAuth:LinearLayoutCompat
    private lateinit var lvHorizontalLine:LinearLayoutCompat
    private lateinit var checkbox_finger_declaration:CheckBox
    private lateinit var checkbox_finger_auth:CheckBox
    private lateinit var checkbox_face_auth:CheckBox
    private lateinit var consentText:TextView
    /**
     * Mirrors the declaration checkbox and is read only when an auth-type checkbox changes.
     */
    private var isConsentGiven = false
    var mfetchDeviceDataViewModel: FetchDeviceDataViewModel? = null
    var deviceSerialNumber: String = ""

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.DEBIT_CARD

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.BIOMETRIC_AUTH

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentAuthFragmentBinding.inflate(inflater, container, false)
        // The fragment registers with the bus with each view. It unregisters in onDestroyView,
        // so responses arriving after the view is gone are not delivered here, and a view
        // recreated from the back stack is registered again.
        BusProvider.getInstance().register(this)

        val bundle = this.arguments
        // Each argument is force-unwrapped, so a missing key throws NullPointerException while the
        // view is being created.
        value = requireArguments().getString("Mobile_No")!!
        feSessionId = requireArguments().getString("feSessionId")!!
        sessionToken = requireArguments().getString("sessionToken")!!
        biometricAuthType=requireArguments().getString("biometricType")!!
        configAuthType=requireArguments().getString("SHOWAUTHTYPE")!!
        faceAuthType=requireArguments().getString("biometricTypeFace")!!
        // Unlike the arguments above, these two come from shared preferences, so they reflect
        // whatever was stored before this screen opened.
        showIssueCardsLien = APBSharedPrefrenceUtil.getBoolean("SHOWISSUECARDLIEN", Constants.DebitCard.FALSE_VALUE)
        lowRetailerBalance = APBSharedPrefrenceUtil.getBoolean("lowRetailerBalance", false)

        return binding.root
    }

    /**
     * Shows the glow image on the fingerprint button and plays the alpha animation on it.
     */
    fun startAnimation() {
        fingerScanBttn.setImageResource(R.drawable.ic_glow)
        val anim = AnimationUtils.loadAnimation(context, R.anim.anim_alpha)
        fingerScanBttn.startAnimation(anim)
    }

    /**
     * Initializes UI components and click listeners.
     */
    private fun init(root: View) {
        lvFaceAuth=binding.lvFaceAuth
        lvBioAuth=binding.lvBiometricAuth
        lvHorizontalLine=binding.lvHorizontalLine
        faceScanBttn=binding.ivFacePrintPCards
        fingerScanBttn=binding.ivFingerPrintPCards
        // Both capture buttons start disabled; only the auth-type checkbox listeners below enable
        // them.
        faceScanBttn.isEnabled=false
        fingerScanBttn.isEnabled=false
        checkbox_finger_declaration=binding.checkboxFingerDeclaration
        checkbox_finger_auth=binding.checkboxFingerAuth
        checkbox_face_auth=binding.checkboxFaceAuth
        errorView=binding.tvFragFingerErrorPCards
        consentText=binding.tvFragVerifyDeclaration
        // The longer wording is used only when both preference flags are true; any other
        // combination gets the shorter text.
        if(showIssueCardsLien==true && lowRetailerBalance==true) consentText.text="I agree to use my own Aadhaar number as a customer for " +
                "the payment of issuance of Physical Debit Card." +" Northwind Finance has informed me that my biometric authentication " +
                "will be used to verify my identity and registration on SI to recover issuance charges from my account."
        else consentText.text="I agree to use my own Aadhaar number as a customer for " +
                "the payment of issuance of Physical Debit Card."+" Northwind Finance has informed me that my biometric authentication " +
                "will be used to verify my identity and deduct issuance charges from my account."

        // "faceAuth,bioMetric" shows the face section and the divider alongside the biometric
        // section, while "faceAuth" hides the biometric section and shows only face.
        if(configAuthType=="faceAuth,bioMetric"){
            lvHorizontalLine.visibility=View.VISIBLE
            lvFaceAuth.visibility= View.VISIBLE
        }
        else if(configAuthType=="faceAuth"){
            lvBioAuth.visibility=View.GONE
            lvFaceAuth.visibility= View.VISIBLE
        }


        fingerScanBttn.setOnClickListener {
            // Missing fine-location permission or disabled location services hand off to
            // initiateLocation and skip capture for this click.
            if (!PermissionUtil.checkPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) || !Util.isLocationEnabled(requireActivity())
            ){
                initiateLocation(true);
            }
            else {
                // Capture starts only when both LocationUtil checks return true; if either is
                // false, the user sees the latlon_not_match alert instead.
                if (LocationUtil.isLatLongNegative() &&
                    LocationUtil.isLatLongOutOfRangeIndia()
                ){
                    // The declaration is checked again here because the button's enabled state is
                    // set only when an auth-type checkbox changes, not when the declaration is
                    // later unticked.
                    if (checkbox_finger_declaration.isChecked){
                        errorView.text=""
                        errorView.visibility = View.VISIBLE
                        errorView.text = getString(R.string.device_reconnect)
                        // The device detection result is observed with viewLifecycleOwner, so the
                        // observer stops receiving updates once this view is destroyed.
                        FingerCapture.getInstance().detectDevice(requireContext()).observe(
                            viewLifecycleOwner, DebitAuthenticationFragmentInitClosure1x1(this)
                        )
                    }else{
                        Toast.makeText(
                            context,
                            getString(R.string.apb_check_declaration),
                            Toast.LENGTH_SHORT
                        ).show();
                    }
                }
                else
                {
                    Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                }

            }
        }

        faceScanBttn.setOnClickListener{
            // Face capture has no location gate at click time; the location check happens later in
            // handleFaceAuthData, once data comes back.
            if (checkbox_finger_declaration.isChecked) {
                FaceCapture.getInstance().startFaceScan(
                    requireActivity(),
                    false,
                    false,
                    this
                )

            }else{
                Toast.makeText(context, getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
            }
        }



    // Only records consent; it does not enable or disable any button by itself.
    checkbox_finger_declaration.setOnCheckedChangeListener {  compoundButton,isCheck->
         if(isCheck){
             isConsentGiven = true
         }
        else isConsentGiven = false
     }

        // Enables the fingerprint button only if consent was given before this box is ticked. For
        // example, ticking auth and then the declaration leaves the button disabled until auth is
        // toggled again.
        checkbox_finger_auth.setOnCheckedChangeListener {  compoundButton,isCheck->
            if(isCheck && isConsentGiven==true)
            {
                fingerScanBttn.isEnabled = true
                faceScanBttn.isEnabled=false
            }
            else {
                fingerScanBttn.isEnabled = false
                faceScanBttn.isEnabled=false
                // Hides any earlier device or capture message when fingerprint is deselected.
                errorView.visibility=View.INVISIBLE

            }
        }

        // Same rule for face: consent must already be given when this box is ticked, and the
        // fingerprint button is always disabled here.
        checkbox_face_auth.setOnCheckedChangeListener {  compoundButton,isCheckFace->
            if(isCheckFace && isConsentGiven==true) {
                faceScanBttn.isEnabled=true
                fingerScanBttn.isEnabled = false
            }
            else{
                faceScanBttn.isEnabled=false
                fingerScanBttn.isEnabled=false
            }
        }
    }

    /**
     * Checks the location and sends the fingerprint data for authentication.
     * Shows an alert to the user if the coordinates don't match.
     */

    private fun handleFingerPrintData(data: PIDDataClass) {
        try {
            // When permission is missing or location is off, the method returns without a message
            // and nothing is submitted.
            if (PermissionUtil.checkPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) && Util.isLocationEnabled(activity)
            ) {
                // The same pair of checks as the click handler, repeated because location may have
                // changed during capture.
                if (LocationUtil.isLatLongNegative() &&
                    LocationUtil.isLatLongOutOfRangeIndia()){
                    val biometricType = APBSharedPrefrenceUtil.getString(Constants.BIOMETRIC_BTYPE, "")
                    authenticateDebit(feSessionId.toString(),value.toString(), sessionToken, data, biometricType)
                }
                else
                {
                    Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                }

            }
        } catch (e: Exception) {
            // Any exception from the checks or the request setup is reduced to a short toast.
            Util.showToastS(context, "Something went wrong!!")
        }
    }

    // handle face result

    private fun handleFaceAuthData(data: CaptureResponse) {
        try {
            if (PermissionUtil.checkPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) && Util.isLocationEnabled(activity)
            ) {
                // Repeats the fingerprint path's location checks for face data, which had no
                // location check before capture.
                if (LocationUtil.isLatLongNegative() &&
                    LocationUtil.isLatLongOutOfRangeIndia()){
                    val biometricType = APBSharedPrefrenceUtil.getString(Constants.BIOMETRIC_BTYPE, "")
                    authenticateDebit(feSessionId.toString(),value.toString(), sessionToken, data, biometricType)
                }
                else
                {
                    Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                }

            }
        } catch (e: Exception) {
            // The loading dialog shown in the face overload of authenticateDebit is closed here if
            // setup throws after it appeared.
            DialogUtil.dismissLoadingDialog()
            Util.showToastS(context, "Something went wrong!!")
        }
    }

    /**
     * Builds the authentication request from the captured biometric data
     * and submits it on a background thread.
     */
    private fun authenticateDebit(debitfeSessionId:String,value:String,sessionToken:String,piddata: PIDDataClass,biometricType:String) {

        // The mobile number is taken from the field and not from the parameter. "12345" becomes
        // 12345L, and a non-numeric value becomes null, which is sent as a null customer number.
        val mobile_number = this.value.toLongOrNull()
        val obMapper = ObjectMapper()
        var userAddDataMap: String? = null
        // If serialization fails, the error is only logged and the request is still submitted with
        // null biometric data.
        try {
            userAddDataMap = obMapper.writeValueAsString(piddata)
        } catch (e: JsonProcessingException) {
            LogUtils.debugLog(TAG, e.message)
        }

        val authRequesstData = AuthRequestData()
        authRequesstData.feSessionId = debitfeSessionId
        authRequesstData.customerNumber = mobile_number
        authRequesstData.sessionToken = sessionToken
        authRequesstData.bioMetricData = userAddDataMap
        // The type comes from the "biometricType" argument, not from the shared preference read by
        // the caller.
        authRequesstData.biometricType=this.biometricAuthType
        // Requests on this executor run one at a time in submission order; the response returns
        // through the bus, not from this call.
        ThreadUtils.getSingleThreadedExecutor().submit(AuthenDebitTask(authRequesstData))
    }

    private fun authenticateDebit(debitfeSessionId:String,value:String,sessionToken:String,data: CaptureResponse,biometricType:String) {

        // Only the face path shows a loading dialog; it is dismissed in onDebitCardEnquerySuccess.
        DialogUtil.showLoadingDialog(requireActivity())

        val mobile_number = this.value.toLongOrNull()

        val obMapper = ObjectMapper()
        var userAddDataMap: String? = null
        // Builds a PIDDataClass from the face capture's key, data, HMAC and device info so both
        // paths send the same JSON shape. deviceInfo.dc fills two positions, and the last three
        // values are fixed here, including the current timestamp from Util.
        val pId =
            PIDDataClass(
                data.skey.value,
                data.data.value, data.hmac, data.deviceInfo.dc, data.deviceInfo.dpId,
                data.deviceInfo.rdsId, data.deviceInfo.rdsVer, data.deviceInfo.dc, data.deviceInfo.mc,
                data.deviceInfo.mi, data.skey.ci,
                "2", Util.getAadhaarTimeStamp(), "IIR"
            )
        try {
            userAddDataMap = obMapper.writeValueAsString(pId)
        } catch (e: JsonProcessingException) {
            LogUtils.debugLog(TAG, e.message)
        }

        val authRequesstData = AuthRequestData()
        authRequesstData.feSessionId = debitfeSessionId
        authRequesstData.customerNumber = mobile_number
        authRequesstData.sessionToken = sessionToken
        authRequesstData.bioMetricData = userAddDataMap
        // Face requests use the "biometricTypeFace" argument, while fingerprint requests use
        // "biometricType".
        authRequesstData.biometricType=faceAuthType
        ThreadUtils.getSingleThreadedExecutor().submit(AuthenDebitTask(authRequesstData))
    }


    /**
     * Receives the debit card authentication response from the bus and
     * opens [DebitCardAuthFragment] with the order id on success.
     *
     * @param response Bus event with the authentication result
     */
    @Subscribe
    fun onDebitCardEnquerySuccess(response: AuthDetailResponse) {
        // The dialog is dismissed before the attachment check, so it closes even if the fragment
        // can no longer handle the result.
        DialogUtil.dismissLoadingDialog()
        // Fragment transactions below must not run after state is saved, so a response that
        // arrives while the fragment is detached or stopped is dropped.
        if (isAdded && !this.isStateSaved) {
            DeviceUtil.deleteBMDData()
            val responseDto = response.responseDTO
            val meta = responseDto?.meta
            val data = responseDto?.data
            if (responseDto != null && meta != null) {
                // Status 0 continues to the order screen, status 1 shows the server's description,
                // and any other status does nothing.
                when (meta?.status) {
                    0 -> {
                        if (requireActivity() != null){
                            if (requireActivity().supportFragmentManager != null){
                                // The back stack is popped before the replace, so
                                // DebitCardAuthFragment replaces whatever the pop leaves in
                                // frag_container.
                                requireActivity().supportFragmentManager.popBackStack()
                            }
                        }
                        eventClick(FirebaseEventType.Proceed_Biometric.name)
                        if (data != null && data.orderId != null){
                            // This is the same arguments Bundle this fragment holds, so orderId is
                            // added to it as well as passed on.
                            val bundle = this.requireArguments()
                            bundle.putString("orderId",data.orderId)

                            val fragment :Fragment = DebitCardAuthFragment()
                            val transaction = requireActivity().supportFragmentManager.beginTransaction()
                            fragment.arguments = bundle
                            transaction.replace(R.id.frag_container, fragment)
                            transaction.commit()
                        }
                        else{
                            Toast.makeText(activity,getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                        }
                    }

                    1 -> {
                        activity?.let {
                            Toast.makeText(it, meta.description, Toast.LENGTH_SHORT).show()
                        }
                    }

                    else -> {

                    }
                }
            }
            else
            {
                // A missing responseDTO or meta gets the generic error toast.
                activity?.let {
                    Toast.makeText(it, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the register call in onCreateView. Events posted after this point no
        // longer reach onDebitCardEnquerySuccess.
        BusProvider.getInstance().unregister(this)
    }

    /**
     * A null capture response is ignored; errorcode and errorMsg are not shown to the user.
     */
    override fun onFaceDataResult(
        captureResponse: CaptureResponse?,
        errorcode: Int,
        errorMsg: String?
    ) {
        if (captureResponse != null) {
            handleFaceAuthData(captureResponse)
        }
    }

    /**
     * Sets the retry count to 3 after showing the error toast.
     */
    override fun onFingerprintError(errorCode: String?) {
            Toast.makeText(context, getString(R.string.apb_dbt_status_error_proceed), Toast.LENGTH_SHORT).show()
        mRetryCount = 3
    }

    override fun onFingerprintResult(pidData: PIDDataClass) {

        handleFingerPrintData(pidData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }

    /**
     * This is the device capture callback. Its body runs on the UI thread, so the view updates
     * work whichever thread calls it.
     */
    override fun sendData(
        pidDataClass: PIDDataClass?,
        errorCode: String,
        errInfo: String?,
        bmdDataObj: String?
    ) {
        requireActivity().runOnUiThread {
            try {
                // Only the error code "0" counts as success; any other code shows errInfo in the
                // error view.
                if (errorCode == "0") {
                    // onSuccess runs before the button image changes, so the request is already
                    // queued when the success image appears.
                    onSuccess(pidDataClass)
                    fingerScanBttn.removeCallbacks(null)
                    fingerScanBttn.setImageDrawable(
                        resources.getDrawable(R.drawable.img_circle_strong)
                    )
                    fingerScanBttn.visibility = View.VISIBLE
                    // After 3000 ms the button returns to the thumb-scan image, whatever the
                    // request result is by then.
                    fingerScanBttn.postDelayed({
                        fingerScanBttn.setImageResource(R.drawable.ic_thumb_scan)
                    }, 3000)
                } else {
                    errorView.visibility = View.VISIBLE
                    errorView.text = errInfo
                    fingerScanBttn.setImageDrawable(
                        resources.getDrawable(R.drawable.img_circle_weak)
                    )
                    // The delayed reset is wrapped in its own try, because it runs later, outside
                    // the surrounding try block.
                    fingerScanBttn.postDelayed({
                        try {
                            fingerScanBttn.setImageDrawable(
                                resources.getDrawable(R.drawable.ic_thumb_scan)
                            )
                        } catch (e: Exception) {
                        }
                    }, 3000)
                }
            } catch (e: Exception) {
                LogUtils.debugLog(TAG, e.message)
            }
        }
    }

    // Firebase events are not logged from this screen.
    override fun logFirebaseEvent(eventName: String, bundle: Bundle) {
    }

    /**
     * Passes captured fingerprint data on for authentication.
     */
    private fun onSuccess(pidData: PIDDataClass?) {
            // A null capture is ignored, so a success code with no data submits nothing.
            pidData?.let { handleFingerPrintData(it) }

    }
}

/*
 * Hosts a WebView for the page in the "url" argument and, when SecurityUtil trusts that page,
 * gives it a JavaScript bridge through which it starts native work: finger and face capture,
 * barcode and camera scans, PDF and spreadsheet saving, printing, profile refresh and other
 * journeys. Results go back to the page in one of two ways. On API 23 and up they are a web
 * message posted to the page's origin; below that they are a JavaScript call chosen by
 * fragmentTAG. A Handler timer armed through setCallTypeData bounds each biometric capture, and
 * fields such as callType, pdfData and fileUploadCallback carry state from a request to its later
 * callback.
 */
package com.zalmevex.apblib.webview

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.MainListDataLoader
import com.zalmevex.apblib.R
import com.zalmevex.apblib.aadhaarpay.printer.BluetoothPrinterActivity
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil
import com.zalmevex.apblib.apy.fragments.ApyFragmentContainer
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.ActivityReactWebviewBinding
import com.zalmevex.apblib.debitcard.ScanandTransfer.BulkInvetoryBarcodeScan
import com.zalmevex.apblib.event.ProfileFetchEvent
import com.zalmevex.apblib.model.MainScreenFeatureItemModel
import com.garnerex.retailer.feature.myinfo.fragment.FragmentWebView
import com.zalmevex.apblib.onboarding.vm.OnBoardSaveFaceRDDataViewModel
import com.zalmevex.apblib.physicalproof.data.Meta
import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.sba.scanbarcode.ScanBarcodeFragment
import com.zalmevex.apblib.sba.webviewdialog.WebViewDialogFragment
import com.zalmevex.apblib.security.AESCBCEncryption
import com.zalmevex.apblib.sendmoney.fragment.FragmentSendMoneyHome
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.CameraUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.JSONUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.Resource
import com.zalmevex.apblib.util.SimBindingUtils
import com.zalmevex.apblib.util.TestUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.web.SecurityUtil
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.core.ActivityUtils
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.SendDataInterface
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.garnerex.core.faceauth.FaceCapture
import com.garnerex.core.faceauth.model.CaptureResponse
import com.garnerex.core.faceauth.model.interfaces.FaceDataInterface
import com.garnerex.loadcash.view.FragmentLoadCashAuthentication
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto
import com.google.gson.Gson
import com.squareup.otto.Subscribe

import java.io.File
import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.dm7.barcodescanner.zxing.ZXingScannerView

import obteVio.webmessage.WebMessageBuilder
import obteVio.webmessage.WebMessageEnabler

class CommonWebViewFragment : FragmentAPBBase(), CommonWebviewListener, SendDataInterface,
    FaceDataInterface, ApyInterface, LoadCashInterface, ScanBarcodeFragment.ScanBarcodeListener, DmtWebviewInterface,
    WebViewDialogFragment.WebViewDialogListener {

    /**
     * Request code for the spreadsheet chooser that openFilePicker starts. onActivityResult
     * matches it to hand the chosen Uri to fileUploadCallback.
     */
    private val FILE_CHOOSER_REQUEST_CODE = 1

    /**
     * Set by init() from the inflated layout. Every path that talks to the page goes through this
     * reference, including evaluateJavascript, web messages and posted error callbacks, and each
     * of them does nothing while it is null.
     */
    var webView: WebView? = null

    private var mView: View? = null
    /**
     * Chooses which page-side JavaScript callback receives results below API 23, and which
     * start-up branch onViewCreated takes. It stays -1 when the arguments carry no
     * whichFragmentToLoad; then none of the evaluateJavascript branches match and results are only
     * delivered through web messages.
     */
    private var fragmentTAG = -1
    /**
     * Set only when the host activity implements SBAOnboardListener, and cleared in onDetach.
     * Under any other host goBack does nothing.
     */
    private var listener: SBAOnboardListener? = null


    /**
     * Registered as a property initializer because ActivityResult launchers must be registered
     * before the fragment is created; requestCameraPermission launches it. A refusal shows an
     * OK/Cancel dialog whose OK opens this app's settings page through startSettingScreen.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Camera permission granted
                openBarcodeScanner()
            } else {
                // Camera permission denied
                DialogUtil.showOkCancelDialog(
                    activity,
                    getString(R.string.fastag_explain_camera_permission),
                    { dialog, _ ->
                        dialog.cancel()
                        startSettingScreen()
                    }, { dialog -> dialog.cancel() })
            }
        }

    // binding
    private var _binding: ActivityReactWebviewBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Created once by openBarcodeScanner and reused on later scans, with this fragment as its
     * listener and target.
     */
    private var mDialog: ScanBarcodeFragment? = null

    /**
     * Serial number reported by FingerCapture.detectDevice. It feeds both key derivations in
     * observeFetchDeviceData, so it must be set before the device-data response arrives.
     */
    internal var deviceSerialNumber: String? = null

    private var isRegistered = false

    private var TYPE_CAMERA: Int = 0

    /**
     * Gate for forwarding finger data in sendData. It is set true when a device is detected or the
     * device-data fetch fails, and it is reset by the timeout runnable so that captures finishing
     * late are dropped.
     */
    internal var isDeviceRegister = false

    /**
     * Non-null while a capture timeout is armed: startTimer creates it, and stopTimer clears it.
     * sendData treats its presence as the capture window still being open.
     */
    private var mDelayHandler: Handler? = null


    /**
     * Training entry looked up by openFragmentWithTraining. okButtonClickListener reads its
     * trainingUrl with !!, so the training dialog may only be shown after this is set.
     */
    private var mTrainingFlagItem: FetchTrainingFlagResponseDto.TrainingFlagItem? = null

    internal var mfetchDeviceDataViewModel: FetchDeviceDataViewModel? = null

    private var mOnBoardSaveFaceRDDataViewModel: OnBoardSaveFaceRDDataViewModel? = null

    /**
     * Flow label supplied by the page through setCallTypeData, setCameraCallTypeData or
     * scanFaceBiometric. It is echoed back in every biometric and camera callback, and the value
     * "kua" selects the true-flag mode of FingerCapture and FaceCapture.
     */
    internal var callType = ""

    /**
     * Base64 content held between downloadPDF or downloadFile and the later folder-pick result,
     * when saveFile writes it out.
     */
    private var pdfData: String? = null

    /**
     * Extra data passed in by scanFaceBiometric. Face RD logging in onFaceDataResult runs only
     * when this is non-null.
     */
    private var trackData: String? = null

    private var tvBalance: TextView? = null

    private var mScannerView: ZXingScannerView? = null

    /**
     * Tells the timeout runnable whether to report a face or a finger timeout. stopTimer clears
     * it, so every finished or timed-out capture falls back to finger mode.
     */
    private var isFaceAuth = false
    private var TAG: String = CommonWebViewFragment::class.java.getName()

    /**
     * Callback the WebView handed to onShowFileChooser. It must be completed exactly once, with a
     * Uri array or null, and it is nulled afterwards so the page can open a chooser again.
     */
    private var fileUploadCallback: ValueCallback<Array<Uri>>? = null
    private var filePickerRequested = false


    //region Lifecycle methods
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityReactWebviewBinding.inflate(inflater)
        // Registers this fragment so that ProfileFetchEvent reaches onProfileFetched.
        // onDestroyView unregisters it, guarded by isRegistered.
        BusProvider.getInstance().register(this)
        isRegistered = true
        // Both view models are scoped to this fragment through ViewModelProvider(this), so they
        // outlive a view recreation but not the fragment itself.
        mfetchDeviceDataViewModel =
            ViewModelProvider(this)[FetchDeviceDataViewModel::class.java]
        mOnBoardSaveFaceRDDataViewModel =
            ViewModelProvider(this)[OnBoardSaveFaceRDDataViewModel::class.java]
        // The observers use viewLifecycleOwner, so device-data results stop arriving once the view
        // is destroyed.
        observeFetchDeviceData()
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init() runs for every entry, before fragmentTAG is read from the arguments.
        init()

        arguments?.let {
            if (it.containsKey("whichFragmentToLoad")) {
                fragmentTAG = it.getInt("whichFragmentToLoad")
            }
        }
        // Tag 1503 first walks the storage and camera permission chain, which calls init() again
        // once both permissions are held. Tags 552 and 1506 call init() a second time directly,
        // and any other tag adds nothing.
        when (fragmentTAG) {
            1503 -> {
                checkStorageCameraPermission()
            }

            552, 1506 -> {
                init()
            }


        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is SBAOnboardListener) {
            listener = activity as SBAOnboardListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs against the host activity; requireActivity() is usable here because onCreate comes
        // after attachment.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onDestroy() {
        // Swaps in a plain WebViewClient and drops the chrome client and key listener, so
        // navigation checks and file-chooser callbacks no longer reach this fragment once it is
        // gone.
        webView?.apply {
            stopLoading()
            webViewClient = WebViewClient()
            webChromeClient = null
            setOnKeyListener(null)

        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guarded so that unregistering only happens after onCreateView has registered this
        // fragment on the bus.
        if (isRegistered) {
            BusProvider.getInstance().unregister(this)
        }
        // Released so the binding does not keep the destroyed view alive. binding must not be read
        // again until the next onCreateView.
        _binding = null

    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back from settings with location still off or not
        // granted starts the base-class location flow again.
        if (!PermissionUtil.checkPermission(
                requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
            ) || !Util.isLocationEnabled(requireActivity())
        ) {
            initiateLocation(true)
        }

    }

    //endregion

    override fun getEventScreenName(): FirebaseScreenName? {
        return FirebaseScreenName.COMMON_WEB_FRAGMENT_SCREEN
    }

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    override fun logFirebaseEvent(eventName: String, bundle: Bundle) {
        FirebaseUtil.logEvent(eventName, bundle)
    }

    @Subscribe
    fun onProfileFetched(event: ProfileFetchEvent) {
        // Bus callback for the request started by fetchProfile; it dismisses the loading dialog
        // that fetchProfile shows. On success it stores currentBal under "Retailer Balance", the
        // key setToolBarBalance reads. A missing response, DTO or balance leaves the stored value
        // unchanged and shows a toast instead.
        DialogUtil.dismissLoadingDialog()
        val response = event.response
        if (response != null) {
            val responseDTO: ProfileResponseDTO? = response.responseDTO
            if (responseDTO != null && responseDTO.currentBal != null) {
                APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.currentBal)
            } else {
                Toast.makeText(
                    activity, getString(R.string.balance_retailer_update_error), Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                activity, getString(R.string.balance_retailer_update_error), Toast.LENGTH_SHORT
            ).show()
        }
    }

    //region BiometricDeviceOperations
    override fun onFaceDataResult(
        response: CaptureResponse?, errorCode: Int, errorMessage: String?
    ) {
        // The timeout is cancelled first, and the rest runs on the UI thread. On success, API 23+
        // wraps the capture in a FACE_AUTH BiometricDataHolder for the web-message port, while
        // older releases send the escaped raw response. On failure a FacePIDError is sent only
        // when errorMessage is non-null. An exception while sending falls back to that same error
        // path.
        stopTimer()
        activity?.runOnUiThread {
            try {
                if (response != null && response.isSuccess) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        sendFaceDataToWebView(
                            JSONUtil.convertJSONStringToUTF8String(
                                Gson().toJson(
                                    BiometricDataHolder(
                                        "FACE_AUTH", callType, "", response, null, null, null
                                    )
                                )
                            )
                        )
                    } else {
                        sendFaceDataToWebView(
                            JSONUtil.convertJSONStringToUTF8String(
                                JSONUtil.escape(Gson().toJson(response))
                            )
                        )
                    }
                    FirebaseUtil.logEvent(FirebaseEventType.FACE_CAPTURE_SUCCESS)
                } else {
                    if (errorMessage != null) {
                        sendFacePIDError(response, errorMessage, errorCode)
                    }
                    FirebaseUtil.logEvent(FirebaseEventType.FACE_CAPTURE_FAILURE)
                }

                // Face RD logging runs for successes and failures alike, whenever a response
                // exists and trackData was set.
                response?.apply {
                    if (trackData != null) {
                        mOnBoardSaveFaceRDDataViewModel?.logsFaceRDData(
                            response, callType, trackData!!
                        )
                    }
                }
            } catch (e: Exception) {
                errorMessage?.apply {
                    sendFacePIDError(response, this, errorCode)
                }
                FirebaseUtil.logEvent(FirebaseEventType.FACE_CAPTURE_FAILURE)
            }
        }
    }

    override fun sendData(
        piddc: PIDDataClass?, errorCode: String, first: String?, second: String?
    ) {
        // FingerCapture callback. Success means errorCode "0" together with a non-null PID block,
        // and even then the data is forwarded only while the timer is armed and isDeviceRegister
        // is set. A capture arriving after the timeout has already reported is not sent. Every
        // other outcome sends error code 1 with the reconnect message.
        activity?.runOnUiThread {
            try {
                if (errorCode == "0" && piddc != null) {
                    // The escaped plain JSON is only used below API 23. From API 23 the PID block
                    // is serialised again inside a FINGER_AUTH holder with "FMR,FIR".
                    val pidDataPlainText = JSONUtil.escape(Gson().toJson(piddc))
                    if (mDelayHandler != null && isDeviceRegister) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            sendDataToWebView(
                                JSONUtil.convertJSONStringToUTF8String(
                                    Gson().toJson(
                                        BiometricDataHolder(
                                            "FINGER_AUTH", callType, "FMR,FIR", null, null, piddc, null
                                        )
                                    )
                                )
                            )
                        } else {
                            sendDataToWebView(
                                JSONUtil.convertJSONStringToUTF8String(
                                    pidDataPlainText
                                )
                            )
                        }
                    }
                    FirebaseUtil.logEvent(FirebaseEventType.FINGER_CAPTURE_SUCCESS)

                } else {
                    sendPIDError(
                        Resource.toString(R.string.please_reconnect_your_biometric_device_and_try_again),
                        1
                    )
                    FirebaseUtil.logEvent(FirebaseEventType.FINGER_CAPTURE_FAILURE)

                }
                // The timer is stopped on both outcomes, so the timeout cannot send a second
                // message after this result.
                stopTimer()

            } catch (e: Exception) {
                sendPIDError(
                    Resource.toString(R.string.please_reconnect_your_biometric_device_and_try_again),
                    1
                )
                FirebaseUtil.logEvent(FirebaseEventType.FINGER_CAPTURE_FAILURE)
                stopTimer()
            }
        }

    }

    private fun observeFetchDeviceData() {
        // The device-data response unlocks the scanner. Its pass is decrypted with two keys,
        // derived from the server timestamp and the device serial in opposite orders, and the
        // plain password goes to startFingerScan. An empty pass only shows the register-device
        // toast. A decryption failure is only logged; the page hears nothing unless the armed
        // timer later reports a timeout.
        mfetchDeviceDataViewModel?.apply {
            getFetchDeviceDataLiveData()?.observe(viewLifecycleOwner) {
                DialogUtil.dismissLoadingDialog()
                LogUtils.debugLog("devicedata", it.toString())
                if (it != null && it.pass.isNotEmpty()) {
                    val salt = it.timestamp
                    val key = it.pass
                    val kik = AESCBCEncryption.generatekey(salt, deviceSerialNumber)
                    val key2 = AESCBCEncryption.generatekey(deviceSerialNumber, salt)
                    try {
                        val decPassword = AESCBCEncryption.decrypt(key, kik, key2)
                        if ("kua" == callType) {
                            FingerCapture.getInstance()
                                .startFingerScan(requireContext(), true, this@CommonWebViewFragment, decPassword)
                        } else {
                            FingerCapture.getInstance()
                                .startFingerScan(requireContext(), false, this@CommonWebViewFragment, decPassword)
                        }
                    } catch (e: java.lang.Exception) {
                        LogUtils.errorLog("FingerCapture", "Lang Exeception : ", e)
                    }
                } else {
                    Util.showToastS(getString(R.string.register_device))
                }
            }
        }
        // A failed device-data request still starts a scan, with no password. It also marks the
        // device as registered, so that scan's result is forwarded.
        mfetchDeviceDataViewModel?.apply {
            getErrorLiveData()?.observe(viewLifecycleOwner) {

                DialogUtil.dismissLoadingDialog()
                if ("kua" == callType) {
                    isDeviceRegister = true
                    FingerCapture.getInstance().startFingerScan(
                        requireContext(), true, this@CommonWebViewFragment, null
                    )
                } else {
                    isDeviceRegister = true
                    FingerCapture.getInstance().startFingerScan(
                        requireContext(), false, this@CommonWebViewFragment, null
                    )
                }
            }
        }

    }
    //endregion

    //region commonwebviewListener

    override fun openCamera() {
        // Both 104 and TYPE_CAMERA must match what onActivityResult passes to
        // CameraUtil.getImageURI when the capture returns.
        CameraUtil.callType(TYPE_CAMERA, activity, 104)
    }

    override fun deleteImage(uri: String) {
        CameraUtil.deleteImage(uri, activity)
    }

    override fun callAPYJourney(label: String, useCase: String) {
        // Both overloads go through the product and training checks; this one passes an empty
        // mobile number on to the APY container.
        checkFeaturePermission(label, useCase, "")

    }

    override fun callAPYJourney(label: String, useCase: String, mobile: String) {
        checkFeaturePermission(label, useCase, mobile)
    }

    override fun collectDmtInputs(): String {
        // Returns the dmt_payload argument, or an empty string when the argument is absent or
        // empty. Any loading dialog is dismissed on each call.
        var dmtPayload = ""
        arguments?.let {
            dmtPayload = it.getString("dmt_payload", "")
        }
        DialogUtil.dismissLoadingDialog()
        if (dmtPayload.isEmpty()) {
            return ""
        }
        return dmtPayload

    }


    override fun goBack() {
        // Does nothing when the host activity does not implement SBAOnboardListener.
        listener?.onGooglePlayRecharge()
    }

    override fun returnToDmt(customerID: String) {

        // Replaces the whole container, so this WebView fragment is removed. The host must be an
        // APBActivity, otherwise the cast throws. commitAllowingStateLoss lets the switch happen
        // even after state has been saved.
        var fragment: Fragment = FragmentSendMoneyHome()
        var fragmentBundle = Bundle()
        fragmentBundle.putInt("whichFragmentToLoad", 23)
        fragmentBundle.putString("sba_customer_id", customerID)

        fragment.setArguments(fragmentBundle)
        (activity as APBActivity).supportFragmentManager.run {
            beginTransaction().run {
                replace(
                    R.id.frag_container,
                    fragment,
                    "Money Transfer [DMT]"
                )
                commitAllowingStateLoss()
            }
        }

    }

    override fun updateToken(token: String?) {
        LogUtils.debugLog(TAG, "update token :: " + token)
        // Null or empty tokens are ignored, so a blank value never overwrites the stored one.
        if (token == null || token.isEmpty()) {
            return
        }
        APBSharedPrefrenceUtil.putToken(token)
    }

    override fun fetchProfile() {
        // The task runs on the shared executor. The loading dialog shown here is dismissed in
        // onProfileFetched, which also stores the returned balance.
        var profileRequestDTO = ProfileRequestDTO()
        profileRequestDTO.setChannel("RAPP")
        profileRequestDTO.setFeSessionId(Util.sessionId())
        profileRequestDTO.setLanguageId("001")

        DialogUtil.showLoadingDialog(activity)
        ThreadUtils.getDefaultExecutorService().submit(
            ProfileFetchTask(profileRequestDTO)
        )
    }

    override fun fetchCircle() : String{

        // Returns an empty string when no circle has been stored.
        val circle = APBSharedPrefrenceUtil.getString("circle","")
        return circle
    }

    override fun scanDebitCard() {
        // Opens the scanner at once when CAMERA is already granted. Otherwise
        // cameraPermissionLauncher asks, and a grant there opens the scanner too.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openBarcodeScanner()
        } else {
            requestCameraPermission()
        }
    }

    override fun barcodescanning() {
        scanBarcodes()
    }

    override fun scanBarcodes() {
        // Replaces the container using this fragment's tag, so the scan screen takes this
        // fragment's place. Plain commit() throws if the activity state has already been saved,
        // unlike the commitAllowingStateLoss calls used elsewhere here.
        val fragment = BulkInvetoryBarcodeScan()
        var supportFragmentManager = (activity as APBActivity).supportFragmentManager
        var transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frag_container, fragment, tag)
        transaction.commit()
    }


    override fun scanBiometric(kua: String) {
        FirebaseUtil.logEvent(FirebaseEventType.CLICK_FINGER_BIOMETRIC)
        // With biometrics switched off app-wide, canned fingerprint data from TestUtils goes to
        // the page in the same shape as a real capture. The timer is then stopped just as a real
        // result would stop it.
        if (!APBLibApp.IS_BIOMETRIC_REQUIRED) {
            webView?.post {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    sendDataToWebView(JSONUtil.convertJSONStringToUTF8String(Gson().toJson(BiometricDataHolder("FINGER_AUTH", callType, "FMR,FIR", null, null, TestUtils.getFingerPrintData(), null))))
                } else {
                    sendDataToWebView(JSONUtil.convertJSONStringToUTF8String(JSONUtil.escape(Gson().toJson(TestUtils.getFingerPrintData()))))
                }
            }
            stopTimer()
        } else {
            // Each detected serial starts a device-data fetch. The finger scan itself starts in
            // observeFetchDeviceData when that fetch answers.
            requireActivity().runOnUiThread {
                FingerCapture.getInstance().detectDevice(requireContext())
                    .observe(this@CommonWebViewFragment) { serialNumber ->
                        // A detected device is checked against its registration before scanning
                        deviceSerialNumber = serialNumber?.toString()
                        isDeviceRegister = true
                        DialogUtil.showLoadingDialog(activity)
                        mfetchDeviceDataViewModel?.doFetchDeviceData(FetchDevicedataRequestDTO(deviceSerialNumber))
                    }
            }
        }
    }

    override fun scanFaceBiometric(callType: String, trackData: String) {
        FirebaseUtil.logEvent(FirebaseEventType.CLICK_FACE_BIOMETRIC)

        // The flow label and track data are stored before the scan, because onFaceDataResult and
        // the timeout read them when the result comes back. isFaceAuth makes a timeout report a
        // face error rather than a finger error.
        this.callType = callType
        this.trackData = trackData
        this.isFaceAuth = true;
        activity?.apply {
            if ("kua" == callType) {
                FaceCapture.getInstance()
                    .startFaceScan(this, true, true, this@CommonWebViewFragment)
            } else {
                FaceCapture.getInstance()
                    .startFaceScan(this, false, true, this@CommonWebViewFragment)
            }
        }


    }

    override fun upgradeFaceAuthApp() {
        activity?.apply { FaceCapture.getInstance().upgradeApp(this) }
        FirebaseUtil.logEvent(FirebaseEventType.CLICK_UPGRADE_FACE_RD_APP)
    }

    override fun checkIsSimBindingRequire(): Boolean {
        // When SIM binding is required the user is logged out here, and the same flag is returned
        // to the caller.
        var checkSimBinding =
            SimBindingUtils.isSimBindingRequired(WeakReference(APBLibApp.context));
        if (checkSimBinding) {
            CommonUtils.logoutUser(
                true, ResponseError.SIM_BINDING_ERROR.getMessage()
            )
        }

        return checkSimBinding
    }

    override fun openWebURL(url: String) {
        // Added on top of this fragment rather than replacing it, so the page stays underneath.
        // The dialog reports back through this fragment as its listener and target.
        val webViewDialogFragment = WebViewDialogFragment()
        webViewDialogFragment.setTargetFragment(this, 1)
        webViewDialogFragment.setListener(this)


        val bundle = Bundle()
        bundle.putString("url", url)
        webViewDialogFragment.setArguments(bundle)
        activity?.supportFragmentManager?.apply {
            beginTransaction().apply {
                add(R.id.frag_container, webViewDialogFragment)
                commitAllowingStateLoss()
            }
        }
    }

    override fun openExternalBrowser(url: String) {
        Util.openBrowser(url, activity)
    }

    override fun setCallTypeData(callType1: String, delay: String) {
        callType = callType1
        // A delay that does not parse as a whole number, such as "30s" or "", falls back to DELAY,
        // which is 30000 ms. A delay of "15000" arms a 15-second timeout.
        delay.toLongOrNull()?.let { startTimer(it) } ?: startTimer(DELAY)
    }

    override fun setCameraCallTypeData(callType1: String) {
        callType = callType1
    }

    //endregion
    internal fun openPDFFile(fileName: String?) {
        // A null fileName makes File() throw; that lands in the catch like any other failure and
        // shows the generic toast. The FileProvider Uri together with
        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen viewer read the file without holding
        // storage access itself.
        try {
            val pdfIntent = Intent()
            val path: File = File(fileName)
            val uri = FileProvider.getUriForFile(APBLibApp.context, Util.getAppAuthority(), path)
            pdfIntent.action = Intent.ACTION_VIEW
            pdfIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            pdfIntent.setDataAndType(uri, getString(R.string.apb_pdf_application))
            val intentChooser =
                Intent.createChooser(pdfIntent, getString(R.string.apb_chooser_title))
                ActivityUtils.startSecureActivity(requireActivity(), intentChooser)
        } catch (e: Exception) {
            LogUtils.errorLog(CommonWebViewFragment::class.simpleName, e.toString())
            Toast.makeText(
                context, Resource.toString(R.string.something_went_wrong), Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun downloadPDF(base64: String) {
        // Storage permission is checked first. A refusal asks for it and drops this request, so
        // the page has to call again after the grant.
        if (checkPDFPermission()) {
            openDirectory(base64)
        } else {
            requestPDFPermission()
        }
    }

    override fun downloadFile(base64: String) {
        if (checkPDFPermission()) {
            openDirectoryxlsx(base64)
        } else {
            requestPDFPermission()
        }
    }

    override fun printPDF(base64: String) {
        if (!checkPDFPermission()) {
            requestPDFPermission()
            return
        }
        // lifecycleScope cancels this work if the fragment is destroyed. The millisecond timestamp
        // keeps each saved report distinct, as in APB_<millis>_SOA_CUSTOMER_RETAILER_DOC.pdf under
        // "SOA Reports".
        lifecycleScope.launch {
            DialogUtil.showLoadingDialog(activity)
            val filePath = Util.saveFileOnDevice(
                "SOA Reports",
                "APB_" + System.currentTimeMillis() + "_SOA_CUSTOMER_RETAILER_DOC.pdf",
                base64.trim()
            )
            withContext(Dispatchers.Main) {
                DialogUtil.dismissLoadingDialog()
                openPDFFile(filePath)
            }
        }
    }

    override fun printReceiptUsingThermalPrinter(base64: String) {
        // The base64 receipt goes to the Bluetooth printer screen as the receiptBytes extra, with
        // the title "Cash Deposit".
        val intent = Intent(activity, BluetoothPrinterActivity::class.java)
        intent.putExtra("receiptBytes", base64)
        intent.putExtra(MAtmConstants.TITLE, "Cash Deposit")
        intent.putExtra("receiptBytes", base64)
        ActivityUtils.startSecureActivity(activity, intent)
    }

    override fun openFileFolder() {
    }

    override fun reloadPage() {

    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun sendDataPort(data: String) {
        // Sends data as a web message to the origin of the loaded url, together with the second
        // port of a fresh channel. Without a usable origin nothing is posted. It needs API 23,
        // which both callers check before calling it.
        if (webView != null) {
            val targetOrigin = webMessageTargetOrigin() ?: return
            val ports = webView!!.createWebMessageChannel()
            WebMessageEnabler.enable()
            val msg = WebMessageBuilder.build(data, arrayOf(ports[1]))
            webView!!.postWebMessage(msg, targetOrigin)
        }
    }

    private fun webMessageTargetOrigin(): Uri? {
        val loaded = Uri.parse(arguments?.getString("url") ?: return null)
        val scheme = loaded.scheme ?: return null
        val host = loaded.host ?: return null
        val port = if (loaded.port != -1) ":" + loaded.port else ""
        return Uri.parse("$scheme://$host$port")
    }

    private fun sendImageUriToWebView(oUri: String?,image:String?,name:String?) {
        // The image is sent as a JPEG data URL. Only fragmentTAG 1503 has a handler, so camera
        // results under other tags are dropped.
        val formated = "data:image/jpeg;base64,$image"
        when (fragmentTAG) {
            1503 -> {
                webView?.evaluateJavascript(
                    "javascript: window.ShgComponent.handleShgCameraCallBack(\"$formated\",\"$name\",\"$oUri\",\"$callType\")", null
                )
            }
        }
    }

    fun setToolBarBalance() {
        tvBalance = view?.findViewById<View>(R.id.tv_toolbar_balance) as TextView
        (view?.findViewById<View>(R.id.tv_toolbar_available) as TextView).text = "Retailer Balance"

        // Reads the balance stored by onProfileFetched, defaulting to "0".
        var currentBal = APBSharedPrefrenceUtil.getString(
            "Retailer Balance", "0"
        )
        var currentBalance = resources.getString(R.string.rupee_symbol) + " " + currentBal

        // The font size steps down as the shown text grows: under 8 characters 15sp, 8 to 10
        // characters 14sp, 11 or more 13sp. The length includes the rupee symbol and the space.
        // With a one-character symbol, a stored "12345.67" shows as 10 characters at 14sp.
        if (currentBalance.length >= 11) {
            tvBalance!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
        } else if (currentBalance.length >= 8 && currentBalance.length < 11) {
            tvBalance!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        } else if (currentBalance.length < 8) {
            tvBalance!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
        }
        tvBalance!!.text = currentBalance

    }

    private fun sendDataToWebView(data: String) {
        // From API 23 every tag goes through the web-message port. Below it, tags 552 and 1506
        // call the onboarding handler and tags 1503 and 1525 call the SHG handler, each passing
        // "FMR,FIR". Any other tag drops the data.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sendDataPort(data)
        } else {
            when (fragmentTAG) {
                552 -> {
                    webView?.evaluateJavascript(
                        "javascript: window.sbaOnboardingComponent.handleBiometricCallback(\"$data\",\"$callType\",\"FMR,FIR\")",
                        null
                    )
                }
                1506 -> {
                    webView?.evaluateJavascript(
                        "javascript: window.sbaOnboardingComponent.handleBiometricCallback(\"$data\",\"$callType\",\"FMR,FIR\")",
                        null
                    )
                }
                1503 -> {
                    webView?.evaluateJavascript(
                        "javascript: window.ShgComponent.handleShgBioCallBack(\"$data\",\"$callType\",\"FMR,FIR\")",
                        null
                    )
                }
                1525 -> {
                    webView?.evaluateJavascript(
                        "javascript: window.ShgComponent.handleShgBioCallBack(\"$data\",\"$callType\",\"FMR,FIR\")",
                        null
                    )
                }
            }

        }
    }

    private fun sendFaceDataToWebView(data: String) {

        // Face results cancel the timer here as well, which also covers the error path that
        // reaches this method through sendFacePIDError.
        stopTimer()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sendDataPort(data)
        } else {
            // Below API 23 only tags 552 and 1503 have a face handler; other tags drop the result.
            when (fragmentTAG) {
                552 -> {
                    webView?.evaluateJavascript(
                        "javascript: window.sbaOnboardingComponent.handleFaceBiometricCallback(\"$data\",\"$callType\")",
                        null
                    )
                }

                1503 -> {
                    webView?.evaluateJavascript(
                        "javascript: window.ShgComponent.handleFaceBiometricCallback(\"$data\",\"$callType\")",
                        null
                    )
                }
            }

        }
    }

    private val mRunnable: Runnable = Runnable {
        // Runs when a capture times out. It first closes the capture window by clearing
        // isDeviceRegister, then sends error code 2 as a face or a finger error depending on
        // isFaceAuth; code 1 is what sendData uses for a failed capture. It is skipped when the
        // activity is gone or finishing, or when the timer was already stopped.
        if (activity == null) return@Runnable
        if (activity?.isFinishing == false && mDelayHandler != null) {
            isDeviceRegister = false
            if (isFaceAuth) {
                isFaceAuth = false;
                sendFacePIDError(null,Resource.toString(R.string.face_auth_timeout),2)
                FirebaseUtil.logEvent(FirebaseEventType.FACE_CAPTURE_TIMEOUT)
            } else {
                sendPIDError(Resource.toString(R.string.please_reconnect_your_biometric_device_and_try_again), 2)
                FirebaseUtil.logEvent(FirebaseEventType.FINGER_CAPTURE_TIMEOUT)
            }

            stopTimer()
        }
    }

    private fun sendFacePIDError(response: CaptureResponse?, message: String, errorCode: Int) {
        // Posted to the WebView so it runs on the UI thread whatever thread the error came from;
        // nothing happens when webView is null. API 23+ wraps the error in a FACE_AUTH holder, and
        // older releases send the escaped FacePIDError directly.
        webView?.post {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val errorObj = FacePIDError(response, PIDError(message, errorCode))
                sendFaceDataToWebView(JSONUtil.convertJSONStringToUTF8String(Gson().toJson(BiometricDataHolder("FACE_AUTH", callType, "", null, errorObj, null, null))))

            } else {
                val mainError = PIDError(message, errorCode)
                val errorObj = FacePIDError(response, mainError)
                sendFaceDataToWebView(JSONUtil.convertJSONStringToUTF8String(JSONUtil.escape(Gson().toJson(errorObj))))
            }
        }
    }

    private fun sendPIDError(message: String, errorCode: Int) {
        // Same delivery as sendFacePIDError but for finger errors: API 23+ wraps the PIDError in a
        // FINGER_AUTH holder with "FMR,FIR", and older releases send it escaped.
        webView?.post {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val errorObj = PIDError(message, errorCode)
                sendDataToWebView(JSONUtil.convertJSONStringToUTF8String(Gson().toJson(BiometricDataHolder("FINGER_AUTH", callType, "FMR,FIR", null, null, null, errorObj))))
            } else {
                val errorObj = PIDError(message, errorCode)
                sendDataToWebView(JSONUtil.convertJSONStringToUTF8String(JSONUtil.escape(Gson().toJson(errorObj))))
            }
        }

    }

    /**
     * Android 10 (Q, API Level 29) and below use TYPE_WRITE_EXTERNAL,
     * Android 11 and 12L (API Level 30 to 32) use TYPE_READ_EXTERNAL,
     * And Android 13 (API Level 33) and above need no storage permission
     */

    private fun checkPDFPermission(): Boolean {
        // For example, API 31 checks READ_EXTERNAL_STORAGE, API 29 checks WRITE_EXTERNAL_STORAGE,
        // and API 34 returns true without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return PermissionUtil.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                return PermissionUtil.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        return true
    }

    private fun requestPDFPermission() {
        // Uses request code 1702, which both onRequestPermissionsResult and onActivityResult match
        // to ask again after a refusal. On API 33+ neither branch runs, in line with
        // checkPDFPermission returning true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.getSpecifiedPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                getString(R.string.explain_storage_permission),
                1702)
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                PermissionUtil.getSpecifiedPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.explain_storage_permission),
                    1702)
            }
        }
    }

    private fun openDirectory(data: String?) {
        // Keeps the base64 for saveFile, which runs when the folder pick returns. A second
        // download started before that point replaces it.
        pdfData = data
        Util.selectDirectory(
            requireActivity(),
            "SOA_CUSTOMER_RETAILER_DOC.pdf")
    }
    private fun openDirectoryxlsx(data: String?) {
        pdfData = data
        Util.selectDirectoryxlsx(
            requireActivity(),
            "BulkUploadFile.xlsx")
    }

    private fun saveFile(treeUri: Uri) {
        try {
            // Util.downLoadFile reports success as a boolean. Both false and any exception give
            // the generic error toast.
            if (Util.downLoadFile(treeUri, pdfData)) {
                Toast.makeText(
                    context,
                    Resource.toString(R.string.report_downloaded_successfully),
                    Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(
                    context, Resource.toString(R.string.something_went_wrong), Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            Toast.makeText(
                context, Resource.toString(R.string.something_went_wrong), Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun startTimer(delay: Long) {
        // Handler() binds to the calling thread's Looper, so mRunnable runs on that thread. A
        // fresh handler replaces the field on every call.
        mDelayHandler = Handler()
        mDelayHandler?.postDelayed(mRunnable, delay)
    }

    private fun stopTimer() {
        // isFaceAuth is cleared even when no timer is armed, so the next timeout reports a finger
        // error unless scanFaceBiometric sets it again.
        isFaceAuth = false;
        if (mDelayHandler != null) {
            mDelayHandler?.removeCallbacks(mRunnable)
            mDelayHandler = null
        }
    }

    private fun startSettingScreen() {
        // Opens this app's details page in Settings as a new task, kept out of history and out of
        // recents.
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + requireActivity().packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        ActivityUtils.startSecureActivity(requireActivity(), intent)
    }


    private fun checkCameraPermission(): Boolean {
        var hasPermission = true

        // Runtime permissions only exist from Marshmallow (API 23) on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        }
        return hasPermission
    }

    /**
     * Android 10 (Q, API Level 29) and below use TYPE_WRITE_EXTERNAL,
     * Android 11 and 12L (API Level 30 to 32) use TYPE_READ_EXTERNAL,
     * And Android 13 (API Level 33) and above need no storage permission
     */
    private fun checkStoragePermission(): Boolean {

        var hasPermission = false

        // The same API split as checkPDFPermission, but checked directly through ContextCompat.
        hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } else {

            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        return hasPermission
    }

    private val okButtonClickListener =
        DialogInterface.OnClickListener { dialog, which ->

            // Safety check: don't proceed if fragment's activity is null or finishing
            if (activity == null || requireActivity().isFinishing) {
                return@OnClickListener
            }
            // The dialog is dismissed and the back stack popped before the training page opens
            // under whichFragmentToLoad 28. mTrainingFlagItem must already be set here, which
            // openFragmentWithTraining ensures before it shows this dialog.
            dialog.dismiss()
            requireActivity().supportFragmentManager.popBackStack()
            val extras = Bundle()
            extras.putInt(
                "whichFragmentToLoad",
                28
            )
                extras.putString("training_url",mTrainingFlagItem!!.trainingUrl)
            val fragInfo = FragmentWebView()
            fragInfo.arguments = extras
            requireActivity().supportFragmentManager.beginTransaction().replace(
                R.id.frag_container, fragInfo, "MY TRAINING"
            ).commit()
        }

    private fun checkFeaturePermission(label: String, useCase: String, mobile: String) {
        // The journey starts only when the feature map has an entry for useCase whose productKey
        // equals useCase and which is authorized. Any other case does nothing and sends no message
        // to the page.
        val product =
            MainListDataLoader.getFilteredProductMap()[useCase] as MainScreenFeatureItemModel?
        if (product != null) {
            val isProductAuthorized = product.isAuthorizedToAccessFeature
            if (product.productKey == useCase && isProductAuthorized) {
                // Fetch Training data and check flag
                openFragmentWithTraining(label, useCase, mobile)

            }
        }
    }

    private fun callAPYJourneyAfterTrainingCheck(callUseCaseLabel: String, callMobileNo: String) {
        // whichFragmentToLoad is 113. The label and mobile number travel under callUseCaseLabel
        // and callMobileNumberLable, with the mobile number empty when the one-argument path was
        // used.
        val extras = Bundle()
        extras.putInt(
            "whichFragmentToLoad",
            113
        )
        extras.putString("callUseCaseLabel", callUseCaseLabel)
        extras.putString("callMobileNumberLable", callMobileNo)

        val fragmentContainer = ApyFragmentContainer.newInstance()

        fragmentContainer?.apply {
            this.arguments = extras
            // The host must be an APBActivity for this cast. The container replaces this fragment,
            // allowing state loss.
            val manager =
                (this@CommonWebViewFragment.activity as APBActivity).supportFragmentManager
            var transaction = manager.beginTransaction()
            transaction.replace(
                R.id.frag_container, fragmentContainer, Constants.APBTitleBarHeading.CHILD_APY_TAG
            )
            transaction.commitAllowingStateLoss()
        }
    }

    private fun openFragmentWithTraining(label: String, useCase: String, mobile: String) {
        // No training entry for useCase means no action. A completed training opens the APY
        // journey; otherwise a dialog offers the training page through okButtonClickListener.
        mTrainingFlagItem =
            APBLibApp.getInstance().trainingNetworkProvider.trainingHashMap[useCase]

        mTrainingFlagItem?.let {

            if (it.isTrainingComplete) {
                callAPYJourneyAfterTrainingCheck(label, mobile)
            } else {
                var message = getString(R.string.apy_training_message)
                DialogUtil.showOkMessageDialog(activity, message, okButtonClickListener)
            }
        }
    }

    // region ScanBarcodeFragment methods

    private fun openBarcodeScanner() {
        run {
            // The scanner fragment is created once and then added, not replaced, over the
            // container, so this page stays loaded underneath.
            if (mDialog == null) {
                mDialog = ScanBarcodeFragment()
                mDialog?.setTargetFragment(this, 1)
                mDialog?.setListener(this)
            }
            val activity: FragmentActivity? = activity
            if (activity != null) {
                activity.supportFragmentManager.apply {
                    mDialog?.let {
                        beginTransaction()
                            .add(R.id.frag_container, it)
                            .commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onResult(barcode: String, type: Int) {
        // Sends only a holder tagged SBA_DQR; the scanned text and type are not part of this
        // message.
        val dataHolder = BiometricDataHolder(
            "SBA_DQR", "", "", null, null, null, null
        )
        val pidDataPlainText = JSONUtil.convertJSONStringToUTF8String(Gson().toJson(dataHolder))
        sendDataToWebView(pidDataPlainText)
    }

    override fun onBarcodeScanResult(barcode: String, type: Int) {
        // Wraps the barcode text and its type in a Meta tagged BARCODE_DATA before it takes the
        // usual web-message or JavaScript route.
        val meta = Meta("BARCODE_DATA", barcode, type)
        val barcodeData = JSONUtil.convertJSONStringToUTF8String(Gson().toJson(meta))
        sendDataToWebView(barcodeData)
    }

    // endregion


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Request code 111 is storage (READ on API 30+, WRITE before), 112 is camera, and 1702 is
        // storage for PDFs. A grant continues the chain toward init(). A refusal records a flag
        // under the permission name and asks again. Empty grantResults change nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            111 -> if (grantResults.isNotEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (checkCameraPermission()) {
                            init()
                        } else {
                            PermissionUtil.getSpecifiedPermission(
                                this@CommonWebViewFragment,
                                Manifest.permission.CAMERA,
                                context?.getString(R.string.explain_camera_permission_image_capture),
                                112
                            )
                        }
                    } else {
                        // Show explanations for permission requests
                        APBSharedPrefrenceUtil.putBoolean(
                            Manifest.permission.READ_EXTERNAL_STORAGE, true
                        )
                        requestStoragePermission()
                    }
                } else {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if(checkCameraPermission()){
                            init()
                        }else{
                            PermissionUtil.getSpecifiedPermission(
                                this@CommonWebViewFragment, Manifest.permission.CAMERA,
                                context?.getString(R.string.explain_camera_permission_image_capture),
                                112
                            )
                        }

                    } else {
                        // Show explanations for permission requests
                        APBSharedPrefrenceUtil.putBoolean(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, true
                        )
                        requestStoragePermission()
                    }
                }
            }

            112 -> if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    init()
                } else {
                    APBSharedPrefrenceUtil.putBoolean(
                            Manifest.permission.CAMERA, true
                    )
                    PermissionUtil.getSpecifiedPermission(
                            this@CommonWebViewFragment, Manifest.permission.CAMERA,
                            context?.getString(R.string.explain_camera_permission_image_capture),112
                    )

                }
            }

            1702 -> if (grantResults.isNotEmpty()) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Show explanations for permission requests
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        APBSharedPrefrenceUtil.putBoolean(
                            Manifest.permission.READ_EXTERNAL_STORAGE, true
                        )
                        PermissionUtil.getSpecifiedPermission(
                            this@CommonWebViewFragment,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            getString(R.string.explain_storage_permission),
                            1702)
                    } else {
                        APBSharedPrefrenceUtil.putBoolean(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, true
                        )
                        PermissionUtil.getSpecifiedPermission(
                            this@CommonWebViewFragment,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            getString(R.string.explain_storage_permission),
                            1702)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The file-chooser result goes back to the page. On a non-OK result the callback is
        // completed with no selection.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {

            // On OK the callback gets the single Uri from data, or null when no Intent came back.
            // In every case the callback is nulled afterwards so a later chooser can open.
            if (resultCode == Activity.RESULT_OK)
            {
                fileUploadCallback?.onReceiveValue(if (data == null) null else arrayOf<Uri>(data.data!!))

                fileUploadCallback = null
            } else {
                fileUploadCallback?.onReceiveValue(null)
                fileUploadCallback = null
            }


            filePickerRequested = false

        }

        // Code 104 is the capture started by openCamera. The image reaches the page as base64
        // together with its file name and Uri, and a cancel shows a toast.
        if (requestCode == 104) {

            if (resultCode == Activity.RESULT_OK) {
                val uri = CameraUtil.getImageURI(TYPE_CAMERA, context, data)
                if (uri != null) {
                    val base64 = CameraUtil.getImageBase64(uri,context)
                    val fileName = CameraUtil.getFileFromUri(uri,context)
                    sendImageUriToWebView(uri.toString(),base64,fileName.name)
                }

            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(requireActivity(), getString(R.string.error_image_capture), Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == 111) {
            // Codes 111, 112 and 1702 return from the settings screen with either OK or CANCELED.
            // The permissions are therefore checked again instead of relying on resultCode.
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                // check again for permission if granted
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (checkStoragePermission()) {
                        if(checkCameraPermission()){
                            init()
                        }else{
                            PermissionUtil.getSpecifiedPermission(
                                this@CommonWebViewFragment, Manifest.permission.CAMERA,
                                context?.getString(R.string.explain_camera_permission_image_capture),
                                112
                            )
                        }


                    } else {
                        APBSharedPrefrenceUtil.putBoolean(
                            Manifest.permission.READ_EXTERNAL_STORAGE, true
                        )
                        requestStoragePermission()
                    }
                } else {
                    if (checkStoragePermission()) {
                        if(checkCameraPermission()){
                            init()
                        }else{
                            PermissionUtil.getSpecifiedPermission(
                                this@CommonWebViewFragment, Manifest.permission.CAMERA,
                                context?.getString(R.string.explain_camera_permission_image_capture),
                                112
                            )
                        }
                    } else {
                        APBSharedPrefrenceUtil.putBoolean(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, true
                        )
                        requestStoragePermission()
                    }
                }
            }
        } else if (requestCode == 112) {
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                // check again for permission if granted
                if (checkCameraPermission()) {
                    init()
                } else {
                    // If the camera is still refused after a return from settings, the app
                    // settings screen is opened again under code 112 instead of the system prompt.
                    APBSharedPrefrenceUtil.putBoolean(
                        Manifest.permission.CAMERA, true
                    )
                    PermissionUtil.openAppSettingWithRequestCode(activity,
                        Resource.toString(R.string.explain_camera_permission_image_capture), 112)
                }
            }
        } else if (requestCode == 1702) {
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                if (!checkPDFPermission()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        APBSharedPrefrenceUtil.putBoolean(
                            Manifest.permission.READ_EXTERNAL_STORAGE, true
                        )
                        PermissionUtil.getSpecifiedPermission(
                            this@CommonWebViewFragment,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            getString(R.string.explain_storage_permission),
                            1702)
                    } else {
                        APBSharedPrefrenceUtil.putBoolean(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, true
                        )
                        PermissionUtil.getSpecifiedPermission(
                            this@CommonWebViewFragment,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            getString(R.string.explain_storage_permission),
                            1702)
                    }
                }
            }
        } else if (requestCode == 1708) {
            // A folder pick that carries a tree Uri triggers saveFile with the held pdfData. A
            // cancel leaves pdfData in place.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val treeUri = data.data
                if (treeUri != null) saveFile(treeUri)
            }
        }
    }

    companion object {
        /**
         * Default capture timeout in milliseconds, used when setCallTypeData gets a delay that
         * does not parse.
         */
        const val DELAY = 30000L
    }

    private fun requestStoragePermission() {
        // Request code 111 matches the storage branches of onRequestPermissionsResult and
        // onActivityResult. API 30 and up ask for READ, earlier releases for WRITE, with no
        // separate case for API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PermissionUtil.getSpecifiedPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                getString(R.string.apb_storage_permission_explanation),
                111
            )
        } else {
            PermissionUtil.getSpecifiedPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(R.string.apb_storage_permission_explanation),
                111
            )
        }
    }

    /**
     * Request camera permission
     */
    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun checkStorageCameraPermission() {
        // The chain runs storage first (111), then camera (112), then init(). Each step's result
        // handler resumes the chain from where it stopped.
        if (checkStoragePermission()) {
            if(checkCameraPermission()){
                init()

            }else{
                PermissionUtil.getSpecifiedPermission(
                    this, Manifest.permission.CAMERA,
                    context?.getString(R.string.explain_camera_permission_image_capture),
                    112
                )
            }

        } else {
            // Show explanations for permission requests
            requestStoragePermission()

        }
    }

    private fun leavesTrustedPage(target: String?): Boolean {
        // Returning false lets the WebView load the target itself. That happens when there is no
        // target, when the start url is not trusted, or when the target is trusted. Only a trusted
        // start page linking to an untrusted target sends the link to an external browser and
        // cancels the load here.
        if (target == null || !SecurityUtil.isTrustedUrl(arguments?.getString("url")) || SecurityUtil.isTrustedUrl(target)) {
            return false
        }
        Util.openBrowser(target, activity)
        return true
    }

    private fun openFilePicker() {
        // Limited to .xlsx content. The choice comes back through onActivityResult under
        // FILE_CHOOSER_REQUEST_CODE.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        startActivityForResult(
            Intent.createChooser(intent, "Choose File"),
            FILE_CHOOSER_REQUEST_CODE
        )
    }

    private fun init() {

        binding.toolBarAm.root.visibility = View.GONE
        activity?.actionBar?.hide()

        // The WebView is looked up again on every call, so running init() again after a permission
        // grant reconfigures and reloads the same view.
        webView = view?.findViewById<View>(R.id.react_webView) as WebView

        setToolBarBalance()

        // Navigation stays inside this WebView, except that a trusted start page hands links to
        // untrusted sites to an external browser.
        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return leavesTrustedPage(request?.url?.toString())
            }

            // The string overload applies the same rule for WebView versions that call only this
            // older form.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return leavesTrustedPage(url)
            }
        }

        // With no url argument nothing is loaded, and webMessageTargetOrigin returns null, so web
        // messages are not sent either.
        val url = arguments?.getString("url")

        if (url != null) {
            webView?.loadUrl(url)
        }


        val webSettings: WebSettings = webView!!.getSettings()

        // Debugging of web contents is turned off for trusted and untrusted pages alike.
        if (SecurityUtil.isTrustedUrl(url))
            WebView.setWebContentsDebuggingEnabled(false)
        else {
            WebView.setWebContentsDebuggingEnabled(false);
        }
        (activity)?.let { act ->

            if (SecurityUtil.isTrustedUrl(url)) {
                // Only a trusted start url gets the bridge, JavaScript, DOM storage and file
                // access. The bridge receives the activity and this fragment in its four other
                // positions.
                val webAppInterface = WebAppInterface(
                    act,
                    this,
                    this,
                this, this
                )
                webView?.addJavascriptInterface(
                    webAppInterface, "APBL_Retailer_React"
                )
                webSettings.javaScriptEnabled = true
                webSettings.domStorageEnabled = true
                webSettings.allowFileAccess = true
                webSettings.allowFileAccessFromFileURLs = true

                // A file chooser is installed only when the url contains one of two app-configured
                // addresses. Other trusted pages get no WebChromeClient and so cannot open one.
                if(url?.contains(APBLibApp.getNCMCIVTWebUrl()) == true || url?.contains(APBLibApp.getSCANIVTWebUrl()) == true){
                    webView?.webChromeClient = object : WebChromeClient() {
                        override fun onShowFileChooser(
                            webView: WebView?,
                            filePathCallback: ValueCallback<Array<Uri>>?,
                            fileChooserParams: FileChooserParams?
                        ): Boolean {
                            // A still-pending callback is completed with null first, because
                            // WebView opens no further chooser until the previous callback has
                            // been answered. Returning true takes ownership of the new callback.
                            if (fileUploadCallback != null) {
                                fileUploadCallback?.onReceiveValue(null)
                                fileUploadCallback = null
                            }
                            fileUploadCallback = filePathCallback
                            openFilePicker()
                            return true
                        }
                    }
                }

            }
            else {
                // An untrusted url removes the bridge and turns off JavaScript and DOM storage,
                // which also undoes a bridge installed by an earlier init() call.
                webView?.removeJavascriptInterface("APBL_Retailer_React");
                webSettings.javaScriptEnabled = false
                webSettings.domStorageEnabled = false
            }

        }
    }

    override fun callLoadCashJourney(mobile: String, amount: String) {
        try {
            // The mobile number and amount are stored in APBLibApp before the load-cash screen
            // replaces this fragment. A failure, such as a host that is not an APBActivity, is
            // only logged.
            APBLibApp.setLoadCashCustomerMobile(mobile)
            APBLibApp.setLoadCashAmount(amount)
            var fragment  = FragmentLoadCashAuthentication()
            val manager = (activity as APBActivity).supportFragmentManager
            var transaction = manager.beginTransaction()
            transaction.replace(
                R.id.frag_container, fragment, "UPI Load"
            )
            transaction.commitAllowingStateLoss()


        } catch (e: Exception) {
            LogUtils.errorLog(TAG, e.toString())
        }
    }


}

/*
 * Holds one process-wide fingerprint eKYC session and sends each capture request to the scanner
 * activity that matches the shared GlobalSetting.vendor. initialize must run first: it stores the
 * context, build type, app identity and key, derives environment, and passes the same setup to
 * FaceCapture. startCaptureInternal refuses to run until initialize has. The vendor is set either
 * by scanUsbDevices or by USBConnectionReceiver, and both detectDevice and startCaptureInternal
 * read it. Results come back through the caller's EKycResult, the reused single-live-event fields,
 * and Repo callbacks for date-of-birth and language requests.
 */
package com.zalmevex.agilelab.ekyc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.hardware.usb.UsbManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelab.ekyc.repo.Repo
import com.zalmevex.agilelab.ekyc.repo.model.BMDPassword
import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData
import com.zalmevex.agilelab.ekyc.repo.model.DeviceModel
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest
import com.zalmevex.agilelab.ekyc.utils.BuildType
import com.zalmevex.agilelab.ekyc.utils.ErrorCode
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import com.zalmevex.agilelab.ekyc.view.AratekActivity
import com.zalmevex.agilelab.ekyc.view.AutomationActivity
import com.zalmevex.agilelab.ekyc.view.MantraActivity
import com.zalmevex.agilelab.ekyc.view.MorphoActivity
import com.zalmevex.agilelab.ekyc.view.PrecisionActivity
import com.zalmevex.agilelab.ekyc.view.ValdaTorActivity
import com.zalmevex.agilelab.ekyc.view.StartekActivity
import com.zalmevex.agilelab.faceAuth.FaceCapture
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FingerCapture private constructor() {

    private val parameters = HashMap<String, Any?>()
    var channel: String? = null
    var vendorCode: String? = null

    private lateinit var context: Context
    private var usbManager: UsbManager? = null
    private var initialized = false
    lateinit var appName: String

    private var detectOnly: Boolean = false
    private var automationFlow: Boolean = false
    var requestId: String? = null
    lateinit var environment: String
    private var skipDeviceCheck: Boolean = false
    /**
     * Every detectDevice call returns this same object, so all observers share it and each new
     * detection posts into it.
     */
    val deviceLiveEvent = EKYCSingleLiveEvent<DeviceModel>()
    var deviceInfo: String? = ""
        set
    val passwordLiveEvent = EKYCSingleLiveEvent<BMDPassword>()
    /**
     * The setter also copies the token into the FaceCapture singleton. loadLanguage and updateDob
     * read the token when they are called, so it stays empty until it is set.
     */
    var authToken = ""
        set(value) {
            field = value
            FaceCapture.getInstance().authToken = value
        }
    var apiVersion = "2.0"
        private set
    /**
     * Stays SIT until initialize replaces it.
     */
    var buildType = BuildType.SIT
        private set
    var applicationName = NativeEncryptionUtils.APP_NAME.MITRA
        private set
    var applicationKey: String? = null
        private set
    /**
     * setFingerprintConfig restores this default when it is given null.
     */
    var imageFormats: String = "FMR,FIR"
        private set
    /**
     * Callback of the latest capture request, replaced on every startCaptureInternal call.
     */
    var eKycResult: EKycResult? = null
        private set
    var fingerCount: String = "2"
        private set

    companion object {
        @Volatile
        private var instance: FingerCapture? = null
            private set

        fun getInstance(): FingerCapture {
            return instance ?: synchronized(this) {
                instance ?: FingerCapture().also { instance = it }
            }
        }
    }

    /**
     * Must run before startCapture, getContext or any read of environment, because those rely on
     * lateinit fields or the initialized flag set here.
     */
    fun initialize(
        context: Context,
        buildType: BuildType,
        applicationName: NativeEncryptionUtils.APP_NAME,
        appKey: String?
    ) {
        this.context = context
        this.buildType = buildType
        appName = resolveAppLabel(context)
        initialized = true
        this.applicationName = applicationName
        applicationKey = appKey

        // Inform FaceCapture about the initialization
        FaceCapture.getInstance().init(context, buildType, applicationName)
        // Only PROD maps to "P"; every other build type, including SIT and AUTOMATION, maps to
        // "PP".
        environment = when(buildType){
            BuildType.PROD -> "P"
            else -> "PP"
        }
    }

    /**
     * Calls selectVendor on each currently attached USB device. If usbManager or its device list
     * is null, the !! throws, and startCaptureInternal's catch logs it.
     */
    private fun scanUsbDevices() {
        usbManager?.deviceList?.values!!.forEach {
            usbDevice -> usbDevice.selectVendor()
        }
    }

    fun getContext(): Context {
        return context
    }

    fun isDetectOnly(): Boolean {
        return detectOnly
    }

    fun isAutomationFlow(): Boolean {
        return automationFlow
    }

    fun isSkipDeviceCheck(): Boolean {
        return skipDeviceCheck
    }

    /**
     * Keeps the last detection coroutine so the next detectDevice call can cancel it before
     * starting another.
     */
    private var detectJob: Job? = null

    fun detectDevice(context: Context, detectOnly: Boolean): MutableLiveData<DeviceModel> {
        this.detectOnly = detectOnly
        // Cancelling first keeps a single detection job per singleton, so two calls never both
        // post to deviceLiveEvent.
        detectJob?.cancel()
        detectJob = CoroutineScope(Dispatchers.IO).launch {
            // Wait until a vendor has been recognised
            do{}while (GlobalSetting.vendor == GlobalSetting.Vendor.NONE)

            // ValdaTor is not reported through deviceLiveEvent here; ValdaTorActivity is started
            // with "intent_info" instead, so callers observing the returned event get nothing for
            // this vendor.
            if (GlobalSetting.vendor == GlobalSetting.Vendor.VALDATOR) {
                // Only VALDATOR takes this branch; VALDATOR_L1 falls to the else and is posted
                // like the other vendors.
                context.startActivity(
                    Intent(
                        context,
                        ValdaTorActivity::class.java
                    )
                        .putExtra(
                            "intent_info",
                            true
                        ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }else{
                // Pairs the current connection flag with the vendor that ended the wait.
                deviceLiveEvent.postValue(
                    DeviceModel(
                        GlobalSetting.isConnected(),
                        GlobalSetting.vendor
                    )
                )
            }
        }

        return deviceLiveEvent
    }
    interface UpdateDOBCallback {
        fun onSuccess()
        fun onFail(message: String)
    }

     /**
      * getInstance() is this same singleton, so the token and app label are the ones current at
      * call time; the outcome arrives on updateDOBCallback.
      */
     fun updateDob(
        activity: Activity?,
        updateDobRequest: UpdateDOBRequest,
        updateDOBCallback: UpdateDOBCallback
    ) {
        Repo.submitDob(
            activity,
            getInstance().authToken,
            getInstance().appName,
            updateDobRequest = updateDobRequest,
            updateDOBCallback = updateDOBCallback
        )
    }

    interface LanguageCallback {

        fun onSuccess(result: DeclarationResponseData.Result)

        fun onFail(message: String)
    }

    /**
     * The result or failure message comes back only through languageCallback.
     */
    fun loadLanguage(lob: String, languageCallback: LanguageCallback) {
        Repo.requestLanguage(
            authToken,
            lob,
            languageCallback
        )
    }

    /**
     * Always passes skip = false, so skipDeviceCheck resets on every external call.
     */
    fun startCapture(
        context: Context,
        automationFlow: Boolean,
        eKycResult: EKycResult,
        eKycInputData: EKycInputData,
        password: String?
    ) {
        startCaptureInternal(
            context,
            automationFlow,
            eKycResult,
            eKycInputData,
            false,
            password
        )
    }

    fun startCaptureInternal(
        context: Context,
        automationFlow: Boolean,
        eKycResult: EKycResult,
        eKycInputData: EKycInputData,
        skip: Boolean,
        password: String?
    ) {
        // Without initialize, this only logs and returns; eKycResult is never called.
        if (!initialized) {
            logMessage(
                "startFingerScan",
                "First initialize the ekyc library",
                true
            )
            return
        }

        // Stored before any branch so getContext, isAutomationFlow and isSkipDeviceCheck reflect
        // this request.
        this.context = context
        this.eKycResult = eKycResult
        this.automationFlow = automationFlow
        this.skipDeviceCheck = skip

        // Fetched once, from the first context that reaches this point, and then reused.
        if (usbManager == null) {
            usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager?
        }
        //check if automation testing flavor
        if (buildType == BuildType.AUTOMATION) {
            // Returns before the vendor lookup, so an AUTOMATION build never scans USB or reaches
            // the vendor branches.
            context.startActivity(
                Intent(
                    context,
                    AutomationActivity::class.java
                ).putExtra("eKycInputData", eKycInputData).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            return
        }
        try {
            // Scans only while no vendor is known; an already known vendor goes straight to
            // dispatch.
            if (GlobalSetting.Vendor.NONE == GlobalSetting.vendor)
                scanUsbDevices()
            //Carry java bean to activity
            when (GlobalSetting.vendor) {
                // Only the Mantra variants also get the vendor as bmdDeviceType. If context is not
                // an AppCompatActivity, the as? cast gives null, no activity starts and no
                // callback fires. All vendors share request code 1003, so the result code alone
                // cannot tell them apart.
                GlobalSetting.Vendor.MANTRA, GlobalSetting.Vendor.MANTRA_L1,
                GlobalSetting.Vendor.MANTRA_MARC_11_L1 -> {

                    (context as? AppCompatActivity)?.startActivityForResult(
                        Intent(
                            context,
                            MantraActivity::class.java
                        )
                            .putExtra("eKycInputData", eKycInputData)
                            .putExtra(
                                "bmdDeviceType",
                                GlobalSetting.vendor
                            )
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                        1003
                    )
                }

                GlobalSetting.Vendor.MORPHO, GlobalSetting.Vendor.MORPHO_L1 -> {
                    (context as? AppCompatActivity)?.startActivityForResult(
                        Intent(
                            context,
                            MorphoActivity::class.java
                        )
                            .putExtra("eKycInputData", eKycInputData)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 1003
                    )
                }

                GlobalSetting.Vendor.PRECISION, GlobalSetting.Vendor.PRECISION_L1 -> {
                    (context as? AppCompatActivity)?.startActivityForResult(
                        Intent(
                            context,
                            PrecisionActivity::class.java
                        )
                            .putExtra("eKycInputData", eKycInputData)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 1003
                    )
                }

                GlobalSetting.Vendor.STARTEK, GlobalSetting.Vendor.STARTEK_L1 -> {
                    (context as? AppCompatActivity)?.startActivityForResult(
                        Intent(
                            context,
                            StartekActivity::class.java
                        )
                            .putExtra("eKycInputData", eKycInputData)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 1003
                    )
                }

                GlobalSetting.Vendor.ARATEK, GlobalSetting.Vendor.ARATEK_L1 -> {
                    (context as? AppCompatActivity)?.startActivityForResult(
                        Intent(
                            context,
                            AratekActivity::class.java
                        )
                            .putExtra("eKycInputData", eKycInputData)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 1003
                    )
                }

                // Only ValdaTor also receives the password, which may be null.
                GlobalSetting.Vendor.VALDATOR, GlobalSetting.Vendor.VALDATOR_L1 -> {
                    (context as? AppCompatActivity)?.startActivityForResult(
                        Intent(
                            context,
                            ValdaTorActivity::class.java
                        )
                            .putExtra("eKycInputData", eKycInputData)
                            .putExtra("password", password)

                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 1003
                    )
                }

                else -> {
                    // Any other vendor, including NONE after a scan that set nothing, reports code
                    // 2 with its ErrorCode message: through onEkycResult in automation flow,
                    // otherwise through onAuthResult.
                    if (automationFlow)
                        eKycResult.onEkycResult(
                            null,
                            2,
                            message = ErrorCode.messages[2]
                        )
                    else
                        eKycResult.onAuthResult(
                            null,
                            2,
                            message = ErrorCode.messages[2]
                        )
                }
            }
        } catch (e: Exception) {
            // Exceptions from scanning or from starting an activity are only logged; eKycResult is
            // not called.
            logException(
                "startFingerScan",
                "Error while parsing the vendor",
                true,
                e
            )
        }
    }

    /**
     * With a null password, no activity starts, but the shared passwordLiveEvent is still
     * returned.
     */
    fun openPasswordSetup(context: Context, password: String?): MutableLiveData<BMDPassword> {
        password?.let {
            context.startActivity(
                Intent(
                    context,
                    ValdaTorActivity::class.java
                ).putExtra(
                    "password_set_operation",
                    true
                ).putExtra("password", password).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }

        return passwordLiveEvent
    }

    /**
     * Falls back to "(unknown)" when the package lookup fails. Otherwise it returns the label from
     * the manifest, for example "My App".
     */
    private fun resolveAppLabel(context: Context): String {
        val packageManager = context.applicationContext.packageManager
        var info: ApplicationInfo? = null
        try {
            info = packageManager.getApplicationInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // falls back to "(unknown)" below
        }
        val applicationName: String =
            (if ((info != null)) packageManager.getApplicationLabel(info) else "(unknown)") as String
        return applicationName
    }
    /**
     * Null arguments fall back to the defaults. For example, (null, "4") gives imageFormats
     * "FMR,FIR" and fingerCount "4".
     */
    fun setFingerprintConfig(imageFormats : String?, fingerCount : String?) {
         this.imageFormats = imageFormats ?: "FMR,FIR"
         this.fingerCount = fingerCount ?: "2"
    }
}

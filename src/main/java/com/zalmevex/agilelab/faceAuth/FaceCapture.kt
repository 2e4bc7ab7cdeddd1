package com.zalmevex.agilelab.faceAuth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.zalmevex.agilelab.ekyc.EKycResult
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.utils.BuildType
import com.zalmevex.agilelab.faceAuth.utils.ActivityUtils
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils.APP_NAME
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils.APP_NAME.MITRA

/**
 * Process-wide singleton that holds configuration and the result callback for
 * FaceAuthBaseActivity. init must run before launch, because context and appName are lateinit.
 */
class FaceCapture private constructor(){
    private lateinit var context: Context
    var authToken: String = ""
    lateinit var environment : String
    lateinit var appName : String
    var  faceAuthEnabled: Boolean = false
        private set
    var result : EKycResult? = null
        private set
    var errorPrefix : String? = ""
    var fallbackEnabled: Boolean = false
        private set
    private var inputData : EKycInputData ?= null
    private var buildType: BuildType = BuildType.SIT
    private var applicationName : APP_NAME = MITRA

    companion object {
        @Volatile
        private var instance: FaceCapture? = null
        fun getInstance(): FaceCapture {
            // Every call locks the companion object, so only one instance is ever created, even
            // when several threads call at once.
            synchronized(this) {
                if (instance == null) {
                    instance = FaceCapture()
                }
                return instance!!
            }
        }
    }
    private fun getApplicationLabel(context: Context): String {
        val packageManager = context.applicationContext.packageManager
        var applicationInfo: ApplicationInfo? = null
        try {
            applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // label falls back to "(unknown)"
        }
        // The cast to String is only safe when getApplicationLabel returns a String. A label that
        // is some other CharSequence would throw here.
        val applicationName =
            (if (applicationInfo != null) packageManager.getApplicationLabel(applicationInfo) else "(unknown)") as String
        return applicationName
    }

    private fun selectEnvironment(){
        // Only PROD maps to "P". Every other build type, including the SIT default, maps to "PP".
        environment = when(buildType){
            BuildType.PROD -> {
                "P"
            }
            else -> {
                "PP"
            }
        }
    }

    /**
     * Initialize Face Capture SDK
     *
     * @param context: The context used for the app label and for launching the capture screen.
     * @param buildType: The build type of the application.
     * @param applicationName: The name of the application.
     */
    fun init(context: Context, buildType: BuildType, applicationName: APP_NAME) {
        this.applicationName = applicationName
        this.context = context
        this.appName = getApplicationLabel(context)
        this.buildType = buildType
        selectEnvironment()
    }


    /**
     * Function for initiating Scanning process for EKyc/FaceAuth
     *
     * @param activity: The activity that is starting the e-KYC activity.
     * @param faceAuthEnabled: A flag indicating whether face authentication is enabled.
     * @param fallbackEnabled: A flag indicating whether fallback functionality is enabled.
     * @param eKycResult: The callback that receives the result.
     * @param eKycInputData: An object containing the required input data for the e-KYC process.
     */
    fun launch(
        activity: Activity?,
        faceAuthEnabled: Boolean,
        fallbackEnabled : Boolean,
        eKycResult: EKycResult,
        eKycInputData: EKycInputData
    ) {
        // These values overwrite the previous launch's settings. A screen from an earlier launch
        // that is still open would report to the new callback.
        this.faceAuthEnabled = faceAuthEnabled
        this.fallbackEnabled = fallbackEnabled
        this.result = eKycResult
        this.inputData = eKycInputData
        // The intent is built from the context given to init, not from the activity. CLEAR_TOP
        // reuses an existing FaceAuthActivity in the task instead of stacking a second one.
        val intent = Intent(context, FaceAuthActivity::class.java).apply {
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("eKycInputData", eKycInputData)
        }
        ActivityUtils.startActivityIfTrusted(activity, intent)
    }
}

/*
 * Process-wide singleton that sends a fingerprint capture request to an activity picked by
 * GlobalSetting.deviceVendor. One of the init overloads must run first. It stores the Activity
 * used for launches, the build type and an optional mantraKey, derives environment, and sets the
 * flag that startFingerScan requires. startFingerScan records the caller's context, KYC flag and
 * callback, probes USB devices while no vendor is known, and then launches the vendor activity or
 * reports "2" through the callback. detectDevice waits in the background for a vendor, then opens
 * ValdaTorActivity or posts a DeviceModel.
 */
package com.garnerex.core.biometric

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.hardware.usb.UsbManager

import com.garnerex.core.ActivityUtils
import com.garnerex.core.biometric.model.DeviceModel
import com.garnerex.core.biometric.utils.BuildType
import com.garnerex.core.biometric.utils.ErrorCode
import com.garnerex.core.biometric.utils.GlobalSetting
import com.garnerex.core.biometric.view.AratekActivity
import com.garnerex.core.biometric.view.MantraLockingActivity
import com.garnerex.core.biometric.view.MorphoActivity
import com.garnerex.core.biometric.view.PrecisionActivity
import com.garnerex.core.biometric.view.ValdaTorActivity
import com.garnerex.core.biometric.view.StartekActivity
import com.normevio.view.SingleLiveEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FingerCapture private constructor() {
    private lateinit var context: Context
    lateinit var activityContext: Activity
    var isKYC = false
    lateinit var appName: String
    lateinit var environment: String
    /**
     * Set only by the three-argument init and passed to MantraLockingActivity as the MANTRA_L1
     * extra; it stays null if only the two-argument init ran.
     */
    private var mantraKey: String? = null
    /**
     * Gates startFingerScan; either init sets it and nothing in this class resets it.
     */
    private var isFingerCaptureInitialized:Boolean = false
    var version: String = "2.0"
    var buildType: BuildType = BuildType.PROD
    var applicationName: String = "MITRA"
    /**
     * Kept so that a repeated detectDevice call can cancel the previous job before it launches a
     * new one.
     */
    private var deviceDetectionJob: Job? = null
    /**
     * One event object is reused by every detectDevice call, so an observer of an earlier return
     * value also receives later results.
     */
    var deviceModelLiveData: SingleLiveEvent<DeviceModel> = SingleLiveEvent()
    var sendDataInterface: SendDataInterface? = null
    var usbManager: UsbManager? = null

    companion object {
        @Volatile
        private var INSTANCE: FingerCapture? = null
        fun getInstance(): FingerCapture {
            // if the instance is not null, return it,
            // otherwise create it once under the lock
            return INSTANCE ?: synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    instance = FingerCapture()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
    /**
     * Calls findDevice on every attached USB device; if usbManager is null the !! throws, and the
     * catch in startFingerScan logs it.
     */
    private fun findDevices() {
        for (device in usbManager?.deviceList?.values!!)
            device.findDevice()
    }
    /**
     * PROD gives "P" and every other build type keeps "PP"; it must run after buildType is
     * assigned, as both init overloads do.
     */
    private fun setScannerEnvironment() {
        var hostName = "PP"
        when(buildType){
            BuildType.PROD -> {
                hostName = "P"
            }
            else -> {
            }
        }
        environment = hostName
    }


    /**
     * Only drops the static reference; a caller already holding the object keeps its state, and
     * the next getInstance builds a fresh object that needs init again.
     */
    fun clearInstance() {
        INSTANCE = null
    }

    fun detectDevice(context: Context): SingleLiveEvent<DeviceModel> {
        deviceDetectionJob?.cancel()
        // Runs on the Default dispatcher because the wait below polls GlobalSetting continuously
        // until other code, such as USBConnectionReceiver, sets a vendor.
        deviceDetectionJob = CoroutineScope(Dispatchers.Default).launch {
            // wait until a device vendor has been detected
            do {

            } while (GlobalSetting.deviceVendor == GlobalSetting.Vendor.NONE)
            // ValdaTor goes straight to its activity, which needs activityContext from init; every
            // other vendor is only reported through the live event.
            if(GlobalSetting.deviceVendor == GlobalSetting.Vendor.VALDATOR){
                // The context argument only builds the intent; the launch uses activityContext, so
                // the lateinit access throws unless init has run.
                val intent = Intent(context, ValdaTorActivity::class.java).putExtra("intent_info", true).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP)
                ActivityUtils.startSecureActivity(activityContext,intent)

            }else{
                // postValue is used because this runs off the main thread; isConnected is read at
                // this moment.
                deviceModelLiveData.postValue(
                    DeviceModel(
                        isConnected = GlobalSetting.isConnected,
                        device = GlobalSetting.deviceVendor
                    )
                )
            }
        }
        // Returned at once, before the coroutine finishes, so the caller must observe it to get
        // the result.
        return deviceModelLiveData
    }

    fun getContext(): Context {
        return context
    }

    fun init(context: Activity, buildType: BuildType){
        this.buildType = buildType
        appName = getApplicationName(context)
        isFingerCaptureInitialized = true
        applicationName = applicationName
        activityContext = context
        setScannerEnvironment()
    }


    /**
     * Expression body: when the flag is false the empty else runs, so the call returns without any
     * callback.
     */
    fun startFingerScan(context: Context, isKYC: Boolean, sendDataInterface: SendDataInterface, aadharNo: String?) =
        if (isFingerCaptureInitialized) {
            this.context = context

            this.isKYC = isKYC

            this.sendDataInterface = sendDataInterface

            if (usbManager == null)
                usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager?

            try {
                // Devices are probed only while no vendor is known; once set, the vendor stays
                // until a USB detach resets it.
                if (GlobalSetting.Vendor.NONE == GlobalSetting.deviceVendor)
                    findDevices()

                //start function based on vendor
                when (GlobalSetting.deviceVendor) {
                    GlobalSetting.Vendor.MANTRA -> {
                        val intent = Intent(context, MantraLockingActivity::class.java)
                            .putExtra("MANTRA_L1", mantraKey)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        ActivityUtils.startSecureActivity(activityContext,intent)
                    }
                    GlobalSetting.Vendor.MORPHO -> {
                        val intent = Intent(context, MorphoActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        ActivityUtils.startSecureActivity(activityContext,intent)
                    }
                    GlobalSetting.Vendor.PRECISION -> {
                        val intent = Intent(context, PrecisionActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        ActivityUtils.startSecureActivity(activityContext,intent)
                    }
                    GlobalSetting.Vendor.STARTEK -> {
                        val intent = Intent(context, StartekActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        ActivityUtils.startSecureActivity(activityContext,intent)
                    }
                    // aadharNo is passed as the password extra and may be null.
                    GlobalSetting.Vendor.VALDATOR -> {
                        val intent = Intent(context, ValdaTorActivity::class.java)
                            .putExtra("password", aadharNo).setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        ActivityUtils.startSecureActivity(activityContext,intent)
                    }
                    GlobalSetting.Vendor.ARATEK -> {
                        val intent = Intent(context, AratekActivity::class.java).
                        setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        ActivityUtils.startSecureActivity(activityContext,intent)
                    }
                    else -> {sendDataInterface.sendData(null,"2", ErrorCode.erroString[2], null)}
                }
            } catch (e: Exception) {
                // Any exception here, including one from findDevices or a launch, is logged and no
                // callback is sent.
                logE("startFingerScan", "Error while parsing the vendor", true, e)
            }
        }else{
        }

    /**
     * Returns the app label from PackageManager, or "(unknown)" when the package info is not
     * found.
     */
    private fun getApplicationName(context: Context): String {
        val packageManager = context.applicationContext.packageManager
        val applicationInfo: ApplicationInfo? = try {
            packageManager.getApplicationInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return (if (applicationInfo != null) packageManager.getApplicationLabel(applicationInfo) else "(unknown)") as String
    }

    /**
     * Same as the two-argument init, but it also stores mantraKey.
     */
    fun init(context: Activity, buildType: BuildType, mantraKey: String){
        this.buildType = buildType
        appName = getApplicationName(context)
        isFingerCaptureInitialized = true
        applicationName = applicationName
        activityContext = context
        this.mantraKey = mantraKey
        setScannerEnvironment()
    }
}

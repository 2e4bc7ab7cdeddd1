/*
 * Fetches the home menu through GatewayNetworkController, saves the response, and reports the
 * outcome to an optional HomePageDataListener. On a HomeMenuResponse, saveHomeData runs first,
 * then onLoading is called, then either onServicesLoaded with the home-screen lobs or onError with
 * the whole response. Any other result, or a network failure, logs a failure event, dismisses the
 * progress dialog and calls onError. saveHomeData copies user details, settings and flags onto the
 * retailer object for the user's id, then stores that object and JSON of the home data in the app
 * preferences. Because listener is nullable and every call on it uses a safe call, no callback
 * runs when it is null.
 */
package com.zalmevex.agilelabs.obtevio.home.utils

import android.content.SharedPreferences
import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics
import com.zalmevex.agilelabs.obtevio.home.bean.Services
import com.zalmevex.agilelabs.obtevio.homemenu.bean.Body
import com.zalmevex.agilelabs.obtevio.homemenu.bean.HomeMenuResponse
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.utils.LogUtils
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.zalmevex.agilelabs.obtevio.utils.SecurePreferences
import com.zalmevex.apblib.constants.APBInitials
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.google.gson.Gson

/**
 * [HomePageRepo] class is responsible for making the data layer call to fetch the home menu.
 *
 * It makes the fetch home menu call and notifies the result through [HomePageDataListener] interface.
 *
 * In case of success, it saves the home data and notifies the success case by calling the [HomePageDataListener.onServicesLoaded]
 * callback. Else if an error occurs, it notifies the failure case by calling the [HomePageDataListener.onError]
 * callback.

 * @see HomePageDataListener
 */
class HomePageRepo(val listener: HomePageDataListener?) {

    /**
     * Fetches the home menu.
     */
    fun fetchHomeMenu() {

        // The result arrives as Any?, so onSuccess checks its type instead of relying on the
        // generic parameter.
        GatewayNetworkController().getHomeMenu(object : OnwebServiceListener<Any?> {

            override fun onSuccess(t: Any?) {
                if (t is HomeMenuResponse) {
                    // Saving happens before any listener call and before lobs is checked, so data
                    // is stored even when the response later goes to onError.
                    saveHomeData(t.body)
                    listener?.onLoading()
                    // Success only needs lobs to be non-null, so an empty list is still delivered
                    // through onServicesLoaded.
                    if (t.body?.homeScreen?.lobs != null) {
                        MitraAnalytics.logEvent("mitra2_core_landing_success_event")
                        listener?.onServicesLoaded(t.body?.homeScreen?.lobs)
                    } else {
                        RetailerDialogUtils.dismissProgress()
                        // The whole response object is passed as the error, not a message, so
                        // onError must handle any type.
                        listener?.onError(t)
                        MitraAnalytics.logEvent("mitra2_core_landing_failure_event")
                    }
                } else {
                    MitraAnalytics.logEvent("mitra2_core_landing_failure_event")
                    RetailerDialogUtils.dismissProgress()
                    // Here t is null or of an unexpected type.
                    listener?.onError(t)
                }
            }

            override fun onFailure(message: String) {
                MitraAnalytics.logEvent("mitra2_core_landing_failure_event")
                RetailerDialogUtils.dismissProgress()
                // On this path the error is the failure message String.
                listener?.onError(message)
            }
        })
    }

    fun saveHomeData(body: Body?) {

        // With a null body nothing is written, yet fetchHomeMenu still calls onLoading and then
        // onError.
        if (body == null) {
            return
        }

        // This id prefixes every preference key written below, so all stored entries are kept per
        // user.
        var mobileNo =  body.userDetails.userId
        var isAgent = false

        // The match ignores case, so "AGENT" and "agent" also mark the user as an agent.
        if (body.userDetails.userType != null && "Agent".equals(body.userDetails.userType, ignoreCase = true)) {
            isAgent = true
        }
        val retailerBaseApp = BaseApp.getInstance()
        // A failure in the secure preferences is logged and reported but does not stop the rest of
        // the save.
        try {
            /* To delete Recharge token stored in shared pref.*/
            val securePreference: SharedPreferences = SecurePreferences.getInstance()
            val editor = securePreference.edit()
            // An empty string is written under the id plus "everifyToken"; apply queues the write
            // asynchronously.
            editor.putString(mobileNo + "everifyToken", "")
            editor.apply()

        } catch (e: Exception) {
            LogUtils.logError("RetailerDebug", "RetailerDebug", e)
            MitraAnalytics.logEvent("mitra_core_home_landing_app_crashing_shared_pref")
        }

        // This editor collects the writes below, which are applied together later.
        val mPrefsEditor = retailerBaseApp.preferences.edit()
        val mRetailerVO = retailerBaseApp.getRetailerVo(mobileNo)

        // The web view config is only filled when it is still unset; it comes from the entry with
        // id 51, so with several such entries the last wins, and with none it stays null.
        if(mRetailerVO.webViewConfig == null){
            body.homeScreen.appServices?.forEach { dataVal ->
                val appServices = dataVal.appServices
                if (appServices != null) {
                    if ((appServices.id == 51)) {
                        mRetailerVO.setWebViewConfig(dataVal.webViewConfig)

                    }

                }

            }

        }
        mRetailerVO.setmCircleId(body.userDetails.circleId)
        mRetailerVO.setmRegister(true)
        // agentType comes from the app's own preferences, not from the response, and defaults to
        // "".
        mRetailerVO.agentType = BaseApp.getInstance().preferences.getString("agentType", "")
        mRetailerVO.setOrionEnabled(body.userDetails.settings.orionEnabled)
        mRetailerVO.setOrionEnabledCYN(body.userDetails.settings.orionEnabledCYN)
        mRetailerVO.setOrionEnabledMNP(body.userDetails.settings.orionEnabledMNP)
        mRetailerVO.setDisplayBanner(body.userDetails.settings.displayBanner)
        mRetailerVO.setContextualSellEnable(body.userDetails.settings.contextualSellEnable)
        mRetailerVO.setJKPaymentsEnable(body.userDetails.settings.jkPaymentsEnable)
        mRetailerVO.setDisplayKycUsim(body.userDetails.settings.displayKycUsim)
        mRetailerVO.setBannerMessage(body.userDetails.bannerMessage)
        mRetailerVO.setRechargeEncryption(body.userDetails.settings.rechargeEncryption)
        mRetailerVO.setFrcAmount(body.userDetails.settings.frcAmount)
        // The Aadhar token is cleared on every save.
        mRetailerVO.setmAadharToken(null)
        mRetailerVO.setUserIdentifier(mobileNo)
        mRetailerVO.setIsSimSwapEnable(body.userDetails.settings.isSimSwapEnable)
        mRetailerVO.setIrForeignPass(body.irForeignPassResponse)
        mRetailerVO.setNavratnaVO(body.navratnaVo)
        mRetailerVO.setNavaratnaSchemeEnabled(body.userDetails.settings.navaratnaSchemeEnabled)
        val isOutstationEnabled = body.homeScreen.isOutstationEnabled
        retailerBaseApp.setOutstationEnabled(isOutstationEnabled)
        mRetailerVO.rechargesDataResponse = body.userDetails.rechargesDataResponse
        // modulesDisplayable is only replaced when present, but appFlags below is replaced
        // whenever mitraFlag exists, even with a null value.
        if (body.mitraFlag != null && (body.mitraFlag.modulesDisplayable != null)) {
            mRetailerVO.setModulesDisplayable(body.mitraFlag.modulesDisplayable)
        }

        if (body.mitraFlag != null) {
            mRetailerVO.setAppFlags(body.mitraFlag.appFlags)
        }

        // Fingerprint config needs appFlags; requestId is set only when modulesDisplayable is also
        // non-null.
        if(body.mitraFlag != null && (body.mitraFlag.appFlags != null)) {
            FingerCapture.getInstance().setFingerprintConfig(body.mitraFlag.appFlags.ekycBiometricType, body.mitraFlag.appFlags.getfTypeForBiometricDevice())
            body.mitraFlag.modulesDisplayable?.let { FingerCapture.getInstance().requestId = it.mantraL1LockingKey }
        }

        /**
         * Saves the parent id for an agent, the user's own id otherwise.
         */
        try {
            if (isAgent) {
                // If text is null or not a String the cast throws, the catch logs an event, and
                // the parent id keeps its earlier value.
                val parentId = body.text as String
                mRetailerVO.setParentUserIdentifer(parentId)
            } else {
                mRetailerVO.setParentUserIdentifer(mobileNo)
            }
        } catch (e: Exception) {
            MitraAnalytics.logEvent("mitra_core_home_landing_app_crashing_is_agent")
        }

        APBSharedPrefrenceUtil.putString("isUser", body.userDetails.settings.userTypeName)
        // The retailer object is stored under the bare id, the app services under id plus "_home",
        // and the full body under id plus "_home_data".
        mPrefsEditor.putString(mobileNo, Gson().toJson(mRetailerVO))
        val gson = Gson()
        mPrefsEditor.putString(mobileNo + "_home", gson.toJson(body.homeScreen.appServices))
        mPrefsEditor.putString(mobileNo + "_home_data", gson.toJson(body))
        mPrefsEditor.apply()
        // This runs after the preference writes have been queued with apply.
        APBInitials.init(mobileNo, body.userDetails.settings.userTypeName, "false")
    }

    companion object

    /**
     * [HomePageDataListener] interface notifies the result of the fetch home menu call.
     */
    interface HomePageDataListener {

        /**
         * The home data is saved; called before the services (or the error) are delivered
         */
        fun onLoading()

        /**
         * Success callback of fetch home menu call
         */
        fun onServicesLoaded(services: ArrayList<Services>?)

        /**
         * Error callback of fetch home menu call
         */
        fun onError(error: Any?)
    }
}

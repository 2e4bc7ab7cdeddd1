/*
 * Acts as the JavaScript bridge for a WebView. Script in the page reads retailer profile values
 * and access keys from shared preferences, and its native requests are forwarded to the listeners
 * given to the constructor. CommonWebviewListener handles most calls, while the optional APY,
 * load-cash and DMT listeners handle their own journeys. A few methods act directly, such as
 * logout, token storage and opening a PDF. The profile properties are read once, when the object
 * is built, so later preference changes do not reach the page until a new instance exists.
 */
package com.zalmevex.apblib.webview

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil
import com.zalmevex.apblib.constants.APBInitials
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.feature.home.model.LogoutStatus
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto
import org.json.JSONException

/**
 * webview js interface that forwards calls to the callback interfaces
 */
class WebAppInterface(
    var mContext: Context,
    var listener: CommonWebviewListener,
    var listenerAPY: ApyInterface? = null,
    var listenerLoadCash: LoadCashInterface? = null,
    var dmtWebviewInterface: DmtWebviewInterface? = null
) {
    /**
     * Only the getter is exposed to script. The value is captured at construction, and script gets
     * an empty string whenever Util.isValidString rejects the stored preference.
     */
    @get:JavascriptInterface
    var number = if (Util.isValidString(APBSharedPrefrenceUtil.getString("mobileNo", "")))
        APBSharedPrefrenceUtil.getString("mobileNo", "") else ""

    @get:JavascriptInterface
    var cusId = if (Util.isValidString(APBSharedPrefrenceUtil.getString("retCategory", "")))
        APBSharedPrefrenceUtil.getString("retCategory", "") else ""

    @get:JavascriptInterface
    var retParentNetlid = if (Util.isValidString(APBSharedPrefrenceUtil.getString("disNumber", "")))
        APBSharedPrefrenceUtil.getString("disNumber", "") else ""

    @get:JavascriptInterface
    var currentBalance = if (Util.isValidString(APBSharedPrefrenceUtil.getString("Retailer Balance", "")))
        APBSharedPrefrenceUtil.getString("Retailer Balance", "") else ""

    /**
     * Fixed at "RET" unless Kotlin code reassigns it; script can only read it.
     */
    @get:JavascriptInterface
    var actorType: String = "RET"

    @get:JavascriptInterface
    var name = if (Util.isValidString(APBSharedPrefrenceUtil.getString("retName", "")))
        APBSharedPrefrenceUtil.getString("retName", "") else ""

    @get:JavascriptInterface
    var address = if (Util.isValidString(APBSharedPrefrenceUtil.getString("retAddress", "")))
        APBSharedPrefrenceUtil.getString("retAddress", "") else ""

    @get:JavascriptInterface
    var account = if (Util.isValidString(APBSharedPrefrenceUtil.getString("retAccount", "")))
        APBSharedPrefrenceUtil.getString("retAccount", "") else ""

    @JavascriptInterface
    fun checkIsSimBindingRequire(): Boolean {
        return listener.checkIsSimBindingRequire()
    }

    @JavascriptInterface
    fun openCamera(callType: String) {
        listener.setCameraCallTypeData(callType)
        listener.openCamera()
    }

    @JavascriptInterface
    fun goBack() {
        listener.goBack()
    }

    @JavascriptInterface
    fun getRoleKey(useCase: String): String {
        return APBSharedPrefrenceUtil.getString(useCase, "")
    }

    @JavascriptInterface
    fun getReKYCAccessKey(): String {
        return APBSharedPrefrenceUtil.getString("REKYC", "")
    }

    @JavascriptInterface
    fun getDQRAccessKey(): String {
        return APBSharedPrefrenceUtil.getString("DQR", "")
    }

    @JavascriptInterface
    fun getSBAAccessKey(): String {
        return APBSharedPrefrenceUtil.getString("OBA_COM", "")
    }

    @JavascriptInterface
    fun getSDCAccessKey(): String {
        return APBSharedPrefrenceUtil.getString("DC", "")
    }

    @JavascriptInterface
    fun getMinorAccessKey(): String {
        return APBSharedPrefrenceUtil.getString("MINOR", "")
    }

    @JavascriptInterface
    fun getLatLong(): String {
        return "${APBSharedPrefrenceUtil.getLoginLocationLatitude()}#${APBSharedPrefrenceUtil.getLoginLocationLongitude()}"
    }

    @JavascriptInterface
    fun scanDebitCard() {
        listenerLoadCash?.scanDebitCard()
    }

    @JavascriptInterface
    fun updateCircle(): String {
        return listener.fetchCircle()
    }

    @JavascriptInterface
    fun scanBarcodes() {
        listener.scanBarcodes()
    }

    @JavascriptInterface
    fun barcodescanning() {
        listener.barcodescanning()
    }

    @JavascriptInterface
    fun openExternalBrowser(url: String) {
        listener.openExternalBrowser(url)
    }

    @JavascriptInterface
    fun reloadWebPage() {
        listener.reloadPage()
    }

    @JavascriptInterface
    fun openLoadCash(mobile: String, amount: String) {
        listenerLoadCash?.callLoadCashJourney(mobile, amount)
    }

    @JavascriptInterface
    open fun markFirebaseEvent(eventName: String, s: String?) {
        if (!StringUtils.isEmpty(eventName)) {
            val bundle = Bundle()
            if (!StringUtils.isEmpty(s)) {
                try {
                    bundle.putString("status", s)
                } catch (e: JSONException) {
                }
            }
            FirebaseUtil.logEvent(
                    eventName,
                    bundle)
        }
    }

    @JavascriptInterface
    fun printPDF(base64: String) {
        listener.printPDF(base64)
    }

    @JavascriptInterface
    fun openApy(label: String) {
        listenerAPY?.callAPYJourney(label, "APY")
    }

    @JavascriptInterface
    fun openApy(label: String, mobile: String) {
        listenerAPY?.callAPYJourney(label, "APY", mobile)
    }

    @JavascriptInterface
    fun scanBiometric(callType: String, delay: String) {
        listener.setCallTypeData(callType, delay)
        listener.scanBiometric(callType)
    }

    @JavascriptInterface
    fun scanFaceBiometric(callType: String, delay: String, trackData: String) {
        listener.setCallTypeData(callType, delay)
        listener.scanFaceBiometric(callType, trackData)
    }

    @JavascriptInterface
    fun hasToken(): String {
        return APBSharedPrefrenceUtil.getToken()
    }

    @JavascriptInterface
    fun getLanguage(): String {
        return APBSharedPrefrenceUtil.getString("dalnelinLanguageName", "")
    }

    @JavascriptInterface
    fun updateToken(token: String?) {
        LogUtils.debugLog(WebAppInterface::class.java.name, "update token")
        if (!token.isNullOrEmpty()) {
            APBSharedPrefrenceUtil.putToken(token)
        }
    }

    @JavascriptInterface
    fun getTrainingKey(useCase: String): String {
        return try {
            val hashTrainingFlag: HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> =
                    APBLibApp.getInstance().trainingNetworkProvider.trainingHashMap
            hashTrainingFlag[useCase]?.trainingFlag ?: ""
        } catch (e: Exception) {
            LogUtils.errorLog(WebAppInterface::class.java.simpleName, "parse: ", e)
            ""
        }
    }

    @JavascriptInterface
    fun deleteImage(uri: String) {
        listener.deleteImage(uri)
    }

    @JavascriptInterface
    fun openFileFolder() {
        listener.openFileFolder()
    }

    @JavascriptInterface
    fun webAppLogout() {
        CommonUtils.isSessionOut().postValue(LogoutStatus(true, 101))
        APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false)
        APBSharedPrefrenceUtil.clearAllPrefrences(mContext)
        APBInitials.flushToken()
        (mContext as Activity).finish()
    }

    @JavascriptInterface
    fun downloadPDF(base64: String) {
        listener.downloadPDF(base64)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun printReceiptUsingThermalPrinter(base64: String) {
        listener.printReceiptUsingThermalPrinter(base64)
    }

    @JavascriptInterface
    fun updateBalance() {
        listener.fetchProfile()
    }

    @JavascriptInterface
    fun getLeadDetails(): String {
        return "${APBSharedPrefrenceUtil.getString("aw_apb_lead_id", "")};${APBSharedPrefrenceUtil.getString("aw_apb_customer_phone", "")}"
    }

    @JavascriptInterface
    fun openWebURL(url: String) {
        listenerLoadCash?.openWebURL(url)
    }

    @JavascriptInterface
    fun closeCurrentSession() {
        goBack()
    }

    @JavascriptInterface
    fun collectDmtInputs(): String {
        return dmtWebviewInterface!!.collectDmtInputs()
    }

    @JavascriptInterface
    fun returnToDmt(customerID: String) {
        dmtWebviewInterface!!.returnToDmt(customerID)
    }

    @JavascriptInterface
    fun downloadFile(base64: String) {
        listener.downloadFile(base64)
    }

    @JavascriptInterface
    fun upgradeFaceAuthApp() {
        listener.upgradeFaceAuthApp()
    }

    @JavascriptInterface
    fun openPDFBrowser(pdfUrl: String?, isCustomTab: Boolean) {
        LogUtils.debugLog("IMS", "MY-STORE$pdfUrl")
        LogUtils.debugLog("IMS", "flag$isCustomTab")
        Util.openDownloadUrlBrowser((mContext as Activity), pdfUrl, isCustomTab)
    }

    @JavascriptInterface
    fun isExtraCommissionEnabled(): String {
        return APBSharedPrefrenceUtil.getString("SHOW_EXTRA_COMMISSION", "")
    }
}

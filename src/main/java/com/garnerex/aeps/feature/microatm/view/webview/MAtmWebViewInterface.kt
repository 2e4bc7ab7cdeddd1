/*
 * Lets JavaScript in a WebView call native code. Each @JavascriptInterface method is called from
 * the page and passes its arguments to a handler that the host registers through the matching
 * setter. Until a setter has run, its bridge method does nothing, and the two bridge methods that
 * return values return null. getBasicParams works differently: it builds a JSON string of session,
 * device and location values read from shared preferences for the page.
 */
package com.garnerex.aeps.feature.microatm.view.webview

import android.webkit.JavascriptInterface

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.core.simbinding.SimBindingCheckCallback
import com.google.gson.JsonObject

class MAtmWebViewInterface {
 private var mATMFetchBalanceCallback: MAtmFetchBalanceCallback? = null
 private var mATMCloseCurrentSession: MAtmCloseCurrentSession? = null
 private var mATMOpenBrowserUrlCallback: MAtmOpenBrowserUrlCallback? = null
 private var mATMLocationCheckCallback: MAtmLocationCheckCallback? = null
 private var mATMPrintReceiptCallback: MAtmPrintReceiptCallback? = null
 private var mATMDownloadTDS: MAtmDownloadTDSCallback? = null
 private var mATMInvalidTokenCallback: MAtmInvalidTokenCallback? = null
 /**
  * This is never reassigned, so isBackAllowedForWebView always reports true.
  */
 private val mIsBackAllowed = true
 private var simBindingCheckCallback: SimBindingCheckCallback? = null

 fun isBackAllowedForWebView(): Boolean {
  return mIsBackAllowed
 }

 /**
  * A null token from the page is ignored, so the token already stored stays in place.
  */
 @JavascriptInterface
 fun updateToken(token:String?) {
  if (token != null) {
   APBSharedPrefrenceUtil.putToken(token)
  }
 }

 fun setMAtmCloseCurrentSessionCallback(closeCurrentSession: MAtmCloseCurrentSession) {
  mATMCloseCurrentSession = closeCurrentSession
 }

 @JavascriptInterface
 fun closeWebViewSession() {
  // With no handler registered, the page's request to close the session is silently dropped.
  if (mATMCloseCurrentSession != null) {
   mATMCloseCurrentSession?.onCloseCurrentSession()
  }
 }

 fun setMAtmFetchBalanceCallback(fetchBalanceCallback: MAtmFetchBalanceCallback) {
  mATMFetchBalanceCallback = fetchBalanceCallback
 }

 @JavascriptInterface
 fun fetchBalance(value: String?) {
  if (mATMFetchBalanceCallback != null) {
   mATMFetchBalanceCallback?.fetchBalance(value)
  }
 }

 fun setMAtmDownloadTDSCallback(mAtmDownloadTDS: MAtmDownloadTDSCallback) {
  mATMDownloadTDS = mAtmDownloadTDS
 }

 @JavascriptInterface
 fun downloadTDS(transactionId: String?, filePath: String?) {
  if (mATMDownloadTDS != null) {
   mATMDownloadTDS?.downloadTDS(transactionId, filePath)
  }
 }

 fun setMAtmPrintReceiptCallback(printReceiptCallback: MAtmPrintReceiptCallback) {
  mATMPrintReceiptCallback = printReceiptCallback
 }

 @JavascriptInterface
 fun printReceipt(mAtmPrintEscAposBody: String?) {
  if (mATMPrintReceiptCallback != null) {
   mATMPrintReceiptCallback?.printReceipt(mAtmPrintEscAposBody)
  }
 }

 fun setMAtmLocationCheckCallback(locationCheckCallback: MAtmLocationCheckCallback) {
  mATMLocationCheckCallback = locationCheckCallback
 }

 /**
  * The page receives whatever string the handler returns; with no handler registered it gets null.
  */
 @JavascriptInterface
 fun locationCheckCall(mAtmPrintEscAposBody: String?): String? {
  return if (mATMLocationCheckCallback != null) {
   mATMLocationCheckCallback?.locationCheckCall(mAtmPrintEscAposBody)
  } else null
 }

 fun setMAtmOpenBrowserUrlCallback(openBrowserUrlCallback: MAtmOpenBrowserUrlCallback) {
  mATMOpenBrowserUrlCallback = openBrowserUrlCallback
 }

 @JavascriptInterface
 fun openBrowserUrl(openBrowserUrl: String?) {
  if (mATMOpenBrowserUrlCallback != null) {
   mATMOpenBrowserUrlCallback?.openBrowserUrl(openBrowserUrl)
  }
 }

 fun setSimBindingCheckCallback(simBindingCheckCallback: SimBindingCheckCallback) {
  this.simBindingCheckCallback = simBindingCheckCallback
 }

 /**
  * A null result means no handler is set, which the page can tell apart from an explicit false.
  */
 @JavascriptInterface
 fun checkIsSimBindingRequire(): Boolean? {
  return if (simBindingCheckCallback != null) {
   simBindingCheckCallback?.checkIsSimBindingRequire()
  } else null
 }

 fun setMAtmInvalidTokenCallback(mATMInvalidTokenCallback: MAtmInvalidTokenCallback) {
  this.mATMInvalidTokenCallback = mATMInvalidTokenCallback
 }

 @JavascriptInterface
 fun invalidToken() {
  if (mATMInvalidTokenCallback != null) {
   mATMInvalidTokenCallback?.invalidToken()
  }
 }

 /**
  * Each call reads preferences again, so the page gets the current token, balance and location
  * every time; missing string keys fall back to empty strings, except balance, which falls back to
  * "0".
  */
 @JavascriptInterface
 fun getBasicParams(): String? {
  val basicParams = JsonObject()
  basicParams.addProperty(
   "retailer_num",
   APBSharedPrefrenceUtil.getString("mobileNo", "")
  )
  // The stored two-factor token is always prefixed with "Bearer ", so a missing token still gives
  // the bare prefix.
  val temp = "Bearer " + APBSharedPrefrenceUtil.getMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN,"")
  basicParams.addProperty(
   MAtmConstants.MATM_AUTH_TOKEN,
   temp
  )
  basicParams.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken())
  basicParams.addProperty("channel", "RAPP")
  basicParams.addProperty(
   "balance",
   APBSharedPrefrenceUtil.getString("Retailer Balance", "0")
  )
  basicParams.addProperty(
   "retname",
   APBSharedPrefrenceUtil.getString("retname", "")
  )
  basicParams.addProperty(
   "lat",
   APBSharedPrefrenceUtil.getLoginLocationLatitude()
  )
  basicParams.addProperty(
   "long",
   APBSharedPrefrenceUtil.getLoginLocationLongitude()
  )
  basicParams.addProperty(
    "selectedOption",APBSharedPrefrenceUtil.getString("selectedOption","")
  )
  basicParams.addProperty("UUID", APBSharedPrefrenceUtil.getString("imei", ""))
  // StringUtils.getSeparatedString combines the manufacturer and device names, using "/" as the
  // separator.
  basicParams.addProperty(
   "DEVICE-NAME", StringUtils.getSeparatedString(
    "/",
    DeviceUtils.getDeviceManufacturerName(),
    DeviceUtils.getDevice()
   )
  )
  basicParams.addProperty("IPADDRESS", DeviceUtils.getIpAddress())
  basicParams.addProperty("OSVERSION", DeviceUtils.getOSVersion())
  // The value is converted to a string, so the JSON property holds text rather than a number.
  basicParams.addProperty("OSAPILEVEL", DeviceUtils.getOSVersionApiLevel().toString() + "")
  basicParams.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName())
  basicParams.addProperty("feSessionId", Util.sessionId())
  basicParams.addProperty("actorType","RET")
  basicParams.addProperty("location-cap-time",APBSharedPrefrenceUtil.getLocationTime())
  basicParams.addProperty("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID",""))

  return basicParams.toString()
 }


 /**
  * The host implements these handler interfaces; each one matches one bridge method and receives
  * the page's arguments unchanged.
  */
 interface MAtmFetchBalanceCallback {
  fun fetchBalance(balanceString: String?)
 }

 interface MAtmCloseCurrentSession {
  fun onCloseCurrentSession()
 }

 interface MAtmOpenBrowserUrlCallback {
  fun openBrowserUrl(openBrowserUrl: String?)
 }

 interface MAtmDownloadTDSCallback {
  fun downloadTDS(transactionId: String?, filePath: String?)
 }

 interface MAtmPrintReceiptCallback {
  fun printReceipt(mAtmPrintEscAposBody: String?)
 }

 interface MAtmLocationCheckCallback {
  fun locationCheckCall(mAtmPrintEscAposBody: String?): String?
 }

 interface MAtmInvalidTokenCallback {
  fun invalidToken()
 }
}

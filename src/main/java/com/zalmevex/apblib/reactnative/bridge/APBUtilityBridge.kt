/*
 * Exposes a native module to React Native JavaScript under the name returned by getName. Scripts
 * use it to open native screens, read stored retailer and device values, store a token and an
 * agent id, and encrypt a string. The screen-opening methods share one order: build an explicit
 * intent with FLAG_ACTIVITY_NEW_TASK, start it from the current activity if there is one, then
 * finish that activity. The value-reading methods fill a Payload, convert it with
 * RnUtils.jsonToWritableMap and hand the map to the JS callback. openPaymentResultScreen passes
 * its two JS maps through createUtilityBundle before it launches the result screen.
 */
package com.zalmevex.apblib.reactnative.bridge

import android.content.Intent
import android.os.Bundle

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.activity.WebviewActivity
import com.zalmevex.apblib.reactnative.BBPSPaymentResultActivity
import com.zalmevex.apblib.reactnative.Payload
import com.zalmevex.apblib.reactnative.RnUtils
import com.zalmevex.apblib.security.EncryptionRSA
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.utility.activity.UtilityCommonWebViewActivity
import com.zalmevex.apblib.utility.dto.UtilityBlock
import com.garnerex.core.ActivityUtils
import com.garnerex.core.security.AESGCMEncryption
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap

import java.io.InputStream
import java.lang.ref.WeakReference
import java.sql.Timestamp
import java.util.HashMap
import java.util.UUID

import org.json.JSONObject

/**
 * mContext serves both as the context for every intent and as the source of the current activity
 * that starts each screen.
 */
class APBUtilityBridge(val mContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(mContext) {

    private val utilityBlock: UtilityBlock

    init {
        utilityBlock = UtilityBlock()
    }

    /**
     * JavaScript finds this module by this exact string, so renaming it breaks every JS caller
     * that looks it up.
     */
    override fun getName(): String {
        return "RNAPBUtilityBridgeRetailer"
    }

    private var reactApplicationContextWeakReference: WeakReference<ReactApplicationContext>? = null

    init {
        reactApplicationContextWeakReference = WeakReference(mContext)
    }


    /**
     * The optional map's entries are copied into the extras first and load_url is put last, so a
     * load_url key inside the map is overwritten by url. If no activity is current, nothing is
     * started and the finish call does nothing either.
     */
    @ReactMethod
    fun openNewWebView(url: String, map: ReadableMap? = null) {
        val intent = Intent(mContext, UtilityCommonWebViewActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // With no map, an empty Bundle is used so the URL extra can still be added.
        val extra = map?.let { RnUtils.readableMapToBundleWithDoubleSupport(it) } ?: Bundle()
        extra.putString("load_url", url)
        intent.putExtras(extra)

        mContext?.currentActivity?.let {
            ActivityUtils.startSecureActivity(it, intent)
        }
        currentActivity?.finish()
    }

    /**
     * Follows the same flow as openNewWebView but targets WebviewActivity and stores the URL under
     * loadUrl, not load_url. The key therefore differs between the two web view screens and must
     * match the one each activity reads.
     */
    @ReactMethod
    fun openWebView(url: String, map: ReadableMap? = null) {


        val intent = Intent(mContext, WebviewActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        val extra = map?.let { RnUtils.readableMapToBundleWithDoubleSupport(map) } ?: Bundle()

        extra.putString("loadUrl", url)
        intent.putExtras(extra)

        mContext?.currentActivity?.let {
            ActivityUtils.startSecureActivity(it, intent)
        }
        // Finishing the caller after the new task starts takes the calling screen off the back
        // stack.
        currentActivity?.finish()

    }

    /**
     * Builds the bill-fetch parameter set from stored preferences, and missing values fall back to
     * defaults: balance "0" and empty strings for the mobile number and pin codes. customerId and
     * actorId both carry the stored mobile number. agentId and terminalId both carry
     * Util.getTerminalId(true).
     */
    @ReactMethod
    fun getBankUtilitiesAdditionParameter(headerCallback: Callback) {

        val payload = Payload()
        payload.add(Keys.feSessionId, Util.getFeSessionId())
        payload.add(
            Keys.retailerBalance,
            APBSharedPrefrenceUtil.getString("Retailer Balance", "0")
        )

        payload.add(
            Keys.customerId, APBSharedPrefrenceUtil.getString(
                "mobileNo", ""
            )
        )
        payload.add(
            Keys.actorId, APBSharedPrefrenceUtil.getString(
                "mobileNo", ""
            )
        )
        payload.add(Keys.customerName, "NA")

        // The shop pin code wins. When Util.isValidString rejects it, the stored pinCode is sent
        // instead, e.g. an empty shopPinCode with pinCode 560001 sends 560001.
        val pincode = APBSharedPrefrenceUtil.getString("shopPinCode", "")
        if (Util.isValidString(pincode))
            payload.add(Keys.postalCode, pincode)
        else
            payload.add(
                Keys.postalCode, APBSharedPrefrenceUtil.getString(
                    "pinCode", ""
                )
            )

        payload.add(Keys.agentId, Util.getTerminalId(true))
        payload.add(Keys.terminalId, Util.getTerminalId(true))
        // Latitude and longitude come from the login location here, while geoCode below uses the
        // shop coordinates.
        payload.add(Keys.latitude, APBSharedPrefrenceUtil.getLoginLocationLatitude())
        payload.add(Keys.longitude, APBSharedPrefrenceUtil.getLoginLocationLongitude())
        payload.add(Keys.reqType, "BillFetch")
        payload.add(Keys.bbpsChannel, "AGT")
        // Joins shop latitude and longitude with a comma, e.g. 12.9 and 77.6 give "12.9,77.6". If
        // both are missing, the value is a lone ",".
        payload.add(
            Keys.geoCode,
            APBSharedPrefrenceUtil.getString(
                "shopLat",
                ""
            ) + "," + APBSharedPrefrenceUtil.getString("shopLong", "")
        )

        val writableMap = RnUtils.jsonToWritableMap(payload)

        // A React Native callback can be invoked only once, so this must stay the single invoke on
        // this path.
        headerCallback?.invoke(writableMap)
    }


    /**
     * Unlike the bill-fetch set, latitude and longitude here carry the shop coordinates rather
     * than the login location, and no session, balance or postal code is added.
     */
    @ReactMethod
    fun getRetailerProfileAdditionParameter(headerCallback: Callback) {
        val payload = Payload()
        payload.add(
            Keys.customerId, APBSharedPrefrenceUtil.getString(
                "mobileNo", ""
            )
        )
        payload.add(Keys.agentId, Util.getTerminalId(true))
        payload.add(Keys.terminalId, Util.getTerminalId(true))
        payload.add(
            Keys.latitude, APBSharedPrefrenceUtil.getString(
                "shopLat", ""
            )
        )
        payload.add(
            Keys.longitude, APBSharedPrefrenceUtil.getString(
                "shopLong", ""
            )
        )
        val writableMap = RnUtils.jsonToWritableMap(payload)
        headerCallback?.invoke(writableMap)
    }


    /**
     * The result map has exactly one entry, keyed "production", holding APBLibApp.isProduction().
     */
    @ReactMethod
    fun getIsProduction(headerCallback: Callback) {
        val payload = Payload()
        payload.add(Keys.isProduction, APBLibApp.isProduction())
        val writableMap = RnUtils.jsonToWritableMap(payload)
        headerCallback?.invoke(writableMap)

    }

    @ReactMethod
    fun setToken(token: String) {

        APBSharedPrefrenceUtil.putToken(token)
    }

    /**
     * Encrypts input with a fresh AES key and IV on every call, then RSA-encrypts that key and IV
     * with the public key read from assets. JS receives a map where data holds the AES ciphertext
     * and key holds the RSA ciphertext. On any exception, including a null input hitting !!, the
     * callback gets the exception's string instead of a map, so JS must check which it received.
     */
    @ReactMethod
    fun aesGcmEncrypt(input: String?, promise: Callback) {
        try {

            val canonicalUUID = UUID.randomUUID().toString()

            // A random UUID string is 36 characters with hyphens at indices 8, 13, 18 and 23, so
            // this 32-character key keeps all four hyphens.
            val aesKey = canonicalUUID.substring(0, 32)
            // The IV is the current epoch milliseconds as decimal text followed by
            // AESGCMEncryption.getRandomNumberString(). Timestamp(...).time returns the same
            // milliseconds it was given.
            val aesIv = (Timestamp(System.currentTimeMillis()).time.toString()
                    + AESGCMEncryption.getRandomNumberString())

            val encryptedOutputString = AESGCMEncryption.encrypt(aesKey, input!!, aesIv)!!

            // The AES key and IV are sent RSA-encrypted with the bundled public key
            val payloadAESDatas = JSONObject()
            payloadAESDatas.put(Keys.AESKEY, aesKey)
            payloadAESDatas.put(Keys.AESIV, aesIv)
            // The public key is read from the retailer context's assets on each call, so a missing
            // asset ends up in the catch block.
            val obj_inputStream: InputStream = APBLibApp.getRetailerContext().getAssets()
                .open("apbpublic.key")
            val publicKey: ByteArray = Util.getBytes(obj_inputStream)
            val message: String = payloadAESDatas.toString()
            val outputString: String = EncryptionRSA.encrypt(message, publicKey)!!

            // PARAM_DATA and PARAM_KEY are "data" and "key", the names JS reads from the result.
            val finalPayloadMap = HashMap<String, String>()
            finalPayloadMap[Keys.PARAM_DATA] = encryptedOutputString
            finalPayloadMap[Keys.PARAM_KEY] = outputString

            val outputMap = WritableNativeMap()
            for ((key, value) in finalPayloadMap) {
                outputMap.putString(key, value)
            }

            promise.invoke(outputMap)

        } catch (e: Exception) {
            // The callback receives the exception text, so an encryption failure reaches JS.
            promise.invoke(e.toString())
        }
    }

    /**
     * The bundle is built first, so an exception while reading either map stops the method before
     * any screen starts.
     */
    @ReactMethod
    fun openPaymentResultScreen(responsePayLoad: ReadableMap, purposePayload: ReadableMap) {

        val bundle: Bundle = createUtilityBundle(responsePayLoad, purposePayload)

        val intent = Intent(mContext, BBPSPaymentResultActivity::class.java)
        intent.putExtras(bundle)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mContext?.currentActivity?.let {
            ActivityUtils.startSecureActivity(it, intent)
        }
        currentActivity?.finish()
    }

    @ReactMethod
    fun saveProfileData(
        merchantName: String,
        postalCode: String,
        agentId: String,
        geoCode: String
    ) {

        APBSharedPrefrenceUtil.putString("agentId", agentId)

    }

    /**
     * Passes 16 as whichFragmentToLoad, then uses the same start-then-finish order as the web view
     * methods.
     */
    @ReactMethod
    fun goToEditProfile() {
        val intent = Intent(mContext, APBActivity::class.java).apply {
            putExtra(
                "whichFragmentToLoad",
                16
            )
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        mContext?.currentActivity?.let {
            ActivityUtils.startSecureActivity(it, intent)
        }
        currentActivity?.finish()

    }


    /**
     * Merges the payment response (pPayLoad) and the bill details (pBill) into the extras for
     * BBPSPaymentResultActivity. isSuccess is always true and isTimeOut always false in this
     * bundle.
     */
    private fun createUtilityBundle(
        pPayLoad: ReadableMap,
        pBill: ReadableMap
    ): Bundle {


        val bbpsRefNo = pPayLoad.getString(Keys.bbpsRefNo)
        val voltTxnId = pPayLoad.getString(Keys.voltTxnId)
        val txnDateTime = pPayLoad.getString(Keys.txnDateTime)
        val customerName = pBill.getString(Keys.customerName)
        pBill.getString(Keys.customerId)
        val isBBPS = pBill.getBoolean(Keys.isBBPS)
        val billerName = pPayLoad.getString(Keys.billerName)
        val customerMobileNo: String? = pBill.getString(Keys.customerMobileNo)
        val BILL_AMOUNT: String? = pPayLoad.getString(Keys.billAmount)
        // conFee falls back to "0" when absent or null, so the ccf extra is never null.
        val CONV_FEE = if (pPayLoad.getString(Keys.conFee) != null) pPayLoad.getString(Keys.conFee)!! else "0"
        val CCF1_NAME = pBill.getString(Keys.ccf1Label)
        val CCF1_VALUE = pBill.getString(Keys.ccf1Value)
        val CCF2_NAME = pBill.getString(Keys.ccf2Label)
        val CCF2_VALUE = pBill.getString(Keys.ccf2Value)
        val NOTE1 = pPayLoad.getString(Keys.note1)
        val NOTE2 = pPayLoad.getString(Keys.note2)

        val initialRefValue = pBill.getString(Keys.reference1)
        val initialRefValue2 = pBill.getString(Keys.reference2)
        val initialRefValue3 = pBill.getString(Keys.reference3)
        val initialRefValue4 = pBill.getString(Keys.reference4)
        val initialRefValue5 = pBill.getString(Keys.reference5)

        val bundle = Bundle()

        // Each reference slot is copied only when present, and its label extra holds the key name,
        // not text from the bill. For example, reference1 = "ABC" gives ref1Label = "reference1"
        // and ref1Value = "ABC".
        if (initialRefValue != null) {
            bundle.putString(Keys.ref1Label, Keys.reference1)
            bundle.putString(Keys.ref1Value, initialRefValue)
        }

        if (initialRefValue2 != null) {
            bundle.putString(Keys.ref2Label, Keys.reference2)
            bundle.putString(Keys.ref2Value, initialRefValue2)
        }

        if (initialRefValue3 != null) {
            bundle.putString(Keys.ref3Label, Keys.reference3)
            bundle.putString(Keys.ref3Value, initialRefValue3)
        }

        if (initialRefValue4 != null) {
            bundle.putString(Keys.ref4Label, Keys.reference4)
            bundle.putString(Keys.ref4Value, initialRefValue4)
        }

        if (initialRefValue5 != null) {
            bundle.putString(Keys.ref5Label, Keys.reference5)
            bundle.putString(Keys.ref5Value, initialRefValue5)
        }


        bundle.putString(Keys.bbpsRefNumber, bbpsRefNo)
        bundle.putString(Keys.txnId, voltTxnId)
        bundle.putString(Keys.txnDateTime, txnDateTime)
        bundle.putBoolean(Keys.isSuccess, true)
        bundle.putString(Keys.ccf, CONV_FEE)
        // The bill amount is stored twice, under dueAmount and under the literal "billAmount".
        bundle.putString(Keys.dueAmount, BILL_AMOUNT)
        bundle.putString("billAmount", BILL_AMOUNT)
        bundle.putString(Keys.customerName, customerName)
        bundle.putString(Keys.customerMobileNo, customerMobileNo)

        bundle.putBoolean(Keys.isBBPS, isBBPS)
        bundle.putBoolean(Keys.isTimeOut, false)
        bundle.putString(Keys.billerName, billerName)
        bundle.putString(Keys.customerMobileNo, customerMobileNo)

        // A CCF pair is added only when its value is non-empty. The label is copied as read and
        // may be null.
        if (CCF1_VALUE != null && CCF1_VALUE.isNotEmpty()) {
            bundle.putString(Keys.ccf1Label, CCF1_NAME)
            bundle.putString(Keys.ccf1Value, CCF1_VALUE)
        }

        if (CCF2_VALUE != null && CCF2_VALUE.isNotEmpty()) {
            bundle.putString(Keys.ccf2Label, CCF2_NAME)
            bundle.putString(Keys.ccf2Value, CCF2_VALUE)
        }

        // Notes are copied whenever they are non-null, so empty strings are kept.
        if (NOTE1 != null)
            bundle.putString(Keys.note1, NOTE1)

        if (NOTE2 != null)
            bundle.putString(Keys.note2, NOTE2)

        return bundle
    }


}

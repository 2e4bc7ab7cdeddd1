/*
 * Keeps process-wide micro-ATM session state in one singleton and adds helpers for hashing,
 * credentials, timestamps, toasts and the keyboard. getMAtmPreferences fills the public fields
 * from shared preferences, and setMAtmPreferences writes them back, so tokenDuration must be
 * non-null before saving. For verification, callers join values with createHashString or
 * createHashStringFromChecksum, digest the result with stringToHash, and compare it to a received
 * hash with isValidHash. Each credential getter checks APBLibApp.isProduction on every call to
 * choose production or test keys.
 */
package com.garnerex.aeps.feature.microatm.others.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.retailer.core.Keys
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MAtmUtils {

    /**
     * Plain mutable flag with no synchronization, read and written through the explicit accessor
     * pair below.
     */
    var isSdkInitialize = false

    var token:String?= null
    var mobile:String?= null
    /**
     * Stays null until getMAtmPreferences or a caller assigns it, and setMAtmPreferences throws
     * while it is null.
     */
    var tokenDuration:Long?= null
    var imei :String? = null
    var retailerNumber :String? = null
    /**
     * Unlike name and model, this defaults to null rather than an empty string when no device was
     * stored.
     */
    var lastPairedMac : String? = null
    var lastPairedName : String? = null
    var lastPairedModel : String? = null

    /**
     * One shared toast, so each new message cancels the one still showing.
     */
    private var toast: Toast? = null

    fun getIsSdkInitialize(): Boolean {
        return isSdkInitialize
    }

    fun setIsSdkInitialize(isSdkInitialize: Boolean) {
        this.isSdkInitialize = isSdkInitialize
    }

    /**
     * Field order differs from parameter order, with transactionType before code, e.g.
     * ("u1","r9","C",2,"s") gives "u1#r9#2#C#s".
     */
    fun createHashString(userId : String , requestId: String, code: String, transactionType: Int, salt: String) : String  {
        return "$userId#$requestId#$transactionType#$code#$salt"
    }

    /**
     * For example, ("1.0","abc","s") gives "1.0#abc#s".
     */
    fun createHashStringFromChecksum(firmwareVersion: String,checksum: String, salt: String) : String  {
        return "$firmwareVersion#$checksum#$salt"
    }

    fun fromHtml(html: String): Spanned {
        // The flag overload exists only from API 24, so older devices use the deprecated
        // single-argument form.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
    }

    fun getClientSecret() : String {
        return if (APBLibApp.isProduction()) Keys.matmProdClientSecretKey() else Keys.matmSitClientSecretKey()
    }

    fun getClientId() : String {
        return if (APBLibApp.isProduction()) Keys.matmProdClientId() else Keys.matmSitClientId()
    }

    fun getAuthServiceId() : String {
        return if (APBLibApp.isProduction()) Keys.matmProdAuthServiceId() else Keys.matmSitAuthServiceId()
    }

    fun getServiceId() : String {
        return if (APBLibApp.isProduction()) Keys.matmProdServiceId() else Keys.matmSitServiceId()
    }

    fun getSalt() : String {
        return if (APBLibApp.isProduction()) Keys.matmProductionSaltKey() else Keys.matmSitSaltKey()
    }

    @SuppressLint("SimpleDateFormat")
    fun getDateAndTime() : String {
        // Uses the device's default time zone and writes no offset. A new formatter on each call
        // avoids sharing SimpleDateFormat, which is not thread-safe.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        return sdf.format(Date())
    }

    @SuppressLint("SimpleDateFormat")
    fun getServerDateAndTime() : String {
        // Same as getDateAndTime but with a space instead of the literal T between date and time.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.format(Date())
    }

    @JvmStatic
    fun getMAtmPreferences() {
        token = APBSharedPrefrenceUtil.getMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN,"")
        mobile = APBSharedPrefrenceUtil.getMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_NUMBER,"")
        // When no duration is stored, the current time becomes the value.
        tokenDuration = APBSharedPrefrenceUtil.getLong(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN_DURATION,System.currentTimeMillis())

        lastPairedMac = APBSharedPrefrenceUtil.getMatmString(MAtmConstants.LAST_PAIRED_DEVICE_MAC,null)
        lastPairedName = APBSharedPrefrenceUtil.getMatmString(MAtmConstants.LAST_PAIRED_DEVICE_NAME,"")
        lastPairedModel = APBSharedPrefrenceUtil.getMatmString(MAtmConstants.LAST_PAIRED_DEVICE_MODEL,"")

        // These two keys use the general store rather than the micro-ATM one, and
        // setMAtmPreferences writes them the same way.
        imei = APBSharedPrefrenceUtil.getString("imei","")
        retailerNumber = APBSharedPrefrenceUtil.getString("mobileNo","")
    }

    fun isValidHash(receivedHash: String, inputHashString: String): Boolean {
        // Exact, case-sensitive equality, so a received hash must be lowercase hex to match
        // stringToHash output.
        return inputHashString == receivedHash
    }

    @JvmStatic
    fun setMAtmPreferences() {
        APBSharedPrefrenceUtil.putString("imei",imei)
        APBSharedPrefrenceUtil.putString("mobileNo",retailerNumber)

        APBSharedPrefrenceUtil.putMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN,token)
        APBSharedPrefrenceUtil.putMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_NUMBER,mobile)
        APBSharedPrefrenceUtil.putMatmString(MAtmConstants.LAST_PAIRED_DEVICE_MAC,lastPairedMac)
        APBSharedPrefrenceUtil.putMatmString(MAtmConstants.LAST_PAIRED_DEVICE_NAME,lastPairedName)
        APBSharedPrefrenceUtil.putMatmString(MAtmConstants.LAST_PAIRED_DEVICE_MODEL,lastPairedModel)

        // The non-null assertion throws if tokenDuration is still null, e.g. when called before
        // getMAtmPreferences.
        APBSharedPrefrenceUtil.putLong(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN_DURATION,tokenDuration!!)
    }

    @SuppressLint("SimpleDateFormat")
    fun getDateAndTimeFromDateObj(date: Date): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        return sdf.format(date)
    }

    /**
     * Returns the lowercase hex SHA-512 digest of the input, or null if SHA-512 is unavailable.
     */
    fun stringToHash(input: String): String? {
        var hash: String? = null
        try {
            val digest = MessageDigest.getInstance("SHA-512")
            digest.update(input.toByteArray(StandardCharsets.UTF_8))
            val bytes = digest.digest()
            hash = BytesUtil.bytes2HexString(bytes).lowercase(Locale.getDefault())
        } catch (e: NoSuchAlgorithmException) {
            // On failure the method logs and returns null, so callers must handle null before
            // calling isValidHash.
            MAtmLogger.e("Exception", "while validating response", null)
        }
        return hash
    }

    fun showToastS(context: Context, message: String) {
        if (toast != null)
            toast!!.cancel()
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toast!!.setText(message)
        // Offsets of 50 are in pixels from the bottom-centre anchor.
        toast!!.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 50, 50)
        toast!!.show()
    }

    fun showToastL(message: String) {
        if (toast != null)
            toast!!.cancel()
        // Uses the retailer application context, so it can be called without an Activity.
        toast = Toast.makeText(APBLibApp.getRetailerContext(), message, Toast.LENGTH_LONG)
        toast!!.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 50, 50)
        toast!!.show()
    }

    fun hideKeyboard(activity: Activity?) {
        // A null activity or window makes this a no-op.
        if (activity != null && activity.window != null) {
            val view = activity.window.decorView
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The decor view's window token identifies the window whose soft keyboard is hidden.
            imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }
    }
}

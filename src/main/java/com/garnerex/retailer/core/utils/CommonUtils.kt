/*
 * Groups app-wide helpers in one object: logout signalling, clearing stored tokens and flags,
 * input validators, two modal dialogs, and reading size, name, type and Base64 content from
 * content URIs. Logout works through the shared sessionOut LiveData: logoutUser and
 * handleSessionExpire post a LogoutStatus to it, and observers get it through isSessionOut. The
 * preference helpers remove keys or reset flags, and clearAllData runs clearSensitiveData before
 * flushing the token when drop is true. Each file helper runs its own content-resolver call, and
 * getPdfBase64 combines a stream read with the MIME type to build a data-URI string.
 */
package com.garnerex.retailer.core.utils

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.text.Html
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.constants.APBInitials
import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.aeps.feature.microatm.others.dialog.MPinDialogClickListener
import com.garnerex.core.faceauth.utils.BuildType
import com.garnerex.retailer.core.listeners.OnItemClickListeners
import com.garnerex.retailer.feature.home.model.LogoutStatus
import com.chaos.view.PinView
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CommonUtils {
    val TAG = "CommonUtils"

    /**
     * Backing store for logout events; postValue lets any thread signal, and if several statuses
     * are posted before delivery, observers see only the latest.
     */
    private val sessionOut = MutableLiveData<LogoutStatus>()

    /**
     * Returns the mutable LiveData itself, so callers can both observe it and post to it.
     */
    fun isSessionOut(): MutableLiveData<LogoutStatus> = sessionOut

    /**
     * Held only in this object, so it is not persisted and starts as false in each new process.
     */
    var isFirstTimeLogin: Boolean = false
    /**
     * Entries checked by isSpecialChar; a match needs the whole string to equal one entry.
     */
    val array = arrayOf("@", "_", "-", "/", "#", ".", ",")

    /**
     * Removes five keys with the aw_apb prefix; other stored session data, such as the tokens,
     * stays in place.
     */
    fun clearAWPreference() {
        APBSharedPrefrenceUtil.removeKey("aw_apb_lead_id")
        APBSharedPrefrenceUtil.removeKey("aw_apb_user_id")
        APBSharedPrefrenceUtil.removeKey("aw_apb_ecaf_token")
        APBSharedPrefrenceUtil.removeKey("aw_apb_lead_product")
        APBSharedPrefrenceUtil.removeKey("aw_apb_customer_phone")
    }

    fun getFaceAuthBuildType(): BuildType {
        return if (APBLibApp.isProduction()) {
            BuildType.PROD
        } else {
            BuildType.PROD
        }
    }

    /**
     * Posts a status with the fixed values true and 101; isForced only sets showError. With both
     * defaults, the logout is silent and has an empty message.
     */
    fun logoutUser(isForced: Boolean = false, errorMessage: String = "") {
        val logoutStatus = LogoutStatus(
            true,
            101,
            showError = isForced,
            errorMsg = errorMessage
        )
        sessionOut.postValue(logoutStatus)
    }

    /**
     * Acts only when errorCode contains 999998, ignoring case; a null or other code does nothing.
     * Tokens are cleared before the post, so observers react after the credentials are gone, and a
     * null message falls back to the session-expiry text.
     */
    fun handleSessionExpire(errorCode: String?, errorMessage: String?) {
        if (errorCode?.contains("999998", true) == true) {
            APBSharedPrefrenceUtil.clearRememberMeToken()
            APBInitials.flushToken()
            val message = errorMessage ?: ResponseError.SESSION_EXPIRE.message
            val logoutStatus = LogoutStatus(true, 101, showError = true, errorMsg = message)
            sessionOut.postValue(logoutStatus)
        }
    }

    /**
     * The first six characters become X, and dashes follow indexes 2, 4 and 5. For example,
     * ABCDE1234F gives XXX-XX-X-234F, and a three-character input gives XXX-.
     */
    fun validatePANMasked(panNo: String): String {
        if (panNo.isNotEmpty()) {
            val builder = StringBuilder(panNo.length)
            for (i in 0 until panNo.length) {
                if (i < 6) {
                    builder.append('X')
                } else {
                    builder.append(panNo[i])
                }
                if (i == 2 || i == 4 || i == 5) builder.append('-')
            }
            return builder.toString()
        }
        return ""
    }

    /**
     * Only exact whole-string matches count, so "@@" or "a@" returns false.
     */
    fun isSpecialChar(text: String): Boolean {
        return array.contains(text)
    }

    fun getCurrentTimeStampMillisecond(): String {
        return System.currentTimeMillis().toString()
    }

    /**
     * The token is flushed whether or not drop is set; drop=true also wipes stored credentials and
     * flags first.
     */
    fun clearAllData(drop: Boolean) {
        if (drop) {
            clearSensitiveData()
        }
        APBInitials.flushToken()
    }

    /**
     * Writes isRetailerDataFetched as false instead of removing it, so later reads see an explicit
     * false.
     */
    fun clearSensitiveData() {
        APBSharedPrefrenceUtil.removeBiometricData()
        APBSharedPrefrenceUtil.removeKey("verToken")
        APBSharedPrefrenceUtil.removeKey("authToken")
        APBSharedPrefrenceUtil.removeKey("jwtToken")
        APBSharedPrefrenceUtil.removeKey("isFirstRetSegment")
        APBSharedPrefrenceUtil.removeKey("beAnAgentFlow")
        APBSharedPrefrenceUtil.removeKey("IS_NEW_UI")
        APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false)
        APBSharedPrefrenceUtil.clearRememberMeToken()
    }

    /**
     * Below API 26, it shows a not-supported dialog through the fragment's activity and returns
     * false. The dialog only dismisses itself, so stopping the flow depends on the caller checking
     * the result.
     */
    @Suppress("DEPRECATION")
    fun Fragment.isSupportedDevice(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            DialogUtil.showOkMessageDialog(activity, getString(R.string.device_not_supported)) { dialog, _ ->
                dialog?.dismiss()
            }
            return false
        }
        return true
    }

    /**
     * The mode is chosen by which message is set. A non-empty msg gives the consent flow with
     * Send, a non-empty msg2 gives a result view with only OK, and if neither is set the shared
     * geofencing text is shown. isFullView=false hides Send and Cancel at the start, though the
     * msg branch later shows the icon and consent again. Only Send calls clickListeners, with
     * position 0, before it dismisses the dialog.
     */
    @Suppress("DEPRECATION")
    fun warningPopup(
        context: Context,
        msg: String,
        msg2: String,
        consent: String,
        isFailure: Boolean,
        isFullView: Boolean,
        clickListeners: OnItemClickListeners
    ) {
        val builder = AlertDialog.Builder(context)
        val dialogLayout: View =
            LayoutInflater.from(context).inflate(R.layout.layout_geofancing_warning, null)
        builder.setView(dialogLayout)
        // Loaded from assets on every call and shared by the buttons, the consent text and the
        // message.
        val tf = Typeface.createFromAsset(context.assets, "fonts/tondo_corp_rg.ttf")
        // Each !! throws if the layout lacks that id.
        val ivWarning: ImageView = dialogLayout.findViewById<ImageView>(R.id.iv_warning)!!
        val btnOk: AppCompatButton = dialogLayout.findViewById<AppCompatButton>(R.id.btn_ok)!!
        val btnCancel: AppCompatButton = dialogLayout.findViewById<AppCompatButton>(R.id.btn_cancel)!!
        val btnSend: AppCompatButton = dialogLayout.findViewById<AppCompatButton>(R.id.btn_send)!!
        val tvMsg: AppCompatTextView = dialogLayout.findViewById<AppCompatTextView>(R.id.tv_msg)!!
        val tvConsent = (dialogLayout.findViewById<CheckedTextView>(R.id.tv_consent)!!)
        btnOk.typeface = tf
        btnSend.typeface = tf
        btnCancel.typeface = tf
        tvConsent.typeface = tf
        if (!isFullView) {
            btnSend.visibility = View.GONE
            btnCancel.visibility = View.GONE
            btnOk.visibility = View.VISIBLE
            // Reads the LiveData's current value, which can be null.
            tvMsg.text =
                Util.geofaningMsg.value
            ivWarning.visibility = View.GONE
            tvConsent.visibility = View.GONE
        }
        if (consent.isNotEmpty()) {
            tvConsent.text = consent
            tvConsent.compoundDrawablePadding = 2
        }

        tvMsg.typeface = tf
        val dialog = builder.create()
        // In the consent flow, Send starts grey and becomes red only after the box is checked. With
        // a consent text it is also disabled until then.
        if (msg.isNotEmpty()) {
            // Mode 0 is the legacy HTML mode, so tags inside msg render as styling.
            tvMsg.text = Html.fromHtml(msg,0)
            ivWarning.visibility = View.VISIBLE
            tvConsent.visibility = View.VISIBLE
            btnSend.setBackgroundColor(Color.GRAY)
            if (consent.isNotEmpty()) btnSend.isEnabled = false

            // CheckedTextView does not toggle on click by itself, so the listener flips the state
            // and then keeps Send's enabled flag and colour in step with it.
            tvConsent.setOnClickListener {
                tvConsent.isChecked = !tvConsent.isChecked
                if (tvConsent.isChecked) {
                    tvConsent.isChecked = true
                    btnSend.isEnabled = true
                    btnSend.setBackgroundColor(it.resources.getColor(R.color.red))
                } else {
                    tvConsent.isChecked = false
                    btnSend.isEnabled = false
                    btnSend.setBackgroundColor(Color.GRAY)
                }
            }
        } else if (msg2.isNotEmpty()) {
            tvMsg.text = msg2
            // isFailure is only used in this branch, where it picks the cross or the green tick
            // icon.
            if (isFailure) {
                ivWarning.setImageDrawable(context.getDrawable(R.drawable.ic_cross_outerlin))
            } else {
                ivWarning.setImageDrawable(context.getDrawable(R.drawable.apb_vector_tick_green))
            }
            btnOk.visibility = View.VISIBLE
            btnCancel.visibility = View.GONE
            btnSend.visibility = View.GONE
            ivWarning.visibility = View.VISIBLE
            tvConsent.visibility = View.GONE
        } else {
            tvMsg.text =
                Util.geofaningMsg.value
            ivWarning.visibility = View.GONE
            tvConsent.visibility = View.GONE
        }
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false)
        val window: Window? = dialog.window
        if (window != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        btnSend.setOnClickListener {
            clickListeners.onItemClick(btnSend, 0)
            dialog.dismiss()
        }
        btnOk.setOnClickListener { dialog.dismiss() }
        btnCancel.setOnClickListener { dialog.dismiss() }
        // The dialog was just created, so show runs once per call.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Accepts 11 digits or the dashed 2-3-6 grouping. For example, 12345678901 and 12-345-678901
     * pass, and 1234567890 fails.
     */
    fun isValidAccount(account: String): Boolean {
        val expression = "^(?:[0-9]{11}|[0-9]{2}-[0-9]{3}-[0-9]{6})\$"
        var check: Boolean
        if (account.isEmpty()) {
            return false
        }
        val pattern = Pattern.compile(expression)
        val matcher = pattern.matcher(account)
        check = matcher.matches()
        return check
    }

    /**
     * Expects four letters, a literal 0, then six letters or digits, 11 characters in any case.
     * For example, ABCD0123456 passes, and ABCD1123456 fails on the fifth character.
     */
    fun isValidIFSCode(ifsc: String?): Boolean {
        val regex = "^[A-Za-z]{4}0[a-zA-Z0-9]{6}\$"
        val ifscTxt = ifsc
        val pattern = Pattern.compile(regex)
        if (ifscTxt == null || ifscTxt.isEmpty()) return false
        val matcher = pattern.matcher(ifscTxt)
        return matcher.matches()
    }

    /**
     * True only for values that fit in Int, with an optional sign; 2147483648, decimals and null
     * return false.
     */
    fun isInteger(text: String?): Boolean {
        return text?.toIntOrNull() != null
    }

    /**
     * Shows a masked PIN dialog. Only Submit with exactly four characters reaches onOkClicked, and
     * then the dialog closes and the keyboard hides. Other input shows a toast and keeps the
     * dialog open, and Cancel or an outside touch closes it without calling the listener.
     */
    fun MPinDialogBox(context: Context, listener: MPinDialogClickListener) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_shop_address_mpin, null)
        builder.setView(view)
        val pinView: PinView = view.findViewById<PinView>(R.id.pin_view)!!
        val btnCancel: Button = view.findViewById<Button>(R.id.btn_cancel_m_pin)!!
        val btnSubmit: Button = view.findViewById<Button>(R.id.btn_submit_m_pin)!!
        val dialog = builder.create()
        pinView.isPasswordHidden = true
        btnSubmit.setOnClickListener { v ->
            val mpinValue = pinView.text.toString()
            if (mpinValue.isNotEmpty() && mpinValue.length == 4) {
                listener.onOkClicked(mpinValue)
                dialog.dismiss()
                Util.hideKeyboard(btnSubmit)
            } else Toast.makeText(
                context,
                context.getString(R.string.enter_retailers_mpin),
                Toast.LENGTH_LONG
            ).show()
        }
        btnCancel.setOnClickListener { view -> dialog.dismiss() }
        dialog.setCanceledOnTouchOutside(true)
        val window: Window? = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        if (!dialog.isShowing()) {
            dialog.show()
        }
    }

    /**
     * The whole input must match: 2 digits, 5 letters, 4 digits, a letter, a digit, Z, then a
     * letter or digit, 15 characters in all. For example, 22ABCDE1234F1Z5 passes.
     */
    fun isValidGST(gst: CharSequence): Boolean {
        return Pattern.matches("\\d{2}[a-zA-Z]{5}\\d{4}[a-zA-Z]{1}\\d{1}[zZ]{1}[\\da-zA-Z]{1}", gst)
    }

    /**
     * Reads SIZE from the first row and returns 0 only when query returns null; use closes the
     * cursor on every exit.
     */
    @SuppressLint("Recycle")
    fun getFileSize(uri: Uri, context: Context): Long {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            cursor.moveToFirst()
            return cursor.getLong(sizeIndex)
        }
        return 0L
    }

    /**
     * Follows the same flow with DISPLAY_NAME; a null query result gives an empty string.
     */
    @SuppressLint("Recycle")
    fun getFileName(uri: Uri, context: Context): String {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            return cursor.getString(nameIndex)
        }
        return ""
    }

    /**
     * Asks the resolver for the MIME type without a query, and gives an empty string when no type
     * is known.
     */
    @SuppressLint("Recycle")
    fun getFileType(uri: Uri, context: Context): String {
        context.contentResolver.apply {
            return getType(uri) ?: ""
        }
    }

    /**
     * The limit of 2097152 bytes is inclusive; a URI whose query yields no cursor reports 0 and
     * passes.
     */
    fun isFileSizeValid(uri: Uri, context: Context): Boolean {
        val sizeInBytes = getFileSize(uri, context)
        return sizeInBytes <= 2 * 1024 * 1024
    }

    /**
     * Sizes below 1024 KB are shown in KB and larger ones in MB, both with two decimals: 1536
     * bytes gives 1.50 KB, and 3145728 bytes gives 3.00 MB.
     */
    fun getFileSizeWithUnit(uri: Uri, context: Context): String {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            cursor.moveToFirst()
            val size = cursor.getLong(sizeIndex)
            val sizeInKb = size / 1024.0
            return if (sizeInKb < 1024) {
                "%.2f KB".format(sizeInKb)
            } else {
                val sizeInMb = sizeInKb / 1024.0
                "%.2f MB".format(sizeInMb)
            }
        }
        return "0 KB"
    }

    /**
     * Uses lakh and crore units: 25000000 gives 2.50 Cr, 150000 gives 1.50 L, and 99999.6 rounds
     * to 100,000. Exactly 10000000 takes the Cr branch, and empty or non-numeric input gives a
     * dash.
     */
    fun convertCurrency(input: String): String {
        return if (input.isEmpty()) "-"
        else {
            return try {
                synchronized(this) {
                    val amount = input.toDouble()
                    when {
                        amount >= 10000000 -> {
                            "%.2f Cr".format(amount / 10000000)
                        }

                        amount >= 100000 && amount <= 10000000 -> {
                            "%.2f L".format(amount / 100000)
                        }

                        else -> {
                            "%,.0f".format(amount)
                        }
                    }
                }
            } catch (e: NumberFormatException) {
                LogUtils.debugLog(TAG, "$e")
                "-"
            }
        }

    }

    /**
     * An object parse is tried first, then an array parse; blank text, bare numbers and plain
     * strings fail both and return false.
     */
    fun isJSONValid(text: String): Boolean {
        try {
            JSONObject(text)
        } catch (ex: JSONException) {
            try {
                JSONArray(text)
            } catch (ex1: JSONException) {
                return false
            }
        }
        return true
    }

    /**
     * Reads the whole stream into memory in 1024-byte chunks and Base64-encodes it without line
     * breaks, then adds a header chosen from the MIME type. PNG keeps its own type, any other
     * image is labelled JPEG, and PDF is matched exactly. Other or unknown types show a toast and
     * return null, even after a successful read.
     */
    @SuppressLint("Recycle")
    fun getPdfBase64(uri: Uri, context: Context): String? {
        var inputStream: InputStream? = null
        var encoded: String? = null
        var fileInfo = ""
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            // The 2 MB check compares against available(), the byte count the stream reports as
            // readable without blocking.
            if (inputStream!=null && inputStream.available() > 2 * 1024 * 1024) {
                // Oversized files are reported but still produce a result with empty content
                encoded = ""
                Toast.makeText(context, "File size exceeds 2 MB. Please choose a smaller file.", Toast.LENGTH_SHORT).show()
            } else {
                val bufferedInputStream = BufferedInputStream(inputStream)
                val buffer = ByteArrayOutputStream()
                val data = ByteArray(1024)
                var bytesRead: Int
                while (bufferedInputStream.read(data, 0, data.size).also { bytesRead = it } != -1) {
                    buffer.write(data, 0, bytesRead)
                }
                encoded = Base64.encodeToString(buffer.toByteArray(), Base64.NO_WRAP)
            }
        } catch (e: IOException) {
            LogUtils.debugLog(TAG, "$e")
            return null
        } finally {
            // Closing in finally covers both the normal path and the IOException path, and a
            // failed close is only logged.
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    LogUtils.debugLog(TAG, "$e")
                }
            }
        }

        // The PNG test runs before the generic image/ test, so image/png is not relabelled as
        // JPEG.
        val fileType = context.contentResolver.getType(uri)
        fileInfo = when {
            fileType != null && fileType.contains("image/png") -> {
                "data:image/png;base64"
            }

            fileType != null && fileType.contains("image/") -> {
                "data:image/jpeg;base64"
            }

            fileType == "application/pdf" -> {
                "data:application/pdf;base64"
            }

            else -> {
                ""
            }
        }
        if (fileInfo.isEmpty()) {
            Toast.makeText(context, "Unsupported File Extension.", Toast.LENGTH_SHORT).show()
            return null
        }
        // A failed read returns null above; an oversized file yields the prefix followed by an
        // empty payload.
        return "$fileInfo,$encoded"
    }
}

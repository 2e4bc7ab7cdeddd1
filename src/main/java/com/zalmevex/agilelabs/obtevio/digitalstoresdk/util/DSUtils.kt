/*
 * Groups helpers for dialogs, keyboard hiding, connectivity checks, mobile-number validation and
 * debug logging. Validation and logging read shared settings from DigitalStoreSDK: a regex string
 * held in retailerName, and the isSdkInitialized flag. Failures inside keyboard hiding are routed
 * to logLongMessage. Validation and logging swallow their own exceptions. The dialog and keyboard
 * helpers need an Activity-backed context.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.util.Log
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.DigitalStoreSDK
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.regex.Matcher
import java.util.regex.Pattern

object DSUtils {

    /**
     * Matches the DialogInterface.OnClickListener shape so it can back the Ok button; the button
     * index is ignored.
     */
    private fun cancelDialog(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    /**
     * Hides the soft keyboard only when the window has a focused view, because the call needs that
     * view's window token; flag 0 asks for no special behaviour. Any failure, such as a failed
     * cast, is logged rather than thrown.
     */
    private fun hideKeyboard(window: Window, context: Context) {
        try {
            val currentFocusedView = window.currentFocus
            val inputManager = context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            if (null != currentFocusedView) {
                inputManager.hideSoftInputFromWindow(
                    currentFocusedView.windowToken, 0
                )
            }
        } catch (e: Exception) {
            logLongMessage(e.toString())
        }
    }

    /**
     * The context must be an Activity, or the cast below throws ClassCastException. The dialog
     * cannot be dismissed by back or an outside touch, only by Ok.
     */
    fun showNoInternetDialog(context: Context) {
        val builder = MaterialAlertDialogBuilder(context)
        builder.setTitle("Error")
        builder.setMessage("Please check internet connectivity")
            .setCancelable(false)
            .setPositiveButton("Ok") { d, i -> cancelDialog(d, i) }
        val alertDialog = builder.create()
        // Showing is skipped while the activity is finishing, since attaching a dialog to a
        // finishing activity's window can fail.
        if (!(context as Activity).isFinishing) alertDialog.show()
    }

    /**
     * Checks the activity window and context first, so a detached fragment does nothing instead of
     * throwing from requireActivity.
     */
    fun Fragment.hideKeyboardFromFragment() {
        if (this.activity?.window != null && this.context != null) {
            hideKeyboard(requireActivity().window, this.context!!)
        }
    }

    /**
     * A null active network is reported as false.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork?.isConnected ?: false
    }

    // Valid when no pattern is configured, otherwise the whole number must match it
    fun isValidMobileNumber(customerMobileNumber: String): Boolean {
        var isValid = true
        // An invalid pattern throws inside this try, and the empty catch leaves isValid true, so
        // the number is then accepted.
        try {
            // The pattern text comes from DigitalStoreSDK.retailerName; null or empty leaves the
            // number valid.
            if (DigitalStoreSDK.retailerName != null && DigitalStoreSDK.retailerName?.isNotEmpty() == true) {
                val pattern: Pattern = Pattern.compile(DigitalStoreSDK.retailerName!!)
                val matcher: Matcher = pattern.matcher(customerMobileNumber)
                // find alone would accept a partial match, so the matched text must equal the
                // whole input: with pattern \d{10}, 98765432101 matches only its first ten digits
                // and is rejected.
                isValid =
                    matcher.find() && (matcher.group() == customerMobileNumber)
            }
        } catch (e: Exception) {

        }
        return isValid
    }

    /**
     * Null, empty, or only characters at or below space (spaces and control characters) counts as
     * blank.
     */
    fun String?.isNotBlank() = this != null && this.trim { it <= ' ' }.length > 0


    /**
     * Synchronized on DSUtils, so the chunks of one message are not interleaved with another
     * call's chunks.
     */
    @Synchronized
    fun logLongMessage(string: String) {
        if (string.isNotBlank().not()) return
        // Logging happens only while DigitalStoreSDK.isSdkInitialized is false.
        if (DigitalStoreSDK.isSdkInitialized)
            return
        try {
            // Logged in chunks of 1000 characters, tagged with the calling class
            val length = 1000
            val strLength = string.length
            // The loop runs noOfIterations + 1 times to cover the remainder: a 2500-character
            // string gives 2, and chunks 0-1000, 1000-2000 and 2000-2500, the last capped by min.
            val noOfIterations = strLength / length
            for (i in 0..noOfIterations) {
                val subString =
                    string.substring(i * length, Math.min((i + 1) * length, string.length))
                // Frame 0 is logLongMessage itself, so frame 1 is the caller, whose class becomes
                // the log tag.
                val callingClassName = Throwable().stackTrace[1].className
                Log.d(callingClassName, "::> $subString")
            }
        } catch (e: Exception) {
        }
    }

}

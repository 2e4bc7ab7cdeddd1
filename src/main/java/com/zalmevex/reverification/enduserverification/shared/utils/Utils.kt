/*
 * Stateless helpers: a main-thread-only toast using the SDK's context, a timestamp string and a
 * null-tolerant case-insensitive comparison.
 */
package com.zalmevex.reverification.enduserverification.shared.utils

import android.os.Looper
import android.widget.Toast
import com.zalmevex.reverification.KycReverificationSDK
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utils {

    fun showToast(
        message: String, isLong: Boolean? = false,
    ) {
        /**
         * Show Toast message only when called on the UI thread
         */
        if (Looper.myLooper() != Looper.getMainLooper()) return
        // A null isLong falls through to the short duration, the same as false.
        if (isLong == true) Toast.makeText(
            KycReverificationSDK.getContext(),
            message,
            Toast.LENGTH_LONG
        ).show()
        else Toast.makeText(
            KycReverificationSDK.getContext(), message, Toast.LENGTH_SHORT
        ).show()
    }

    fun getCurrentTimestamp(): String {
        // HH gives a 24-hour clock, so 2:07:09 PM prints as 14:07:09 after the zero-padded day,
        // month and year.
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
        return sdf.format(Date())
    }

    fun equalsIgnoreCase(input1: String?, input2: String?): Boolean {
        // Returns false when either input is null, even when both are null.
        return input1 != null && input2 != null && input1.equals(input2, ignoreCase = true)
    }
}

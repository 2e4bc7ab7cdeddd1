/*
 * Helpers that format numbers and commission labels, normalise phone numbers and set HTML text on
 * a TextView. Number formatting uses the "0.#" pattern with US symbols, so output uses a dot and
 * has at most one decimal place.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.detail

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object DsUtils {

    /**
     * Formats 12.0 as "12" and 12.34 as "12.3".
     */
    private fun formatNumber(number: Double): String {
        val format = DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US))
        return format.format(number)
    }

    fun formatCommission(valueStr: String?, type: String?): String {

        return valueStr?.let{ v ->
            type?.let{t->
                formatDecimalString(v) + " " + t.lowercase()
            }
        }?:kotlin.run {""}
    }

    /**
     * Removing spaces and keeping the last ten characters turns "+91 12345 67890" into
     * "1234567890". Anything that is not then exactly ten digits gives null.
     */
    fun normalizeMobileNumber(number: String): String? {
        try {
            var phone = number.replace(" ", "")
            if (phone.length > 10) {
                phone = phone.substring(phone.length - 10)
            }

            val specialChar = Regex("[`~!@#\$%^&*()\\]\\[+={}/|:;\"'<>,.?-_]")
            if (phone.length == 10 && TextUtils.isDigitsOnly(phone)) {
                return phone
            }

        } catch (exc: Exception) {
            return null
        }

        return null
    }



    fun formatDecimalString(valueStr: String): String{
        return DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(valueStr.toDouble())
    }

    /**
     * Uses the Double's own toString, so 5.0 with "PERCENTAGE" gives "Upto 5.0% Commission". A
     * type other than PERCENTAGE or FIXED gives null.
     */
    fun getCommissionText(value: Double?, commissionType: String?): String? {
        return commissionType?.let{ type->
            when(type){
                "PERCENTAGE"-> "Upto $value% Commission"
                "FIXED"-> "Upto ₹$value Commission"
                else->  null
            }
        }
    }

    /**
     * Given 12.5 and "FIXED", it returns "<b>₹12.5</b> Commission". A null value, a null type or
     * an unknown type gives null.
     */
    fun getCommissionHtml(value: Double?, commissionType: String?): String? {
        if(value == null || commissionType == null)
            return null

        return commissionType.let{ type->
            when(type){
                "PERCENTAGE"-> "<b>${formatNumber(value)}%</b> Commission"
                "FIXED"-> "<b>₹${formatNumber(value)}</b> Commission"
                else->  null
            }
        }
    }

    fun setHtmlText(textView: TextView, updatedString: String?){
        // From API 24 the two-argument fromHtml with legacy mode is used; older releases only have
        // the one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            textView.setText(Html.fromHtml(updatedString, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
        else
            textView.setText(Html.fromHtml(updatedString), TextView.BufferType.SPANNABLE)
    }
}

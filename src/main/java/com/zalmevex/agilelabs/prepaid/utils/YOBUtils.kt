/*
 * Converts and validates day-month-year date text and builds epoch milliseconds from date parts.
 * Each method creates its own SimpleDateFormat, so no formatter state is shared between calls. The
 * validators use non-lenient parsing and require that the whole input be consumed.
 */
package com.zalmevex.agilelabs.prepaid.utils

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object YOBUtils {

    /**
     * Calendar months are zero-based, so January is 0. Only year, month and day are set, so the
     * result keeps the current time of day, down to the milliseconds.
     */
    fun toMillis(day: Int, month: Int, year: Int): Long {
        val cld: Calendar = Calendar.getInstance()
        cld.set(year, month, day)
        return cld.timeInMillis
    }

    fun formatDate(date: Date): String {
        try {
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            return format.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Turns "dd-MM-yyyy" text into "MM/dd/yyyy" text. The parser is lenient, so an out-of-range
     * day rolls into the next month. Unparseable input returns null.
     */
    fun convertDateFormat(dateVal: String): String? {
        val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        val curFormater = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

        var dateObj: Date? = null
        try {
            dateObj = curFormater.parse(dateVal)
        } catch (e: ParseException) {
        }

        return dateObj?.let { simpleDateFormat.format(it) }
    }

    fun isValidDate(inputString: String?): Boolean {
        // Null or empty input returns false before any parsing happens.
        if (inputString.isNullOrEmpty()) return false
        // Strict parsing rejects out-of-range days such as 31-02 and any trailing text.
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        format.isLenient = false
        return try {
            val pos = ParsePosition(0)
            format.parse(inputString, pos) != null && pos.index == inputString.length
        } catch (e: ParseException) {
            false
        }
    }


     /**
      * This is a member extension of the object, so it can only be called where YOBUtils is in
      * receiver scope, such as inside the object or within with(YOBUtils).
      */
     fun String.isValidDateOfBirth(): Boolean {
        return try {
            val sdf = SimpleDateFormat("dd-MM-yyyy", java.util.Locale.ENGLISH)
            sdf.isLenient = false
            val pos = ParsePosition(0)
            val date = sdf.parse(this, pos) ?: return false
            if (pos.index != length) return false

            // Minimum age = 16 years
            val minAgeDate = Calendar.getInstance().apply {
                add(Calendar.YEAR, -16)
            }

            // Maximum age = 120 years
            val maxAgeDate = Calendar.getInstance().apply {
                add(Calendar.YEAR, -120)
            }

            // Both bounds are strict and measured from the current moment, while the parsed date
            // falls at midnight. Someone turning 16 today passes, because midnight is before now.
            // Someone turning 120 today fails, because midnight is not after now minus 120 years.
            date.before(minAgeDate.time) && date.after(maxAgeDate.time)
        } catch (e: Exception) {
            false
        }
    }
    /**
     * Char.isDigit accepts any Unicode decimal digit, not only ASCII 0-9.
     */
    fun isFourDigitYear(input: String?): Boolean {
        if (input.isNullOrEmpty()) {
            return false
        }
        if (input.length != 4) {
            return false
        }
        for (c in input) {
            if (!c.isDigit()) return false
        }
        return true
    }
}

/*
 * Turns epoch-millisecond values and yyyy-MM-dd strings into short display text with the platform
 * DateFormat and SimpleDateFormat, returning null or an empty string on failure instead of
 * throwing.
 */
package com.zalmevex.agilelabs.obtevio.utils.datetimeUtils

import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Any exception from the pattern or from formatting gives null.
     */
    fun formatDate(millis: Long, format: String = "dd MMM"): String? {
        return try {
            DateFormat.format(format, Date(millis)).toString()
        } catch (e: Exception) {
            null
        }
    }

    fun formatTime(millis: Long): String {
        return try {
            // Uses a 12-hour clock with an AM/PM marker.
            DateFormat.format("hh:mm a", Date(millis)).toString()
        } catch (e: Exception) {
            ""
        }
    }
    fun toDayMonth(dateTime: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd MMM", Locale.getDefault())

        // Only parse failures are caught; they give an empty string.
        return try {
            val date = inputFormat.parse(dateTime)
            outputFormat.format(date!!)
        } catch (e: ParseException) {
            ""
        }
    }
}

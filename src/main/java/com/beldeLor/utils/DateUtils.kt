/*
 * Converts date strings from one pattern to another and formats epoch milliseconds, with all
 * parsing and formatting done by SimpleDateFormat in the device's default locale. convertDate
 * parses through parseDate, then formats through formatTimestamp, which passes straight to
 * formatMillis.
 */
package com.beldeLor.utils

import android.text.TextUtils
import com.zalmevex.apblib.util.LogUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    fun convertDate(date: String, inputFormat: String, outputFormat: String): String {
        // An empty date returns "" without any parsing.
        if (!TextUtils.isEmpty(date)) {
            val date1 = parseDate(date, inputFormat)
            return formatTimestamp(date1!!.time, outputFormat)
        }
        return ""
    }

    fun formatMillis(format: String, millis: Long): String {
        // Zero counts as "no value" and gives "" instead of the epoch start, so convertDate also
        // returns "" for any input that parses to exactly 0 ms.
        if (millis == 0L) return ""
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = millis
        // The Calendar round-trip hands back the same millis, and DateFormat.format accepts that
        // Long as a Number of epoch milliseconds.
        return SimpleDateFormat(format, Locale.getDefault()).format(calendar.timeInMillis)
    }

    fun formatTimestamp(ts: Long, dateFormat: String): String {
        return formatMillis(dateFormat, ts)
    }

    fun parseDate(date: String, dateFormat: String): Date? {
        var timestamp: Date? = null
        val sdf: DateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
        try {
            timestamp = sdf.parse(date)
        } catch (e: Exception) {
            LogUtils.errorLog(DateUtils::class.java.simpleName, "getDateFromString: ", e)
        }
        return timestamp
    }
}

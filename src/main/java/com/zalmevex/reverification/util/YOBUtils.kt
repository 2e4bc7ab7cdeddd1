/*
 * Date helpers for birth-date entry built around the dd-MM-yyyy text form. They convert a picker's
 * day, month and year to epoch millis, format and reformat dates, check age bounds, and validate
 * full dates and four-digit years. Each call builds its own SimpleDateFormat, so no formatter
 * instance is shared between calls.
 */
package com.zalmevex.reverification.util

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object YOBUtils {
    /**
     * month is zero-based as Calendar expects, so March is 2. Only year, month and day are set, so
     * the time of day stays at the current moment.
     */
    fun toMillis(day: Int, month: Int, year: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        return calendar.timeInMillis
    }

    fun formatDate(date: Date): String {
        return try {
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            format.format(date).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Parses dd-MM-yyyy and writes MM/dd/yyyy, so "05-03-2000" becomes "03/05/2000". Parsing is
     * lenient, so "32-01-2000" rolls over to "02/01/2000". Text that cannot be parsed returns
     * null.
     */
    fun convertDateFormat(dateVal: String): String? {
        val oldFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val newFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        var date: Date? = null
        try {
            date = oldFormat.parse(dateVal)
        } catch (e: ParseException) {
        }
        return date?.let { newFormat.format(it) }
    }

    /**
     * The date must fall before the moment exactly minYears ago and after the moment exactly
     * maxYears ago; the defaults give 18 and 120. Parsed dates sit at midnight, so someone turning
     * 18 today already passes. Text that cannot be parsed returns false.
     */
    fun String.isDateWithinYearRange(minYears: Int = 18, maxYears: Int = 120): Boolean {
        return try {
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            val dobDate = format.parse(this) ?: return false

            val minDateCal = Calendar.getInstance().apply { add(Calendar.YEAR, -minYears) }
            val maxDateCal = Calendar.getInstance().apply { add(Calendar.YEAR, -maxYears) }

            dobDate.before(minDateCal.time) && dobDate.after(maxDateCal.time)
        } catch (e: Exception) {
            false
        }
    }



    fun isValidDate(inputDate: String?): Boolean {
        if (inputDate.isNullOrEmpty()) return false
        return try {
            // Strict parsing rejects out-of-range days such as 31-02 and any trailing text.
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            format.isLenient = false
            val pos = ParsePosition(0)
            // The two-argument parse returns null rather than throwing, so a failed parse is
            // caught by the null check.
            format.parse(inputDate, pos) != null && pos.index == inputDate.length
        } catch (_: ParseException) {
            false
        }
    }

    fun isValidYear(inputDate: String?): Boolean {
        // Checks only the length and that every character is a digit, so "0000" passes.
        if (inputDate.isNullOrEmpty() || inputDate.length != 4) return false
        return inputDate.all { it.isDigit() }
    }
}

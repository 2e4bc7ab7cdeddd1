/*
 * Date helpers for dd-MM-yyyy strings: formatting, parse checks, ISO conversion, age range and a
 * four-digit year check. Each call builds its own SimpleDateFormat, so no formatter is shared
 * between threads.
 */
package com.android.postpaid_jk.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object YOBUtils {

    /**
     * "05-03-1990" becomes "1990-03-05T00:00:00.000", and unparseable text gives null. Parsing is
     * lenient by default, so "32-01-2020" rolls over to 01-02-2020.
     */
    fun convertToIsoDate(dateVal: String): String? {
        var result: String? = null

        val iso8601Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

        val date = try {
            dateFormat.parse(dateVal)
        } catch (ex: ParseException) {
            null
        }

        if (date != null)
            result = iso8601Date.format(date)

        return result
    }

    /**
     * month is zero-based, as in Calendar. Only the date fields are set, so the current time of
     * day is kept: toMillis(5, 0, 2020) gives 5 Jan 2020 at the present clock time.
     */
    fun toMillis(day: Int, month: Int, year: Int): Long {
        val cal = Calendar.getInstance()
        //set date to the calendar object
        cal.set(year, month, day)
        //get date in milli seconds
       return cal.timeInMillis
    }

    fun formatDate(selectedDate: Date) : String {
        try {
            val pattern = "dd-MM-yyyy"
            val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
            return simpleDateFormat.format(selectedDate).toString()
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
        return ""
    }

    /**
     * Lenient parsing accepts out-of-range days, and parse ignores trailing characters after a
     * valid date.
     */
    fun isValidDate(date: String?): Boolean {
        return if (date.isNullOrEmpty())
            false
        else try {
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(date)
            true
        } catch (e: ParseException){false}
    }

    /**
     * True only when the date is more than 18 years and less than 120 years before now, current
     * time of day included. Example: on 10-06-2024 at noon, "10-06-2006" (midnight) is before
     * 10-06-2006 noon, so it passes.
     */
    fun String.isValidDobAge(): Boolean {
        return try {
            val pattern = "dd-MM-yyyy"
            val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())

            val strDate = simpleDateFormat.parse(this) ?: return false

            val calendarForMinAge = Calendar.getInstance()
            calendarForMinAge.add(Calendar.YEAR, -18) // subtract no of years

            val calendarForMaxAge = Calendar.getInstance()
            calendarForMaxAge.add(Calendar.YEAR, -120) // subtract no of years

            return strDate.before(calendarForMinAge.time) && strDate.after(calendarForMaxAge.time)
        } catch (e: Exception) {
            return false
        }

    }

    /**
     * Requires exactly four characters that are all digits. Char.isDigit also accepts non-ASCII
     * Unicode digits.
     */
    fun isValidYear(date: String?): Boolean {
        if (date.isNullOrEmpty())
            return false;
        else if(date.length != 4)
            return false
        else {
            date.toCharArray().forEach {
                if (!it.isDigit())
                    return false
            }
            return true
        }
    }

}

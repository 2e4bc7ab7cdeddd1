package com.garnerex.retailer.feature.reports.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Report date range helpers; dates are in the "dd MMM yyyy" form that the report screen converts from.
 */
object CalendarUtils {
    private const val DATE_FORMAT = "dd MMM yyyy"

    fun getCurrentDate(): String = getPreviousDate(0)

    /** The date the given number of days before today. */
    fun getPreviousDate(days: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -days)
        return SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(calendar.time)
    }

    fun isDaySingleDigit(dayOfMonth: Int): Boolean = dayOfMonth < 10
}

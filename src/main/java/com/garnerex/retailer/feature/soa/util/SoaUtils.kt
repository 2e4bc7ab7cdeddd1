package com.garnerex.retailer.feature.soa.util

import com.garnerex.retailer.feature.soa.constants.SoaConstants
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Month labels ("MMM yyyy", e.g. "Apr 2024") of the statement picker and the epoch-millisecond
 * ranges they stand for.
 */
object SoaUtils {

    private fun monthFormat() = SimpleDateFormat(SoaConstants.SOA_MONTH_FORMAT, Locale.ENGLISH)

    /**
     * The current month's label followed by the [count] months before it, newest first; so 11
     * gives twelve labels.
     */
    fun getLastMonthsList(count: Int): Array<String>? {
        val calendar = Calendar.getInstance()
        val format = monthFormat()
        return Array(count + 1) {
            val label = format.format(calendar.time)
            calendar.add(Calendar.MONTH, -1)
            label
        }
    }

    /**
     * First millisecond of the month's first day to the last millisecond of its last day.
     */
    fun getDateRange(month: String): Pair<Long?, Long?> {
        val start = monthFormat().parse(month) ?: return Pair(null, null)
        val calendar = Calendar.getInstance()
        calendar.time = start
        val startMillis = calendar.timeInMillis
        calendar.add(Calendar.MONTH, 1)
        return Pair(startMillis, calendar.timeInMillis - 1)
    }

    /**
     * April 1st to March 31st of the financial year that holds today
     * ([SoaConstants.CURRENT_F_YEAR]) or of the one before it ([SoaConstants.PREVIOUS_F_YEAR]).
     */
    fun getFinancialYear(which: String): Pair<Long?, Long?> {
        val today = Calendar.getInstance()
        var startYear = today.get(Calendar.YEAR)
        if (today.get(Calendar.MONTH) < Calendar.APRIL) startYear--
        if (which == SoaConstants.PREVIOUS_F_YEAR) startYear--
        return Pair(
            getDateRange(SoaConstants.APRIL + startYear).first,
            getDateRange(SoaConstants.MARCH + (startYear + 1)).second
        )
    }
}

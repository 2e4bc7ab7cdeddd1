package com.garnerex.retailer.feature.myearnings.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.DateUtils
import com.garnerex.core.util.AppValueFormatter
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Draws the week's daily commissions on the earnings screen's bar chart.
 */
object AppBarChart {

    /** Key format of the server's per-day maps, as DateUtils.getFormattedDate writes it. */
    private const val DAY_KEY_FORMAT = "yyyy-MM-dd'T'00:00:00.000Z"

    /**
     * One bar per day from [fromDate] to [toDate] (both in date_format_1); a day missing from
     * [commissions] gets an empty bar. Values of 1000 and more are labelled as "2.5k".
     */
    fun drawBarChart(
        context: Context,
        barChart: RoundedBarChart,
        fromDate: String,
        toDate: String,
        commissions: Map<String, String>
    ) {
        val format = SimpleDateFormat(DAY_KEY_FORMAT, Locale.ENGLISH)
        val firstDay = format.parse(DateUtils.getFormattedDate(fromDate)) ?: return
        val calendar = Calendar.getInstance().apply { time = firstDay }
        val entries = ArrayList<BarEntry>()
        for (day in 0..DateUtils.getNoOfDays(fromDate, toDate).toInt()) {
            val value = commissions[format.format(calendar.time)]?.toFloatOrNull() ?: 0f
            entries.add(BarEntry(day.toFloat(), value))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        val dataSet = BarDataSet(entries, "")
        dataSet.setColors(listOf(ContextCompat.getColor(context, R.color.matm_button_color)))
        dataSet.setValueFormatter(AppValueFormatter())
        barChart.setData(BarData(dataSet))
    }
}

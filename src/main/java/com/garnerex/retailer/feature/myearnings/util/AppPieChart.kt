package com.garnerex.retailer.feature.myearnings.util

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalmevex.apblib.R
import com.garnerex.retailer.feature.myearnings.dto.totalcommision.TotalCommisionsResponse
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * Draws one day's commission split by category on the pie of the earnings screen.
 */
object AppPieChart {

    private val SLICE_COLORS = intArrayOf(
        R.color.matm_button_color, R.color.red, R.color.text_label, R.color.matm_button_disable_color
    )

    /**
     * A day without categories (or an unknown day, null) hides the pie and shows "No data
     * available" in [details]; otherwise one slice per category, sized by its commission.
     */
    fun drawPieChart(
        context: Context,
        pieChart: PieChart,
        details: TextView,
        categories: List<TotalCommisionsResponse.CategoryCommission>?
    ) {
        val entries = categories.orEmpty().map {
            PieEntry(it.categoryCommission.toFloatOrNull() ?: 0f, it.parentCategory)
        }
        if (entries.isEmpty()) {
            pieChart.visibility = View.GONE
            details.text = context.getString(R.string.no_data_available)
            details.visibility = View.VISIBLE
            return
        }
        details.visibility = View.GONE
        pieChart.visibility = View.VISIBLE
        val dataSet = PieDataSet(entries, "")
        dataSet.setColors(SLICE_COLORS.map { ContextCompat.getColor(context, it) })
        pieChart.setData(PieData(dataSet))
    }
}

package com.garnerex.retailer.feature.myearnings.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart

/**
 * Bar chart of the weekly earnings card whose bars have rounded corners.
 */
class RoundedBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BarChart(context, attrs) {

    override fun drawBar(canvas: Canvas, bar: RectF, paint: Paint) {
        val radius = bar.width() / 2f
        canvas.drawRoundRect(bar, radius, radius, paint)
    }
}

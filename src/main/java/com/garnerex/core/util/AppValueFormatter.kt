/*
 * Formats chart values, writing amounts of 1000 or more in thousands with one decimal.
 */
package com.garnerex.core.util

import android.annotation.SuppressLint
import com.github.mikephil.charting.formatter.ValueFormatter

class AppValueFormatter : ValueFormatter() {

    @SuppressLint("DefaultLocale")
    override fun getFormattedValue(value: Float): String {
        val result: String

        // For example 999f gives 999.0 and 1500f gives 1.5k; negative values stay plain.
        result = if (value < 1000) {
            value.toString()
        } else {
            String.format("%.1fk", value / 1000)
        }

        return result
    }
}

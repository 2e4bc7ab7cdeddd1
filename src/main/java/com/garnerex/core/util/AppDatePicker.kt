/*
 * Shows a date dialog opened on today with future days disabled, and passes the picked day to the
 * callback formatted with the caller's pattern.
 */
package com.garnerex.core.util

import android.app.DatePickerDialog
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AppDatePicker {
    fun openDatePicker(context: Context, format: String, callback: (date: String) -> Unit) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            context, { _, year, monthOfYear, dayOfMonth ->
                val selectedDate = Calendar.getInstance()
                // monthOfYear is zero-based as in Calendar, and the time of day stays the current
                // one; for example day 5 of month index 2 with pattern dd-MM gives 05-03.
                selectedDate.set(year, monthOfYear, dayOfMonth)
                val formatter = SimpleDateFormat(format, Locale.ENGLISH)
                callback.invoke(formatter.format(selectedDate.time).toString())
            }, year, month, day
        )

        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }
}

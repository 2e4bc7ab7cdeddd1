/*
 * EditText that opens a DatePickerDialog when touched and writes the picked date back as text
 * formatted by YOBUtils.formatDate. Callers set the starting year, optional minimum and maximum
 * dates in epoch milliseconds, and the TextInputLayout whose error is cleared on each pick. setTil
 * must be called before a date is chosen, because onDateSet uses the lateinit til.
 */
package com.zalmevex.agilelabs.prepaid.widgets

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatEditText
import com.zalmevex.agilelabs.prepaid.utils.YOBUtils
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.TimeZone

class DatePickerEditTextEKYC constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs), DatePickerDialog.OnDateSetListener {

    /**
     * Zero means no bound; showDatePicker applies minDate and maxDate only when they are non-zero.
     */
    private var minDate: Long = 0
    private var yob: Int = 0
    private var maxDate: Long = 0

    private lateinit var til: TextInputLayout

    init {
        setupView(context)
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance(TimeZone.getDefault())

        // A yob of 0 or less falls back to year 1. Month and day come from today, so yob 1990 on 5
        // March opens the picker at 5 March 1990.
        val yob = if (yob > 0) yob else 1
        val dialog = DatePickerDialog(context, this, yob, calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])

        if (minDate != 0L) {
            dialog.datePicker.minDate = minDate
        }
        if (maxDate != 0L) {
            dialog.datePicker.maxDate = maxDate
        }

        dialog.show()
    }

    private fun setupView(context: Context) {
        // Not focusable, so no keyboard appears and text changes only through the picker.
        isFocusable = false
        setTextColor(Color.BLACK)
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {

        val instance = Calendar.getInstance()
        // The month is zero-based, as DatePicker reports it; the other calendar fields keep their
        // current values.
        instance.set(year, month, dayOfMonth)
        til.error = ""
        til.isErrorEnabled = false

        setText(YOBUtils.formatDate(instance.time))
    }

    /**
     * Returns false so the touch is not consumed; the picker opens on ACTION_DOWN through
     * performClick, which also runs any click listener.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            performClick()
        }
        return false
    }

    override fun performClick(): Boolean {
        showDatePicker()
        return super.performClick()
    }

    fun setYob(yob: Int) {
        this.yob = yob
    }

    fun setMin(minDate: Long) {
        this.minDate = minDate
    }

    fun setMax(maxDate: Long) {
        this.maxDate = maxDate
    }

    fun setTil(til: TextInputLayout) {
        this.til = til
    }

}

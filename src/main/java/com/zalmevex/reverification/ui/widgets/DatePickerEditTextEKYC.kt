package com.zalmevex.reverification.ui.widgets

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatEditText
import com.zalmevex.reverification.util.YOBUtils
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.TimeZone

/**
 *  custom edit text class extends appCompat editTextView to show the date pickerDialog when clicked on the editText
 *
 *  consists of custom functions which sets the max and min date setting to disable the prev date and future date to be selected
 *
 */
class DatePickerEditTextEKYC(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs), DatePickerDialog.OnDateSetListener {

    private var yearOfBirth = 0

    private var minDate: Long = 0
    private var maxDate: Long = 0

    private lateinit var til: TextInputLayout

    private fun showDatePicker() {
        val calender = Calendar.getInstance(
            TimeZone.getDefault()
        )
        // With no year of birth set, the picker opens on year 1 while month and day come from
        // today's date.
        val year =
            yearOfBirth.takeIf { it > 0 } ?: 1  // Default fallback year
        val month = calender[Calendar.MONTH]
        val day = calender[Calendar.DAY_OF_MONTH]
        val datePicker = DatePickerDialog(context, this, year, month, day)

        // Zero means no bound, so a limit of exactly the epoch cannot be applied.
        if (minDate!=0L)
        datePicker.datePicker.minDate = minDate

        if (maxDate !=0L)
        datePicker.datePicker.maxDate = maxDate

        datePicker.show()
    }

    private fun configure(context: Context) {
        // Not focusable, so the keyboard never opens; text arrives only through the date picker.
        isFocusable = false
        setTextColor(Color.BLACK)
    }

    /**
     * implemented the onDateSet function of the DateSetListener which sets the selected date to the EditText
     *
     * @param view the date picker
     * @param year selected year value
     * @param month selected month value
     * @param day selected day of the month
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        // Only year, month and day are replaced; the time of day stays at the current clock time
        // before formatting.
        calendar[year, month] = day
        // til is lateinit, so setTil must be called before a date is picked or this throws.
        til.error = ""
        til.isErrorEnabled = false
        setText(YOBUtils.formatDate(calendar.time))
    }

    /**
     * overridden on touch event to perform the click of the DatePickerDialog
     * @param event touch Event passed as a parameter
     * @return always false
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches are not passed to the superclass, and returning false means later events of the
        // same gesture are not delivered here, so a single tap opens the picker once.
        if (event.action == MotionEvent.ACTION_DOWN) {
            performClick()
        }
        return false
    }

    /**
     * shows the date picker dialog before performing the click
     * @return performClick
     */
    override fun performClick(): Boolean {
        // Accessibility and programmatic clicks also open the dialog, since the picker is shown
        // here rather than in onTouchEvent.
        showDatePicker()
        return super.performClick()
    }

    /**
     * sets the max date
     * @param maxDate max date
     */
    fun setMax(maxDate: Long) {
        this.maxDate = maxDate
    }

    /**
     * sets the min date
     * @param minDate min date
     */
    fun setMin(minDate: Long) {
        this.minDate = minDate
    }

    fun setTil(til: TextInputLayout) {
        this.til = til
    }

    /**
     * sets the year of birth
     * @param yearOfBirth year the date picker opens on
     */
    fun setYob(yearOfBirth: Int) {
        this.yearOfBirth = yearOfBirth
    }

    init {
        configure(context)
    }
}

/*
 * Non-focusable edit text that opens a DatePickerDialog on touch and writes the chosen date as
 * dd-MM-yyyy text, with its ISO form in tag. The bounds and year of birth are set through setters,
 * and zero means unset. setTil must be called before a date is picked, because onDateSet clears
 * the layout's error.
 */
package com.android.postpaid_jk.utils

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DatePickerEditTextEKYC
    : AppCompatEditText, DatePickerDialog.OnDateSetListener {

    // Lateinit: onDateSet throws if setTil was never called.
    private lateinit var til: TextInputLayout

    //Mininum date of your choice (optional)
    private var minDate: Long = 0

    //Maximum date of your choice (optional)
    private var maxDate: Long = 0

    private var yob: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun showDatePicker() {

        var year: Int
        var month: Int
        var day: Int
        //get time-zone wise current month and day
            val calendar: Calendar = Calendar.getInstance(TimeZone.getDefault())
        // The dialog opens at yob when it is positive and at year 1 otherwise. Month and day
        // always come from today in the default time zone.
        year = if (yob > 0) {
            yob
        } else {
            1
        }
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DAY_OF_MONTH)

        //create dialog instance
        val datePickerDialog = DatePickerDialog(
            context,
            this,
            year,
            month,
            day
        )

        // Zero means no bound, so a bound at epoch zero cannot be set.
        if (minDate != 0L) {
            datePickerDialog.datePicker.minDate = minDate
        }

        if (maxDate != 0L) {
            datePickerDialog.datePicker.maxDate = maxDate
        }

        datePickerDialog.show()
    }

    private fun initView() {
        isFocusable = false
        setTextColor(Color.BLACK)
    }

    override fun onDateSet(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        val cal: Calendar = Calendar.getInstance()
        cal.set(year, month, dayOfMonth)
        til.error = null
        til.isErrorEnabled = false
        val selectedDate: Date = cal.time
        setText(YOBUtils.formatDate(selectedDate))

        // tag receives the ISO string, or null if the text does not parse back.
        if (text.toString().isNotEmpty()) {
            tag = YOBUtils.convertToIsoDate(text.toString())
        }
    }

    // Opens the picker on press. Returning false means the view takes no further events of that
    // gesture.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            performClick()
        }
        return false
    }

    // Every click path, including accessibility clicks, opens the picker before the click
    // listeners run.
    override fun performClick(): Boolean {
        showDatePicker()
        return super.performClick()
    }

    //set minimum date
    fun setMin(minDate: Long) {
        this.minDate = minDate
    }

    //set max date
    fun setMax(maxDate: Long) {
        this.maxDate = maxDate
    }

    fun setYob(year: Int) {
        this.yob = year
    }

    fun setTil(til : TextInputLayout) {
        this.til = til
    }
}

/*
 * A non-focusable text field that opens a DatePickerDialog on touch and writes the chosen date
 * into itself as formatted text. A touch down calls performClick, which shows the dialog. The
 * dialog reports back through onDateSet, which clears the error on the TextInputLayout given to
 * setTil, fills in the text and emits a one-shot event on dateUpdatedLiveData. setYob, setMin and
 * setMax only shape dialogs opened after they are called.
 */
package com.zalmevex.agilelabs.obtevio.utils.customview

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LiveData
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent
import com.zalmevex.agilelabs.obtevio.retailerverification.utils.OnboardingUtils
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.TimeZone

class DatePickerEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs), DatePickerDialog.OnDateSetListener {
    private var minDate: Long = 0
    private var maxDate: Long = 0

    private val dateUpdated = SingleLiveEvent<Boolean>()
    val dateUpdatedLiveData : LiveData<Boolean>
        get() = dateUpdated

    init {
        setup(context)
    }

    private var yearOfBirth: Int = 0
    private lateinit var til: TextInputLayout

    private fun showDatePicker() {
        val today : Calendar = Calendar.getInstance(TimeZone.getDefault())
        // The dialog opens in yearOfBirth, or in year 1 when none is set, on today's month and
        // day; with yob 1990 it opens on today's month and day in 1990.
        val datePickerDialog =
            DatePickerDialog(context, this, if(yearOfBirth > 0) yearOfBirth else 1, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))

        // Zero means unset, so no limit is applied on that side.
        if (minDate != 0L) {
            datePickerDialog.datePicker.minDate = minDate
        }
        if (maxDate != 0L) {
            datePickerDialog.datePicker.maxDate = maxDate
        }
        datePickerDialog.show()
    }

    private fun setup(context: Context) {
        this.isFocusable = false
        this.setTextColor(Color.BLACK)
    }

    /**
     * setTil must have been called before a date is picked, because the lateinit til is read here
     * and throws if unset.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {

        val newDate = Calendar.getInstance()
        newDate.set(year, month, dayOfMonth)
        til.error = ""
        til.isErrorEnabled = false

        this.setText(OnboardingUtils.formatDate(newDate.time))
        dateUpdated.value = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                performClick()
            }
        }
        return false
    }


    override fun performClick(): Boolean {
        showDatePicker()
        return super.performClick()
    }

    fun setYob(yob: Int) {
        this.yearOfBirth = yob
    }

    fun setTil(til: TextInputLayout) {
        this.til = til
    }

    fun setMax(max: Long) {
        this.maxDate = max
    }

    fun setMin(min: Long){
        this.minDate = min
    }
}

/*
 * A form row that shows a date picked from a dialog rather than typed text. bindData copies the
 * field's label, value and error into the views. When the field is editable, a click opens a
 * DatePickerDialog bounded by the field's start and end date configs. The picked date is formatted
 * into the text box, and onTextChanged writes that trimmed text back into the field and clears its
 * error. mField is lateinit, so bindData must run before any click or text change.
 */
package com.zalmevex.apblib.formbuilder.viewholder

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.DatePicker
import com.zalmevex.apblib.databinding.ItemFormCalendarTextBinding
import com.zalmevex.apblib.formbuilder.dto.FieldText
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils
import com.zalmevex.apblib.util.DateUtils
import com.zalmevex.apblib.util.Util
import java.util.Calendar
import java.util.Date

class FormTextCalendarVH(itemView: View) : ItemVH<FieldText>(itemView), TextWatcher {

    /**
     * The field currently shown; it is replaced on every bindData because the holder is reused for
     * other rows.
     */
    private lateinit var mField: FieldText

    private lateinit var _binding: ItemFormCalendarTextBinding

    private val binding: ItemFormCalendarTextBinding
        get() = _binding

    init {
        _binding = ItemFormCalendarTextBinding.bind(itemView)
        // The watcher is registered once here; bindData detaches and re-attaches it around its own
        // setText.
        binding.itemFormCalendarDate.addTextChangedListener(this)
    }

    /**
     * Converts the picked day into a timestamp and formats it with the field's displayFormat;
     * setting the text fires onTextChanged, which stores the value in mField.
     */
    private val fromDatePickerListener =
        OnDateSetListener { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
            val tempTimestamp = DateUtils.getTimeStamp(year, month, dayOfMonth)
            binding.itemFormCalendarDate.setText(
                DateUtils.getFormattedDate(tempTimestamp, mField.displayFormat))
        }

    /**
     * The dialog opens on the field's current value parsed with displayFormat, or on today when
     * the value is empty.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        if (!TextUtils.isEmpty(mField.refFieldValue)) {
            calendar.time = DateUtils.getDateFromString(
                mField.refFieldValue, mField.displayFormat
            )
        }
        val datePickerDialog = DatePickerDialog(
            parent.context, fromDatePickerListener,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.setTitle(mField.label)
        // The lower bound starts from now, or from baseDate parsed with dateConfigFormat unless
        // baseDate contains "CURRENT" in any case or fails to parse; the offsets are then applied.
        if (mField.calStartDate.isDateConfigAvailable()) {
            val startCal = Calendar.getInstance()
            val startCalModel = mField.calStartDate
            if (!TextUtils.isEmpty(startCalModel.baseDate) && !startCalModel.baseDate!!.contains(
                    "CURRENT", true
                )
            ) {
                val baseDate: Date? = DateUtils.getDateFromString(
                    startCalModel.baseDate, FormBuilderUtils.dateConfigFormat
                )
                baseDate?.let {
                    startCal.time = it
                }
            }
            // Offsets apply days, then months, then years, and Calendar clamps month ends: base
            // Jan 30, addDays 1, addMonths 1 gives Jan 31, then Feb 28 in a non-leap year.
            if (startCalModel.addDays != 0) startCal.add(Calendar.DAY_OF_YEAR, startCalModel.addDays)
            if (startCalModel.addMonths != 0) startCal.add(Calendar.MONTH, startCalModel.addMonths)
            if (startCalModel.addYears != 0) startCal.add(Calendar.YEAR, startCalModel.addYears)
            datePickerDialog.datePicker.minDate = startCal.timeInMillis
        }

        // The upper bound is built exactly like the lower one, from calEndDate.
        if (mField.calEndDate.isDateConfigAvailable()) {
            val endCal = Calendar.getInstance()
            val endCalModel = mField.calEndDate
            if (!TextUtils.isEmpty(endCalModel.baseDate) && !endCalModel.baseDate!!.contains(
                    "CURRENT", true
                )
            ) {
                val baseDate: Date? = DateUtils.getDateFromString(
                    endCalModel.baseDate, FormBuilderUtils.dateConfigFormat
                )
                baseDate?.let {
                    endCal.time = it
                }
            }
            if (endCalModel.addDays != 0) endCal.add(Calendar.DAY_OF_YEAR, endCalModel.addDays)
            if (endCalModel.addMonths != 0) endCal.add(Calendar.MONTH, endCalModel.addMonths)
            if (endCalModel.addYears != 0) endCal.add(Calendar.YEAR, endCalModel.addYears)
            datePickerDialog.datePicker.maxDate = endCal.timeInMillis
        }
        datePickerDialog.show()
    }

    /**
     * Only reached for editable fields, since bindData sets this listener only then; the keyboard
     * is hidden before the dialog opens.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        Util.hideKeyboard(v)
        showDatePicker()
    }

    /**
     * The loop skips characters up to ' ' from the front, then from the back: "  12/05 " (length
     * 8) ends with front=2 and end=6 and stores "12/05"; all-blank text stores "".
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val str = s.toString()
        val len = str.length
        // Trim leading and trailing whitespace and control characters
        var front = 0
        var end = len - 1
        var endMark = false
        while (front <= end) {
            val c = if (endMark) str[end] else str[front]
            if (endMark) {
                if (c <= ' ') end-- else break
            } else {
                if (c <= ' ') front++ else endMark = true
            }
        }
        mField.setRefValue(str.subSequence(front, end + 1).toString())
        // Any edit clears both the stored error and the error shown in the layout.
        mField.errorMsg = ""
        binding.itemFormCalendarTextInputLayout.isErrorEnabled = false
        binding.itemFormCalendarTextInputLayout.error = ""
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable) {

    }

    override fun bindData(m: FieldText) {
        mField = m
        binding.itemFormCalendarTextInputLayout.isHintAnimationEnabled = false
        binding.itemFormCalendarTextInputLayout.hint = m.label
        // The watcher is removed while binding so that setting the saved value does not call
        // onTextChanged, which would rewrite the value and wipe errorMsg before it is shown.
        binding.itemFormCalendarDate.removeTextChangedListener(this)
        binding.itemFormCalendarDate.setText(m.refFieldValue)
        binding.itemFormCalendarDate.addTextChangedListener(this)

        // The error is trimmed the same way only to test for blankness; a blank message hides the
        // error, and otherwise the untrimmed text is shown.
        val str = mField.errorMsg
        val len = str.length
        // Trim leading and trailing whitespace and control characters
        var front = 0
        var end = len - 1
        var endMark = false
        while (front <= end) {
            val c = if (endMark) str[end] else str[front]
            if (endMark) {
                if (c <= ' ') end-- else break
            } else {
                if (c <= ' ') front++ else endMark = true
            }
        }
        if (str.subSequence(front, end + 1).toString().isEmpty()) {
            binding.itemFormCalendarTextInputLayout.error = ""
            binding.itemFormCalendarTextInputLayout.isErrorEnabled = false
        } else {
            binding.itemFormCalendarTextInputLayout.isErrorEnabled = true
            binding.itemFormCalendarTextInputLayout.error = mField.errorMsg
            mField.errorMsg = mField.errorMsg
        }
        // Without a click listener, read-only fields can never open the picker.
        if (mField.isEditable) {
            binding.itemFormCalendarDate.setOnClickListener(this)
        } else {
            binding.itemFormCalendarDate.setOnClickListener(null)
        }
        // With a hidden cursor and TYPE_NULL input, the text box does not take keyboard input, so
        // the picker is the only way to change it.
        binding.itemFormCalendarDate.isCursorVisible = false
        binding.itemFormCalendarDate.inputType = InputType.TYPE_NULL
    }

}

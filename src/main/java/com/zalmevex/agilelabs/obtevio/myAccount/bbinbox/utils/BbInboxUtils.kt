/*
 * Helpers for the inbox screens that convert date strings between formats, run a callback only for
 * non-empty text, open a bounded date picker fragment, and show an optional "label: value" line
 * with the label in bold.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.utils

import android.app.DatePickerDialog
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zalmevex.agilelabs.obtevio.mpinReset.fragment.TimePickerFragment
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

    /**
     * Parses a month-first date in the device locale and returns its epoch milliseconds as a
     * decimal string, or null if parsing throws.
     */
    fun parseDateToMillis(dateString: String): String? {
        val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        return try {
            sdf.parse(dateString)?.time?.toString()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Expects day-first input, the opposite order to parseDateToMillis; a day of 05 and month of
     * 03 yield "05 Mar" in an English locale, while null or unparseable input yields an empty
     * string.
     */
    fun formatDateToShortMonth(date: String?): String {
        val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd MMM", Locale.getDefault())

        return try {
            val parsedDate = date?.let { inputFormat.parse(it) }
            parsedDate?.let { outputFormat.format(it) } ?: ""
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * Runs success only for a non-null, non-empty receiver; a whitespace-only string still
     * triggers it.
     */
    fun String?.invokeIfNotEmpty(success: (String) -> Unit) {
        val value = this
        if (!value.isNullOrEmpty()) {
            success(value)
        }
    }

    /**
     * Bolds only the first occurrence of each text; a text not found gives indexOf -1 and is
     * skipped, and the result is set back as spannable text.
     */
    private fun applyBoldSpans(view: TextView, vararg entries: Pair<String, Int>) {
        val spannable = SpannableString(view.text)

        entries.forEach { (text, flag) ->
            val start = view.text.toString().indexOf(text)
            val end = start + text.length

            if (start >= 0) {
                spannable.setSpan(
                    StyleSpan(flag),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        view.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * minDate defaults to RetailerUtils.getMillisAfterDays(-360) and maxDate to now; the tag names
     * the fragment in supportFragmentManager.
     */
    fun FragmentActivity.showTimePicker(
        title: String?,
        onClickListener: DatePickerDialog.OnDateSetListener,
        minDate: Long = RetailerUtils.getMillisAfterDays(-360),
        maxDate: Long = System.currentTimeMillis(),
        tag: String = "date_picker"
    ) {
        val picker = TimePickerFragment().apply {
            setOnDateSetListener(onClickListener)
            setTitle(title)
            setMinDate(minDate)
            setMaxDate(maxDate)
        }
        picker.show(supportFragmentManager, tag)
    }

    fun TextView?.bindOptionalLabeledText(
        value: String?,
        label: String?
    ) {
        val textView = this
        if (value.isNullOrEmpty()) {
            textView?.visibility = View.GONE
            return
        }
        textView?.visibility = View.VISIBLE
        // A label gives "label: value", e.g. "Ref: 42", with the label bolded over characters 0 to
        // 3; a null receiver makes every step a no-op.
        if (label.isNullOrEmpty()) textView?.text = value else {
            textView?.text = "$label: $value"
            textView?.let { applyBoldSpans(it, label to Typeface.BOLD) }
        }
    }

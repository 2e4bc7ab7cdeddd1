package com.zalmevex.agilelab.bossdth.sdk.utility

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Keyboard, date, number and view helpers of the SDK. Slot dates are keyed as dd-MM-yyyy; session
 * times are kept as yyyy-MM-dd HH:mm:ss.
 */
object AppUtils {

    private const val TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    private const val SLOT_DATE_FORMAT = "dd-MM-yyyy"
    private const val ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

    val instance: AppUtils
        get() = this

    /** Now, in the session time format. */
    val currentTime: String
        get() = SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH).format(Date())

    /** Whole hours from [from] to [to] (both in the session time format); 0 if either can't be read. */
    fun getHoursDifference(from: String?, to: String?): Long {
        val format = SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH)
        return try {
            val start = format.parse(from ?: return 0) ?: return 0
            val end = format.parse(to ?: return 0) ?: return 0
            TimeUnit.MILLISECONDS.toHours(end.time - start.time)
        } catch (e: Exception) {
            0
        }
    }

    fun hideKeyboard(context: Context?, view: View?) {
        if (context == null || view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun toggleKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        @Suppress("DEPRECATION")
        imm.toggleSoftInput(0, 0)
    }

    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    fun setVisibleIf(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows [text] in bold in [textView]. */
    fun setBoldText(textView: TextView, text: String) {
        val spannable = SpannableString(text)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    /** Runs [block] only when both values are present. */
    fun <A, B> runIfNotNull(first: A?, second: B?, block: (A, B) -> Unit) {
        if (first != null && second != null) block(first, second)
    }

    /** [value] rounded up (away from zero) to [places] decimals, e.g. 79.501 -> 79.51. */
    fun roundUpDouble(value: Double, places: Int): Double =
        BigDecimal.valueOf(value).setScale(places, RoundingMode.UP).toDouble()

    fun roundUpFloat(value: Float, places: Int): Float =
        BigDecimal(value.toString()).setScale(places, RoundingMode.UP).toFloat()

    /** True when [time] plus one day falls today, that is when [time] is in the day before today. */
    fun isTomorrow(time: Long): Boolean = DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS)

    /** [date] read with [fromFormat] and written with [toFormat]; [date] itself if it can't be read. */
    fun reformatDate(date: String?, fromFormat: String, toFormat: String): String? {
        if (date == null) return null
        return try {
            val parsed = SimpleDateFormat(fromFormat, Locale.ENGLISH).parse(date) ?: return date
            SimpleDateFormat(toFormat, Locale.ENGLISH).format(parsed)
        } catch (e: Exception) {
            date
        }
    }

    /** A date time such as 2024-05-01T10:00:00 as the slot date key 01-05-2024, or null. */
    fun reformatIsoDate(isoDate: String?): String? {
        val parsed = parse(isoDate, ISO_FORMAT) ?: return null
        return SimpleDateFormat(SLOT_DATE_FORMAT, Locale.ENGLISH).format(parsed)
    }

    /** An ISO slot start as (date, hour), e.g. ("01 May 2024", "10:00 AM"), or null. */
    fun formatDateAndHour(isoDate: String?): Pair<String, String>? {
        val parsed = parse(isoDate, ISO_FORMAT) ?: return null
        return Pair(
            SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(parsed),
            SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(parsed)
        )
    }

    /** The part of a slot date before its first '-' (the day of 01-05-2024), or null. */
    fun firstSegment(date: String?): String? =
        date?.split("-")?.firstOrNull()?.takeIf { it.isNotEmpty() && date.contains("-") }

    /** Month of a slot date (01-05-2024 -> May), or null. */
    fun getMonthName(date: String?): String? =
        parse(date, SLOT_DATE_FORMAT)?.let { SimpleDateFormat("MMM", Locale.ENGLISH).format(it) }

    /** Weekday of a slot date (01-05-2024 -> Wed), or null. */
    fun getDayOfWeek(date: String?): String? =
        parse(date, SLOT_DATE_FORMAT)?.let { SimpleDateFormat("EEE", Locale.ENGLISH).format(it) }

    /** Epoch milliseconds as a short date, e.g. 01 May 2024. */
    fun formatDateShort(time: Long): String =
        SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date(time))

    private fun parse(date: String?, format: String): Date? {
        if (date.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(format, Locale.ENGLISH).apply { isLenient = false }.parse(date)
        } catch (e: Exception) {
            null
        }
    }
}

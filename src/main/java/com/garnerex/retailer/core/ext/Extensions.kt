package com.garnerex.retailer.core.ext

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.Util

/** IFSC: four bank letters, a zero, then six letters or digits. */
private val IFSC_REGEX = Regex("^[A-Z]{4}0[A-Z0-9]{6}$")

fun String?.orElseEmpty(): String = this ?: ""

fun Context.convertDp2Pixels(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

fun String.isIfscValid(): Boolean = IFSC_REGEX.matches(trim().uppercase())

fun String.isValidName(): Boolean = Util.isValidName(this)

/**
 * Shows the text with every run of digits (amounts, counts, days) in the accent colour.
 */
fun TextView.changeNumericTextColor(text: String) {
    val spannable = SpannableString(text)
    val color = ContextCompat.getColor(context, R.color.color_075EE8)
    Regex("\\d+").findAll(text).forEach {
        spannable.setSpan(ForegroundColorSpan(color), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = spannable
}

/**
 * Shows the text with its first occurrence of substring (ignoring case) as a coloured link that
 * runs onClick; without that occurrence the text is shown plain.
 */
fun TextView.makeTextClickable(text: String, substring: String, linkColor: Int, onClick: () -> Unit) {
    val spannable = SpannableString(text)
    val start = text.indexOf(substring, ignoreCase = true)
    if (start >= 0) {
        val end = start + substring.length
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(linkColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
    }
    this.text = spannable
}

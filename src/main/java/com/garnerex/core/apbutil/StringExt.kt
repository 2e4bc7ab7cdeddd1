/*
 * Text helpers: split a header off at a "####" marker, check email format with Android's pattern,
 * and cut a TextView to its first line plus a tappable, colored suffix.
 */
package com.garnerex.core.apbutil

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

fun String.splitHeader(): Pair<String, String> {
    return try {
        if (!this.contains("####"))
            return "" to this
        // Only the first two parts are kept, so "A####B####C" gives ("A", "B").
        val values = this.split("####")
        (values[0] to values[1])
    } catch (e: Exception) {
        "" to this
    }
}

/**
 * Empty input fails before the pattern match is tried.
 */
fun String.isValidEmail(): Boolean {
    return !TextUtils.isEmpty(this) && android.util.Patterns.EMAIL_ADDRESS.matcher(this)
        .matches()
}

@SuppressLint("SetTextI18n")
fun TextView.setReadMoreWithBottomSheet(
    color: Int,
    readMoreText: String = " Read More",
    onReadMoreClick: () -> Unit
) {
    post { // Ensure text view is fully measured
        // Single-line text is left unchanged, and no link is added.
        if (lineCount > 1) {
            // 1 - 1 selects the first line, so that line's trimmed text gets "..." and the suffix
            // appended.
            val lineEndIndex = layout.getLineEnd(1 - 1)
            val newText = layout.text.subSequence(0, lineEndIndex)
                .toString().trim() + "..." + readMoreText

            // The click and color spans both cover exactly the last readMoreText.length
            // characters, which is the suffix.
            val spannableString = SpannableString(newText)

            // Click span
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onReadMoreClick.invoke()
                    }
                },
                newText.length - readMoreText.length,
                newText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Color span
            spannableString.setSpan(
                ForegroundColorSpan(color),
                newText.length - readMoreText.length,
                newText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            text = spannableString
            // Without LinkMovementMethod, the ClickableSpan would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}

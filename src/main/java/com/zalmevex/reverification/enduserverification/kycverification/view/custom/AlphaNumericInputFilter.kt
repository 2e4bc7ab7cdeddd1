package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps only letters and digits from each insertion or paste and drops everything else, e.g.
 * "AB-12 3" becomes "AB123".
 */
class AlphaNumericInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = StringBuilder()

        for (i in start until end) {
            val ch = source[i]
            if (Character.isLetterOrDigit(ch)) {
                result.append(ch)
            }
        }

        // Returning null tells the framework to accept the source unchanged, which keeps its
        // spans.
        return if (result.length == end - start) {
            // All characters are valid, so no need to modify the input
            null
        } else {
            // Some characters are invalid, so return the filtered result
            result.toString()
        }
    }
}

/*
 * Checks for blank strings, where whitespace means any character at or below ' ' (controls and
 * space). The second check also treats the word "null" in any case as blank, so " NULL " returns
 * true.
 */
package com.beldeLor.utils

import android.text.TextUtils

internal object StringUtils {
    fun isBlank(string: String?): Boolean {
        return if (TextUtils.isEmpty(string)) true else string!!.trim { it <= ' ' }.length == 0
    }

    fun isBlankOrNullLiteral(string: String?): Boolean {
        if (isBlank(string)) return true else {
            return string!!.trim { it <= ' ' }.equals("null", ignoreCase = true)
        }
    }
}

package com.zalmevex.apblib.util

import java.io.IOException

/**
 * A function that keeps the digits and dots found between the first
 * and the last digit of this string
 *
 * For example
 *
 * @param "₹ 109.25"
 * @return "109.25"
 */
@Throws(IOException::class)
fun String.getDigits(): String {
    var start = -1
    var end = this.length - 1
    for (i in 0 until this.length) {
        if (Character.isDigit(this[i])) {
            start = i
            break
        }
    }
    while (end >= 0) {
        if (Character.isDigit(this[end])) {
            break
        }
        end--
    }
    // If the string has no digit, start stays -1 and substring throws; e.g. "₹ 109.25" gives start
    // 2, end 7, keeping "109.25".
    val numericString = this.substring(start, end + 1)
    val sb = StringBuilder()
    for (i in 0 until numericString.length) {
        val c = numericString[i]
        if (Character.isDigit(c) || c == '.') {
            sb.append(c)
        }
    }
    return sb.toString()
}


inline fun String.replaceLast(oldValue: String, newValue: String): String {
    // Only the last occurrence is replaced: "a.b.c".replaceLast(".", "-") gives "a.b-c".
    val n = this.lastIndexOf(oldValue)
    return if (n == -1) {
        this
    } else {
        val start = this.substring(0, n)
        val end = this.substring(n + oldValue.length)
        start + newValue + end
    }
}

/**
 * A function that truncates the non numeric characters from
 * some random character sequence
 *
 * For example
 *
 * @param "₹ 109.25"
 * @return 109.25
 */

@Throws(IOException::class)
fun String.toNumeric(): Double {
    return when (this.length) {
        // An empty string maps to 0.0; any other string without a digit maps to 0.0 as well.
        0 -> "0".toDouble()
        else -> if (this.any { Character.isDigit(it) }) this.getDigits().toDouble() else "0".toDouble()
    }
}

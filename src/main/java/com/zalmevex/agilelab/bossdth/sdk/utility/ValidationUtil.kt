/*
 * Text helpers for form input: a title-casing extension, a masking helper, and regex checks for
 * numbers, identifiers, dates, emails, addresses and names. Each isValid* function takes a plain
 * string and returns whether the whole string matches its pattern. Each validate* function reads a
 * TextView's text and runs the matching isValid* check. On success it clears the view's error and
 * focus; on failure it sets an error message and requests focus. The name validators also
 * title-case the view's text on success through capitalizeText.
 */
package com.zalmevex.agilelab.bossdth.sdk.utility

import android.widget.TextView

import java.text.ParsePosition
import java.text.SimpleDateFormat

import timber.log.Timber

object ValidationUtil {
    /**
     * Splits on single spaces, so runs of spaces produce empty words, which are skipped. Only the
     * first letter of each word is upper-cased and the rest is kept as is. Example: "john
     * mcDONALD" splits into ["john", "", "mcDONALD"] and becomes "John McDONALD".
     */
    fun String.toTitleCase(): String {
        if (this.isEmpty()) return this
        val builder = StringBuilder()
        val split = this.split(" ")
        split.forEachIndexed { index, word ->
            if (word.isNotEmpty()) {
                val trimmed = word.trim()
                builder.append(trimmed[0].uppercaseChar())
                builder.append(trimmed.subSequence(1, trimmed.length))
                // A space follows every non-empty word except the last element, so "ann " (split
                // into ["ann", ""]) builds "Ann " and the final trim removes the trailing space.
                if (index < (split.size - 1)) {
                    builder.append(" ")
                }
            }
        }
        return builder.toString().trim()
    }

    /**
     * Rewrites the view's own text in title case; any exception from the conversion is swallowed
     * and leaves the text unchanged.
     */
    fun TextView.capitalizeText() {
        try {
            this.text = this.text.toString().toTitleCase()
        } catch (ex: Exception) {
        }
    }

    /**
     * Replaces the substring from lengthFrom up to lengthTo with exactly four x characters,
     * whatever its length. It replaces every occurrence of that substring in text, not only the
     * one at the given position. Example: ("1234567890", 2, 6) masks "3456" to give "12xxxx7890".
     * Indices out of range make substring throw, which is logged and returns an empty string.
     */
    fun maskSegment(text: String, lengthFrom: Int, lengthTo: Int): String {
        try {
            val segment = text.substring(lengthFrom, lengthTo)
            val secureString = segment.replaceRange(0, segment.length, "xxxx")
            return text.replace(segment, secureString)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Timber.log(1, text)
        }
        return ""
    }

    fun isEmptyCollection(collection: Collection<*>?): Boolean {
        return collection.isNullOrEmpty()
    }

    fun isTenDigitNumber(text: String): Boolean {
        return Regex("^[0-9]{10}\$").matches(text)
    }

    fun isValidAddress(text: String): Boolean {
        return Regex("^[a-zA-Z0-9,.,-_'s ]+$").matches(text)
    }

    fun isValidDate(dob: String): Boolean {
        // The format is strict, so out-of-range fields such as month 13 fail.
        val format = SimpleDateFormat("yyyy-MM-dd")
        format.isLenient = false
        return try {
            // The parse must consume the whole text, so trailing characters return false.
            val position = ParsePosition(0)
            format.parse(dob, position) != null && position.index == dob.length
        } catch (e: Exception) {
            false
        }
    }

    fun isValidEmail(text: String): Boolean {
        return Regex(
            "^[_A-Za-z0-9-]+"
                    + "(\\.[_A-Za-z0-9-]+)*@"
                    + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*"
                    + "(\\.[A-Za-z]{2,})$"
        ).matches(text)
    }

    /**
     * Letter runs may be joined by any single non-whitespace character, so "Ann-Marie" matches
     * while "Ann Marie" and an empty string do not.
     */
    fun isValidAlphaName(text: String): Boolean {
        return Regex("[a-zA-Z]+([\\S][a-zA-Z]+)*").matches(text)
    }

    /**
     * Only a single space, apostrophe or hyphen may sit between letter runs: "O'Neil Smith"
     * matches, "Ann  Lee" with two spaces does not.
     */
    fun isValidNameWithSeparators(text: String): Boolean {
        return Regex("[a-zA-Z]+([ '-][a-zA-Z]+)*").matches(text)
    }

    /**
     * Six digits with a non-zero first digit: "560001" passes and "060001" fails.
     */
    fun isValidPinCode(text: String): Boolean {
        return Regex("^[1-9][0-9]{5}\$").matches(text)
    }

    fun isValidRtn(text: String): Boolean {
        return Regex("^[6-9][0-9]{9}\$").matches(text)
    }

    fun isValidStbId(text: String): Boolean {
        return Regex("^[0-9]{11}\$").matches(text)
    }

    fun isValidVcId(text: String): Boolean {
        return Regex("^[0-9]{11}\$").matches(text)
    }

    fun validateAccountId(textView: TextView): Boolean {
        // The text is not trimmed here, so surrounding spaces make the ten-digit check fail.
        val input = textView.text.toString()
        return if (isTenDigitNumber(input)) {
            textView.error = null
            textView.clearFocus()
            true
        } else {
            textView.error = "Invalid Account ID"
            textView.requestFocus()
            false
        }
    }

    fun validateAddresses(vararg textViews: TextView): Boolean {
        var isValid = true
        textViews.forEach {
            val localIsValid = isValidAddress(it.text.toString())
            if (localIsValid) {
                it.error = null
                it.clearFocus()
            } else {
                it.error = "Invalid Address"
                it.requestFocus()
            }
            // Each view is checked and marked before the results are combined, so every invalid
            // field gets an error rather than only the first.
            isValid = isValid && localIsValid
        }
        return isValid
    }

    fun validateDate(textView: TextView): Boolean {
        val input = textView.text.toString()
        return if (isValidDate(input)) {
            textView.error = null
            textView.clearFocus()
            true
        } else {
            textView.error = "Invalid Date"
            textView.requestFocus()
            false
        }
    }

    fun validateEmail(textView: TextView): Boolean {
        val input = textView.text.toString()
        return if (isValidEmail(input)) {
            textView.error = null
            textView.clearFocus()
            true
        } else {
            textView.error = "Invalid Email"
            textView.requestFocus()
            false
        }
    }

    fun validateName(textView: TextView): Boolean {
        // Trimmed only for the check; capitalizeText then rewrites the untrimmed text, and the
        // final trim in toTitleCase drops the surrounding spaces.
        val input = textView.text.toString().trim()
        return if (isValidAlphaName(input)) {
            textView.error = null
            textView.capitalizeText()
            textView.clearFocus()
            true
        } else {
            textView.error = "Invalid Name"
            textView.requestFocus()
            false
        }
    }

    fun validateNameWithSeparators(textView: TextView): Boolean {
        val input = textView.text.toString().trim()
        return if (isValidNameWithSeparators(input)) {
            textView.error = null
            textView.capitalizeText()
            textView.clearFocus()
            true
        } else {
            textView.error = "Invalid Name"
            textView.requestFocus()
            false
        }
    }

    fun validatePinCode(textView: TextView): Boolean {
        val input = textView.text.toString()
        return if (isValidPinCode(input)) {
            textView.error = null
            textView.clearFocus()
            true
        } else {
            textView.error = "Invalid Pin Code"
            textView.requestFocus()
            false
        }
    }

    fun validateRtn(textView: TextView): Boolean {
        val input = textView.text.toString()
        return if (isValidRtn(input)) {
            textView.error = null
            textView.clearFocus()
            true
        } else {
            textView.error = "Invalid RTN"
            textView.requestFocus()
            false
        }
    }

    fun validateStbId(textView: TextView): Boolean {
        val input = textView.text.toString()
        return if (isValidStbId(input)) {
            textView.error = null
            textView.clearFocus()
            true
        } else {
            textView.error = "Invalid STB ID"
            textView.requestFocus()
            false
        }
    }

    fun validateVcId(textView: TextView): Boolean {
        val input = textView.text.toString()
        return if (isValidVcId(input)) {
            textView.error = null
            textView.clearFocus()
            true
        } else {
            textView.error = "Invalid VC ID"
            textView.requestFocus()
            false
        }
    }
}

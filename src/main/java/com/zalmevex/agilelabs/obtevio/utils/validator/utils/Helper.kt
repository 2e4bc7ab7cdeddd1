package com.zalmevex.agilelabs.obtevio.utils.validator.utils

import android.util.Patterns

/**
 * The checks behind the EMAIL, PHONE, WEBSITE and PIN_CODE validation types.
 */
object Helper {

    fun isValidEmail(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()

    /** A ten-digit mobile number starting with 6 to 9. */
    fun isValidPhone(text: String): Boolean = Regex("^[6-9][0-9]{9}$").matches(text.trim())

    fun isValidWebsite(text: String): Boolean = Patterns.WEB_URL.matcher(text.trim()).matches()

    /** Six digits, not starting with 0. */
    fun isValidPinCode(text: String): Boolean = Regex("^[1-9][0-9]{5}$").matches(text.trim())
}

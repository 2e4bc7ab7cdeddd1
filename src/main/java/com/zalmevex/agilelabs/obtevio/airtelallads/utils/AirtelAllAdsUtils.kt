package com.zalmevex.agilelabs.obtevio.airtelallads.utils

import android.text.TextUtils
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

object AirtelAllAdsUtils {

    fun extractTenDigits(number: String): String {
        try {
            //  Remove all spaces
            var cleanNumber = number.replace(" ", "")

            // If number is longer than 10 digits, take last 10 digits
            if (cleanNumber.length > 10) {
                // Keeps the trailing 10 characters, so a prefix is dropped; "+91 98765 43210"
                // becomes "9876543210".
                cleanNumber = cleanNumber.substring(cleanNumber.length - 10)
            }
            // Validate: must be exactly 10 digits and contain only numbers
            return if (cleanNumber.length == 10 && TextUtils.isDigitsOnly(cleanNumber)) {
                cleanNumber
            } else {
                // Return empty string if not valid 10-digit id
                ""
            }
        } catch (e: Exception) {
            // Any exception yields an empty string, the same as invalid input, so callers must
            // treat "" as "no usable number".
            return ""
        }
    }

    /**
     * Shows the error on the layout and moves focus to it when the text is not 10 digits starting
     * with 6 to 9; clears the error on success.
     */
    fun validateMobileField( textInputLayout: TextInputLayout): Boolean {
        //VALIDATE CHAR LENGTH
        return if (textInputLayout.editText?.text.toString().length == 10) {
            // else REGEX VALIDATE MOBILE NUMBER
            val pmobile = Pattern.compile("^[6-9]\\d{9}$")
            // The length check above already rejects anything not exactly 10 characters, so the
            // pattern only has to check the first digit and that all are digits.
            val mtmobile = pmobile.matcher(textInputLayout.editText?.text.toString())
            when {
                (mtmobile.matches()) -> {
                    textInputLayout.error = null
                    true
                }
                else -> {
                    showFieldError(textInputLayout, "Enter a valid mobile number")
                    false
                }
            }
        } else {
            //FIELD ERROR FOR INCORRECT CHAR LENGTH
            showFieldError(textInputLayout, "Enter a valid mobile number")
            false
        }
    }

    /**
     * Same rule as validateMobileField but with no UI side effects; "5123456789" fails because the
     * first digit must be 6 to 9.
     */
    fun isValidMobileNumber(contactNumber: String): Boolean {
        // VALIDATE EMPTY FIELD
        if (contactNumber.isEmpty()) return false

        //VALIDATE CHAR LENGTH
        if (contactNumber.length != 10) return false

        //VALIDATE IF THE NUMBER IS REGEX
        val p = Pattern.compile("^[6-9]\\d{9}$")
        val m = p.matcher(contactNumber)
        return m.matches()
    }

    fun showFieldError(textInputLayout: TextInputLayout, message: String) {
        // Focus is requested before the error is set so the message shows on the field the user is
        // moved to.
        textInputLayout.requestFocus()
        textInputLayout.error = message
    }
}

/*
 * Validates customer mobile numbers against a regex taken from app config and names the recharge
 * kinds.
 */
package com.zalmevex.agilelabs.obtevio.recharge.utils

import com.zalmevex.agilelabs.obtevio.BaseApp
import java.util.regex.Matcher
import java.util.regex.Pattern

object RechargeUtils {

    fun isValidCustomerMobile(customerMobileNumber: String): Boolean {
        var isValid = true
        try {
            if (BaseApp.appConfig() != null) {
                val mobileNumberPattern = BaseApp.appConfig().mobileNumberPattern()
                if (mobileNumberPattern != null && mobileNumberPattern.isNotEmpty()) {
                    val pattern: Pattern = Pattern.compile(mobileNumberPattern)
                    val matcher: Matcher = pattern.matcher(customerMobileNumber)
                    // The first match must equal the whole input, so with the pattern \d{10} the
                    // input "98765432101" matches "9876543210" and fails.
                    isValid = matcher.find() && matcher.group().equals(customerMobileNumber)
                }
            }
        } catch (e: Exception) {
        }
        // Returns true when no pattern is configured or when compiling or matching throws.
        return isValid
    }

    enum class RECHARGE_TYPE() {
        QR,
        MFRC,
        NO_MFRC
    }
}

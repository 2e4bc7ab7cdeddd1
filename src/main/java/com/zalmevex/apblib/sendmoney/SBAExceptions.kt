/*
 * String error codes for eligibility, inactive, dormant and SBA cases; the last two share the
 * SBA004 prefix with A and B suffixes.
 */
package com.zalmevex.apblib.sendmoney

object SBAExceptions {
    const val ERROR_CHECK_ELIGIBILITY = "RS_SBA_3"
    const val ERROR_CUST_NOT_ACTIVE = "RS802"
    const val ERROR_CUST_DORMANT = "RS805"
    const val ERROR_CUST_SBA_1 = "SBA001"
    const val ERROR_CUST_SBA_2 = "SBA002"
    const val ERROR_CUST_SBA_3 = "SBA003"
    const val ERROR_CUST_SBA_4 = "SBA004A"
    const val ERROR_CUST_SBA_5 = "SBA004B"
}

/*
 * Holds the shared load cash constants as compile-time values on the companion object: request
 * paths, header names and values, a use case key, an error code and OTP timing numbers.
 */
package com.garnerex.loadcash.others.constants

class LoadCashConstants {
    companion object {
        const val LOAD_CASH_USE_CASE = "retailer.loadcash.standalone"
        const val LOAD_CASH_TXN_INITIATE = "bank/api/v1/load-cash/payment/initiate"
        const val CUST_TOKEN = "CUST_TOKEN"
        const val PH_SESSION_TOKEN = "ph-session-token"
        const val GET = "GET"
        const val AUTHORIZATION = "Authorization"
        /**
         * The trailing space is needed because getSessionHeaderMap builds the Authorization value
         * as BEARER + token, which gives "Bearer abc" for token "abc".
         */
        const val BEARER = "Bearer "
        const val X_HASH = "x-hash"
        const val X_REQUEST_ID = "X-Request-Id"
        const val ACCESS_CHANNEL = "X-Access-Channel"
        const val DEFAULT_CHANNEL = "ANDROID"
        const val UUID = "Device-Id"
        const val AMOUNT = "amount"
        const val RET = "RET"
        const val REDIRECTION_URL = "REDIRECTION_URL"
        const val CBS_ERROR = "LC_302"
        const val RETAILER_LOAD_CASH = "RETAILER_STAND_ALONE"

        const val MOBILE = "mobile"
        const val SEND_OTP = "auth/v1/otp"
        const val VERIFY_OTP = "auth/v1/otp/verify"
        const val OTP_TIME = 60000L
        const val COUNT_DOWN_INTERVAL = 100L

        const val ANDROID_ACCESS_CHANNEL = "ANDROID"
    }
}

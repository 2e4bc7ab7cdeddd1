package com.beldeLor.network.util

import com.zalmevex.apblib.R

/**
 * Configuration class for API responses and error handling.
 * This class defines the structure for handling API responses, including error types and messages.
 */
class ResponseConfig {
    /**
     * Represents possible error types and their corresponding messages in the API response.
     */
    enum class ResponseError(
        /**
         * Gets the error message to be displayed to the user.
         * @return The error message string.
         */
        val message: String,
        /**
         * Gets the error code associated with this error type.
         * @return The error code integer value.
         */
        val code: Int
    ) {
        /** No error occurred */
        NONE("", 0),

        /** Network connection timeout */
        TIMEOUT_ERROR(Resource.getString2(R.string.we_are_unable_to_we), 1),

        /** No network connection available */
        NO_CONNECTION_ERROR(Resource.getString2(R.string.you_are_not_connected_to), 2),

        /** Authentication failure */
        AUTH_FAILURE_ERROR(Resource.getString2(R.string.we_are_unable_to_please), 3),
        /** Authentication failure returned from bank */
        AUTH_FAILURE_ERROR_BANK(Resource.getString2(R.string.we_are_unable_to_please), 1111),

        /** Server-side error */
        SERVER_ERROR(Resource.getString2(R.string.we_are_unable_to_please), 4),

        /** General network error */
        NETWORK_ERROR(Resource.getString2(R.string.we_are_unable_to_process), 5),

        /** Error parsing the response */
        PARSE_ERROR(Resource.getString2(R.string.message_default_error), 6),

        /** SSL handshake error */
        HANDSHAKE_ERROR(Resource.getString2(R.string.could_not_validate_certificate_signature), 7),

        /**
         * Negative codes sit beside positive HTTP-style codes; callers compare codes, not names.
         */
        BSB_FAILURE(Resource.getString2(R.string.we_are_unable_to_please), -101),

        /** Invalid OTP error */
        INVALID_OTP("INVALID OTP - GET PROPER TEXT FROM JORDAN", -201),

        /** Product addition delayed */
        PRODUCT_ADD_DELAY(Resource.getString2(R.string.message_default_error), -206),

        /** IBM authentication failure */
        IBM_AUTH_FAILURE(Resource.getString2(R.string.we_are_unable_to_please), -7),

        /** Unknown error occurred */
        UNKOWN_ERROR(Resource.getString2(R.string.message_default_error), 9990001),

        /** Database error occurred */
        DATABASE_ERROR(Resource.getString2(R.string.message_default_error), 9990002);

        /**
         * Empty companion; it adds no members.
         */
        companion object
    }

    /**
     * Only dataKey is exposed; the status key constants are private and not read here.
     */
    companion object {
        /** Key for accessing the data field in the response JSON */
        private const val DATA_KEY = "data"

        /** Key for accessing the HTTP status code in the response */
        private const val HTTP_STATUS_KEY = "httpStatusCode"

        /** Key for accessing the volley status code in the response */
        private const val VOLLEY_STATUS_KEY = "volleyStatusCode"

        /**
         * Gets the key used to access the data field in the response JSON.
         * @return The data key string.
         */
        val dataKey: String
            get() = DATA_KEY
    }
}

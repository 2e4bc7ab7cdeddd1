/*
 * Maps a request failure to one of three user-facing messages: network, timeout, or a generic
 * default. The default also covers server, auth and parse errors, any other exception, and null.
 */
package com.zalmevex.apblib.reactnative

import com.zalmevex.apblib.network.NotOnlineError
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.ParseError
import com.android.volley.ServerError
import com.android.volley.TimeoutError

class ErrorUtils {

    companion object {

        val DEFAULT_ERROR_MESSAGE = "Something went wrong. Please try again later."
        val NETWORK_ERROR_MESSAGE = "No network connection. Please try again later."
        val TIMEOUT_ERROR_MESSAGE = "Request timed out. Please try again later."

        fun getErrorMessage(e: Exception?): String {
            // In Volley, NoConnectionError extends NetworkError, so it also gets the network
            // message; NotOnlineError is checked separately with the same result.
            if (e is NetworkError) {
                return NETWORK_ERROR_MESSAGE
            }else if (e is NotOnlineError) {
                return NETWORK_ERROR_MESSAGE
            } else if (e is ServerError) {
                return DEFAULT_ERROR_MESSAGE
            } else if (e is AuthFailureError) {
                return DEFAULT_ERROR_MESSAGE
            } else if (e is ParseError) {
                return DEFAULT_ERROR_MESSAGE
            } else if (e is TimeoutError) {
                return TIMEOUT_ERROR_MESSAGE
            }else{
                return DEFAULT_ERROR_MESSAGE

            }
        }
    }
}

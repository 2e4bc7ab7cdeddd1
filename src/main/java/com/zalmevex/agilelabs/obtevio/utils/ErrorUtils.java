/*
 * Turns an HTTP status into the fixed message shown to the user; 401 and 403 give the same session
 * text.
 */
package com.zalmevex.agilelabs.obtevio.utils;

/**
 * The message shown for an eCAF reply whose HTTP status is not a usable one.
 */
public final class ErrorUtils {

    private ErrorUtils() {
    }

    public static String getErrorMessage(int responseCode) {
        switch (responseCode) {
            case 401:
            case 403:
                return "Your session has expired. Please login again.";
            case 404:
                return "Service not found. Please try again later.";
            case 406:
                return "Request has been tampered or incorrect date/time on the device.";
            case 408:
                return "The request timed out. Please try again.";
            default:
                // Unlisted codes: 500 and above get the server text, and every other code, such as
                // 400 or 0, gets the generic one.
                return responseCode >= 500 ? "Server error. Please try again later."
                        : "Something went wrong. Please try again.";
        }
    }
}

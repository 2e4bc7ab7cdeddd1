package com.android.postpaid_jk.utils;

/**
 * Classes the error codes the SDK's network controllers hand to onWebServiceFailed.
 */
public final class ErrorUtils {

    /** No internet connection (BaseNetworkController). */
    private static final String NO_INTERNET = "1201";
    /** The server's answer could not be read (ProcessResponseVO, FormProcessResponseVO). */
    private static final String INVALID_RESPONSE = "1205";

    private ErrorUtils() {
    }

    /** True for the failures of the connection itself, after which the same request may be sent again. */
    public static boolean isRetryableError(String errorCode) {
        return NO_INTERNET.equals(errorCode) || INVALID_RESPONSE.equals(errorCode);
    }

    /** True for any other code: the server answered with an error of its own. */
    public static boolean isUnknownError(String errorCode) {
        return !isRetryableError(errorCode);
    }
}

/*
 * Maps a caught error object to a fixed user-facing message with a numeric prefix, testing
 * exception types in order and falling back to a generic 1207 text for anything unmatched,
 * including null.
 */
package com.library.applicationcontroller.network.exceptionHandler;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

public class AppControllerNetworkHelper {

    public static String getErrorMessage(Object error) {

        // ConnectException is a subclass of SocketException, so it must be tested before the
        // SocketException branches; otherwise a refused connection would get the 1202 text instead
        // of 1203.
        if (error instanceof SocketTimeoutException || error instanceof ConnectException) {
            return "1203 - timed out while connecting with server.";
        } else if (error instanceof SocketException && error.toString().contains("Software caused connection abort")) {
            return "1203 - timed out while connecting with server.";
        } else if (error instanceof SocketException || error instanceof UnknownHostException || error instanceof SSLException) {
            return "1202 - server down right now.";
        } else if (error instanceof ParseException) {
            return "1205 - invalid response received from the server.";
        } else {
            return "1207 - request failed due to some technical issue.";
        }


    }

    public interface Method {
    }


}

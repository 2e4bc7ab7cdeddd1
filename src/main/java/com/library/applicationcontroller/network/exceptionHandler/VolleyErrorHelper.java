package com.library.applicationcontroller.network.exceptionHandler;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

/**
 * Provides information about the error encountered on http call
 *
 */

public class VolleyErrorHelper {


    public static String toErrorMessage(Object o) {
        if (o instanceof SocketTimeoutException || o instanceof ConnectException
                || (o != null && o instanceof SocketException && o.toString().contains("Software caused connection abort"))) {
            return "1203 - timed out while connecting with server.";
        } else if (o instanceof SocketException || o instanceof UnknownHostException
                || o instanceof SSLException) {
            // 1202 Server down. We probably can't reach the HOST. Try again later
            return "1202 - server down right now.";
        } else if (o instanceof ParseException) {
            // 1205 Parsing error. Can't parse the response from the server
            return "1205 - invalid response received from the server.";
        } else {
            return "1207 - request failed due to some technical issue.";
        }
    }
}

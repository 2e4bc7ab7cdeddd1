/*
 * Turns a network exception into a numeric error code by checking its type in a fixed order, with
 * 1207 for anything else, including null.
 */
package com.library.applicationcontroller.network.exceptionHandler;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

import org.apache.commons.httpclient.ConnectTimeoutException;

public class HttpUrlConnectionErrorHelper {

    public static int getErrorCode(Object error) {
        // Tested first, so ConnectException, a SocketException subclass, yields 1202 here.
        if (error instanceof SocketException) {
            return 1202;
        } else if (error instanceof ConnectTimeoutException
                || error instanceof SSLException) {
            return 1208;
        } else if (error instanceof SocketTimeoutException) {
            // SocketTimeoutException is not a SocketException, so it reaches this branch and
            // yields 1203.
            return 1203;
        } else {
            return 1207;
        }
    }
}

/*
 * Maps an error to a code: 1203 for socket timeouts, 1202 for socket errors, 1207 otherwise.
 */
package com.library.applicationcontroller.network.exceptionHandler;

import java.net.SocketException;
import java.net.SocketTimeoutException;

public class RetrofitErrorHelper {

    public static int getErrorCode(Object error) {
        if (error instanceof SocketTimeoutException) {
            return 1203;
        } else if (error instanceof SocketException) {
            return 1202;
        } else {
            return 1207;
        }
    }
}

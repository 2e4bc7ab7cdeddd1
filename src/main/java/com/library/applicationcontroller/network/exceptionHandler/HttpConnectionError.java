/*
 * Checked exception carrying an optional numeric code alongside its message.
 */
package com.library.applicationcontroller.network.exceptionHandler;

public class HttpConnectionError extends Exception {

    /**
     * Stays 0 when the message-only constructor is used.
     */
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    private String errorMessage;

    public HttpConnectionError(String message) {
        super(message);
        errorMessage = message;
    }

    public HttpConnectionError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.errorMessage = message;
    }

    @Override
    public String getLocalizedMessage() {
        return errorMessage;
    }

    @Override
    public String getMessage() {
        return this.getLocalizedMessage();
    }
}

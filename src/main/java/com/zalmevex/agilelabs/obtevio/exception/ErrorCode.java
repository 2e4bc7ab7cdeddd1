package com.zalmevex.agilelabs.obtevio.exception;

/**
 * Errors raised when a server response lacks a field its reader needs; the message names the
 * missing part.
 */
public enum ErrorCode {
    NULLDEVICEID("Device id is missing in the response"),
    NULLHTTPSSTATUSCODE("HTTP status code is missing in the response"),
    NULLOTPTOKEN("OTP token is missing in the response"),
    NULLRESPONSEOBJECT("Response object is missing in the response"),
    NULLRESULT("Result is missing in the response"),
    NULLSTATUS("Status is missing in the response"),
    NULLSTATUSCODE("Status code is missing in the response"),
    NULLSTATUSMESSAGE("Status message is missing in the response");

    private final String errorMessage;

    ErrorCode(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

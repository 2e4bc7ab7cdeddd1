/*
 * Pairs a numeric error code with a message for two fixed cases; each constant returns its values
 * through the getters, e.g. JSON_PARSER_ERROR gives 2.
 */
package com.library.applicationcontroller.network.exceptionHandler;

public enum ErrorCodeConstant {

    JSON_PARSER_ERROR(2, "Parsing Error (Error 400--Bad Request)"),
    EXCEPTION(6, "Failed");

    int _errorCode;
    String _errorMessage;

    private ErrorCodeConstant(int errorCode, String errorMessage) {
        this._errorCode = errorCode;
        this._errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return _errorCode;
    }

    public String getErrorMessage() {
        return _errorMessage;
    }
}

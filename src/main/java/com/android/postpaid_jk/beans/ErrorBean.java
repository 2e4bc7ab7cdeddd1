/*
 * Holds an error code and its message as two strings. The no-argument constructor leaves both null
 * until their setters run; the two-argument one sets them together.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * The error block of a failed postpaid service response.
 */
public class ErrorBean implements Serializable {

    private String errorCode;
    private String errorMessage;

    public ErrorBean() {
    }

    public ErrorBean(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}

package com.android.postpaid_jk.customForm.beans;

import java.io.Serializable;

/**
 * Result status of a CAF or bank call: a status code (Success or Failure) and its message.
 */
public class StatusBean implements Serializable {

    private String statusCode;
    private String message;

    public StatusBean(String statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * The status block of a postpaid service response: a result code and its message.
 */
public class Status implements Serializable {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

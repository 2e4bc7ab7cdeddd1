/*
 * Holds a reply as an ErrorBean under error and a String under result, each null until its setter
 * runs.
 */
package com.android.postpaid_jk.beans;

public class DslOtpResponseBean {
    private ErrorBean error;
    private String result;

    public ErrorBean getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(String result) {
        this.result = result;
    }
}

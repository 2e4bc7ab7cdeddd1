/*
 * Holds an ErrorBean and a plain String result on top of BaseResponseBean, in package-visible
 * fields that also have public accessors.
 */
package com.android.postpaid_jk.beans;

public class ResponseCreateCaf extends BaseResponseBean {

    ErrorBean error;
    String result;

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

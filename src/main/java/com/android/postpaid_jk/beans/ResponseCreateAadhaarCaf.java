/*
 * Adds an ErrorBean and an AadhaarCreateCafBean result to BaseResponseBean; the two are separate
 * fields, with no rule here that only one of them is set.
 */
package com.android.postpaid_jk.beans;

public class ResponseCreateAadhaarCaf extends BaseResponseBean {

    private ErrorBean error;
    private AadhaarCreateCafBean result;

    public ErrorBean getError() {
        return error;
    }

    public AadhaarCreateCafBean getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(AadhaarCreateCafBean result) {
        this.result = result;
    }
}

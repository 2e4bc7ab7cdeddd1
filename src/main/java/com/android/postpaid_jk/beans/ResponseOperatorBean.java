/*
 * Extends BaseResponseBean with an ErrorBean and an OperatorBean result, each null until set, with
 * plain getters and setters.
 */
package com.android.postpaid_jk.beans;

public class ResponseOperatorBean extends BaseResponseBean {
    private ErrorBean error;
    private OperatorBean result;

    public ErrorBean getError() {
        return error;
    }

    public OperatorBean getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(OperatorBean result) {
        this.result = result;
    }
}

/*
 * Same shape as ResponseCreateCaf: a package-visible ErrorBean and String result beside the fields
 * inherited from BaseResponseBean.
 */
package com.android.postpaid_jk.beans;

public class ResponseCreatePlan extends BaseResponseBean {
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

/*
 * Extends BaseResponseBean with an ErrorBean and a FetchDetailsBean result, both null until their
 * setters run, with plain accessors and no checks.
 */
package com.android.postpaid_jk.beans;

public class ResponseFetchDetailsBean extends BaseResponseBean  {
    private ErrorBean error;
    private FetchDetailsBean result;

    public ErrorBean getError() {
        return error;
    }

    public FetchDetailsBean getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(FetchDetailsBean result) {
        this.result = result;
    }
}

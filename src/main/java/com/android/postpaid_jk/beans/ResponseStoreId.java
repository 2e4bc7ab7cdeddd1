/*
 * Extends BaseResponseBean with an ErrorBean and a StoreIdBean result, both private, null until
 * set and exposed only through the accessors.
 */
package com.android.postpaid_jk.beans;

public class ResponseStoreId extends BaseResponseBean {

    private ErrorBean error;
    private StoreIdBean result;

    public ErrorBean getError() {
        return error;
    }

    public StoreIdBean getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(StoreIdBean result) {
        this.result = result;
    }
}

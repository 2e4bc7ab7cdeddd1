/*
 * Pairs an ErrorBean with a CAFStatusBean result on top of the fields of BaseResponseBean; both
 * start null and nothing here decides which one gets filled.
 */
package com.android.postpaid_jk.beans;

public class ResponseCAFStatusBean extends BaseResponseBean {

    private ErrorBean error;
    private CAFStatusBean result;

    public ErrorBean getError() {
        return error;
    }

    public CAFStatusBean getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(CAFStatusBean result) {
        this.result = result;
    }
}

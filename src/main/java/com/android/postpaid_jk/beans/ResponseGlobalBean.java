/*
 * Holds an ErrorBean and an untyped Object result, so callers must cast getResult() to the type
 * they expect, and a wrong cast fails only at run time.
 */
package com.android.postpaid_jk.beans;

public class ResponseGlobalBean extends BaseResponseBean{
    private ErrorBean error;
    private Object result;

    public ErrorBean getError() {
        return error;
    }

    public Object getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}

/*
 * Extends BaseESLResponse rather than BaseResponseBean and adds an ErrorBean and a StateCodeBean
 * result; being Serializable, it also writes both referenced beans when serialized, so any
 * non-null one must itself be serializable.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

import java.io.Serializable;

public class ResponseStateCodeBean extends BaseESLResponse implements Serializable {
    private ErrorBean error;
    private StateCodeBean result;

    public ErrorBean getError() {
        return error;
    }

    public StateCodeBean getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(StateCodeBean result) {
        this.result = result;
    }
}

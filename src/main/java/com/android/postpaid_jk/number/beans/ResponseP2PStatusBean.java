/*
 * Response holder that adds an error and a loosely typed result map to BaseResponseBean. No fields
 * are fixed here, so callers must look up keys by name and cast each Object value themselves.
 */
package com.android.postpaid_jk.number.beans;

import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.beans.ErrorBean;

import java.util.HashMap;

public class ResponseP2PStatusBean extends BaseResponseBean {
    private ErrorBean error;
    private HashMap<String, Object> result;

    public ErrorBean getError() {
        return error;
    }
    public HashMap<String, Object> getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(HashMap<String, Object> result) {
        this.result = result;
    }
}

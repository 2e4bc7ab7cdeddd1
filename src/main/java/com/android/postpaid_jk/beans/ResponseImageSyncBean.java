/*
 * Holds an ErrorBean and a HashMap result from String keys to untyped Object values; unlike the
 * other response classes here it extends no base response class.
 */
package com.android.postpaid_jk.beans;

import java.util.HashMap;

public class ResponseImageSyncBean {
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

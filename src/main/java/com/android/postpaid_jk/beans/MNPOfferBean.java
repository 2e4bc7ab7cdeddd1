/*
 * Response bean that adds an error object and a list of string results to BaseResponseBean. A
 * caller reads getError or getResult after the response is filled.
 */
package com.android.postpaid_jk.beans;

import java.util.ArrayList;

public class MNPOfferBean extends BaseResponseBean{
    private ErrorBean error;

    public ErrorBean getError() {
        return error;
    }

    public ArrayList<String> getResult() {
        return result;
    }

    /**
     * Declared after its getter; field order has no effect. The getter returns this same list, not
     * a copy.
     */
    private ArrayList<String> result;

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(ArrayList<String> result) {
        this.result = result;
    }
}

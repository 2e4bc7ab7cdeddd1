/*
 * Holds an ErrorBean and an ArrayList of PINBean results in package-visible fields; getResult
 * returns the stored list itself, or null if none was set.
 */
package com.android.postpaid_jk.beans;

import java.util.ArrayList;

public class ResponsePIN extends BaseResponseBean {

    ErrorBean error;
    ArrayList<PINBean> result;

    public ErrorBean getError() {
        return error;
    }

    public ArrayList<PINBean> getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(ArrayList<PINBean> result) {
        this.result = result;
    }

}

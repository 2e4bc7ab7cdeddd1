/*
 * Extends BaseESLResponse with one FreebiesResponseResult under result, which stays null until
 * setResult is called.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class FreebiesResponse extends BaseESLResponse {

    private FreebiesResponseResult result;

    public FreebiesResponseResult getResult() {
        return result;
    }

    public void setResult(FreebiesResponseResult result) {
        this.result = result;
    }
}

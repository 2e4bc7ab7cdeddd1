/*
 * Wraps a list of NumberBean entries returned by a number search, with one getter and one setter.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.number.beans.NumberBean;

import java.util.List;

public class NMSSearchResult {
    public List<NumberBean> getNumberResponse() {
        return numberResponse;
    }

    private List<NumberBean> numberResponse;

    public void setNumberResponse(List<NumberBean> numberResponse) {
        this.numberResponse = numberResponse;
    }
}

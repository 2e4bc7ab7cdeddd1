/*
 * Wraps a MyPlanFreebieBean list whose accessors are named getResult and setResult, although the
 * field is freebiesList.
 */
package com.android.postpaid_jk.beans;

import java.util.List;

public class FreebiesResponseResult {

    private List<MyPlanFreebieBean> freebiesList;

    public List<MyPlanFreebieBean> getResult() {
        return freebiesList;
    }

    public void setResult(List<MyPlanFreebieBean> freebiesList) {
        this.freebiesList = freebiesList;
    }
}

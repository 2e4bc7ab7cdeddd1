/*
 * Serializable request holder for reserving a chosen number, grouping its number, store id, view
 * id and a status string. Each field is a nullable String that is set and read through plain
 * accessors, with no checks.
 */
package com.android.postpaid_jk.number.beans;

import java.io.Serializable;

public class ReserveRequestBean implements Serializable {

    private String lrStatus;

    private String number;

    private String storeId;

    private String viewId;

    public String getLrStatus() {
        return lrStatus;
    }

    public String getNumber() {
        return number;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getViewId() {
        return viewId;
    }

    public void setLrStatus(String lrStatus) {
        this.lrStatus = lrStatus;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }
}

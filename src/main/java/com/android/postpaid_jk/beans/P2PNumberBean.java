/*
 * A Serializable holder for a number, a request id and a SIM value, all stored as strings with
 * plain accessors. No serialVersionUID is declared, so the JVM derives one from the class shape.
 * Adding or removing a field therefore changes it and breaks reading older serialized copies.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class P2PNumberBean implements Serializable {

    private String number;
    private String requestId;
    private String sim;

    public String getNumber() {
        return this.number;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getSim() {
        return this.sim;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }
}

/*
 * Pairs a customer flag with a reason string. Both are set together by the constructor, and either
 * can be replaced later through its setter.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean;

public class APBInfo {
    private boolean isAPBCustomer;
    private String reason;

    public APBInfo(boolean isAPBCustomer, String reason) {
        this.isAPBCustomer = isAPBCustomer;
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public boolean isAPBCustomer() {
        return isAPBCustomer;
    }

    public void setAPBCustomer(boolean APBCustomer) {
        isAPBCustomer = APBCustomer;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}

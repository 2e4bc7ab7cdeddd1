/*
 * Wraps a bank status call result: a BankStatusResultBean payload beside a StatusBean, each with a
 * plain getter and setter.
 */
package com.android.postpaid_jk.customForm.beans;

public class BankStatusResponseBean {
    private BankStatusResultBean result;
    private StatusBean status;

    public BankStatusResultBean getResult() {
        return result;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setResult(BankStatusResultBean result) {
        this.result = result;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }
}

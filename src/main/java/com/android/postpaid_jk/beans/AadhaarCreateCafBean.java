/*
 * Holds the outcome of a CAF creation request: its number, a message and a transaction id.
 */
package com.android.postpaid_jk.beans;

public class AadhaarCreateCafBean {
    private String cafNumber;
    private String message;
    /**
     * Boxed Long, so it stays null when no id is set; unboxing it then throws.
     */
    private Long txnId;

    public String getCafNumber() {
        return cafNumber;
    }

    public String getMessage() {
        return message;
    }

    public Long getTxnId() {
        return txnId;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTxnId(Long txnId) {
        this.txnId = txnId;
    }
}

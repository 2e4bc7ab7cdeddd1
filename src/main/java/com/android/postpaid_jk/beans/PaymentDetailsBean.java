/*
 * A Serializable holder for a payment mode and the bank details that go with it (account number,
 * bank name, branch and address). All five fields are stored as strings with plain accessors and
 * no validation. No serialVersionUID is declared, so the JVM derives one from the class shape, and
 * any field change alters it.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class PaymentDetailsBean implements Serializable {
    /**
     * Kept as a String, so leading zeros in an account number are preserved, for example "00123"
     * stays "00123".
     */
    private String bankAccountNum;
    private String bankAddress;
    private String bankName;
    private String branch;
    /**
     * The payment mode is a free string; this class does not restrict it to fixed values.
     */
    private String paymentMode;

    public String getBankAccountNum() {
        return this.bankAccountNum;
    }

    public String getBankAddress() {
        return this.bankAddress;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getBranch() {
        return this.branch;
    }

    public String getPaymentMode() {
        return this.paymentMode;
    }

    public void setBankAccountNum(String bankAccountNum) {
        this.bankAccountNum = bankAccountNum;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}

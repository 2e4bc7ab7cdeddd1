/*
 * Result of a retailer balance request: a message, a status string and the balance.
 */
package com.android.postpaid_jk.customForm.beans;

public class RetailerBalanceResultBean {
    private String message;

    /**
     * A primitive double that defaults to 0.0 when unset, so an unset balance reads the same as a
     * real zero. Binary floating point may not hold a decimal amount exactly.
     */
    private double retailerBalance;

    private String status;

    public String getMessage() {
        return message;
    }

    public double getRetailerBalance() {
        return retailerBalance;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRetailerBalance(double retailerBalance) {
        this.retailerBalance = retailerBalance;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

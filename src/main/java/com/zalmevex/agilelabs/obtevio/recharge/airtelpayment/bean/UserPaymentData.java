/*
 * Serializable record of a payment choice: customer and retailer flags, a payment mode string and
 * a reason string. The flags default to false and the strings to null until their setters are
 * called.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean;

import java.io.Serializable;

public class UserPaymentData implements Serializable {

    private boolean isAPBCustomer;
    private boolean isAPBRetailer;
    /**
     * A free-form string; no set of allowed values is enforced here.
     */
    private String paymentMode;
    private String reason;

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getReason() {
        return reason;
    }

    public boolean isAPBCustomer() {
        return isAPBCustomer;
    }

    public boolean isAPBRetailer() {
        return isAPBRetailer;
    }

    public void setAPBCustomer(boolean APBCustomer) {
        isAPBCustomer = APBCustomer;
    }

    public void setAPBRetailer(boolean APBRetailer) {
        isAPBRetailer = APBRetailer;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}

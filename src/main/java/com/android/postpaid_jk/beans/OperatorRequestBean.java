/*
 * Holds the single mobile number field of an operator request; the field is package-visible and
 * has plain accessors.
 */
package com.android.postpaid_jk.beans;

public class OperatorRequestBean {
    String mobileNumber;

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

}

/*
 * Holds an interaction id, an msisdn and an OTP type as plain strings with no checks, so each
 * stays null until set; OtpRequestBean carries one of these through its id field.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

public class ID {
    String interactionId;
    String msisdn;
    String otpType;

    public String getInteractionId() {
        return interactionId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getOtpType() {
        return otpType;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setOtpType(String otpType) {
        this.otpType = otpType;
    }
}

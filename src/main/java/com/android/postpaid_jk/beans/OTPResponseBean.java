/*
 * Carries a mobile number and the OTP token paired with it as two plain string properties, with no
 * validation.
 */
package com.android.postpaid_jk.beans;

public class OTPResponseBean {

    private String msisdn;
    private String otpToken;

    public String getMsisdn() {
        return msisdn;
    }

    public String getOtpToken() {
        return otpToken;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }
}

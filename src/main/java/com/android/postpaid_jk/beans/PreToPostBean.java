/*
 * Carries a mobile number, circle id, OTP token, OTP code and old SIM number as plain Strings,
 * with getters and setters and no checks.
 */
package com.android.postpaid_jk.beans;

public class PreToPostBean {

   /**
    * The fields have package-private access, so other classes in this package can read or write
    * them directly without the setters.
    */
   String msisdn;
   String otpToken;
   String circleID;
   String otpCode;
   String oldSimNumber;

    public String getCircleID() {
        return circleID;
    }

    public void setCircleID(String circleID) {
        this.circleID = circleID;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getOtpToken() {
        return otpToken;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public String getOldSimNumber() {
        return oldSimNumber;
    }

    public void setOldSimNumber(String oldSimNumber) {
        this.oldSimNumber = oldSimNumber;
    }
}

/*
 * Request body with a CAF number, an email address and the OTP to check against them.
 */
package com.zalmevex.agilelabs.prepaid.model.esimotp;

public class VerifyEmailOtpRequestBean {

    private String cafNumber;
    private String email;
    private String otp;

    /**
     * Arguments go in as (cafNumber, email, otp); the assignments run in another order but each
     * lands in its own field, so callers must pass the OTP last.
     */
    public VerifyEmailOtpRequestBean(String cafNumber, String email, String otp) {
        this.cafNumber = cafNumber;
        this.otp = otp;
        this.email = email;
    }

    public String getCafNumber() {
        return cafNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getOtp() {
        return otp;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}

/*
 * Serializable holder for otp, mpin, confirmMpin and token.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.newMpin.bean;

import java.io.Serializable;

public class MPINVerifyOtpRequestVO implements Serializable {

    private String otp, mpin, confirmMpin, token;

    /**
     * The constructor sets all four values, and this class has no setters. Nothing here checks
     * them or compares mpin with confirmMpin, so any such check has to happen before the object is
     * built.
     */
    public MPINVerifyOtpRequestVO(String otp, String mpin, String confirmMpin, String token) {
        this.otp = otp;
        this.mpin = mpin;
        this.confirmMpin = confirmMpin;
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public String getOtp() {
        return otp;
    }

    public String getConfirmMpin() {
        return confirmMpin;
    }

    public String getMpin() {
        return mpin;
    }
}

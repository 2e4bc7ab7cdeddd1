/*
 * Carries a one-time password and its token for an MPIN reset, sent by Gson as the otp and
 * otpToken keys. The two-argument constructor takes otp first, then otpToken; both are strings, so
 * swapping them still compiles.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.mpin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResetMPINRequestVO implements Serializable {


    @SerializedName("otp")
    private String otp;

    @SerializedName("otpToken")
    private String otpToken;

    public ResetMPINRequestVO() {
    }

    public String getOtp() {
        return otp;
    }

    public String getOtpToken() {
        return otpToken;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }


    public ResetMPINRequestVO(String otp, String otpToken) {
        this.otp = otp;
        this.otpToken = otpToken;
    }



}

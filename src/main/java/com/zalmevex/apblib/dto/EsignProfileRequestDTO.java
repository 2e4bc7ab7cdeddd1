/*
 * Adds an OTP, a partner id and a verification token, under matching JSON keys, to whatever
 * GenericRequestDTO already carries. Plain getters and setters expose each value.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class EsignProfileRequestDTO extends GenericRequestDTO {

    /**
     * All three strings stay null until set. Gson leaves null fields out of the JSON by default.
     */
    @SerializedName("otp")
    private String otp;
    @SerializedName("partnerId")
    private String partnerId;
    @SerializedName("verificationToken")
    private String verificationToken;

    public String getOtp() {
        return otp;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
}

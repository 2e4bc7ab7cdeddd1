/*
 * Request body for verifying an OTP: it pairs the entered otp with the verificationToken from the
 * generate step, along with the session, partner, channel, language and version fields under the
 * annotated JSON keys. It has setters only.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.google.gson.annotations.SerializedName;

public class AadhaarPayVerifyOTPReqDTO {
    @SerializedName("channel")
    private String channel;
    @SerializedName("otp")
    private String otp;
    @SerializedName("feSessionId")
    private String feSessionId;
    /**
     * Here the Java name ver matches its key, while FetchMerchantReqDTO sends the same "ver" key
     * from a field named version.
     */
    @SerializedName("ver")
    private String ver;
    @SerializedName("languageId")
    private String languageId;
    @SerializedName("partnerId")
    private String partnerId;
    @SerializedName("verificationToken")
    private String verificationToken;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }

}

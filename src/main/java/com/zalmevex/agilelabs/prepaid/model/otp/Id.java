/*
 * Holds an interaction id and an OTP type as package-private strings, both null until set; used as
 * the Id of this package's OtpRequestBean.
 */
package com.zalmevex.agilelabs.prepaid.model.otp;

public class Id {
    String interactionId;
    String otpType;

    public String getInteractionId() {
        return interactionId;
    }

    public String getOtpType() {
        return otpType;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setOtpType(String otpType) {
        this.otpType = otpType;
    }
}

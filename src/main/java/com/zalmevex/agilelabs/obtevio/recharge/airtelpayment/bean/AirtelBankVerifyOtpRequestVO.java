/*
 * Serializable request holder for an OTP, a verification token, customer and retailer numbers, a
 * reference id and a circle. All six are set by the constructor and can be replaced through
 * setters.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean;

import java.io.Serializable;

public class AirtelBankVerifyOtpRequestVO implements Serializable {

    private String customerNumber;
    private String circleId;
    private String retailerNumber;
    private String verificationToken;
    private String interactionId;
    private String otp;


    /**
     * The parameter order (otp, verificationToken, customerNumber, retailerNumber, interactionId,
     * circleId) differs from the field declaration order. All six are strings, so a call in the
     * wrong order compiles and mixes the values up without any error.
     */
    public AirtelBankVerifyOtpRequestVO(String otp, String verificationToken, String customerNumber, String retailerNumber, String interactionId, String circleId) {
        this.otp = otp;
        this.verificationToken = verificationToken;
        this.customerNumber = customerNumber;
        this.retailerNumber = retailerNumber;
        this.interactionId = interactionId;
        this.circleId = circleId;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getOtp() {
        return otp;
    }

    public String getRetailerNumber() {
        return retailerNumber;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
}

/*
 * Holds four strings from an Aadhaar authentication response (signature, maskedAadhaarNumber,
 * responseCode and responseTime), each stored and returned unchanged by its setter and getter. It
 * implements Serializable, so all four fields take part in Java serialization.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean.simSwap;

import java.io.Serializable;

public class AadhaarAuthBean implements Serializable {

    /**
     * Starts null; no method here checks or verifies the signature text.
     */
    private String signature;
    private String maskedAadhaarNumber;
    private String responseCode;
    private String responseTime;

    public String getMaskedAadhaarNumber() {
        return maskedAadhaarNumber;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public String getSignature() {
        return signature;
    }

    public void setMaskedAadhaarNumber(String maskedAadhaarNumber) {
        this.maskedAadhaarNumber = maskedAadhaarNumber;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}

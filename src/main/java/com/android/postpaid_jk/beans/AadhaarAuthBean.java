/*
 * Plain holder for the result of an Aadhaar authentication call: the full and masked number,
 * response code, response time and a signature, all strings with unchecked getters and setters.
 */
package com.android.postpaid_jk.beans;

public class AadhaarAuthBean {

    private String aadhaarNumber;

    /**
     * Kept separately from aadhaarNumber; nothing here derives the masked form, so callers must
     * set both.
     */
    private String maskedAadhaarNumber;

    private String responseCode;

    private String responseTime;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Declared after its accessors; null until setSignature is called.
     */
    private String signature;

    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    public String getMaskedAadhaarNumber() {
        return maskedAadhaarNumber;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setAadhaarNumber(String aadhaarNumber) {
        this.aadhaarNumber = aadhaarNumber;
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
}

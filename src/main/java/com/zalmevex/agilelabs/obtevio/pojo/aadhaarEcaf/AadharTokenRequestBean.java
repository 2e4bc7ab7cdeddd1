/*
 * Holds the fields of an Aadhaar token exchange (code, LAPU id, message, token and its validity)
 * as plain strings with getters and setters.
 */
package com.zalmevex.agilelabs.obtevio.pojo.aadhaarEcaf;

public class AadharTokenRequestBean {

    private String code;
    private String lapuId;
    private String message;
    private String token;
    /**
     * Kept as a string: nothing here parses it or compares it with the current time, and it stays
     * null until set.
     */
    private String validTill;

    public String getCode() {
        return code;
    }

    public String getLapuId() {
        return lapuId;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getValidTill() {
        return validTill;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLapuId(String lapuId) {
        this.lapuId = lapuId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }
}

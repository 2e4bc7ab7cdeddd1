/*
 * Holds the fields of a request whose action defaults to "AUTH", with appId, terminalId and
 * identifier strings read and written through plain getters and setters. Unlike AadhaarOTPReqBean,
 * it has no timestamp field.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

public class AadharOTPRequestBean {

    private String appId 				= "DEMO";
    private String terminalId 			= "public";
    private String uid 					= ""; //Aadhaar Number
    /**
     * mobileNo and lapuNumber have no default and stay null until set, whereas AadhaarOTPReqBean
     * starts both as empty strings.
     */
    private String mobileNo;
    private String lapuNumber;
    private String action 				= "AUTH";
    private String deviceSignature 		= "";

    public String getAction() {
        return action;
    }

    public String getAppId() {
        return appId;
    }

    public String getDeviceSignature() {
        return deviceSignature;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getUid() {
        return uid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceSignature(String deviceSignature) {
        this.deviceSignature = deviceSignature;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


}

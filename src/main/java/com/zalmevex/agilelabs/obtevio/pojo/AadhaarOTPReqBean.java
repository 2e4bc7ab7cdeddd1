/*
 * Holds the fields of a request made of appId, terminalId, action and several identifier strings,
 * read and written through plain getters and setters. Every field has a default except timeStamp,
 * so a fresh instance already carries fixed appId, terminalId and action values.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

public class AadhaarOTPReqBean {

    private String appId 				= "DEMO";
    private String terminalId 			= "public";
    private String uid 					=  "";
    private String mobileNo 			= "";
    private String lapuNumber 			= "" ;
    /**
     * The only field with no default. It stays null until setTimeStamp is called.
     */
    private String timeStamp ;
    /**
     * Defaults to "OTP", while AadharOTPRequestBean defaults its action to "AUTH".
     */
    private String action 				= "OTP";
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


    public String getTimeStamp() {
        return timeStamp;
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


    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


}

/*
 * Carries the fields of a one-time-password request as plain get/set properties. The constructor
 * fills five of them with defaults, and the caller supplies the rest through setters before
 * sending the request.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

public class AadharOTPRequestBean {

    /**
     * Every field is a String. The constructor fills action, appId, deviceSignature, terminalId
     * and uid, so lapuNumber and mobileNo stay null until setLapuNumber and setMobileNo are
     * called.
     */
    private String action ,
                   appId ,
                   deviceSignature ,
                   lapuNumber ,
                   mobileNo ,
                   terminalId ,
                   uid ;
    /**
     * Defaults are written once at construction and can be overwritten by the setters. uid and
     * deviceSignature start empty rather than null.
     */
    public AadharOTPRequestBean(){
        appId="DEMO";
        terminalId="public";
        uid="";
        action="AUTH";
        deviceSignature="";
    }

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

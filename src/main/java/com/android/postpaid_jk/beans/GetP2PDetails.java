/*
 * Holds details of a connection: activation date, CAF number, circle, account balance, duration,
 * HLR, IMSI, service class, SIM number and type, a pop-up message and two flags. All values go
 * through plain accessors with no checks or conversion.
 */
package com.android.postpaid_jk.beans;

public class GetP2PDetails {

    /**
     * Dates and duration are Strings, so whatever format the caller supplies is kept unchanged.
     */
    private String activationDate;
    private String cafNumber;
    private String circleID;
    /**
     * A boxed Double, so it is null until set; unboxing it then, as in double b =
     * getCustomerAccountBalance(), throws NullPointerException.
     */
    private Double customerAccountBalance;
    private String duration;
    private String hlrID;
    /**
     * Identifiers such as imsi and simNo are Strings, so any leading zeros are kept exactly as
     * given.
     */
    private String imsi;
    /**
     * Both flags here are primitive booleans that read false until set, so an unset flag cannot be
     * told apart from one set to false.
     */
    private boolean mnpFlag;
    private String popUpmessage;
    private String serviceClass;
    private boolean simInsertedFlag;
    private String simNo;
    private String simType;

    public String getActivationDate() {
        return activationDate;
    }

    public String getCafNumber() {
        return cafNumber;
    }

    public String getCircleID() {
        return circleID;
    }

    public Double getCustomerAccountBalance() {
        return customerAccountBalance;
    }

    public String getDuration() {
        return duration;
    }

    public String getHlrID() {
        return hlrID;
    }

    public String getImsi() {
        return imsi;
    }

    public boolean isMnpFlag() {
        return mnpFlag;
    }

    public String getPopUpmessage() {
        return popUpmessage;
    }

    public String getServiceClass() {
        return serviceClass;
    }

    public boolean isSimInsertedFlag() {
        return simInsertedFlag;
    }

    public String getSimNo() {
        return simNo;
    }

    public String getSimType() {
        return simType;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setCircleID(String circleID) {
        this.circleID = circleID;
    }

    public void setCustomerAccountBalance(Double customerAccountBalance) {
        this.customerAccountBalance = customerAccountBalance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHlrID(String hlrID) {
        this.hlrID = hlrID;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setMnpFlag(boolean mnpFlag) {
        this.mnpFlag = mnpFlag;
    }

    public void setPopUpmessage(String popUpmessage) {
        this.popUpmessage = popUpmessage;
    }

    public void setServiceClass(String serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void setSimInsertedFlag(boolean simInsertedFlag) {
        this.simInsertedFlag = simInsertedFlag;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public void setSimType(String simType) {
        this.simType = simType;
    }
}

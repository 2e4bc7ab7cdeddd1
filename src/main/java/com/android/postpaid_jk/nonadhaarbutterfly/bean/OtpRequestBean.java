/*
 * Collects the values sent with an OTP request: customer and child details, plan name and charge,
 * location, channel, store and CAF number, a nested ID and a MessageTemplateFiller. Each field is
 * a plain value set and read through its own accessor, with no checks, defaults or links between
 * fields, so anything left unset stays null. cafNumber can only be written, through setcafNumber,
 * and this class has no getter for it.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import com.android.postpaid_jk.beans.MessageTemplateFiller;

public class OtpRequestBean {


    private String childMsisdn;
    private String childName;
    private String customerName;
    private String email;
    /**
     * The nested ID has its own msisdn, which is not kept in step with this bean's msisdn; setting
     * one does not change the other.
     */
    private ID id;
    private String lang;
    /**
     * Latitude and longitude are strings, so their format and precision are whatever the caller
     * writes.
     */
    private String latitude;
    private String lob;
    private String longitude;
    /**
     * Holds a single MessageTemplateFiller, not a collection.
     */
    private MessageTemplateFiller messageTemplateFillers;
    /**
     * msisdn, childMsisdn, selectedMsisdn and deviceMsisdn are four separate fields; none is
     * copied from another here.
     */
    private String msisdn;
    private String operationType;
    /**
     * Kept as a String so leading zeros survive: "0421" stays four digits, while parsing it to an
     * int would give 421.
     */
    private String otp;
    /**
     * planCharge and planName are stored as given; no amount is parsed or checked here.
     */
    private String planCharge;
    private String planName;
    private String selectedMsisdn;
    private String cafNumber;
    private String storeId;


    private String channel;
    private String deviceMsisdn;

    public String getChannel() {
        return channel;
    }

    public String getChildMsisdn() {
        return childMsisdn;
    }

    public String getChildName() {
        return childName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDeviceMsisdn() {
        return deviceMsisdn;
    }

    public String getEmail() {
        return email;
    }

    public ID getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLob() {
        return lob;
    }

    public String getLongitude() {
        return longitude;
    }

    public MessageTemplateFiller getMessageTemplateFillers() {
        return messageTemplateFillers;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getOtp() {
        return otp;
    }

    public String getPlanCharge() {
        return planCharge;
    }

    public String getPlanName() {
        return planName;
    }

    public String getSelectedMsisdn() {
        return selectedMsisdn;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChildMsisdn(String childMsisdn) {
        this.childMsisdn = childMsisdn;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDeviceMsisdn(String deviceMsisdn) {
        this.deviceMsisdn = deviceMsisdn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(ID id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMessageTemplateFillers(MessageTemplateFiller messageTemplateFillers) {
        this.messageTemplateFillers = messageTemplateFillers;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPlanCharge(String planCharge) {
        this.planCharge = planCharge;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setSelectedMsisdn(String selectedMsisdn) {
        this.selectedMsisdn = selectedMsisdn;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setcafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }
}

/*
 * Request body that sends a customer, a date range and the custToken, otp, verificationToken and
 * partner strings, along with the channel, feSessionId and ver strings shared by this package's
 * requests. Every field is a String written by Gson under its @SerializedName key. Nothing here
 * checks format or presence.
 */
package com.garnerex.retailer.feature.helpsupport.sr.dto;

import com.google.gson.annotations.SerializedName;

public class FetchModeCasesRequestDTO {

    @SerializedName("channel")
    private String channel;

    @SerializedName("custToken")
    private String custToken;

    @SerializedName("customerId")
    private String customerId;

    /**
     * endDate is a free-form string like fromDate. This class neither formats it nor checks that
     * it falls after fromDate.
     */
    @SerializedName("endDate")
    private String endDate;

    @SerializedName("feSessionId")
    private String feSessionId;

    /**
     * The Java field is fromDate but the JSON key is startDate, so getFromDate and setFromDate
     * read and write what is sent as startDate. Renaming the field keeps that key, while changing
     * the annotation does not.
     */
    @SerializedName("startDate")
    private String fromDate;

    @SerializedName("otp")
    private String otp;

    @SerializedName("partner")
    private String partner;

    @SerializedName("ver")
    private String ver;

    @SerializedName("verificationToken")
    private String verificationToken;



    public String getChannel() {
        return channel;
    }

    public String getCustToken() {
        return custToken;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getOtp() {
        return otp;
    }

    public String getPartner() {
        return partner;
    }

    public String getVer() {
        return ver;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustToken(String custToken) {
        this.custToken = custToken;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
}

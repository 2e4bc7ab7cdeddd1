/*
 * Carries the inputs for a recharge call as Gson-mapped fields, on top of whatever
 * GenericRequestDTO contributes. A caller creates it with the no-arg constructor, fills it through
 * the setters and serializes it. Each field's JSON key comes from its SerializedName annotation
 * and not from the Java name. Every value except one flag is kept as text, with no parsing,
 * formatting or validation in this class.
 */
package com.zalmevex.apblib.recharge.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class MobileRechargeRequestDTO extends GenericRequestDTO {

    /**
     * mpin and otp are ordinary String fields, so Gson writes them into the JSON like any other
     * non-null field of this object.
     */
    @SerializedName("mpin")
    private String mpin;

    @SerializedName("category")
    private String category;

    @SerializedName("subCategory")
    private String subCategory;

    /**
     * amount, paymentAmt and benefitAmount are strings, so no numeric range or decimal check
     * happens here and the text the caller sets is sent as it is.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("otp")
    private String otp;

    @SerializedName("verificationToken")
    private String verificationToken;

    @SerializedName("biller")
    private String biller;

    @SerializedName("circleId")
    private String circleId;

    /**
     * The field, getOS and setOS all keep the upper-case name, and the annotation pins the key to
     * "OS" whatever field naming policy the Gson instance uses.
     */
    @SerializedName("OS")
    private String OS;

    @SerializedName("paymentAmt")
    private String paymentAmt;

    @SerializedName("benefitAmount")
    private String benefitAmount;

    @SerializedName("bbpsChannel")
    private String bbpsChannel;

    @SerializedName("lob")
    private String lob;

    @SerializedName("reference1")
    private String reference1;

    @SerializedName("reference3")
    private String reference3;

    @SerializedName("geoCode")
    private String geoCode;

    @SerializedName("postalCode")
    private String postalCode;

    /**
     * The JSON key is "terminalID" while the field and accessors use terminalId. Renaming the
     * field does not change the wire name, but editing the annotation does.
     */
    @SerializedName("terminalID")
    private String terminalId;

    @SerializedName("partnerId")
    private String partnerId;

    /**
     * deviceDetails is a single string, so any structured device data has to be turned into text
     * by the caller before it is set.
     */
    @SerializedName("deviceDetails")
    private String deviceDetails;

    /**
     * A primitive boolean defaults to false and is always written as true or false. Null String
     * fields, by contrast, are left out by Gson unless serializeNulls is enabled.
     */
    @SerializedName("isInitiatedFromBank")
    private boolean isInitiatedFromBank;

    /**
     * Every String field starts as null until its setter is called.
     */
    public MobileRechargeRequestDTO() {
    }

    public String getAmount() {
        return amount;
    }

    public String getBbpsChannel() {
        return bbpsChannel;
    }

    public String getBenefitAmount() {
        return benefitAmount;
    }

    public String getBiller() {
        return biller;
    }

    public String getCategory() {
        return category;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDeviceDetails() {
        return deviceDetails;
    }

    public String getGeoCode() {
        return geoCode;
    }

    public String getLob() {
        return lob;
    }

    public String getMpin() {
        return mpin;
    }

    public String getOS() {
        return OS;
    }

    public String getOtp() {
        return otp;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPaymentAmt() {
        return paymentAmt;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getReference1() {
        return reference1;
    }

    public String getReference3() {
        return reference3;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    /**
     * The getter and setter drop the "is" prefix from the field name. Gson reads the field itself
     * and not these accessors, so the JSON key stays "isInitiatedFromBank".
     */
    public boolean isInitiatedFromBank() {
        return isInitiatedFromBank;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBbpsChannel(String bbpsChannel) {
        this.bbpsChannel = bbpsChannel;
    }

    public void setBenefitAmount(String benefitAmount) {
        this.benefitAmount = benefitAmount;
    }

    public void setBiller(String biller) {
        this.biller = biller;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDeviceDetails(String deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    public void setGeoCode(String geoCode) {
        this.geoCode = geoCode;
    }

    /**
     * The parameter name differs from the field name, so the assignment needs no "this.".
     */
    public void setInitiatedFromBank(boolean initiatedFromBank) {
        isInitiatedFromBank = initiatedFromBank;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPaymentAmt(String paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setReference1(String reference1) {
        this.reference1 = reference1;
    }

    public void setReference3(String reference3) {
        this.reference3 = reference3;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
}

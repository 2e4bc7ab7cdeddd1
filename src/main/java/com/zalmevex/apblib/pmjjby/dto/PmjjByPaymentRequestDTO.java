/*
 * Extends BiometricRequestDTO with nine string fields for a payment request body, each sent as set
 * with no checks here. Gson's reflective serialization also walks superclass fields, so the body
 * carries whatever BiometricRequestDTO declares together with these.
 */
package com.zalmevex.apblib.pmjjby.dto;

import com.zalmevex.apblib.dto.BiometricRequestDTO;
import com.google.gson.annotations.SerializedName;

public class PmjjByPaymentRequestDTO extends BiometricRequestDTO {

    @SerializedName("custMsisdn")
    private String custMsisdn;

    /**
     * The amount travels as a String, so its formatting, such as decimal places, is whatever the
     * caller set.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("txnType")
    private String txnType;

    @SerializedName("paymentMode")
    private String paymentMode;

    @SerializedName("ts")
    private String ts;

    @SerializedName("prId")
    private String prId;

    @SerializedName("customerAuthValue")
    private String customerAuthValue;

    private String biometricType;

    @SerializedName("externalRefNo")
    private String externalRefNo;

    public String getAmount() {
        return amount;
    }

    public String getBiometricType() {
        return biometricType;
    }

    public String getCustMsisdn() {
        return custMsisdn;
    }

    public String getCustomerAuthValue() {
        return customerAuthValue;
    }

    public String getExternalRefNo() {
        return externalRefNo;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPrId() {
        return prId;
    }

    public String getTs() {
        return ts;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBiometricType(String biometricType) {
        this.biometricType = biometricType;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

    public void setCustomerAuthValue(String customerAuthValue) {
        this.customerAuthValue = customerAuthValue;
    }

    public void setExternalRefNo(String externalRefNo) {
        this.externalRefNo = externalRefNo;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPrId(String prId) {
        this.prId = prId;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
}

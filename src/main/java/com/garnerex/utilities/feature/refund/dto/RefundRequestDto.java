/*
 * Carries a refund request for one transaction to the server, and Gson writes each field under its
 * annotated key. A caller sets the amount, customer, partner and retailer ids, the transaction
 * type and ids, and the OTP or verification token. Every value is a plain string, and nothing is
 * checked here. It extends GenericRequestDTO, so that base class's fields travel with these.
 */
package com.garnerex.utilities.feature.refund.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class RefundRequestDto extends GenericRequestDTO {

    /**
     * The amount is sent exactly as set, so any formatting such as decimal places must be done by
     * the caller first.
     */
    @SerializedName(value = "amount")
    private String amount;

    @SerializedName(value = "customerId")
    private String customerId;

    /**
     * Sent as given. With Gson's default settings, leaving it null drops the otp key from the JSON
     * entirely.
     */
    @SerializedName(value = "otp")
    private String otp;

    @SerializedName(value = "partnerId")
    private String partnerId;

    @SerializedName(value = "retailerId")
    private String retailerId;

    @SerializedName(value = "txnType")
    private String txnType;

    @SerializedName(value = "verificationToken")
    private String verificationToken;

    @SerializedName(value = "voltTxnId")
    private String voltTxnId;

    @SerializedName(value = "voltTxnRefId")
    private String voltTxnRefId;

    public String getAmount() {
        return amount;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getOtp() {
        return otp;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public String getTxnType() {
        return txnType;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    public String getVoltTxnId() {
        return voltTxnId;
    }

    public String getVoltTxnRefId() {
        return voltTxnRefId;
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }

    public void setVoltTxnId(String voltTxnId) {
        this.voltTxnId = voltTxnId;
    }

    public void setVoltTxnRefId(String voltTxnRefId) {
        this.voltTxnRefId = voltTxnRefId;
    }
}

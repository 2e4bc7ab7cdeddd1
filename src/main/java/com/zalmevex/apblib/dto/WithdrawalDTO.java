/*
 * Builds the withdrawal body from setters alone, with Gson writing the fields under their
 * annotated keys together with those of GenericRequestDTO. Its first six fields match those of
 * RetTransactionRequestDTO, which instead extends BiometricRequestDTO and adds biometric fields.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body of an OTP-confirmed cash withdrawal: the customer, the amount, the customer's OTP and the
 * retailer's mPIN.
 */
public class WithdrawalDTO extends GenericRequestDTO {

    @SerializedName("languageId")
    private String languageId;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("custMsisdn")
    private String custMsisdn;

    @SerializedName("amount")
    private String amount;

    /**
     * tranType and txnType are two separate keys, each set by its own setter; setting one does not
     * fill the other.
     */
    @SerializedName("tranType")
    private String tranType;

    @SerializedName("txnType")
    private String txnType;

    @SerializedName("otp")
    private String otp;

    /**
     * The key is the lowercase "mpin", unlike "mPIN" in TransactionDTO.
     */
    @SerializedName("mpin")
    private String mpin;

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }
}

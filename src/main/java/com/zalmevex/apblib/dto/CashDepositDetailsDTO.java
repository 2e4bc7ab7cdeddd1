/*
 * Gson-mapped record of a cash deposit. It carries the amount, depositor, beneficiary and retailer
 * numbers, a per-note breakdown in DenominationData, and the transaction id, type and status with
 * feSessionId and a custom field. Every field has a plain setter with no checks, so any field
 * never set or absent from the JSON is null.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class CashDepositDetailsDTO {

    /**
     * A boxed Integer, so a missing amount stays null, and unboxing it into an int without a check
     * throws NullPointerException.
     */
    @SerializedName("amountDeposited")
    private Integer amountDeposited;
    @SerializedName("beneficiaryNumber")
    private String beneficiaryNumber;
    @SerializedName("customField")
    private String customField;
    /**
     * Nothing here ties the note counts to amountDeposited. For example, two notes of 500 and one
     * of 100 make 1100, and keeping that equal to the amount is up to whoever fills both.
     */
    @SerializedName("denominationData")
    private DenominationData denominationData;
    @SerializedName("depositorNumber")
    private String depositorNumber;
    /**
     * Same JSON key as in CustomerDetailRequestDTO and CustomerMPINResetResponseDTO.
     */
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("retailerNumber")
    private String retailerNumber;
    @SerializedName("transactionStatus")
    private String transactionStatus;
    @SerializedName("txnId")
    private String txnId;
    @SerializedName("txnType")
    private String txnType ;

    public Integer getAmountDeposited() {
        return amountDeposited;
    }

    public String getBeneficiaryNumber() {
        return beneficiaryNumber;
    }

    public String getCustomField() {
        return customField;
    }

    public DenominationData getDenominationData() {
        return denominationData;
    }

    public String getDepositorNumber() {
        return depositorNumber;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getRetailerNumber() {
        return retailerNumber;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setAmountDeposited(Integer amountDeposited) {
        this.amountDeposited = amountDeposited;
    }

    public void setBeneficiaryNumber(String beneficiaryNumber) {
        this.beneficiaryNumber = beneficiaryNumber;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }

    public void setDenominationData(DenominationData denominationData) {
        this.denominationData = denominationData;
    }

    public void setDepositorNumber(String depositorNumber) {
        this.depositorNumber = depositorNumber;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
}

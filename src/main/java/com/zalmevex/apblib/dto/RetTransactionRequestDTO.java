package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a retailer cash withdrawal: the customer (id or number), the amount and kind of
 * transaction, and for biometric withdrawals the type of the captured PID block and the server
 * timestamp it was captured for.
 */
public class RetTransactionRequestDTO extends BiometricRequestDTO {

    @SerializedName("languageId")
    private String languageId;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("custMsisdn")
    private String custMsisdn;

    @SerializedName("amount")
    private String amount;

    @SerializedName("tranType")
    private String tranType;

    @SerializedName("txnType")
    private String txnType;

    @SerializedName("biometricType")
    private String biometricType;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("ts")
    private String ts;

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

    public void setBiometricType(String biometricType) {
        this.biometricType = biometricType;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
}

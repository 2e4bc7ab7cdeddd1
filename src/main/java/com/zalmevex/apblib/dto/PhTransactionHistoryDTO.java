/*
 * A read-only Gson model of one history row: Gson fills the fields from the reply and callers read
 * them through getters, since the class has no setters.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One cash-pickup transaction of the retailer's history: its ids, biller, amount, status and time
 * (yyyy-MM-dd HH:mm:ss).
 */
public class PhTransactionHistoryDTO {

    @SerializedName("transactionID")
    private String transactionID;

    @SerializedName("referenceID")
    private String referenceID;

    @SerializedName("billerName")
    private String billerName;

    /**
     * The amount and dateTime stay text as received, so any sum, comparison or sort by time has to
     * parse them first.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("transactionStatus")
    private String transactionStatus;

    @SerializedName("dateTime")
    private String dateTime;

    public String getTransactionID() {
        return transactionID;
    }

    public String getReferenceID() {
        return referenceID;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * The status is the raw server string; nothing here maps it to a fixed set of values.
     */
    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getDateTime() {
        return dateTime;
    }
}

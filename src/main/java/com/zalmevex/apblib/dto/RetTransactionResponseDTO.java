package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a retailer cash withdrawal: the transaction id, the charges and the customer's Aadhaar
 * reference; sweepInAmount is what the customer's account must sweep in to cover the withdrawal.
 */
public class RetTransactionResponseDTO {

    @SerializedName("txnId")
    private String txnId;

    @SerializedName("charges")
    private String charges;

    @SerializedName("aadharId")
    private String aadharId;

    @SerializedName("sweepInAmount")
    private String sweepInAmount;

    public String getTxnId() {
        return txnId;
    }

    public String getCharges() {
        return charges;
    }

    public String getAadharId() {
        return aadharId;
    }

    public String getSweepInAmount() {
        return sweepInAmount;
    }
}

package com.zalmevex.apblib.debitmandate.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One key/value entry of the mandate SMS request (mobile number, amount, purpose, biller, dates,
 * reference number).
 */
public class DataKeyValue {
    @SerializedName("key")
    private String key;
    @SerializedName("value")
    private String value;

    public DataKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

package com.zalmevex.apblib.aadhaarpay.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One key/value entry of a merchant response list (the MDR slabs).
 */
public class KeyValueDTO {

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}

package com.zalmevex.apblib.debitcard.dto.EnqueryResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Meta block of the card fulfilment enquiry: 0 or 1 is final, 2 or 3 still pending.
 */
public class Meta {
    @SerializedName("code")
    private String code;
    @SerializedName("status")
    private Integer status;
    @SerializedName("description")
    private String description;

    public String getCode() {
        return code;
    }

    public Integer getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }
}

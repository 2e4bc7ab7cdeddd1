package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a cash transaction: its id and the session it belongs to.
 */
public class TransactionResponseDTO {

    @SerializedName("tranId")
    private String tranId;

    @SerializedName("feSessionId")
    private String feSessionId;

    public String getTranId() {
        return tranId;
    }

    public String getFeSessionId() {
        return feSessionId;
    }
}

package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the e-sign submission: the transaction id that the result screen shows.
 */
public class EsignResponseDTO {

    @SerializedName("txnId")
    private String txnId;

    public String getTxnId() {
        return txnId;
    }
}

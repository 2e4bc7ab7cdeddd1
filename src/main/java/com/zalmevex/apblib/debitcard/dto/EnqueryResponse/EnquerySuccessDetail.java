package com.zalmevex.apblib.debitcard.dto.EnqueryResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the card fulfilment enquiry: the meta block and, once final, the order details.
 */
public class EnquerySuccessDetail {
    @SerializedName("meta")
    private Meta meta;
    @SerializedName("data")
    private Data data;

    public Meta getMeta() {
        return meta;
    }

    public Data getData() {
        return data;
    }
}

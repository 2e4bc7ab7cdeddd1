package com.zalmevex.apblib.cms.dto.CashDenialDTO;

import com.zalmevex.apblib.cms.dto.Meta;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the cash denial reasons call: the meta block (status "0" on success) and the reasons
 * with the OTP trigger options.
 */
public class CmsCashDenialDTO {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("data")
    @Expose
    private Data data;

    public Meta getMeta() {
        return meta;
    }

    public Data getData() {
        return data;
    }
}

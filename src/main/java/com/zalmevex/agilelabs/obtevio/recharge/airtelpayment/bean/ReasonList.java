package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A reason the retailer can give for taking cash instead of a bank payment: its code (sent with
 * the recharge) and the text shown.
 */
public class ReasonList implements Serializable {

    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    @SerializedName("reasonDescription")
    @Expose
    private String reasonDescription;

    public String getReasonCode() {
        return reasonCode;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }
}

package com.zalmevex.apblib.cms.dto.CashDenialDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reason a cash pickup can be denied: its code and the text shown for it.
 */
public class DenialReason {

    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    @SerializedName("reasonText")
    @Expose
    private String reasonText;

    public String getReasonCode() {
        return reasonCode;
    }

    public String getReasonText() {
        return reasonText;
    }
}

/*
 * Request body for merchant performance over a date range, holding channel, session id, language
 * and from and to dates; it has setters only.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.google.gson.annotations.SerializedName;

public class MerchantPerformanceReqDTO {
    @SerializedName("channel")
    private String channel;
    /**
     * The field fessionId and setFessionId write the key "feSessionId", the same key other
     * requests fill through setFeSessionId.
     */
    @SerializedName("feSessionId")
    private String fessionId;
    @SerializedName("languageId")
    private String languageId;
    @SerializedName("fromDate")
    private String fromDate;
    @SerializedName("toDate")
    private String toDate;


    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFessionId(String fessionId) {
        this.fessionId = fessionId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

}

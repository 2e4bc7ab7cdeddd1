/*
 * Holds the body of a merchant check request, whose only value is the session id, sent under the
 * "feSessionId" key.
 */
package com.zalmevex.apblib.merchant.dto;

import com.google.gson.annotations.SerializedName;

public class MerchantCheckRequestDTO {

    @SerializedName("feSessionId")
    private String feSessionId;

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }
}

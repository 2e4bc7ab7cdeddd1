/*
 * Carries the session id for a certificate download request, which Gson serializes under the key
 * feSessionId.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

public class CertificateDownloadRequestDTO
{
    @SerializedName("feSessionId")
    private String feSessionId;

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }
}

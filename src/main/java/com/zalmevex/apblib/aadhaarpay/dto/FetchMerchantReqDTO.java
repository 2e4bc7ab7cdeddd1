/*
 * Request body for fetching merchant details, holding channel, session id, language and version,
 * with a getter and a setter for each.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.google.gson.annotations.SerializedName;

public class FetchMerchantReqDTO {
    @SerializedName("channel")
    private String channel;
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("languageId")
    private String languageId;
    /**
     * The field name and the JSON key differ: setVersion fills what Gson writes as "ver".
     */
    @SerializedName("ver")
    private String version;

    public String getChannel() {
        return channel;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getVersion() {
        return version;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

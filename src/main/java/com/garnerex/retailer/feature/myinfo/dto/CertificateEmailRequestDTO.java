/*
 * Builds the request body for emailing a certificate, holding a channel, a session id and a
 * recipient value that Gson serializes.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

public class CertificateEmailRequestDTO
{
    @SerializedName("channel")
    private String channel;
    @SerializedName("feSessionId")
    private String feSessionId;
    /**
     * The mode field and its getMode/setMode accessors are written under the JSON key email, so
     * whatever setMode receives is sent as email.
     */
    @SerializedName("email")
    private String mode;

    public String getChannel() {
        return channel;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getMode() {
        return mode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}

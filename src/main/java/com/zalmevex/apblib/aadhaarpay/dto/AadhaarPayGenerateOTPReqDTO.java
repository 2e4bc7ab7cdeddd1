/*
 * Request body for generating an OTP, holding the customer, partner and session identifiers plus
 * the channel, which Gson writes under the annotated JSON keys. It has setters only and no code
 * reads the fields back, so the values reach the server solely through serialization.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.google.gson.annotations.SerializedName;

public class AadhaarPayGenerateOTPReqDTO {

    @SerializedName("ucid")
    private String ucid;
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("partnerId")
    private String partnerId;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("channel")
    private String channel;

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

}

/*
 * Plain Gson-mapped request naming a customer by custMsisdn, with channel, feSessionId and ver.
 * Unlike the biometric requests, it extends nothing and carries no PID fields. Each field is a
 * String with a free setter, so any field left unset is null.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class CustomerDetailRequestDTO {

    @SerializedName("channel")
    private String channel;
    @SerializedName("custMsisdn")
    private String custMsisdn;
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("ver")
    private String ver;

    public String getChannel() {
        return channel;
    }

    public String getCustMsisdn() {
        return custMsisdn;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getVer() {
        return ver;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}

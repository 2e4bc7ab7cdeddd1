/*
 * Gson-mapped record pairing an "accountId" and a "siId" with a "lastRequestTime", exposed through
 * plain getters and setters.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.heavyrefresh;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HeavyRefreshSi implements Serializable {
    @SerializedName("accountId")
    private String accountId;

    @SerializedName("siId")
    private String siId;

    /**
     * Primitive long, so it reads 0 when the JSON key is missing or when no setter has been
     * called.
     */
    @SerializedName("lastRequestTime")
    private long lastRequestTime;

    public String getAccountId() {
        return accountId;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public String getSiId() {
        return siId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public void setSiId(String siId) {
        this.siId = siId;
    }
}

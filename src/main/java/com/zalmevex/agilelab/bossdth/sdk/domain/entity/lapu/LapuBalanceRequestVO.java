/*
 * Immutable request body for a balance query: the constructor sets all three fields once, the
 * class has no setters, and Gson writes them under the keys shown.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LapuBalanceRequestVO implements Serializable {

    @SerializedName("lapuNumber")
    private String lapuNumber;

    @SerializedName("circle")
    private String circle;

    /**
     * Sent under the key "mPin". The getter is named getmPin, following the field name as it is.
     */
    @SerializedName("mPin")
    private String mPin;

    public LapuBalanceRequestVO(String lapuNumber, String circle, String mPin) {
        this.lapuNumber = lapuNumber;
        this.circle = circle;
        this.mPin = mPin;
    }

    public String getCircle() {
        return circle;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public String getmPin() {
        return mPin;
    }
}

/*
 * The result of a pin validation as read by Gson: the pin, its amount, its transaction id and a
 * card group, all as strings.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AvPinValidateResponse implements Serializable {
    @SerializedName("avPin")
    public String avpin;
    @SerializedName("avPinAmount")
    public String avPinAmount;
    @SerializedName("avPinTransactionId")
    public String avPinTransactionId;
    @SerializedName("cardGroup")
    public String cardGroup;

    public AvPinValidateResponse() {
    }

    /**
     * Fills all four public fields at once. The empty constructor instead leaves them null until
     * Gson or a caller sets them.
     */
    public AvPinValidateResponse(String avpin, String avPinAmount, String avPinTransactionId, String cardGroup) {
        this.avpin = avpin;
        this.avPinAmount = avPinAmount;
        this.avPinTransactionId = avPinTransactionId;
        this.cardGroup = cardGroup;
    }
}

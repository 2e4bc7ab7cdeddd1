/*
 * Pairs the expired MPIN with its replacement for an update request, sent by Gson as expiredMpin
 * and newMpin. The two-argument constructor takes the expired value first, and nothing stops the
 * new value from being null or equal to the old one.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.mpin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateMPINRequestVO implements Serializable {

    @SerializedName("expiredMpin")
    private String expiredMpin;

    @SerializedName("newMpin")
    private String newMpin;



    public UpdateMPINRequestVO() {
    }

    public String getExpiredMpin() {
        return expiredMpin;
    }

    public String getNewMpin() {
        return newMpin;
    }

    public void setExpiredMpin(String expiredMpin) {
        this.expiredMpin = expiredMpin;
    }

    public void setNewMpin(String newMpin) {
        this.newMpin = newMpin;
    }


    public UpdateMPINRequestVO(String expiredMpin, String newMpin) {
        this.expiredMpin = expiredMpin;
        this.newMpin = newMpin;
    }



}

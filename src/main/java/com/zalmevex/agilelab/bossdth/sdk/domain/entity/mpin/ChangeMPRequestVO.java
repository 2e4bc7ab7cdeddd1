/*
 * Request body for changing an MPIN, combining circle, LAPU number, the new MPIN and a one-time
 * password, each written by Gson under the key shown on its field. It can be built empty and
 * filled through setters, or in one step through the four-argument constructor, whose order is
 * circle, lapuNumber, newMpin, otp.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.mpin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangeMPRequestVO implements Serializable {

    @SerializedName("circle")
    private String circle;

    @SerializedName("lapuNumber")
    private String lapuNumber;

    @SerializedName("newMpin")
    private String newMpin;

    @SerializedName("otp")
    private String otp;

    /**
     * Used by Gson and by callers that set fields one by one; all fields start null.
     */
    public ChangeMPRequestVO() {

    }

    public String getCircle() {
        return circle;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public String getNewMpin() {
        return newMpin;
    }

    public String getOtp() {
        return otp;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setNewMpin(String newMpin) {
        this.newMpin = newMpin;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }



    public ChangeMPRequestVO(String circle, String lapuNumber, String newMpin, String otp) {
        this.circle = circle;
        this.lapuNumber = lapuNumber;
        this.newMpin = newMpin;
        this.otp = otp;
    }
}

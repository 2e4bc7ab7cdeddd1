/*
 * Holds the payload Gson reads into an autofill reply: distMsisdn, a nested consent record, popup
 * heading and description text, three strings ending in Tc, and a message, each behind a plain
 * getter and setter. Being Serializable lets it travel through Java serialization, but writing it
 * succeeds only when a non-null ConsentRecordResponse is Serializable too; otherwise
 * NotSerializableException is thrown.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AutofillListResponse implements Serializable {

    @SerializedName("distMsisdn")
    @Expose
    private String distMsisdn;
    @SerializedName("consentRecordResponse")
    @Expose
    private ConsentRecordResponse consentRecordResponse = null;

    @SerializedName("popupHeading")
    @Expose
    private String popupHeading;

    @SerializedName("popupDescription")
    @Expose
    private String popupDescription;

    private String lapuTc;
    private String dthTc;
    private String mcashTc;
    private String message;

    public ConsentRecordResponse getConsentRecordResponse() {
        return consentRecordResponse;
    }

    public String getDistMsisdn() {
        return distMsisdn;
    }

    public String getDthTc() {
        return dthTc;
    }

    public String getLapuTc() {
        return lapuTc;
    }

    public String getMcashTc() {
        return mcashTc;
    }

    public String getMessage() {
        return message;
    }

    public String getPopupDescription() {
        return popupDescription;
    }

    public String getPopupHeading() {
        return popupHeading;
    }

    public void setConsentRecordResponse(ConsentRecordResponse consentRecordResponse) {
        this.consentRecordResponse = consentRecordResponse;
    }

    public void setDistMsisdn(String distMsisdn) {
        this.distMsisdn = distMsisdn;
    }

    public void setDthTc(String dthTc) {
        this.dthTc = dthTc;
    }

    public void setLapuTc(String lapuTc) {
        this.lapuTc = lapuTc;
    }

    public void setMcashTc(String mcashTc) {
        this.mcashTc = mcashTc;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPopupDescription(String popupDescription) {
        this.popupDescription = popupDescription;
    }

    public void setPopupHeading(String popupHeading) {
        this.popupHeading = popupHeading;
    }
}

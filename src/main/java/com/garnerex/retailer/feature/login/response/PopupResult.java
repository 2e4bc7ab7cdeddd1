/*
 * Serializable record of one consent popup, filled by Gson from the keys named in each
 * SerializedName annotation and read through plain getters and setters. It appears in the popup
 * and req lists of UpgradeConsentResult.
 */
package com.garnerex.retailer.feature.login.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PopupResult implements Serializable {

    /**
     * The annotation fixes the JSON key, so renaming the field does not change which key Gson
     * reads.
     */
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("channel")
    private String channel;
    @SerializedName("codCategory")
    private String codCategory;
    /**
     * Held as a String, so any numeric use has to parse it first.
     */
    @SerializedName("countToSkip")
    private String countToSkip;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("createdDate")
    private String createdDate;
    /**
     * A primitive boolean, so it reads false when the key is absent from the JSON.
     */
    @SerializedName("isConsentGiven")
    private boolean isConsentGiven;
    /**
     * Also a primitive, so an absent key likewise reads as false.
     */
    @SerializedName("isConsentSaveSuccess")
    private boolean isConsentSaveSuccess;
    @SerializedName("popupDescription")
    private String popupDescription;
    @SerializedName("popupId")
    private String popupId;
    @SerializedName("popupName")
    private String popupName;
    @SerializedName("popupType")
    private String popupType;
    /**
     * A boxed Long, so it is null when the key is missing. The lowercase key "thresholddate" has
     * to match the JSON exactly.
     */
    @SerializedName("thresholddate")
    private Long thresholddate;

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannel() {
        return channel;
    }

    public String getCodCategory() {
        return codCategory;
    }

    public String getCountToSkip() {
        return countToSkip;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getPopupDescription() {
        return popupDescription;
    }

    public String getPopupId() {
        return popupId;
    }

    public String getPopupName() {
        return popupName;
    }

    public String getPopupType() {
        return popupType;
    }

    public Long getThresholddate() {
        return thresholddate;
    }

    /**
     * Gson reads the fields directly, so accessor names such as isConsentGiven have no effect on
     * the mapping.
     */
    public boolean isConsentGiven() {
        return isConsentGiven;
    }

    public boolean isConsentSaveSuccess() {
        return isConsentSaveSuccess;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCodCategory(String codCategory) {
        this.codCategory = codCategory;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this.
     */
    public void setConsentGiven(boolean consentGiven) {
        isConsentGiven = consentGiven;
    }

    /**
     * Writes the same way, straight to the primitive field.
     */
    public void setConsentSaveSuccess(boolean consentSaveSuccess) {
        isConsentSaveSuccess = consentSaveSuccess;
    }

    public void setCountToSkip(String countToSkip) {
        this.countToSkip = countToSkip;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setPopupDescription(String popupDescription) {
        this.popupDescription = popupDescription;
    }

    public void setPopupId(String popupId) {
        this.popupId = popupId;
    }

    public void setPopupName(String popupName) {
        this.popupName = popupName;
    }

    public void setPopupType(String popupType) {
        this.popupType = popupType;
    }

    /**
     * Accepts null, which getThresholddate then returns unchanged.
     */
    public void setThresholddate(Long thresholddate) {
        this.thresholddate = thresholddate;
    }
}

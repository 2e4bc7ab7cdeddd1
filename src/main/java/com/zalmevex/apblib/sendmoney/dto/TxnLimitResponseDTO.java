/*
 * Gson fills this from the transaction limit reply, adding eleven keys to whatever
 * GenericResponseDTO declares: appVersion, customerId and feSessionId, plus the short keys dcmv,
 * dcv, fci, mcmv, mcv, mpt, ycmv and ycv. Every value is kept as the string the server sent, and a
 * missing key leaves its field null.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

public class TxnLimitResponseDTO extends GenericResponseDTO {
    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("customerId")
    private String customerId;

    /**
     * The short keys are used exactly as the server spells them. A Java field can be renamed
     * without harm, but its annotation must keep the server's key.
     */
    @SerializedName("dcmv")
    private String dcmv;

    @SerializedName("dcv")
    private String dcv;

    /**
     * Each value is a String. Number parsing such as Double.parseDouble throws on null or
     * non-numeric text, so a caller must check the value before converting it.
     */
    @SerializedName("fci")
    private String fci;
    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("mcmv")
    private String mcmv;

    @SerializedName("mcv")
    private String mcv;

    /**
     * Like the other fields, mpt has no default and stays null when the reply omits it.
     */
    @SerializedName("mpt")
    private String mpt;

    @SerializedName("ycmv")
    private String ycmv;

    @SerializedName("ycv")
    private String ycv;

    public String getAppVersion() {
        return appVersion;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDcmv() {
        return dcmv;
    }

    public String getDcv() {
        return dcv;
    }

    public String getFci() {
        return fci;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getMcmv() {
        return mcmv;
    }

    public String getMcv() {
        return mcv;
    }

    public String getMpt() {
        return mpt;
    }

    public String getYcmv() {
        return ycmv;
    }

    public String getYcv() {
        return ycv;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDcmv(String dcmv) {
        this.dcmv = dcmv;
    }

    public void setDcv(String dcv) {
        this.dcv = dcv;
    }

    public void setFci(String fci) {
        this.fci = fci;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setMcmv(String mcmv) {
        this.mcmv = mcmv;
    }

    public void setMcv(String mcv) {
        this.mcv = mcv;
    }

    public void setMpt(String mpt) {
        this.mpt = mpt;
    }

    public void setYcmv(String ycmv) {
        this.ycmv = ycmv;
    }

    public void setYcv(String ycv) {
        this.ycv = ycv;
    }
}

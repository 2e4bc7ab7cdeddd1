/*
 * Collects identifiers, ver, langId, insuranceId, verToken, otpCode and a list of
 * ConsentContentBean entries into one Gson-mapped request body. Gson writes each list element as a
 * nested object with that bean's keys, so two entries yield a JSON array of two objects. Every
 * value is set by the caller and sent as given.
 */
package com.zalmevex.apblib.pmjjby.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveConsentRequestDto {

    @SerializedName("sourceId")
    private String sourceId;

    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("verToken")
    private String verToken;

    @SerializedName("otpCode")
    private String otpCode;

    @SerializedName("ver")
    private String ver;

    /**
     * The key here is langId, whereas GenerateOtpDto names its language field languageId; each
     * class keeps its own spelling.
     */
    @SerializedName("langId")
    private String langId;

    @SerializedName("insuranceId")
    private String insuranceId;

    /**
     * The setter stores the caller's list reference, so later changes to that list show up when
     * the request is serialized. A null list is omitted under Gson's default null handling.
     */
    @SerializedName("consentData")
    private List<ConsentContentBean> consentData;

    public List<ConsentContentBean> getConsentData() {
        return consentData;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public String getLangId() {
        return langId;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getVer() {
        return ver;
    }

    public String getVerToken() {
        return verToken;
    }

    public void setConsentData(List<ConsentContentBean> consentData) {
        this.consentData = consentData;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setVerToken(String verToken) {
        this.verToken = verToken;
    }
}

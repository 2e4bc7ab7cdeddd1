/*
 * Request body carrying an IFSC code with customer id, language id and app version. It extends
 * GenericRequestDTO, so Gson serializes these fields together with whatever the parent declares.
 * Callers create it with the empty constructor and fill it through setters. Nothing is validated,
 * so a null ifsc is left out of the JSON under Gson's default settings.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class IfscImpsCheckRequestDTO extends GenericRequestDTO {
    public IfscImpsCheckRequestDTO(){
    }
    @SerializedName("appVersion")
    private String appVersion;

    /**
     * The key is customerId here, while GenerateOtpKycRequestDTO writes the same Java field under
     * customerID.
     */
    @SerializedName("customerId")
    private String customerId;

    @SerializedName("ifsc")
    private String ifsc;

    @SerializedName("languageId")
    private String languageId;

    public String getAppVersion() {
        return appVersion;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
}

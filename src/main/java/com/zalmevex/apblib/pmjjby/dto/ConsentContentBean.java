/*
 * Holds one consent entry as four Gson-mapped strings, and SaveConsentRequestDto carries a list of
 * these under consentData. The three-argument constructor leaves fromCustType null, so Gson's
 * default settings drop that key from the JSON. The four-argument constructor fills every field.
 */
package com.zalmevex.apblib.pmjjby.dto;

import com.google.gson.annotations.SerializedName;

public class ConsentContentBean {

    @SerializedName("description")
    private String description;
    @SerializedName("authMode")
    private String authMode;
    @SerializedName("consentType")
    private String consentType;
    /**
     * Only the four-argument constructor or setFromCustType gives this a value; otherwise it stays
     * null.
     */
    @SerializedName("fromCustType")
    private String fromCustType;


    public ConsentContentBean(String description, String authMode, String consentType) {
        this.description = description;
        this.authMode = authMode;
        this.consentType = consentType;
    }

    public String getAuthMode() {
        return authMode;
    }

    public String getConsentType() {
        return consentType;
    }

    public String getDescription() {
        return description;
    }

    public String getFromCustType() {
        return fromCustType;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public void setConsentType(String consentType) {
        this.consentType = consentType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFromCustType(String fromCustType) {
        this.fromCustType = fromCustType;
    }

    /**
     * Same as the three-argument form plus fromCustType. The class has no no-argument constructor.
     */
    public ConsentContentBean(String description, String authMode, String consentType, String fromCustType) {
        this.description = description;
        this.authMode = authMode;
        this.consentType = consentType;
        this.fromCustType = fromCustType;
    }
}

/*
 * Gson request body for one DBT action. It extends BiometricRequestDTO and adds the customer
 * number, the chosen action, a consent flag, the dbtRefToken that the OTP DTOs in this package
 * also carry, the MPIN, the previous bank IIN and a sweep-out consent. It is a plain mutable bean:
 * nothing is checked or defaulted, so any field left unset stays null.
 */
package com.zalmevex.apblib.dbt.dto;

import com.zalmevex.apblib.dto.BiometricRequestDTO;
import com.google.gson.annotations.SerializedName;

public class DBTActionRequestDTO extends BiometricRequestDTO {

    @SerializedName("biometricType")
    private String biometricType;
    @SerializedName("custMsisdn")
    private String custMsisdn;
    /**
     * Free text. DialogMpinDBT counts FIRST_TIME_LINK, DELINK_AND_LINK and UNIFIED_LINK as linking
     * actions, and any other value falls under the delink journey there.
     */
    @SerializedName("dbtAction")
    private String dbtAction;
    /**
     * GetOtpDBTRequestDTO defines "Y" and "N" for the field of the same name, but this class
     * accepts any string.
     */
    @SerializedName("dbtConsent")
    private String dbtConsent;
    @SerializedName("dbtRefToken")
    private String dbtRefToken;
    /**
     * The Java name mpinInfo differs from the JSON key retMpin. Renaming the field leaves the wire
     * format unchanged, but editing the annotation changes it.
     */
    @SerializedName("retMpin")
    private String mpinInfo;
    @SerializedName("prevBankIIN")
    private String prevBankIIN;
    @SerializedName("sweepOutConsent")
    private String sweepOutConsent;

    public String getBiometricType() {
        return biometricType;
    }

    public String getCustMsisdn() {
        return custMsisdn;
    }

    public String getDbtAction() {
        return dbtAction;
    }

    public String getDbtConsent() {
        return dbtConsent;
    }

    public String getDbtRefToken() {
        return dbtRefToken;
    }

    public String getMpinInfo() {
        return mpinInfo;
    }

    public String getPrevBankIIN() {
        return prevBankIIN;
    }

    public String getSweepOutConsent() {
        return sweepOutConsent;
    }

    public void setBiometricType(String biometricType) {
        this.biometricType = biometricType;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

    public void setDbtAction(String dbtAction) {
        this.dbtAction = dbtAction;
    }

    public void setDbtConsent(String dbtConsent) {
        this.dbtConsent = dbtConsent;
    }

    public void setDbtRefToken(String dbtRefToken) {
        this.dbtRefToken = dbtRefToken;
    }

    public void setMpinInfo(String mpinInfo) {
        this.mpinInfo = mpinInfo;
    }

    public void setPrevBankIIN(String prevBankIIN) {
        this.prevBankIIN = prevBankIIN;
    }

    public void setSweepOutConsent(String sweepOutConsent) {
        this.sweepOutConsent = sweepOutConsent;
    }
}

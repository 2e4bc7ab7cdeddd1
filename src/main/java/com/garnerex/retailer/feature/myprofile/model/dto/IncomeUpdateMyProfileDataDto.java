/*
 * Holds two income strings and a consent flag, which Gson maps to the upper-case keys INCOME_AGRI
 * and INCOME_OTHER plus consentFlag.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.SerializedName;

public class IncomeUpdateMyProfileDataDto {
    /**
     * Income values stay strings, so no numeric parsing or range check happens here.
     */
    @SerializedName("INCOME_AGRI")
    private String incomeAgri;

    @SerializedName("INCOME_OTHER")
    private String incomeOther;

    /**
     * Primitive boolean: false unless set, and Gson writes it even when it was never set.
     */
    @SerializedName("consentFlag")
    private boolean consentFlag;

    public String getIncomeAgri() {
        return incomeAgri;
    }

    public void setIncomeAgri(String incomeAgri) {
        this.incomeAgri = incomeAgri;
    }

    public String getIncomeOther() {
        return incomeOther;
    }

    public void setIncomeOther(String incomeOther) {
        this.incomeOther = incomeOther;
    }

    public boolean isConsentFlag() {
        return consentFlag;
    }

    public void setConsentFlag(boolean consentFlag) {
        this.consentFlag = consentFlag;
    }
}

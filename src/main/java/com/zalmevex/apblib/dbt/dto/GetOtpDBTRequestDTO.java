/*
 * Gson request body that asks for an OTP before a DBT action. It carries the customer number, the
 * action context, a Y/N consent flag and a reference token.
 */
package com.zalmevex.apblib.dbt.dto;

import com.google.gson.annotations.SerializedName;

public class GetOtpDBTRequestDTO {
    /**
     * Values intended for dbtConsent; the setter still accepts any string.
     */
    public static final String DBT_CONSENT_YES = "Y";
    public static final String DBT_CONSENT_NO = "N";

    @SerializedName("custMsisdn")
    private String custMsisdn;

    @SerializedName("dbtActionContext")
    private String dbtActionContext;

    @SerializedName("dbtConsent")
    private String dbtConsent;

    @SerializedName("dbtRefToken")
    private String dbtRefToken;

    /**
     * The accessor is named CustPhoneNum, but it reads and writes the field serialized as
     * custMsisdn.
     */
    public String getCustPhoneNum() {
        return custMsisdn;
    }

    public String getDbtActionContext() {
        return dbtActionContext;
    }

    public String getDbtConsent() {
        return dbtConsent;
    }

    public String getDbtRefToken() {
        return dbtRefToken;
    }

    public void setCustPhoneNum(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

    public void setDbtActionContext(String dbtActionContext) {
        this.dbtActionContext = dbtActionContext;
    }

    public void setDbtConsent(String dbtConsent) {
        this.dbtConsent = dbtConsent;
    }

    public void setDbtRefToken(String dbtRefToken) {
        this.dbtRefToken = dbtRefToken;
    }
}

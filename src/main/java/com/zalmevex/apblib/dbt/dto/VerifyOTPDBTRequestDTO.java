/*
 * Gson request body that submits the OTP the user typed (otpCode). It also carries the otpToken
 * and dbtRefToken taken from GetOtpDBTResponseDTO, plus the customer number.
 */
package com.zalmevex.apblib.dbt.dto;

import com.google.gson.annotations.SerializedName;

public class VerifyOTPDBTRequestDTO {

    @SerializedName("custMsisdn")
    private String custMsisdn;

    @SerializedName("dbtRefToken")
    private String dbtRefToken;

    /**
     * The digits the user entered. otpToken below is the value issued with the OTP, not user
     * input.
     */
    @SerializedName("otpCode")
    private String otpCode;

    @SerializedName("otpToken")
    private String otpToken;

    public String getCustMsisdn() {
        return custMsisdn;
    }

    public String getDbtRefToken() {
        return dbtRefToken;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getOtpToken() {
        return otpToken;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

    public void setDbtRefToken(String dbtRefToken) {
        this.dbtRefToken = dbtRefToken;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }
}

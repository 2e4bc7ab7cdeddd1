/*
 * Holds an OTP validation request: a customer id, a language id, the OTP the user entered and a
 * verification token, each mapped by Gson to its @SerializedName key on top of the
 * GenericRequestDTO fields. It is a plain holder with no checks, and its token key is
 * "verificationToken", while ViewMandateRequestDto sends its token as "verToken".
 */
package com.zalmevex.apblib.debitmandate.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class ValidateOTPRequestDto extends GenericRequestDTO {

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("languageId")
    private String languageId;

    @SerializedName("otpCode")
    private String otpCode;

    @SerializedName("verificationToken")
    private String verificationToken;

    public String getCustomerId() {
        return customerId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
}

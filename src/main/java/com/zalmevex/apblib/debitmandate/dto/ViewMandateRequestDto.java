/*
 * Holds a view-mandate request of an API mode, an OTP code and a token, serialized by Gson under
 * their annotated keys on top of GenericRequestDTO. The token goes out under the short key
 * "verToken", unlike the "verificationToken" key of ValidateOTPRequestDto.
 */
package com.zalmevex.apblib.debitmandate.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class ViewMandateRequestDto extends GenericRequestDTO {

    @SerializedName("apiMode")
    private String apiMode;

    @SerializedName("otpCode")
    private String otpCode;

    @SerializedName("verToken")
    private String verToken;

    public String getApiMode() {
        return apiMode;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getVerToken() {
        return verToken;
    }

    public void setApiMode(String apiMode) {
        this.apiMode = apiMode;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setVerToken(String verToken) {
        this.verToken = verToken;
    }
}

/*
 * Response body for OTP generation; its verificationToken is the value that is later set on the
 * OTP verification request.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.google.gson.annotations.SerializedName;

public class AadhaarPayGenerateOTPResponseDTO {

    @SerializedName("verificationToken")
    private String verificationToken;

    public String getVerificationToken() {
        return verificationToken;
    }
}

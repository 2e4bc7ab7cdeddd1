package com.garnerex.retailer.feature.login.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the sign-up OTP request: the common request fields and the retailer's mobile number.
 */
public class SignUpOtpRequestDto extends GenericRequestDTO {
    @SerializedName("customerId")
    private String customerId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}

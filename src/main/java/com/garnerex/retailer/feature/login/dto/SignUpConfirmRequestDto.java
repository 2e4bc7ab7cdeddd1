package com.garnerex.retailer.feature.login.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the sign-up confirmation: the common request fields, the retailer's mobile number, the
 * OTP received, the new password and the location fix.
 */
public class SignUpConfirmRequestDto extends GenericRequestDTO {
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("otp")
    private String otp;
    @SerializedName("password")
    private String password;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}

/*
 * Adds four request values to the fields inherited from GenericRequestDTO, and because Gson
 * serializes superclass fields as well, one JSON object carries both sets. The setters store the
 * values and the getters return them unchanged.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class VerifyKycOtpRequestDTO extends GenericRequestDTO {

    @SerializedName("appVersion")
    private String appVersion;
    /**
     * The key is spelled "customerID", with a capital ID, unlike the "customerId" key used by the
     * other request classes in this package.
     */
    @SerializedName("customerID")
    private String customerId;
    @SerializedName("opMode")
    private String opMode;
    @SerializedName("otp")
    private String otp;

    public String getAppVersion() {
        return appVersion;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getOpMode() {
        return opMode;
    }

    public String getOtp() {
        return otp;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOpMode(String opMode) {
        this.opMode = opMode;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}

/*
 * Request body for generating a KYC OTP, holding app version, customer id and operation mode
 * strings. Gson serializes these together with whatever GenericRequestDTO declares. Values are set
 * through setters with no checks, so an unset field stays null.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class GenerateOtpKycRequestDTO extends GenericRequestDTO {


    public String getAppVersion() {
        return appVersion;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getOpMode() {
        return opMode;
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

    @SerializedName("appVersion")
    private String appVersion;

    /**
     * The JSON key is customerID with a capital ID, unlike the customerId key in
     * IfscImpsCheckRequestDTO and RegisterCustomerRequestDTO. Keep the spelling when copying a
     * value between these requests.
     */
    @SerializedName("customerID")
    private String customerId;

    /**
     * @brief opMode-performed operation mode
     */
    @SerializedName("opMode")
    private String opMode;
}

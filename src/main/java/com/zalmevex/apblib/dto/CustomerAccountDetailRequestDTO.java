/*
 * Biometric request that adds custMsisdn to what BiometricRequestDTO carries, so setPIDData plus
 * setCustMsisdn yields one JSON body.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class CustomerAccountDetailRequestDTO extends BiometricRequestDTO {

    @SerializedName("custMsisdn")
    private String custMsisdn;

    public String getCustMsisdn() {
        return custMsisdn;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }
}

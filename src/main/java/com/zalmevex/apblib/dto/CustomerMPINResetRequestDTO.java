/*
 * Biometric MPIN reset request that adds biometricType, custMsisdn and txnType to the fields and
 * setPIDData logic of BiometricRequestDTO.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class CustomerMPINResetRequestDTO extends BiometricRequestDTO
{

    /**
     * BiometricRequestDTO has no biometricType field, so this key exists only in this subclass's
     * JSON.
     */
    @SerializedName("biometricType")
    private String biometricType;
    @SerializedName("custMsisdn")
    private String custMsisdn;
    @SerializedName("txnType")
    private String txnType;

    public String getBiometricType() {
        return biometricType;
    }

    public String getCustMsisdn() {
        return custMsisdn;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setBiometricType(String biometricType) {
        this.biometricType = biometricType;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
}

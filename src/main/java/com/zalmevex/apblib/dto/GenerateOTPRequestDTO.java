/*
 * Holds the OTP generation fields for Gson: callers fill them through setters, then serialization
 * writes each one under its SerializedName key along with any fields inherited from
 * GenericRequestDTO. The setters are independent, so they can be called in any order.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the OTP generation call: who asks (partner, use case ucid), for which customer, and up
 * to three use-case references such as the amount.
 */
public class GenerateOTPRequestDTO extends GenericRequestDTO {

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("partnerId")
    private String partnerId;

    /**
     * The JSON key is the lowercase "ucid", unlike the "ucId" key of SaveRetLocationRequestDTO;
     * JSON keys are case-sensitive.
     */
    @SerializedName("ucid")
    private String ucid;

    @SerializedName("reference1")
    private String reference1;

    @SerializedName("reference2")
    private String reference2;

    @SerializedName("reference3")
    private String reference3;

    /**
     * The amount is text and goes out exactly as set, with no numeric formatting or rounding.
     */
    @SerializedName("amount")
    private String amount;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    public void setReference1(String reference1) {
        this.reference1 = reference1;
    }

    /**
     * Only reference2 has a getter; the other fields cannot be read back once set.
     */
    public String getReference2() {
        return reference2;
    }

    public void setReference2(String reference2) {
        this.reference2 = reference2;
    }

    public void setReference3(String reference3) {
        this.reference3 = reference3;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}

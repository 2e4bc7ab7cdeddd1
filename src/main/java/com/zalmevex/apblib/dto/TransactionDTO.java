/*
 * Gathers the cash-in body through setters only; Gson writes each field under its annotated key
 * plus the GenericRequestDTO fields, and this class never reads the values back.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a cash transaction (cash in) confirmed by the customer's OTP and the retailer's mPIN.
 */
public class TransactionDTO extends GenericRequestDTO {

    @SerializedName("otp")
    private String otp;

    /**
     * The key "mPIN" keeps its mixed case, while WithdrawalDTO sends the same kind of value under
     * "mpin".
     */
    @SerializedName("mPIN")
    private String mPIN;

    @SerializedName("verificationToken")
    private String verificationToken;

    /**
     * The amount is text and is passed on exactly as set.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("tranType")
    private String tranType;

    @SerializedName("partnerId")
    private String partnerId;

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setmPIN(String mPIN) {
        this.mPIN = mPIN;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }
}

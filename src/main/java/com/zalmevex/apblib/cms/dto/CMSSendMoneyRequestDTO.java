/*
 * Send-money request body that Gson serializes under the JSON keys in its annotations, adding to
 * the generic request fields. MPIN, OTP and verification token can be read back, while biller
 * name, partner id and transaction mode can only be set.
 */
package com.zalmevex.apblib.cms.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class CMSSendMoneyRequestDTO extends GenericRequestDTO {
	@SerializedName("billerName")
	private String billerName;

    /**
     * Gson writes this field under the "mpin" key, so renaming the m-prefixed fields leaves the
     * JSON unchanged, while editing an annotation changes it.
     */
    @SerializedName("mpin")
	private String mMpin;

	@SerializedName("otp")
	private String mOtp;

	@SerializedName("partnerId")
	private String partnerId;

	@SerializedName("verificationToken")
	private String mVerificationToken;

	@SerializedName("txnMode")
	private String txnMode;

    public String getMpin() {
        return mMpin;
    }

    public String getOtp() {
        return mOtp;
    }

    public String getVerificationToken() {
        return mVerificationToken;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public void setMpin(String mpin) {
        this.mMpin = mpin;
    }

    public void setOtp(String otp) {
        this.mOtp = otp;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setTxnMode(String txnMode) {
        this.txnMode = txnMode;
    }

    public void setVerificationToken(String verificationToken) {
        this.mVerificationToken = verificationToken;
    }
}

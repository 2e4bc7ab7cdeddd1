/*
 * Request body for the send-money call, serialized by Gson from its annotated fields together with
 * whatever GenericRequestDTO contributes. It carries beneficiary details (account, IFSC, bank,
 * name, mobile, token), money values (amount, load amount, total amount, charges) as text,
 * customer and retailer identifiers, MPIN and OTP values, and retry and reference data. Every
 * accessor is a plain get or set with no checks or conversion, so callers decide formats and which
 * fields to leave null. Where a field sits in the class has no effect on its JSON key.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class SendMoneyRequestDTO extends GenericRequestDTO {
    /**
     * Boolean wrapper: unset means null, and by Gson's default a null field is omitted from the
     * JSON rather than sent as false.
     */
    @SerializedName("aftRegistered")
    private Boolean aftRegistered;

    @SerializedName("bankName")
    private String bankName;

    /**
     * amount, loadAmount, totalTxnAmt and txnCharges are all strings, and no arithmetic ties them
     * together here, so any total must be worked out before it is set.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("beneAccNo")
    private String beneAccNo;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("ifsc")
    private String ifsc;

    @SerializedName("loadAmount")
    private String loadAmount;

    @SerializedName("merchantId")
    private String merchantId;

    @SerializedName("merchantUserName")
    private String merchantUserName;

    @SerializedName("mode")
    private String mode;

    /**
     * mpin and otp hold the customer's authorization values as plain strings and are serialized
     * like any other field.
     */
    @SerializedName("mpin")
    private String mpin;

    @SerializedName("otp")
    private String otp;

    /**
     * otpReq is text, not a flag; whatever value the caller sets is sent unchanged.
     */
    @SerializedName("otpReq")
    private String otpReq;

    /**
     * postingDate is a string, so its date format is whatever the caller supplies.
     */
    @SerializedName("postingDate")
    private String postingDate;

    @SerializedName("productTxnId")
    private String productTxnId;

    /**
     * refVoltTxnId is set only by the caller; nothing here reads it from a SendMoneyResponseDTO's
     * voltTxnId.
     */
    @SerializedName("refVoltTxnId")
    private String refVoltTxnId;

    @SerializedName("reqType")
    private String reqType;

    @SerializedName("reqUuid")
    private String reqUuid;

    @SerializedName("retailerId")
    private String retailerId;

    @SerializedName("retryFlag")
    private String retryFlag;

    @SerializedName("totalTxnAmt")
    private String totalTxnAmt;

    @SerializedName("txnCharges")
    private String txnCharges;

    @SerializedName("reference1")
    private String reference1;

    public String getReference1() {
        return reference1;
    }

    public void setReference1(String reference1) {
        this.reference1 = reference1;
    }

    public Boolean getAftRegistered() {
        return aftRegistered;
    }

    public String getAmount() {
        return amount;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBeneAccNo() {
        return beneAccNo;
    }

    /**
     * The getters for beneMobNo, beneName, beneToken, consent and txnType come before those fields
     * are declared; Java resolves fields anywhere in the class, so the order is only layout.
     */
    public String getBeneMobNo() {
        return beneMobNo;
    }

    public String getBeneName() {
        return beneName;
    }
    public String getBeneToken() {
        return beneToken;
    }

    public String getConsent() {
        return consent;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getLoadAmount() {
        return loadAmount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantUserName() {
        return merchantUserName;
    }

    public String getMode() {
        return mode;
    }

    public String getMpin() {
        return mpin;
    }

    public String getOtp() {
        return otp;
    }

    public String getOtpReq() {
        return otpReq;
    }

    public String getPostingDate() {
        return postingDate;
    }

    public String getProductTxnId() {
        return productTxnId;
    }

    public String getRefVoltTxnId() {
        return refVoltTxnId;
    }

    public String getReqType() {
        return reqType;
    }

    public String getReqUuid() {
        return reqUuid;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public String getRetryFlag() {
        return retryFlag;
    }

    public String getTotalTxnAmt() {
        return totalTxnAmt;
    }

    public String getTxnCharges() {
        return txnCharges;
    }

    public String getTxnType() {
        return txnType;
    }

    /**
     * Second group of mapped fields; Gson picks them up by their annotations just like those
     * above.
     */
    @SerializedName("beneMobNo")
    private String beneMobNo;

    @SerializedName("beneName")
    private String beneName;

    @SerializedName("beneToken")
    private String beneToken;

    @SerializedName("consent")
    private String consent;

    /**
     * txnType is a string, and no fixed set of values is enforced here.
     */
    @SerializedName("txnType")
    private String txnType;

    public void setAftRegistered(Boolean aftRegistered) {
        this.aftRegistered = aftRegistered;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * The parameter is named beneAcc but still writes beneAccNo, the field sent as "beneAccNo".
     */
    public void setBeneAccNo(String beneAcc) {
        this.beneAccNo = beneAcc;
    }
    public void setBeneMobNo(String beneMobNo) {
        this.beneMobNo = beneMobNo;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setBeneToken(String beneToken) {
        this.beneToken = beneToken;
    }

    public void setConsent(String consent) {
        this.consent = consent;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setLoadAmount(String loadAmount) {
        this.loadAmount = loadAmount;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantUserName(String merchantUserName) {
        this.merchantUserName = merchantUserName;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpReq(String otpReq) {
        this.otpReq = otpReq;
    }

    public void setPostingDate(String postingDate) {
        this.postingDate = postingDate;
    }

    public void setProductTxnId(String productTxnId) {
        this.productTxnId = productTxnId;
    }

    public void setRefVoltTxnId(String refVoltTxnId) {
        this.refVoltTxnId = refVoltTxnId;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public void setReqUuid(String reqUuid) {
        this.reqUuid = reqUuid;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public void setRetryFlag(String retryFlag) {
        this.retryFlag = retryFlag;
    }

    public void setTotalTxnAmt(String totalTxnAmt) {
        this.totalTxnAmt = totalTxnAmt;
    }

    public void setTxnCharges(String txnCharges) {
        this.txnCharges = txnCharges;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
}

/*
 * Request body for splitting a money transfer. It extends GenericRequestDTO, so Gson writes any
 * fields that base class declares together with these. It has the same keys as SplitTxnRequestDTO
 * plus ifscCode and premiumDMT, and callers fill every value through the setters before
 * serialization.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class SplitTxnDmtRequestDTO extends GenericRequestDTO {
    /**
     * A boxed Boolean. While it is null, a default Gson instance leaves the key out of the JSON,
     * which is not the same as sending false.
     */
    @SerializedName("aftRegistered")
    private Boolean aftRegistered;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("customerId")
    private String customerId;

    /**
     * The Java field ifsc is written under the JSON key ifscCode, so a search for only one of the
     * two names finds only half the mapping.
     */
    @SerializedName("ifscCode")
    private String ifsc;
    @SerializedName("opMode")
    private String opMode;
    /**
     * The accessors for this field are spelled getpremiumDMT and setpremiumDMT, with a lower-case
     * p. Any caller must use that exact spelling.
     */
    @SerializedName("premiumDMT")
    private String premiumDMT;
    /**
     * The total is sent as text, and SplitTxnResponseDTO reads a key of the same name back from
     * the reply.
     */
    @SerializedName("totalTxnAmount")
    private String totalTxnAmount;
    @SerializedName("txnType")
    private String txnType;

    public Boolean getAftRegistered() {
        return aftRegistered;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getOpMode() {
        return opMode;
    }

    public String getTotalTxnAmount() {
        return totalTxnAmount;
    }

    public String getTxnType() {
        return txnType;
    }

    public String getpremiumDMT() {
        return premiumDMT;
    }

    public void setAftRegistered(Boolean aftRegistered) {
        this.aftRegistered = aftRegistered;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setOpMode(String opMode) {
        this.opMode = opMode;
    }

    public void setTotalTxnAmount(String totalTxnAmount) {
        this.totalTxnAmount = totalTxnAmount;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public void setpremiumDMT(String premiumDMT) {
        this.premiumDMT = premiumDMT;
    }
}

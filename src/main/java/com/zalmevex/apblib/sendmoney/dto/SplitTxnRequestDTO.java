/*
 * Request body for splitting a transaction. It extends GenericRequestDTO, so Gson writes any
 * base-class fields as well. It carries the same keys as SplitTxnDmtRequestDTO except ifscCode and
 * premiumDMT, and all values are set through setters.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class SplitTxnRequestDTO extends GenericRequestDTO {
    /**
     * Set through setAftRegistered. Gson reads the field by reflection, so the value reaches the
     * JSON without a getter, and while it is null a default Gson instance leaves the key out.
     */
    @SerializedName("aftRegistered")
    private Boolean aftRegistered;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("opMode")
    private String opMode;
    /**
     * The amount is sent as text; this class does no parsing or range checking.
     */
    @SerializedName("totalTxnAmount")
    private String totalTxnAmount;
    /**
     * txnType and opMode are free strings, and this class does not restrict their values.
     */
    @SerializedName("txnType")
    private String txnType;

    public String getAppVersion() {
        return appVersion;
    }

    public String getCustomerId() {
        return customerId;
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

    public void setAftRegistered(Boolean aftRegistered) {
        this.aftRegistered = aftRegistered;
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

    public void setTotalTxnAmount(String totalTxnAmount) {
        this.totalTxnAmount = totalTxnAmount;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
}

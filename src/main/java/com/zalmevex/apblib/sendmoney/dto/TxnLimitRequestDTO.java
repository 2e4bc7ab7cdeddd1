/*
 * Request body for the transaction limit call. It extends GenericRequestDTO, so Gson writes any
 * base-class fields as well as the four declared here, and every value is set through setters.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class TxnLimitRequestDTO extends GenericRequestDTO {
    /**
     * A boxed Boolean, so an unset value stays null and a default Gson instance leaves it out of
     * the JSON rather than sending false.
     */
    @SerializedName("aftRegistered")
    private Boolean aftRegistered;
    @SerializedName("appVersion")
    private String appVersion;
    /**
     * Passed through under the key caf exactly as set; nothing here checks its format.
     */
    @SerializedName("caf")
    private String caf;
    @SerializedName("customerId")
    private String customerId;

    public Boolean getAftRegistered() {
        return aftRegistered;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCaf() { return caf; }

    public String getCustomerId() {
        return customerId;
    }

    public void setAftRegistered(Boolean aftRegistered) {
        this.aftRegistered = aftRegistered;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCaf(String caf) { this.caf = caf; }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}

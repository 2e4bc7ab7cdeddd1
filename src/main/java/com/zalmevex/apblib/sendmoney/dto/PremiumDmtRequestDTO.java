/*
 * Request body with a session id and an encryption flag. It has setters only, so it is built,
 * serialized by Gson and never read back through this class.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class PremiumDmtRequestDTO {

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    @SerializedName("feSessionId")
    private String feSessionId;

    /**
     * Boxed Boolean, so an unset flag stays null and Gson's default settings omit isEncrypted
     * instead of sending false.
     */
    @SerializedName("isEncrypted")
    private Boolean isEncrypted;

    public void setIsEncrypted(Boolean isEncrypted) {
        this.isEncrypted = isEncrypted;
    }

}

package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Request for the e-sign documents of a retailer: the number, the session's AES key and the
 * verification and auth tokens, plus the shared fields (channel, feSessionId) of GenericRequestDTO.
 */
public class GetEsignDocsRequestDto extends GenericRequestDTO {

    @SerializedName("retailerNum") private String retailerNum;
    @SerializedName("aesKey") private String aesKey;
    @SerializedName("customerId") private String customerId;
    @SerializedName("verToken") private String verToken;
    @SerializedName("authToken") private String authToken;

    public String getRetailerNum() {
        return retailerNum;
    }

    public void setRetailerNum(String retailerNum) {
        this.retailerNum = retailerNum;
    }

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getVerToken() {
        return verToken;
    }

    public void setVerToken(String verToken) {
        this.verToken = verToken;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}

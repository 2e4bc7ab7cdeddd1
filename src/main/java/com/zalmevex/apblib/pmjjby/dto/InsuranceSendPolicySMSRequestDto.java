/*
 * Adds customerId, insurerId and policyNo to the request fields inherited from GenericRequestDTO.
 * Each is marked @Expose, which matters only when the Gson instance excludes fields without that
 * annotation; these three are still included then.
 */
package com.zalmevex.apblib.pmjjby.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsuranceSendPolicySMSRequestDto extends GenericRequestDTO {


    @Expose
    @SerializedName("customerId")
    private String customerId;

    @Expose
    @SerializedName("insurerId")
    private String insurerId;

    @Expose
    @SerializedName("policyNo")
    private String policyNo;

    public String getCustomerId() {
        return customerId;
    }

    public String getInsurerId() {
        return insurerId;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    /**
     * None of the three setters checks its value, so null or empty strings go out as given.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setInsurerId(String insurerId) {
        this.insurerId = insurerId;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }
}

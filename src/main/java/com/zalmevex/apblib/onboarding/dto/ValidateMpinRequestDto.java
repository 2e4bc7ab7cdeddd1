/*
 * Gson-mapped request that adds an auth type, an auth value, a customer id and a user segment to
 * the fields of GenericRequestDTO. It only holds data for callers and Gson.
 */
package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class ValidateMpinRequestDto extends GenericRequestDTO {

    @SerializedName("authType") private String authType;
    /**
     * Pairs with authType. Neither is checked here, so any string, including an empty one or null,
     * is accepted and passed to Gson unchanged.
     */
    @SerializedName("authValue") private String authValue;
    @SerializedName("customerId") private String customerId;
    @SerializedName("userSegment") private String userSegment;

    public ValidateMpinRequestDto() {
    }

    public String getAuthType() {
        return authType;
    }

    public String getAuthValue() {
        return authValue;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getUserSegment() {
        return userSegment;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setAuthValue(String authValue) {
        this.authValue = authValue;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setUserSegment(String userSegment) {
        this.userSegment = userSegment;
    }

}

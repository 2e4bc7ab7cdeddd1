/*
 * Gson-mapped request that adds a customer id and a list of purchase strings to the fields
 * inherited from GenericRequestDTO.
 */
package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterCustomerRequestDto extends GenericRequestDTO {

    @SerializedName("customerId") private String customerId;
    @SerializedName("purchases") private List<String> purchases;

    public RegisterCustomerRequestDto() {
    }


    public String getCustomerId() {
        return customerId;
    }

    public List<String> getPurchases() {
        return purchases;
    }


    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this request.
     */
    public void setPurchases(List<String> purchases) {
        this.purchases = purchases;
    }

}

package com.zalmevex.apblib.apy.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the pension payment receipt of a customer.
 */
public class ApyDownloadReceiptRequestDto extends GenericRequestDTO {
    @SerializedName("customerId")
    private String customerId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}

/*
 * Request body that adds a single retailerMsisdn value to whatever GenericRequestDTO contributes,
 * and Gson writes it under the same JSON key.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class AadharConsentRequestDto extends GenericRequestDTO {
    @SerializedName("retailerMsisdn")
    private String retailerMsisdn;

    public String getRetailerMsisdn() {
        return retailerMsisdn;
    }

    public void setRetailerMsisdn(String retailerMsisdn) {
        this.retailerMsisdn = retailerMsisdn;
    }
}

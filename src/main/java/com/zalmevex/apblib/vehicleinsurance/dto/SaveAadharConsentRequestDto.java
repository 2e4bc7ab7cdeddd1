/*
 * Request body that pairs a customer msisdn with a list of ConsentContentBean entries, which Gson
 * writes under custMsisdn and consentDetails alongside the GenericRequestDTO fields.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.zalmevex.apblib.pmjjby.dto.ConsentContentBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveAadharConsentRequestDto extends GenericRequestDTO {


    @SerializedName("custMsisdn")
    private String custMsisdn;
    @SerializedName("consentDetails")
    private List<ConsentContentBean> consentDetails;

    public List<ConsentContentBean> getConsentDetails() {
        return consentDetails;
    }

    public String getCustMsisdn() {
        return custMsisdn;
    }

    /**
     * Stores the caller's list reference as it is, so later edits to that list change what gets
     * serialized.
     */
    public void setConsentDetails(List<ConsentContentBean> consentDetails) {
        this.consentDetails = consentDetails;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

}

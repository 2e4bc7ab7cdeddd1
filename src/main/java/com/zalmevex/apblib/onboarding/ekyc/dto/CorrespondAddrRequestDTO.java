/*
 * Request body for the correspondence-address step. It holds a nested CorrespondAddrDataDTO, the
 * customer id and the POA type, plus whatever GenericRequestDTO adds. CorrespondAddrTask sends it
 * as the REQ_BODY part next to the POA images.
 */
package com.zalmevex.apblib.onboarding.ekyc.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class CorrespondAddrRequestDTO extends GenericRequestDTO {
    @SerializedName("correspondenceAddress")
    private CorrespondAddrDataDTO correspondenceAddress;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("poaType")
    private String poaType;

    public CorrespondAddrDataDTO getCorrespondenceAddress() {
        return correspondenceAddress;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getPoaType() {
        return poaType;
    }

    public void setCorrespondenceAddress(CorrespondAddrDataDTO correspondenceAddress) {
        this.correspondenceAddress = correspondenceAddress;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPoaType(String poaType) {
        this.poaType = poaType;
    }
}

/*
 * Gson response for a group issuance enquiry. Under the key groupPolicyDetails it carries a list
 * of issuance DataBean entries, reusing the single-enquiry type from FTIssuanceEnquiryResponseDto;
 * the list stays null when the key is absent.
 */
package com.zalmevex.apblib.payments.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FTGroupIssuanceEnquiryResponseDto extends CommonResponseDTO<FTGroupIssuanceEnquiryResponseDto> {

    @SerializedName("groupPolicyDetails")
    @Expose
    private List<FTIssuanceEnquiryResponseDto.DataBean> groupPolicyDetails = null;

    public List<FTIssuanceEnquiryResponseDto.DataBean> getGroupPolicyDetails() {
        return groupPolicyDetails;
    }

    public void setGroupPolicyDetails(List<FTIssuanceEnquiryResponseDto.DataBean> groupPolicyDetails) {
        this.groupPolicyDetails = groupPolicyDetails;
    }

}

/*
 * Gson response for a group payment enquiry. Under the key groupPaymentDetails it carries a list
 * of payment DataBean entries, reusing the single-enquiry type from FTPaymentEnquiryResponseDto;
 * the list stays null when the key is absent.
 */
package com.zalmevex.apblib.payments.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FTGroupPaymentEnquiryResponseDto extends CommonResponseDTO<FTGroupPaymentEnquiryResponseDto> {

    @SerializedName("groupPaymentDetails")
    @Expose
    private List<FTPaymentEnquiryResponseDto.DataBean> groupPaymentDetails = null;

    public List<FTPaymentEnquiryResponseDto.DataBean> getGroupPaymentDetails() {
        return groupPaymentDetails;
    }

    public void setGroupPaymentDetails(List<FTPaymentEnquiryResponseDto.DataBean> groupPaymentDetails) {
        this.groupPaymentDetails = groupPaymentDetails;
    }

}

package com.zalmevex.apblib.pmjjby.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the insurance (policy) enquiry made after a premium payment; data holds the dates of
 * the issued policy.
 */
public class InsuranceEnquiryResponseDto extends CommonResponseDTO<InsuranceEnquiryResponseDto.DataBean> {

    public static class DataBean {
        @SerializedName("policyStartDate")
        private String policyStartDate;

        @SerializedName("policyEndDate")
        private String policyEndDate;

        public String getPolicyStartDate() {
            return policyStartDate;
        }

        public String getPolicyEndDate() {
            return policyEndDate;
        }
    }
}

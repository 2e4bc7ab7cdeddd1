package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the account opening; data carries the reference of the opening transaction.
 */
public class RegisterCustomerResponseDto extends CommonResponseDTO<RegisterCustomerResponseDto.Data> {

    public static class Data {
        @SerializedName("txnRefId") private String txnRefId;

        public String getTxnRefId() {
            return txnRefId;
        }
    }
}

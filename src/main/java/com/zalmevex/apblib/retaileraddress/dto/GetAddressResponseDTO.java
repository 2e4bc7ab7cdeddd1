package com.zalmevex.apblib.retaileraddress.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of "address/get": whether the retailer's shop address is on record and, when it is not,
 * how often the address screen was skipped and how often it may be.
 */
public class GetAddressResponseDTO extends CommonResponseDTO<GetAddressResponseDTO.DataDTO> {

    public static class DataDTO {
        @SerializedName("ifRetailerAddressExists")
        private boolean ifRetailerAddressExists;

        @SerializedName("skipCount")
        private int skipCount;

        @SerializedName("skipThreshold")
        private int skipThreshold;

        public boolean ifRetailerAddressExists() {
            return ifRetailerAddressExists;
        }

        public int getSkipCount() {
            return skipCount;
        }

        public int getSkipThreshold() {
            return skipThreshold;
        }
    }
}

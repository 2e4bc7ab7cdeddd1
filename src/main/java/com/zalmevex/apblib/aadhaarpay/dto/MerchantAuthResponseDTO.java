/*
 * Gson model for the merchant authentication reply; its data object exposes, read-only, a uid
 * token and three status strings: response code, status code and status description.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class MerchantAuthResponseDTO extends CommonResponseDTO<MerchantAuthResponseDTO.DataDTO> {

    public class DataDTO {

        /**
         * Each of these four fields is null when the reply omits its key.
         */
        @SerializedName("uidToken")
        private String uidToken;

        @SerializedName("responseCode")
        private String responseCode;

        @SerializedName("statusCode")
        private String statusCode;

        @SerializedName("statusDescription")
        private String statusDescription;

        public String getResponseCode() {
            return responseCode;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusDescription() {
            return statusDescription;
        }

        public String getUidToken() {
            return uidToken;
        }
    }
}

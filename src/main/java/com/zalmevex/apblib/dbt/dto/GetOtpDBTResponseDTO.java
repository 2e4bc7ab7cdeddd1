/*
 * Response to the OTP request. Its data holds a dbtRefToken and an otpToken, which
 * VerifyOTPDBTRequestDTO has matching fields to send back with the code the user enters.
 */
package com.zalmevex.apblib.dbt.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class GetOtpDBTResponseDTO extends CommonResponseDTO<GetOtpDBTResponseDTO.DataDTO>{

    public class DataDTO{

        @SerializedName("dbtRefToken")
        private String dbtRefToken;

        /**
         * Echo this value in VerifyOTPDBTRequestDTO.otpToken together with the entered otpCode.
         */
        @SerializedName("otpToken")
        private String otpToken;

        public String getDbtRefToken() {
            return dbtRefToken;
        }

        public String getOtpToken() {
            return otpToken;
        }

        public void setDbtRefToken(String dbtRefToken) {
            this.dbtRefToken = dbtRefToken;
        }

        public void setOtpToken(String otpToken) {
            this.otpToken = otpToken;
        }
    }
}

/*
 * Gives CommonResponseDTO its payload type: DataDTO holds the beneficiary name and a token that
 * Gson reads from the verification reply.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class VerifyBeneIntraResponseDTO extends CommonResponseDTO<VerifyBeneIntraResponseDTO.DataDTO> {

    public class DataDTO {
        @SerializedName("beneName")
        private String beneName;

        /**
         * The JSON key is token, not the verificationToken used in the OTP responses, so the
         * getter is getToken.
         */
        @SerializedName("token")
        private String token;

        public String getBeneName() {
            return beneName;
        }

        public String getToken() {
            return token;
        }

        public void setBeneName(String beneName) {
            this.beneName = beneName;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}

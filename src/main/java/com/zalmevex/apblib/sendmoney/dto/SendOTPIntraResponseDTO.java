/*
 * Holds the data part of the OTP reply: a session id and a verification token. Gson reads them
 * into DataDTO, which is passed to CommonResponseDTO as its type argument.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class SendOTPIntraResponseDTO extends CommonResponseDTO<SendOTPIntraResponseDTO.DataDTO> {

    public class DataDTO {
        /**
         * The JSON key is all lower-case, fesessionid, unlike the feSessionId key used by the
         * request DTOs here. The Java field can be renamed freely, but the annotation must keep
         * this spelling.
         */
        @SerializedName("fesessionid")
        private String feSessionId;
        @SerializedName("verificationToken")
        private String verificationToken;

        public String getFeSessionId() {
            return feSessionId;
        }

        public String getVerificationToken() {
            return verificationToken;
        }

        public void setFeSessionId(String feSessionId) {
            this.feSessionId = feSessionId;
        }

        public void setVerificationToken(String verificationToken) {
            this.verificationToken = verificationToken;
        }
    }
}

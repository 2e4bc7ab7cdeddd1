package com.zalmevex.apblib.pmjjby.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the PMJJBY/APY OTP generation call; the token the OTP is later verified against comes
 * under data.verificationToken.
 */
public class GenerateOTPResponseDTO extends CommonResponseDTO<GenerateOTPResponseDTO.DataBean> {

    public static class DataBean {
        @SerializedName("verificationToken")
        private String verificationToken;

        public String getVerificationToken() {
            return verificationToken;
        }

        public void setVerificationToken(String verificationToken) {
            this.verificationToken = verificationToken;
        }
    }
}

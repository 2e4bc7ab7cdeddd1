/*
 * Gson model for the Aadhaar validation reply; the data object holds two booleans, isValidated and
 * aadhaarValidateFlag, each false when its key is absent.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class AadhaarValidatedResponseDTO extends CommonResponseDTO<AadhaarValidatedResponseDTO.DataDTO> {

    public class DataDTO {
        @SerializedName("isValidated")
        private boolean isValidated;

        @SerializedName("aadhaarValidateFlag")
        private boolean aadhaarValidateFlag;

        public boolean IsAadhaarValidateFlag() {
            return aadhaarValidateFlag;
        }

        public boolean IsValidated() {
            return isValidated;
        }

        @NotNull
        @Override
        public String toString() {
            // Yields text such as "isValidated -true,aadhaarValidateFlag -false", with no space
            // after either dash.
            return "isValidated -" + isValidated + ",aadhaarValidateFlag -" + aadhaarValidateFlag;
        }
    }
}

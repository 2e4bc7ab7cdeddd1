package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the profile update: meta plus the eSign status and the documents still to be signed.
 */
public class UpdateProfileResponseDTO extends CommonResponseDTO<UpdateProfileResponseDTO.DataDTO> {

    public static class DataDTO {
        @SerializedName("esignStatus")
        private String esignStatus;
        @SerializedName("esignDocuments")
        private List<UpdateProfileDocumentsResponseDTO> esignDocuments;

        public String getEsignStatus() {
            return esignStatus;
        }

        public List<UpdateProfileDocumentsResponseDTO> getEsignDocuments() {
            return esignDocuments;
        }
    }
}

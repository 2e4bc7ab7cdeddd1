/*
 * Gson fills the common envelope with DataDTO as its data; the certificate arrives as one Base64
 * string, read through the getter, with no setter.
 */
package com.garnerex.retailer.feature.training.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * The retailer's training certificate as a Base64 image.
 */
public class DownloadCertificateResponseDto extends CommonResponseDTO<DownloadCertificateResponseDto.DataDTO> {

    public static class DataDTO {
        @SerializedName("certificateBytes")
        private String certificateBytes;

        public String getCertificateBytes() {
            return certificateBytes;
        }
    }
}

package com.garnerex.retailer.feature.login.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Server time stamp used to seal the cash-out fingerprint capture.
 */
public class TimeStampResponseDto extends GenericResponseDTO {
    @SerializedName("timestamp")
    private String timestamp;

    public String getTimestamp() {
        return timestamp;
    }
}

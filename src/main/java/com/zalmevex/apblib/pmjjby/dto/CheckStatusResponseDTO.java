package com.zalmevex.apblib.pmjjby.dto;

import com.zalmevex.apblib.dto.MetaResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the insurance (PMJJBY) availability check; the screen reads only its meta status and
 * message, which the response wrapper takes from the same body.
 */
public class CheckStatusResponseDTO {

    @SerializedName("meta")
    private MetaResponseDTO meta;

    public MetaResponseDTO getMeta() {
        return meta;
    }
}

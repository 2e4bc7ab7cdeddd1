package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the profile update sent after an e-sign: only its meta block counts.
 */
public class UpdateProfileMetaResponseDTO {

    @SerializedName("meta")
    private MetaResponseDTO meta;

    /** The meta status, 0 on success; -1 when the reply carries no status. */
    public int getStatus() {
        return meta != null && meta.getStatus() != null ? meta.getStatus() : -1;
    }
}

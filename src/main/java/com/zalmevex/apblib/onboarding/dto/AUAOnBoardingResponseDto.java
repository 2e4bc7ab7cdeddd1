package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.physicalproof.data.Meta;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the customer's Aadhaar (AUA) authentication; its meta status 0 means authenticated.
 */
public class AUAOnBoardingResponseDto {

    @SerializedName("meta")
    private Meta meta;

    public Meta getMeta() {
        return meta;
    }
}

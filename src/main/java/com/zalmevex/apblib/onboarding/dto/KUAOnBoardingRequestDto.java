package com.zalmevex.apblib.onboarding.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Aadhaar e-KYC (KUA) of a customer being onboarded: the AUA request fields plus the PAN or its
 * acknowledgement.
 */
public class KUAOnBoardingRequestDto extends AUAOnBoardingRequestDto {
    @SerializedName("pan") private String pan;
    @SerializedName("panAckNo") private String panAckNo;
    @SerializedName("panAckDate") private String panAckDate;

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPanAckNo(String panAckNo) {
        this.panAckNo = panAckNo;
    }

    public void setPanAckDate(String panAckDate) {
        this.panAckDate = panAckDate;
    }
}

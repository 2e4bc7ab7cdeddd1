package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One nominee entry of an account, with the guardian block for a minor nominee.
 */
public class NomineeResponseDataDTO {

    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("nominee")
    private NomineeDetailDTO nominee;
    @SerializedName("guardian")
    private GuardianDetailDTO guardian;

    public String getAccountNumber() {
        return accountNumber;
    }

    public NomineeDetailDTO getNominee() {
        return nominee;
    }

    public GuardianDetailDTO getGuardian() {
        return guardian;
    }
}

/*
 * Request body for onboarding DBT AUA calls: everything in AUAOnBoardingRequestDto plus the
 * previous bank's IIN, which Gson writes under the key prevBankIIN.
 */
package com.zalmevex.apblib.onboarding.dbtConsent.dto;

import com.zalmevex.apblib.onboarding.dto.AUAOnBoardingRequestDto;
import com.google.gson.annotations.SerializedName;

public class OnBoardDBTAuaRequestDTO extends AUAOnBoardingRequestDto {
    @SerializedName("prevBankIIN")
    private String prevBankIIN;

    public String getPrevBankIIN() {
        return prevBankIIN;
    }

    public void setPrevBankIIN(String prevBankIIN) {
        this.prevBankIIN = prevBankIIN;
    }
}

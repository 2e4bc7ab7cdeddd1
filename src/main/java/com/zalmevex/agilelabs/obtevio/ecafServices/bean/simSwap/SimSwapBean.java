/*
 * Pairs a subscriber msisdn string with an AadhaarServerRequestBean KYC request as one SIM swap
 * request object. Both start null, and each setter stores its value as given, with no check that
 * the two belong together.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean.simSwap;

import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadhaarServerRequestBean;

public class SimSwapBean {
    private AadhaarServerRequestBean kycRequest;
    private String msisdn;

    public AadhaarServerRequestBean getKycRequest() {
        return kycRequest;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setKycRequest(AadhaarServerRequestBean kycRequest) {
        this.kycRequest = kycRequest;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}

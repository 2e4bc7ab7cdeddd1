/*
 * Gson-mapped eligibility answer that carries a details object, a yes/no flag, the mobile number
 * and a message text, each bound to its JSON key.
 */
package com.zalmevex.agilelabs.prepaid.model.checkeligibilty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("details")
    @Expose
    private Details details;
    /**
     * A primitive, so a reply without "isEligible" leaves it false rather than null; a missing key
     * and an explicit false look the same.
     */
    @SerializedName("isEligible")
    @Expose
    private boolean isEligible;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    public Details getDetails() {
        return details;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public boolean isIsEligible() {
        return isEligible;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    public void setIsEligible(boolean isEligible) {
        this.isEligible = isEligible;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}

/*
 * Holds one language's customer-facing terms text as six per-journey maps, keyed by "customerkyc"
 * or "customerauth". Each getter is one Map.get and returns null for an absent key.
 */
package com.zalmevex.agilelabs.tncdata.beans;

import java.io.Serializable;
import java.util.Map;

public class TncCustomerBean implements Serializable {
    /**
     * Same journey names as TncAgentBean; a null map makes its getters throw NullPointerException.
     */
    private Map<String, String> prepaid;
    private Map<String, String> aadhaarReverify;
    private Map<String, String> aadhaarReverifyFnFnT;
    private Map<String, String> postpaid;
    private Map<String, String> edsl;
    private Map<String, String> simswap;

    /**
     * Package-private, so only classes in this package, such as TnCWrapper, can create it with
     * new; the maps are left unset.
     */
    TncCustomerBean() {}

    public String getPostpaidCustomerKYC() {
        return postpaid.get("customerkyc");
    }

    public String getPrepaidCustomerKYC() {
        return prepaid.get("customerkyc");
    }

    public String getFnFntCustomerKYC() {
        return aadhaarReverifyFnFnT.get("customerkyc");
    }

    public String getReverifyCustomerKYC() {
        return aadhaarReverify.get("customerkyc");
    }

    public String getDSLCustomerKYC() {
        return edsl.get("customerkyc");
    }

    /**
     * The auth getters read the customerauth key from the same journey maps as the KYC getters.
     */
    public String getPostpaidCustomerAuth() {
        return postpaid.get("customerauth");
    }

    public String getPrepaidCustomerAuth() {
        return prepaid.get("customerauth");
    }

    public String getFnFntCustomerAuth() {
        return aadhaarReverifyFnFnT.get("customerauth");
    }

    public String getReverifyCustomerAuth() {
        return aadhaarReverify.get("customerauth");
    }

    public String getDSLCustomerAuth() {
        return edsl.get("customerauth");
    }

    public String getSimSwapCustomerKYC() {
        return simswap.get("customerkyc");
    }

    public String getSimSwapCustomerAuth() {
        return simswap.get("customerauth");
    }
}

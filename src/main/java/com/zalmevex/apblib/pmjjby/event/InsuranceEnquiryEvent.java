package com.zalmevex.apblib.pmjjby.event;

import com.zalmevex.apblib.pmjjby.response.InsuranceEnquiryResponse;

/**
 * Carries a InsuranceEnquiryResponse to the subscribers on the bus.
 */
public class InsuranceEnquiryEvent {
    private final InsuranceEnquiryResponse response;

    public InsuranceEnquiryEvent(InsuranceEnquiryResponse response) {
        this.response = response;
    }

    public InsuranceEnquiryResponse getResponse() {
        return response;
    }
}

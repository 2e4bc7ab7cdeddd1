/*
 * Carries one GPAPartnerListResponse as a plain holder. Neither the constructor nor the setter
 * checks for null, and the response can be replaced after construction.
 */
package com.zalmevex.apblib.vehicleinsurance.event;

import com.zalmevex.apblib.vehicleinsurance.response.GPAPartnerListResponse;

public class GPAPartnerLIstEvent {

    private GPAPartnerListResponse response;

    public GPAPartnerLIstEvent(GPAPartnerListResponse response) {
        this.response = response;
    }

    public GPAPartnerListResponse getResponse() {
        return response;
    }

    public void setResponse(GPAPartnerListResponse response) {
        this.response = response;
    }
}

/*
 * Wraps a MetaResponse instead of a feature-specific response type; the reference is stored
 * without checks and the setter can replace it.
 */
package com.garnerex.retailer.feature.myinfo.event;

import com.zalmevex.apblib.response.MetaResponse;

public class RetailerTDSMailEvent {
    private MetaResponse response;

    public RetailerTDSMailEvent(MetaResponse response){
        this.response = response;
    }

    public MetaResponse getResponse() {
        return response;
    }

    public void setResponse(MetaResponse response) {
        this.response = response;
    }
}

/*
 * Wraps a single MerchantCheckResponse in a mutable holder; the constructor sets it and the setter
 * can replace it afterwards.
 */
package com.zalmevex.apblib.merchant.event;

import com.zalmevex.apblib.merchant.response.MerchantCheckResponse;

public class MerchantCheckEvent {

    private MerchantCheckResponse response;

    public MerchantCheckEvent(MerchantCheckResponse response) {
        this.response = response;
    }

    public MerchantCheckResponse getResponse() {
        return response;
    }

    public void setResponse(MerchantCheckResponse response) {
        this.response = response;
    }
}

package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.FetchBankAndBranchResponse;

/**
 * Carries a FetchBankAndBranchResponse to the subscribers on the bus.
 */
public class FetchBankAndBranchEvent {
    private final FetchBankAndBranchResponse response;

    public FetchBankAndBranchEvent(FetchBankAndBranchResponse response) {
        this.response = response;
    }

    public FetchBankAndBranchResponse getResponse() {
        return response;
    }
}

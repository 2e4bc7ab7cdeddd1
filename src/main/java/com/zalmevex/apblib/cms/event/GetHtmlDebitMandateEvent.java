/*
 * Wraps a GetHtmlResponse as an event and derives a success flag from it. The wrapped response
 * must be non-null before isSuccess is called.
 */
package com.zalmevex.apblib.cms.event;

import com.zalmevex.apblib.debitmandate.response.GetHtmlResponse;

public class GetHtmlDebitMandateEvent {

    private GetHtmlResponse response;

    public GetHtmlDebitMandateEvent(GetHtmlResponse response) {
        this.response = response;
    }

    public GetHtmlResponse getResponse() {
        return response;
    }

    public void setResponse(GetHtmlResponse response) {
        this.response = response;
    }

    /**
     * True only when the OTP was not flagged as wrong and a response DTO is present. A correct OTP
     * with no DTO still counts as failure.
     */
    public boolean isSuccess(){
        return !getResponse().isWrongOtp() && getResponse().getResponseDTO() != null;
    }
}

/*
 * Wraps a consent-submission reply in MetaResponse and, for JSON replies, maps the body onto
 * SubmitConsentMandateResponseDto with Gson.
 */
package com.zalmevex.apblib.debitmandate.response;

import com.zalmevex.apblib.debitmandate.dto.SubmitConsentMandateResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SubmitConsentMandateResponse extends MetaResponse {
    /**
     * Stays null for the exception and text constructors and when mapping fails.
     */
    private SubmitConsentMandateResponseDto responseDTO;

    public SubmitConsentMandateResponse(Exception exception) {
        super(exception);
    }

    public SubmitConsentMandateResponse(String responseText) {
        super(responseText);
    }

    public SubmitConsentMandateResponse(JSONObject jsonObject) {
        super(jsonObject);
        // Runs after super, so on a mapping failure the -1 below overrides whatever status the
        // base parse set.
        parseJsonResponse(jsonObject);
    }

    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jsonResponse.toString(), SubmitConsentMandateResponseDto.class);
        } catch (Exception e) {
            mStatusCode = -1;
        }

    }

    public SubmitConsentMandateResponseDto getResponseDTO() {
        return responseDTO;
    }

}

/*
 * Carries the location-deviation reply. The JSONObject constructor parses into
 * LocDaviationResponseDto after the base class has read the same object; the string and exception
 * constructors leave the DTO null.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.LocDaviationResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class DeviationResponse extends APBResponse {
    public LocDaviationResponseDto getResponseDTO() {
        return responseDTO;
    }

    private LocDaviationResponseDto responseDTO;

    public DeviationResponse(String responseString) {
        super(responseString);

    }

    public DeviationResponse(Exception ex) {
        super(ex);

    }

    public DeviationResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);

    }

    /**
     * Parse errors are caught rather than thrown from the constructor: responseDTO remains null
     * and mCode becomes -1.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {

            responseDTO = gson.fromJson(jsonResponse.toString(), LocDaviationResponseDto.class);

        } catch (Exception e) {
            mCode = -1;
        }
    }


}

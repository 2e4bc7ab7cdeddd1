/*
 * Holds the reply to a request, built either from an error, an error description or JSON. The JSON
 * constructor lets APBResponse read the base fields, then maps the whole object with Gson into
 * LocDaviationResponseDto.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.LocDaviationResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class DaviationResponse extends APBResponse {

    private LocDaviationResponseDto responseDTO;

    public DaviationResponse(Exception error) {
        super(error);
    }

    public DaviationResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jsonObject.toString(), LocDaviationResponseDto.class);
        } catch (Exception e) {
            // If mapping fails, the code is marked -1 and responseDTO stays null, so callers must
            // check it.
            mCode = -1;
        }
    }

    public DaviationResponse(String errorDesc) {
        super(errorDesc);
    }

    public LocDaviationResponseDto getResponseDTO() {
        return responseDTO;
    }
}

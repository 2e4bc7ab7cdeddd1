/*
 * Reply for the timestamp request, built from a string, an exception or a JSONObject. Only the
 * JSONObject constructor fills TimeStampResponseDto.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.TimeStampResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class TimeStampResponse extends APBResponse {

    private TimeStampResponseDto responseDTO;

    public TimeStampResponse(String responseString) {
        super(responseString);

    }

    public TimeStampResponse(Exception ex) {
        super(ex);

    }

    public TimeStampResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);

    }

    /**
     * A mapping failure keeps responseDTO null and writes -1 into the inherited mCode.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {

            responseDTO = gson.fromJson(jsonResponse.toString(), TimeStampResponseDto.class);

        } catch (Exception e) {
            mCode = -1;
        }
    }

    public TimeStampResponseDto getResponseDTO() {
        return responseDTO;
    }
}

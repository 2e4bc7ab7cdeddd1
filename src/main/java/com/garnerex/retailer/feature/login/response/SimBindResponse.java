/*
 * Reply for SIM binding. It has only exception and JSONObject constructors, and the latter maps
 * the JSON onto SimBindResponseDto after the base class has read it.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.SimBindResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SimBindResponse extends APBResponse {

    public SimBindResponseDto getResponseDTO() {
        return subscriptionUrlDTO;
    }

    private SimBindResponseDto subscriptionUrlDTO;

    public SimBindResponse(Exception ex) {
        super(ex);

    }

    public SimBindResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);

    }

    /**
     * A failed mapping is swallowed, so getResponseDTO returns null and the base status is left as
     * it was.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {

            subscriptionUrlDTO = gson.fromJson(jsonResponse.toString(), SimBindResponseDto.class);

        } catch (Exception e) {
        }
    }


}

/*
 * Reply for registering the SIM-binding token. It has only exception and JSONObject constructors;
 * the JSONObject path maps the JSON onto SimBindingTokenRegisterResponseDto with Gson.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.SimBindingTokenRegisterResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SimBindingTokenRegisterResponse extends APBResponse {

    public SimBindingTokenRegisterResponseDto getResponseDTO() {
        return subscriptionUrlDTO;
    }

    private SimBindingTokenRegisterResponseDto subscriptionUrlDTO;

    public SimBindingTokenRegisterResponse(Exception ex) {
        super(ex);

    }

    public SimBindingTokenRegisterResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);

    }

    /**
     * Any parse exception is ignored without changing a status field, so only a null DTO shows the
     * failure.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {

            subscriptionUrlDTO = gson.fromJson(jsonResponse.toString(), SimBindingTokenRegisterResponseDto.class);

        } catch (Exception e) {
        }
    }


}

/*
 * Parses a JSON reply into MyProfileNobDataDTO, letting the MetaResponse constructor see the
 * JSONObject before Gson maps it. Objects made from a message or an exception never parse and hold
 * a null DTO.
 */
package com.garnerex.retailer.feature.myprofile.model.response;

import com.zalmevex.apblib.response.MetaResponse;
import com.garnerex.retailer.feature.myprofile.model.dto.MyProfileNobDataDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * This class extends the MetaResponse in com.zalmevex.apblib.response, which is not the meta
 * subpackage the update responses use.
 */
public class MyProfileNobDataResponse extends MetaResponse {

    private MyProfileNobDataDTO responseDTO;

    public MyProfileNobDataResponse(String message) {
        super(message);
    }

    public MyProfileNobDataResponse(Exception e) {
        super(e);
    }

    public MyProfileNobDataResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    /**
     * Gson ignores keys with no matching field. A failed parse leaves responseDTO null instead of
     * throwing, so callers of getResponseDTO should check for null.
     */
    private void parseJsonResponse(JSONObject response) {
        final Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), MyProfileNobDataDTO.class);
        } catch (Exception e) {

        }
    }

    public MyProfileNobDataDTO getResponseDTO() {
        return responseDTO;
    }
}

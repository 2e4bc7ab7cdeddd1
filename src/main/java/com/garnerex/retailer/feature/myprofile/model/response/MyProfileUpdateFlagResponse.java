/*
 * Maps a JSON reply onto MyProfileUpdateFlagDTO after handing it to MetaResponse. It is the only
 * response in this package whose DTO is that flag type, and construction from a message or an
 * exception leaves it null.
 */
package com.garnerex.retailer.feature.myprofile.model.response;

import com.zalmevex.apblib.response.meta.MetaResponse;
import com.garnerex.retailer.feature.myprofile.model.dto.MyProfileUpdateFlagDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MyProfileUpdateFlagResponse extends MetaResponse {

    private MyProfileUpdateFlagDTO responseDTO;

    public MyProfileUpdateFlagResponse(String message) {
        super(message);
    }

    public MyProfileUpdateFlagResponse(Exception e) {
        super(e);
    }

    public MyProfileUpdateFlagResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    /**
     * Failures are swallowed, so a malformed reply makes getResponseDTO return null rather than
     * throwing.
     */
    private void parseJsonResponse(JSONObject response) {
        final Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), MyProfileUpdateFlagDTO.class);
        } catch (Exception e) {

        }
    }
    public MyProfileUpdateFlagDTO getResponseDTO() {
        return responseDTO;
    }
}

/*
 * Wraps a GstUpdate reply using the shared GenericResponseDTO; the parent takes the raw JSON and
 * Gson then maps the whole object onto the DTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GstUpdateResponse extends APBResponse {

    private GenericResponseDTO responseDTO;

    public GstUpdateResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            // On any mapping exception the DTO stays null and mCode is set to -1.
            responseDTO = gson.fromJson(response.toString(), GenericResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public GenericResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public GstUpdateResponse(String errMsg) {
        super(errMsg);
    }

    public GstUpdateResponse(final JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

}

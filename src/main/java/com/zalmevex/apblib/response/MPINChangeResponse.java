/*
 * Wraps an MPIN-change reply with a DTO from the myprofile model package; after the parent
 * consumes the JSON, Gson maps it onto MPinResponseDTO.
 */
package com.zalmevex.apblib.response;

import com.garnerex.retailer.feature.myprofile.model.response.MPinResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MPINChangeResponse extends APBResponse {

    private MPinResponseDTO responseDTO;

    public MPINChangeResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), MPinResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public MPinResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public MPINChangeResponse(String errMsg) {
        super(errMsg);
    }

    public MPINChangeResponse(final JSONObject response) {
        super(response);
        // Parses the same JSONObject after the parent; failure sets mCode to -1 and leaves the DTO
        // null.
        parseJsonResponse(response);
    }

}

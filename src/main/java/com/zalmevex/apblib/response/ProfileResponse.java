/*
 * Wraps a profile reply: the parent constructor takes the JSON, then Gson maps it onto
 * ProfileResponseDTO from the myprofile model package.
 */
package com.zalmevex.apblib.response;

import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ProfileResponse extends APBResponse {

    private ProfileResponseDTO responseDTO;

    public ProfileResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), ProfileResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public ProfileResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public ProfileResponse(String errMsg) {
        super(errMsg);
    }

    public ProfileResponse(final JSONObject response) {
        super(response);
        // Called only from the JSON constructor; the Exception and String paths leave the DTO
        // null, and a failed mapping does too while setting mCode to -1.
        parseJsonResponse(response);
    }

}

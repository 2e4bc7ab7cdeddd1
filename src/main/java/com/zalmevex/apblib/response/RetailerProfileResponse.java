/*
 * Wraps a retailer profile reply, mapping the full JSON onto RetailerProfileResponseDTO with Gson
 * once the APBResponse constructor has run.
 */
package com.zalmevex.apblib.response;

import com.garnerex.retailer.feature.myprofile.model.response.RetailerProfileResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RetailerProfileResponse extends APBResponse {

    private RetailerProfileResponseDTO responseDTO;

    public RetailerProfileResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            // Failure to map leaves responseDTO null and sets mCode to -1; replies built from an
            // Exception or a message never reach this method.
            responseDTO = gson.fromJson(response.toString(), RetailerProfileResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public RetailerProfileResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public RetailerProfileResponse(String errMsg) {
        super(errMsg);
    }

    public RetailerProfileResponse(final JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

}

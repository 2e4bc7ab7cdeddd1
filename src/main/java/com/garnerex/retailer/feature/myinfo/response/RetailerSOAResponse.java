/*
 * Wraps a statement-of-account reply: the JSON constructor keeps APBResponse's parsing and also
 * maps the whole object onto a RetailerSOAResponseDTO.
 */
package com.garnerex.retailer.feature.myinfo.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOAResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RetailerSOAResponse extends APBResponse{

    private RetailerSOAResponseDTO responseDTO;

    public RetailerSOAResponse(String errorJson) {
        super(errorJson);
    }

    public RetailerSOAResponse(JSONObject responseData) {
        super(responseData);

        parseJsonResponse(responseData);
    }

    /**
     * Gson maps the full reply; on any exception the inherited mCode becomes -1 and responseDTO
     * stays null.
     */
    private void parseJsonResponse(JSONObject response) {
        Gson gson =  new Gson();

        try {
            responseDTO =  gson.fromJson(response.toString(), RetailerSOAResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }

    }
    /**
     * Null unless built from JSON that parsed.
     */
    public RetailerSOAResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public RetailerSOAResponse(Exception e) {
        super(e);
    }
}

/*
 * Wraps a reply to the case-create request. The JSONObject constructor first hands the JSON to the
 * base response, then maps it with Gson onto a CaseCreateResponseDTO.
 */
package com.garnerex.retailer.feature.helpsupport.sr.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.helpsupport.sr.dto.CaseCreateResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CaseCreateResponse extends APBResponse {
    private CaseCreateResponseDTO responseDTO;

    public CaseCreateResponse(Exception e) {
        super(e);
    }

    public CaseCreateResponse(String response) {
        super(response);
    }

    public CaseCreateResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject responseObject) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(responseObject.toString(), CaseCreateResponseDTO.class);
        } catch (Exception e) {
            // A failed mapping leaves responseDTO null and marks the inherited mCode as -1.
            mCode = -1;
        }
    }

    /**
     * Null after the Exception or String constructor, or after a failed mapping.
     */
    public CaseCreateResponseDTO getResponseDTO() {
        return responseDTO;
    }
}

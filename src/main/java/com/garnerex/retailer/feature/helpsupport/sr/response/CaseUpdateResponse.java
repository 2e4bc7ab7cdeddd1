/*
 * Carries a reply to the case-update request. The JSONObject constructor passes the JSON to the
 * base response and then maps it with Gson onto a CaseUpdateResponseDTO.
 */
package com.garnerex.retailer.feature.helpsupport.sr.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.helpsupport.sr.dto.CaseUpdateResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CaseUpdateResponse extends APBResponse {
    private CaseUpdateResponseDTO responseDTO;

    public CaseUpdateResponse(Exception e) {
        super(e);
    }

    public CaseUpdateResponse(String response) {
        super(response);
    }

    public CaseUpdateResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject responseObject) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(responseObject.toString(), CaseUpdateResponseDTO.class);
        } catch (Exception e) {
            // On any mapping error the inherited mCode becomes -1 and responseDTO stays null.
            mCode = -1;
        }
    }

    /**
     * Null for the Exception and String constructors and after a failed mapping.
     */
    public CaseUpdateResponseDTO getResponseDTO() {
        return responseDTO;
    }
}

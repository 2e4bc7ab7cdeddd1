/*
 * Wraps a reply to a fetch-cases request. The JSONObject constructor passes the JSON to the base
 * response, then maps it with Gson onto a FetchModeCasesResponseDTO; both endpoints used by
 * FetchModeCasesTask share this type.
 */
package com.garnerex.retailer.feature.helpsupport.sr.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.LogUtils;
import com.garnerex.retailer.feature.helpsupport.sr.dto.FetchModeCasesResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchModeCasesResponse extends APBResponse {
    private FetchModeCasesResponseDTO responseDTO;

    public FetchModeCasesResponse(Exception e) {
        super(e);
    }

    public FetchModeCasesResponse(String response) {
        super(response);
    }

    public FetchModeCasesResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject responseObject) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(responseObject.toString(), FetchModeCasesResponseDTO.class);
        } catch (Exception e) {
            // Unlike the other case responses, the mapping error's message is logged with an empty
            // tag before mCode is set to -1; responseDTO stays null.
            LogUtils.errorLog("", e.getMessage());
            mCode = -1;
        }
    }

    /**
     * Null unless the JSONObject constructor mapped the reply without error.
     */
    public FetchModeCasesResponseDTO getResponseDTO() {
        return responseDTO;
    }
}

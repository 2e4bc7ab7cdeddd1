/*
 * Wraps a commission list reply: the JSON constructor keeps APBResponse's parsing and also maps
 * the whole object onto a FetchCommissionResponseDTO.
 */
package com.garnerex.retailer.feature.myinfo.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.myinfo.dto.FetchCommissionResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchCommissionResponse extends APBResponse {


    private FetchCommissionResponseDTO responseDTO;

    public FetchCommissionResponse(String errorJson) {
        super(errorJson);
    }

    public FetchCommissionResponse(JSONObject responseData) {
        super(responseData);

        parseJsonResponse(responseData);
    }

    /**
     * The full reply is mapped; a Gson failure sets the inherited mCode to -1 and leaves
     * responseDTO null.
     */
    private void parseJsonResponse(JSONObject response) {
        Gson gson =  new Gson();

        try {
            responseDTO =  gson.fromJson(response.toString(), FetchCommissionResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }

    }
    /**
     * Null unless built from JSON that parsed.
     */
    public FetchCommissionResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public FetchCommissionResponse(Exception e) {
        super(e);
    }
}

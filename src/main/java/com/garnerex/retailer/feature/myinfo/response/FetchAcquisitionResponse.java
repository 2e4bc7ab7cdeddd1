/*
 * Wraps an acquisition list reply: the JSON constructor keeps APBResponse's parsing and also maps
 * the whole object onto a FetchAcquisitionResponseDTO.
 */
package com.garnerex.retailer.feature.myinfo.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.myinfo.dto.FetchAcquisitionResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchAcquisitionResponse extends APBResponse {


    private FetchAcquisitionResponseDTO responseDTO;

    public FetchAcquisitionResponse(String errorJson) {
        super(errorJson);
    }

    public FetchAcquisitionResponse(JSONObject responseData) {
        super(responseData);

        parseJsonResponse(responseData);
    }

    /**
     * The full reply is mapped; if Gson throws, the inherited mCode becomes -1 and responseDTO
     * stays null.
     */
    private void parseJsonResponse(JSONObject response) {
        Gson gson =  new Gson();

        try {
            responseDTO =  gson.fromJson(response.toString(), FetchAcquisitionResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }

    }
    /**
     * Null unless built from JSON that parsed.
     */
    public FetchAcquisitionResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public FetchAcquisitionResponse(Exception e) {
        super(e);
    }
}

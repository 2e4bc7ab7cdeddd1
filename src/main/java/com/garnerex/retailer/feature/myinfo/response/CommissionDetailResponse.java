/*
 * Wraps a commission detail reply: the JSON constructor keeps APBResponse's parsing and also maps
 * the whole object onto a CommissionDetailResponseDTO.
 */
package com.garnerex.retailer.feature.myinfo.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.myinfo.dto.CommissionDetailResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CommissionDetailResponse extends APBResponse {


    private CommissionDetailResponseDTO responseDTO;

    public CommissionDetailResponse(String errorJson) {
        super(errorJson);
    }

    public CommissionDetailResponse(JSONObject responseData) {
        super(responseData);

        parseJsonResponse(responseData);
    }

    /**
     * Gson maps the full reply; on any exception the inherited mCode becomes -1 and responseDTO is
     * left null.
     */
    private void parseJsonResponse(JSONObject response) {
        Gson gson =  new Gson();

        try {
            responseDTO =  gson.fromJson(response.toString(), CommissionDetailResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }

    }
    /**
     * Null unless built from JSON that parsed.
     */
    public CommissionDetailResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public CommissionDetailResponse(Exception e) {
        super(e);
    }
}

/*
 * Reply for the recharge-amount lookup. Unlike its neighbours it extends MetaResponse, and the
 * JSONObject constructor maps the same JSON onto GetRetchargeAmountResultDTO after the base class
 * has read it. The string and exception constructors do no mapping.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.MetaResponse;
import com.garnerex.retailer.feature.login.dto.GetRetchargeAmountResultDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GetRetchargeAmountResultResponse extends MetaResponse {

    public GetRetchargeAmountResultDTO getResponseDTO() {
        return responseDTO;
    }

    private GetRetchargeAmountResultDTO responseDTO;

    public GetRetchargeAmountResultResponse(String responseString) {
        super(responseString);

    }

    public GetRetchargeAmountResultResponse(Exception ex) {
        super(ex);

    }

    public GetRetchargeAmountResultResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);

    }

    /**
     * A mapping failure is swallowed without touching any status field, so the only sign of it is
     * a null getResponseDTO.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {

            responseDTO = gson.fromJson(jsonResponse.toString(), GetRetchargeAmountResultDTO.class);

        } catch (Exception e) {
        }
    }


}

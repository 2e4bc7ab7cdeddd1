/*
 * Wraps a remittance history reply: the JSONObject constructor lets APBResponse read the reply
 * first, then maps the same JSON onto a RemmitanceHistoryResponseDTO with Gson, while the String
 * and Exception constructors do no mapping.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.RemmitanceHistoryResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RemmitanceHistoryResponse extends APBResponse {
    private RemmitanceHistoryResponseDTO responseDTO;

    public RemmitanceHistoryResponse(Exception exception) {
        super(exception);
    }

    private void parseJsonResponse(JSONObject mainJsonObject) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(mainJsonObject.toString(),RemmitanceHistoryResponseDTO.class);
        } catch (Exception e) {
            // The base constructor has already run, so this -1 replaces whatever code it set and
            // marks the reply as unusable.
            mCode = -1;
        }
    }

    public RemmitanceHistoryResponseDTO getResponseDTO() {
        // Null unless the object was built from a JSONObject that Gson mapped without error.
        return responseDTO;
    }

    public RemmitanceHistoryResponse(String response) {
        super(response);
    }

    public RemmitanceHistoryResponse(JSONObject mainJsonObject) {
        super(mainJsonObject);
        parseJsonResponse(mainJsonObject);
    }

}

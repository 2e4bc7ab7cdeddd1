/*
 * Wraps a transaction-history reply. The JSON constructor lets APBResponse take in the raw object
 * first, then maps the whole body onto a TranxHistoryResponseDTO with Gson. The exception and
 * message constructors leave the DTO null.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.TranxHistoryResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class TranxHistoryResponse extends APBResponse {

    private TranxHistoryResponseDTO responseDTO;

    public TranxHistoryResponse(Exception sysErr) {
        super(sysErr);
    }

    public TranxHistoryResponse(String msg) {
        super(msg);
    }

    public TranxHistoryResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(),
                    TranxHistoryResponseDTO.class);
        } catch (Exception e) {
            // A body Gson cannot map leaves responseDTO null and forces the inherited code to -1,
            // whatever the parent read.
            mCode = -1;
        }
    }

    public TranxHistoryResponseDTO getResponseDTO() {
        return responseDTO;
    }
}

/*
 * Builds a split-transaction reply in two steps: APBResponse reads the JSONObject, then Gson maps
 * it onto a SplitTxnResponseDTO; the other constructors leave the DTO null.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SplitTxnResponse  extends APBResponse {
    private SplitTxnResponseDTO responseDTO;

    public SplitTxnResponse(Exception exception) {
        super(exception);
    }

    private void parseJsonResponse(JSONObject mainJsonObject) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(mainJsonObject.toString(),SplitTxnResponseDTO.class);
        } catch (Exception e) {
            // Runs after the base constructor, so this -1 wins over any code it derived from the
            // same JSON.
            mCode = -1;
        }
    }

    public SplitTxnResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public SplitTxnResponse(String response) {
        super(response);
    }

    public SplitTxnResponse(JSONObject mainJsonObject) {
        super(mainJsonObject);
        parseJsonResponse(mainJsonObject);
    }

}

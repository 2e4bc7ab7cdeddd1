/*
 * Wraps a transaction-limit reply. The JSONObject constructor runs APBResponse first, then maps
 * the object into a TxnLimitResponseDTO with Gson, setting mCode to -1 if that fails.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.TxnLimitResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class TxnLimitResponse  extends APBResponse {
    private TxnLimitResponseDTO responseDTO;

    public TxnLimitResponse(Exception exception) {
        super(exception);
    }

    private void parseJsonResponse(JSONObject mainJsonObject) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(mainJsonObject.toString(),TxnLimitResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public TxnLimitResponseDTO getResponseDTO() {
        // Returns null unless JSONObject input was mapped successfully.
        return responseDTO;
    }

    /**
     * Takes raw text and does no DTO mapping, so getResponseDTO returns null.
     */
    public TxnLimitResponse(String response) {
        super(response);
    }

    public TxnLimitResponse(JSONObject mainJsonObject) {
        super(mainJsonObject);
        parseJsonResponse(mainJsonObject);
    }

}

/*
 * Holds a transaction reply: APBResponse takes the raw JSON, then Gson maps the same object onto
 * TransactionResponseDTO, returned by getResponseDTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.TransactionResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class TransactionResponse extends APBResponse {

    private TransactionResponseDTO transactionResponseDTO;

    public TransactionResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            transactionResponseDTO = gson.fromJson(response.toString(), TransactionResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public TransactionResponseDTO getResponseDTO() {
        return transactionResponseDTO;
    }

    public TransactionResponse(String errMsg) {
        super(errMsg);
    }

    public TransactionResponse(final JSONObject response) {
        super(response);
        // Parsing runs after super(response); if Gson throws, the DTO stays null and mCode ends as
        // -1 regardless of what the parent set.
        parseJsonResponse(response);
    }

}

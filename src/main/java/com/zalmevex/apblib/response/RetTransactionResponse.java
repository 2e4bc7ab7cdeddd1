/*
 * Holds a RetTransaction reply: APBResponse consumes the JSON first, then Gson maps the same
 * object onto RetTransactionResponseDTO, exposed through getResponseDTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.RetTransactionResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RetTransactionResponse extends APBResponse {

    private RetTransactionResponseDTO transactionResponseDTO;

    public RetTransactionResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            // Gson receives the full reply string; on any exception the field stays null and the
            // inherited mCode is set to -1, which is the last write to it.
            transactionResponseDTO = gson.fromJson(response.toString(), RetTransactionResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public RetTransactionResponseDTO getResponseDTO() {
        return transactionResponseDTO;
    }

    public RetTransactionResponse(String errMsg) {
        super(errMsg);
    }

    public RetTransactionResponse(final JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

}

/*
 * Holds a send-money reply: APBResponse handles the raw input, and only the JSONObject path also
 * fills a SendMoneyResponseDTO through Gson, leaving it null for String or Exception input.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SendMoneyResponse  extends APBResponse {
    private SendMoneyResponseDTO responseDTO;

    public SendMoneyResponse(Exception exception) {
        super(exception);
    }

    private void parseJsonResponse(JSONObject mainJsonObject) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(mainJsonObject.toString(),SendMoneyResponseDTO.class);
        } catch (Exception e) {
            // A failed mapping sets the shared code to -1 after the base class set it, so callers
            // checking mCode see the failure.
            mCode = -1;
        }
    }

    public SendMoneyResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public SendMoneyResponse(String response) {
        super(response);
    }

    public SendMoneyResponse(JSONObject mainJsonObject) {
        super(mainJsonObject);
        parseJsonResponse(mainJsonObject);
    }

}

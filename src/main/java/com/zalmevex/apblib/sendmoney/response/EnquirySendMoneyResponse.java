/*
 * Wraps a send-money enquiry reply. Error constructors only reach APBResponse, while the
 * JSONObject constructor first lets the base class read the reply and then fills
 * EnquirySendMoneyResponseDTO from the same JSON with Gson.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class EnquirySendMoneyResponse extends APBResponse {
    private EnquirySendMoneyResponseDTO responseDTO;

    public EnquirySendMoneyResponse(String error) {
        super(error);
    }

    public EnquirySendMoneyResponse(Exception error) {
        super(error);
    }

    public EnquirySendMoneyResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), EnquirySendMoneyResponseDTO.class);
        } catch (Exception e) {
            // A mapping exception sets mCode to -1; responseDTO then stays null, exactly as in
            // error-built instances.
            mCode = -1;
        }
    }

    public EnquirySendMoneyResponseDTO getResponseDTO() {
        return responseDTO;
    }
}

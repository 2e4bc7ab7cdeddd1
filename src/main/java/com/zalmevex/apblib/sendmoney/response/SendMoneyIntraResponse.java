/*
 * Adds a Gson-mapped SendMoneyIntraResponseDTO to the base APBResponse handling; mapping happens
 * only in the JSONObject constructor, after the base class has processed the same object.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SendMoneyIntraResponse  extends APBResponse {
    private SendMoneyIntraResponseDTO responseDTO;

    public SendMoneyIntraResponse(Exception exception) {
        super(exception);
    }

    private void parseJsonResponse(JSONObject mainJsonObject) {
        Gson gson = new Gson();
        try {
            // The object is turned back into text so Gson can bind it to the DTO; if this throws,
            // responseDTO stays null.
            responseDTO = gson.fromJson(mainJsonObject.toString(),SendMoneyIntraResponseDTO.class);
        } catch (Exception e) {
            // Overrides the code set by the base constructor.
            mCode = -1;
        }
    }

    public SendMoneyIntraResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public SendMoneyIntraResponse(String response) {
        super(response);
    }

    public SendMoneyIntraResponse(JSONObject mainJsonObject) {
        super(mainJsonObject);
        parseJsonResponse(mainJsonObject);
    }

}

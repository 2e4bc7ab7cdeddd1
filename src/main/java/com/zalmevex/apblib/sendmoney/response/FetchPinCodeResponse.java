/*
 * Wraps a PIN-code lookup reply on MetaResponse. The JSONObject constructor lets the base class
 * handle the reply, then maps the JSON onto FetchPinCodeResponseDTO with Gson; the error
 * constructors never set the DTO.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.MetaResponse;
import com.zalmevex.apblib.sendmoney.dto.FetchPinCodeResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchPinCodeResponse extends MetaResponse {
    private FetchPinCodeResponseDTO responseDTO;

    public FetchPinCodeResponse(String error) {
        super(error);
    }

    public FetchPinCodeResponse(Exception error) {
        super(error);
    }

    public FetchPinCodeResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), FetchPinCodeResponseDTO.class);
        } catch (Exception e) {
            // Failure is written to mStatusCode, the status field of MetaResponse, and responseDTO
            // stays null.
            mStatusCode = -1;
        }
    }

    public FetchPinCodeResponseDTO getResponseDTO() {
        return responseDTO;
    }
}

/*
 * Wraps a KYC reply on top of MetaResponse rather than APBResponse. The JSONObject constructor
 * lets the base class process the reply first, then maps the JSON onto CustomerKycResponseDTO with
 * Gson.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.MetaResponse;
import com.zalmevex.apblib.sendmoney.dto.CustomerKycResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CustomerKycResponse extends MetaResponse {
    private CustomerKycResponseDTO responseDTO;

    public CustomerKycResponse(String error) {
        super(error);
    }

    public CustomerKycResponse(Exception error) {
        super(error);
    }

    public CustomerKycResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), CustomerKycResponseDTO.class);
        } catch (Exception e) {
            // Failure here is recorded in mStatusCode, the MetaResponse field, with responseDTO
            // left null.
            mStatusCode = -1;
        }
    }

    public CustomerKycResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
